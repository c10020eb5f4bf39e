/*
 * Gives typed access to the seven required views of the dashboard_agent_summary layout under its
 * LinearLayout root. These are three Textview_OpenSansBold fields, three RelativeLayouts and one
 * more LinearLayout. Both inflate overloads end in bind. bind looks up every view by ID in field
 * order and stops at the first missing one, throwing a NullPointerException that carries its
 * resource name. On success the fields are final, so callers read and update these views through
 * the same references for the life of the binding.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;

public final class DashboardAgentSummaryBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  public final Textview_OpenSansBold custOrdered;

  public final Textview_OpenSansBold kgOrdered;

  public final RelativeLayout relOrderDraft;

  public final RelativeLayout relOrderIssue;

  public final RelativeLayout relOrderProcess;

  /**
   * Unlike the root, stLayer is looked up by ID, so it is a separate LinearLayout found beneath
   * the root.
   */
  public final LinearLayout stLayer;

  public final Textview_OpenSansBold totalBooked;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as this
   * parameter list.
   */
  private DashboardAgentSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansBold custOrdered, @NonNull Textview_OpenSansBold kgOrdered,
      @NonNull RelativeLayout relOrderDraft, @NonNull RelativeLayout relOrderIssue,
      @NonNull RelativeLayout relOrderProcess, @NonNull LinearLayout stLayer,
      @NonNull Textview_OpenSansBold totalBooked) {
    this.rootView = rootView;
    this.custOrdered = custOrdered;
    this.kgOrdered = kgOrdered;
    this.relOrderDraft = relOrderDraft;
    this.relOrderIssue = relOrderIssue;
    this.relOrderProcess = relOrderProcess;
    this.stLayer = stLayer;
    this.totalBooked = totalBooked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAgentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardAgentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only. The view is added below when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dashboard_agent_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAgentSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID in id. If, for example, rel_order_issue is missing, the
      // first four lookups succeed, the fifth breaks out, and the message names rel_order_issue.
      // The remaining views are never searched.
      id = R.id.cust_ordered;
      Textview_OpenSansBold custOrdered = ViewBindings.findChildViewById(rootView, id);
      if (custOrdered == null) {
        break missingId;
      }

      id = R.id.kg_ordered;
      Textview_OpenSansBold kgOrdered = ViewBindings.findChildViewById(rootView, id);
      if (kgOrdered == null) {
        break missingId;
      }

      id = R.id.rel_order_draft;
      RelativeLayout relOrderDraft = ViewBindings.findChildViewById(rootView, id);
      if (relOrderDraft == null) {
        break missingId;
      }

      id = R.id.rel_order_issue;
      RelativeLayout relOrderIssue = ViewBindings.findChildViewById(rootView, id);
      if (relOrderIssue == null) {
        break missingId;
      }

      id = R.id.rel_order_process;
      RelativeLayout relOrderProcess = ViewBindings.findChildViewById(rootView, id);
      if (relOrderProcess == null) {
        break missingId;
      }

      id = R.id.st_layer;
      LinearLayout stLayer = ViewBindings.findChildViewById(rootView, id);
      if (stLayer == null) {
        break missingId;
      }

      id = R.id.total_booked;
      Textview_OpenSansBold totalBooked = ViewBindings.findChildViewById(rootView, id);
      if (totalBooked == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a non-LinearLayout root fails
      // here with ClassCastException.
      return new DashboardAgentSummaryBinding((LinearLayout) rootView, custOrdered, kgOrdered,
          relOrderDraft, relOrderIssue, relOrderProcess, stLayer, totalBooked);
    }
    // getResourceName turns the recorded failing ID into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
