/*
 * Gives typed access to the views of the dashboard_approval layout. These are two
 * Textview_OpenSansBold counts, two Textview_OpenSansSemiBold labels and three LinearLayouts, one
 * of which is the root itself. Both inflate overloads end in bind. bind looks up six children by
 * ID and takes the seventh field directly from the root, throwing a NullPointerException that
 * names the first missing ID. When all are found the final fields hold these references for the
 * life of the binding.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class DashboardApprovalBinding implements ViewBinding {
  /**
   * The root view of this binding.
   */
  private final LinearLayout rootView;

  public final Textview_OpenSansBold consignmentCount;

  public final Textview_OpenSansSemiBold lblConsignmentCount;

  public final Textview_OpenSansSemiBold lblOrderCount;

  public final LinearLayout linConsignmentCount;

  /**
   * Not found by ID: bind assigns the cast root here, so this field and getRoot() return the same
   * LinearLayout.
   */
  public final LinearLayout linForApproval;

  public final LinearLayout linOrderCount;

  public final Textview_OpenSansBold orderCount;

  /**
   * Private, so instances come only from bind. The root is passed twice, once as rootView and once
   * as linForApproval.
   */
  private DashboardApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansBold consignmentCount,
      @NonNull Textview_OpenSansSemiBold lblConsignmentCount,
      @NonNull Textview_OpenSansSemiBold lblOrderCount,
      @NonNull LinearLayout linConsignmentCount, @NonNull LinearLayout linForApproval,
      @NonNull LinearLayout linOrderCount, @NonNull Textview_OpenSansBold orderCount) {
    this.rootView = rootView;
    this.consignmentCount = consignmentCount;
    this.lblConsignmentCount = lblConsignmentCount;
    this.lblOrderCount = lblOrderCount;
    this.linConsignmentCount = linConsignmentCount;
    this.linForApproval = linForApproval;
    this.linOrderCount = linOrderCount;
    this.orderCount = orderCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params only. The view is added below when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dashboard_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardApprovalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its ID in id first. A null result breaks out so the exception names
      // that ID, and later views are never searched.
      id = R.id.consignment_count;
      Textview_OpenSansBold consignmentCount = ViewBindings.findChildViewById(rootView, id);
      if (consignmentCount == null) {
        break missingId;
      }

      id = R.id.lbl_consignment_count;
      Textview_OpenSansSemiBold lblConsignmentCount = ViewBindings.findChildViewById(rootView, id);
      if (lblConsignmentCount == null) {
        break missingId;
      }

      id = R.id.lbl_order_count;
      Textview_OpenSansSemiBold lblOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (lblOrderCount == null) {
        break missingId;
      }

      id = R.id.lin_consignment_count;
      LinearLayout linConsignmentCount = ViewBindings.findChildViewById(rootView, id);
      if (linConsignmentCount == null) {
        break missingId;
      }

      // No lookup and no id update happen here; the root fills this slot. This cast runs after the
      // first four lookups succeed, so a non-LinearLayout root fails here with ClassCastException
      // before lin_order_count is searched.
      LinearLayout linForApproval = (LinearLayout) rootView;

      id = R.id.lin_order_count;
      LinearLayout linOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (linOrderCount == null) {
        break missingId;
      }

      id = R.id.order_count;
      Textview_OpenSansBold orderCount = ViewBindings.findChildViewById(rootView, id);
      if (orderCount == null) {
        break missingId;
      }

      // The same root object is cast again and passed as both the root and linForApproval.
      return new DashboardApprovalBinding((LinearLayout) rootView, consignmentCount,
          lblConsignmentCount, lblOrderCount, linConsignmentCount, linForApproval, linOrderCount,
          orderCount);
    }
    // id holds the last lookup that returned null, and its resource name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
