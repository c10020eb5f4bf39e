/*
 * Turns the dashboard_verification layout into an object holding its root LinearLayout, two bold
 * text views found by id, and forConfirmation, which is the root itself. Both inflate methods lead
 * to bind, which throws at the first missing id and otherwise builds the binding, so getRoot() and
 * forConfirmation return the same view.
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

public final class DashboardVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Textview_OpenSansBold confirmOrderMemo;

  @NonNull
  public final Textview_OpenSansBold confirmOrderMemoWithIssues;

  @NonNull
  public final LinearLayout forConfirmation;

  private DashboardVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_OpenSansBold confirmOrderMemo,
      @NonNull Textview_OpenSansBold confirmOrderMemoWithIssues,
      @NonNull LinearLayout forConfirmation) {
    this.rootView = rootView;
    this.confirmOrderMemo = confirmOrderMemo;
    this.confirmOrderMemoWithIssues = confirmOrderMemoWithIssues;
    this.forConfirmation = forConfirmation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params; addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardVerificationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Only two views can be missing here: if confirm_order_memo is absent the block ends at once
    // with id holding it, and confirm_order_memo_with_issues is not searched.
    missingId: {
      id = R.id.confirm_order_memo;
      Textview_OpenSansBold confirmOrderMemo = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderMemo == null) {
        break missingId;
      }

      id = R.id.confirm_order_memo_with_issues;
      Textview_OpenSansBold confirmOrderMemoWithIssues = ViewBindings.findChildViewById(rootView, id);
      if (confirmOrderMemoWithIssues == null) {
        break missingId;
      }

      // This step sets no id and cannot break, because forConfirmation is the root cast to
      // LinearLayout; a root of another type throws ClassCastException rather than the
      // missing-view error.
      LinearLayout forConfirmation = (LinearLayout) rootView;

      return new DashboardVerificationBinding((LinearLayout) rootView, confirmOrderMemo,
          confirmOrderMemoWithIssues, forConfirmation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
