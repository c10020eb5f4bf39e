/*
 * Binds the list_order layout to twenty-four typed, non-null view references exposed as public
 * final fields. Callers either inflate the layout, which always passes the result through bind, or
 * call bind on a view tree they already hold. bind looks up each id among the root's descendants
 * in a fixed order and stops at the first one absent, throwing a NullPointerException that names
 * it, so a returned instance always has every field set. The root must be a LinearLayout, and
 * getRoot hands back that same view.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView arrow;

  /**
   * Declared as plain View, so any view class under border_1 is accepted, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View border1;

  @NonNull
  public final View border2;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final TextView comments;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView lastCollectionAmt;

  @NonNull
  public final TextView lastCollectionDate;

  @NonNull
  public final TextView lastSalesVisit;

  @NonNull
  public final LinearLayout linCopmpanyInfo;

  @NonNull
  public final LinearLayout linHistory;

  @NonNull
  public final LinearLayout linTvHistory;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView pdc;

  @NonNull
  public final RelativeLayout relComment;

  @NonNull
  public final TextView tvD30;

  @NonNull
  public final TextView tvD60;

  @NonNull
  public final TextView tvD90;

  @NonNull
  public final TextView tvDCurrent;

  @NonNull
  public final TextView uncollected;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind. Many arguments share the TextView type, so a swapped pair would still compile but
   * would wire the wrong views.
   */
  private ListOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull ImageView arrow, @NonNull View border1, @NonNull View border2,
      @NonNull ImageView cancelBtn, @NonNull ImageView checkBtn,
      @NonNull LinearLayout childLayout, @NonNull TextView comments, @NonNull TextView company,
      @NonNull TextView fullName, @NonNull TextView lastCollectionAmt,
      @NonNull TextView lastCollectionDate, @NonNull TextView lastSalesVisit,
      @NonNull LinearLayout linCopmpanyInfo, @NonNull LinearLayout linHistory,
      @NonNull LinearLayout linTvHistory, @NonNull LinearLayout parentLayout,
      @NonNull TextView pdc, @NonNull RelativeLayout relComment, @NonNull TextView tvD30,
      @NonNull TextView tvD60, @NonNull TextView tvD90, @NonNull TextView tvDCurrent,
      @NonNull TextView uncollected) {
    this.rootView = rootView;
    this.amount = amount;
    this.arrow = arrow;
    this.border1 = border1;
    this.border2 = border2;
    this.cancelBtn = cancelBtn;
    this.checkBtn = checkBtn;
    this.childLayout = childLayout;
    this.comments = comments;
    this.company = company;
    this.fullName = fullName;
    this.lastCollectionAmt = lastCollectionAmt;
    this.lastCollectionDate = lastCollectionDate;
    this.lastSalesVisit = lastSalesVisit;
    this.linCopmpanyInfo = linCopmpanyInfo;
    this.linHistory = linHistory;
    this.linTvHistory = linTvHistory;
    this.parentLayout = parentLayout;
    this.pdc = pdc;
    this.relComment = relComment;
    this.tvD30 = tvD30;
    this.tvD60 = tvD60;
    this.tvD90 = tvD90;
    this.tvDCurrent = tvDCurrent;
    this.uncollected = uncollected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is built with no parent and is not attached,
    // and the root's layout attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. With true, the inflater would return parent instead of the
    // inflated row, and bind would search and cast the wrong view, so attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.list_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. A null parent throws here
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListOrderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw after this block. The holder is built only
    // after all twenty-four lookups succeed, and views found before a failing lookup are dropped.
    missingId: {
      id = R.id.amount;
      // If the view under this id exists but is not a TextView, the implicit cast on assignment
      // throws ClassCastException, not the missing-view error. The same holds for every typed
      // lookup below.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.border_1;
      View border1 = ViewBindings.findChildViewById(rootView, id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border_2;
      View border2 = ViewBindings.findChildViewById(rootView, id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.check_btn;
      ImageView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.child_layout;
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.comments;
      TextView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.last_collection_amt;
      TextView lastCollectionAmt = ViewBindings.findChildViewById(rootView, id);
      if (lastCollectionAmt == null) {
        break missingId;
      }

      id = R.id.last_collection_date;
      TextView lastCollectionDate = ViewBindings.findChildViewById(rootView, id);
      if (lastCollectionDate == null) {
        break missingId;
      }

      id = R.id.last_sales_visit;
      TextView lastSalesVisit = ViewBindings.findChildViewById(rootView, id);
      if (lastSalesVisit == null) {
        break missingId;
      }

      id = R.id.lin_copmpany_info;
      LinearLayout linCopmpanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (linCopmpanyInfo == null) {
        break missingId;
      }

      id = R.id.lin_history;
      LinearLayout linHistory = ViewBindings.findChildViewById(rootView, id);
      if (linHistory == null) {
        break missingId;
      }

      id = R.id.lin_tv_history;
      LinearLayout linTvHistory = ViewBindings.findChildViewById(rootView, id);
      if (linTvHistory == null) {
        break missingId;
      }

      // parent_layout and child_layout are found like any other id, as descendants of the root.
      // Neither can be the root itself, which bind receives directly.
      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pdc;
      TextView pdc = ViewBindings.findChildViewById(rootView, id);
      if (pdc == null) {
        break missingId;
      }

      id = R.id.rel_comment;
      RelativeLayout relComment = ViewBindings.findChildViewById(rootView, id);
      if (relComment == null) {
        break missingId;
      }

      id = R.id.tv_d_30;
      TextView tvD30 = ViewBindings.findChildViewById(rootView, id);
      if (tvD30 == null) {
        break missingId;
      }

      id = R.id.tv_d_60;
      TextView tvD60 = ViewBindings.findChildViewById(rootView, id);
      if (tvD60 == null) {
        break missingId;
      }

      id = R.id.tv_d_90;
      TextView tvD90 = ViewBindings.findChildViewById(rootView, id);
      if (tvD90 == null) {
        break missingId;
      }

      id = R.id.tv_d_current;
      TextView tvDCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvDCurrent == null) {
        break missingId;
      }

      id = R.id.uncollected;
      TextView uncollected = ViewBindings.findChildViewById(rootView, id);
      if (uncollected == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The root cast assumes
      // list_order's root is a LinearLayout, and any other root throws ClassCastException here.
      return new ListOrderBinding((LinearLayout) rootView, amount, arrow, border1, border2,
          cancelBtn, checkBtn, childLayout, comments, company, fullName, lastCollectionAmt,
          lastCollectionDate, lastSalesVisit, linCopmpanyInfo, linHistory, linTvHistory,
          parentLayout, pdc, relComment, tvD30, tvD60, tvD90, tvDCurrent, uncollected);
    }
    // Example: if amount through comments are all found but company is missing, id still holds
    // R.id.company. getResourceName turns it into a name of the form package:id/company, and the
    // exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
