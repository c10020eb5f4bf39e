/*
 * Turns the dashboard_receiving layout into an object holding its root and eight view fields:
 * seven found by id, and linReceiving, which is the root itself. Both inflate methods end in bind,
 * which checks the lookups in a fixed order and throws at the first missing id, so a returned
 * binding never has a null field. The root is therefore stored twice, as the private rootView
 * returned by getRoot and as the public linReceiving, and both refer to the same view.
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
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_OpenSansBold;
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold;

public final class DashboardReceivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansSemiBold lblReceiving;

  @NonNull
  public final Textview_OpenSansSemiBold lblReceivingIssueCount;

  @NonNull
  public final LinearLayout linReceiving;

  @NonNull
  public final LinearLayout linReceivingCount;

  @NonNull
  public final LinearLayout linReceivingIssueCount;

  @NonNull
  public final Textview_OpenSansBold receivingCount;

  @NonNull
  public final Textview_OpenSansBold receivingIssueCount;

  @NonNull
  public final TextView_OpenSansRegular textViewOpenSansRegular2;

  private DashboardReceivingBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansSemiBold lblReceiving,
      @NonNull Textview_OpenSansSemiBold lblReceivingIssueCount,
      @NonNull LinearLayout linReceiving, @NonNull LinearLayout linReceivingCount,
      @NonNull LinearLayout linReceivingIssueCount, @NonNull Textview_OpenSansBold receivingCount,
      @NonNull Textview_OpenSansBold receivingIssueCount,
      @NonNull TextView_OpenSansRegular textViewOpenSansRegular2) {
    this.rootView = rootView;
    this.lblReceiving = lblReceiving;
    this.lblReceivingIssueCount = lblReceivingIssueCount;
    this.linReceiving = linReceiving;
    this.linReceivingCount = linReceivingCount;
    this.linReceivingIssueCount = linReceivingIssueCount;
    this.receivingCount = receivingCount;
    this.receivingIssueCount = receivingIssueCount;
    this.textViewOpenSansRegular2 = textViewOpenSansRegular2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if given, shapes the root's layout
    // params, and addView below attaches it only when asked, which needs parent non-null.
    View root = inflater.inflate(R.layout.dashboard_receiving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardReceivingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Lookups are checked in field order; with lbl_receiving_issue_count and receiving_count both
    // missing, the break happens at lbl_receiving_issue_count and the later lookups are skipped.
    missingId: {
      id = R.id.lbl_receiving;
      Textview_OpenSansSemiBold lblReceiving = ViewBindings.findChildViewById(rootView, id);
      if (lblReceiving == null) {
        break missingId;
      }

      id = R.id.lbl_receiving_issue_count;
      Textview_OpenSansSemiBold lblReceivingIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (lblReceivingIssueCount == null) {
        break missingId;
      }

      // linReceiving needs no lookup because it is the root, so this step leaves id unchanged and
      // cannot break the block; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout linReceiving = (LinearLayout) rootView;

      id = R.id.lin_receiving_count;
      LinearLayout linReceivingCount = ViewBindings.findChildViewById(rootView, id);
      if (linReceivingCount == null) {
        break missingId;
      }

      id = R.id.lin_receiving_issue_count;
      LinearLayout linReceivingIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (linReceivingIssueCount == null) {
        break missingId;
      }

      id = R.id.receiving_count;
      Textview_OpenSansBold receivingCount = ViewBindings.findChildViewById(rootView, id);
      if (receivingCount == null) {
        break missingId;
      }

      id = R.id.receiving_issue_count;
      Textview_OpenSansBold receivingIssueCount = ViewBindings.findChildViewById(rootView, id);
      if (receivingIssueCount == null) {
        break missingId;
      }

      id = R.id.textView_OpenSansRegular2;
      TextView_OpenSansRegular textViewOpenSansRegular2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpenSansRegular2 == null) {
        break missingId;
      }

      return new DashboardReceivingBinding((LinearLayout) rootView, lblReceiving,
          lblReceivingIssueCount, linReceiving, linReceivingCount, linReceivingIssueCount,
          receivingCount, receivingIssueCount, textViewOpenSansRegular2);
    }
    // Builds the message from the resource name of the last id tried, e.g. one ending in
    // id/lbl_receiving_issue_count for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
