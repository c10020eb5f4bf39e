/*
 * Binds the fragment_transaction_history_details layout, which holds five buttons, four text
 * views, a divider, three LinearLayouts and a RecyclerView. inflate builds the tree and passes it
 * to bind. bind resolves fourteen ids under the root in a fixed order and constructs the instance
 * only if every lookup succeeds. Otherwise it throws with the name of the first id that failed.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

/**
 * Every view field of an instance is non-null, because the private constructor is only called from
 * bind after all fourteen checks pass.
 */
public final class FragmentTransactionHistoryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnContReturn;

  @NonNull
  public final Button btnReprint;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnVoid;

  @NonNull
  public final TextView discType;

  /**
   * divider is typed as plain View, so any view class under that id is accepted and the type check
   * in bind cannot fail for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView lblOr;

  @NonNull
  public final LinearLayout linHead;

  @NonNull
  public final LinearLayout linMainBtns;

  @NonNull
  public final LinearLayout linReturnBtns;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvOrAmt;

  @NonNull
  public final TextView tvOrNum;

  private FragmentTransactionHistoryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnContReturn, @NonNull Button btnReprint,
      @NonNull Button btnReturn, @NonNull Button btnVoid, @NonNull TextView discType,
      @NonNull View divider, @NonNull TextView lblOr, @NonNull LinearLayout linHead,
      @NonNull LinearLayout linMainBtns, @NonNull LinearLayout linReturnBtns,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvOrAmt, @NonNull TextView tvOrNum) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContReturn = btnContReturn;
    this.btnReprint = btnReprint;
    this.btnReturn = btnReturn;
    this.btnVoid = btnVoid;
    this.discType = discType;
    this.divider = divider;
    this.lblOr = lblOr;
    this.linHead = linHead;
    this.linMainBtns = linMainBtns;
    this.linReturnBtns = linReturnBtns;
    this.recyclerview = recyclerview;
    this.tvOrAmt = tvOrAmt;
    this.tvOrNum = tvOrNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs; a given
    // parent only supplies layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_transaction_history_details, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionHistoryDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its id.
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so a break leaves id on the failed view.
      // The buttons are checked before the text views, so a layout missing both btn_void and
      // tv_or_num reports btn_void.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cont_return;
      Button btnContReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnContReturn == null) {
        break missingId;
      }

      id = R.id.btn_reprint;
      Button btnReprint = ViewBindings.findChildViewById(rootView, id);
      if (btnReprint == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_void;
      Button btnVoid = ViewBindings.findChildViewById(rootView, id);
      if (btnVoid == null) {
        break missingId;
      }

      id = R.id.discType;
      TextView discType = ViewBindings.findChildViewById(rootView, id);
      if (discType == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lbl_or;
      TextView lblOr = ViewBindings.findChildViewById(rootView, id);
      if (lblOr == null) {
        break missingId;
      }

      id = R.id.lin_head;
      LinearLayout linHead = ViewBindings.findChildViewById(rootView, id);
      if (linHead == null) {
        break missingId;
      }

      id = R.id.lin_main_btns;
      LinearLayout linMainBtns = ViewBindings.findChildViewById(rootView, id);
      if (linMainBtns == null) {
        break missingId;
      }

      id = R.id.lin_return_btns;
      LinearLayout linReturnBtns = ViewBindings.findChildViewById(rootView, id);
      if (linReturnBtns == null) {
        break missingId;
      }

      // This is the same R.id.recyclerview constant that FragmentTransactionHistoryBinding uses;
      // the lookup only searches under this root, so the shared id resolves to this layout's list.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_or_amt;
      TextView tvOrAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrAmt == null) {
        break missingId;
      }

      id = R.id.tv_or_num;
      TextView tvOrNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a root of another class
      // that holds every id throws ClassCastException here rather than the missing-view error.
      return new FragmentTransactionHistoryDetailsBinding((LinearLayout) rootView, btnCancel,
          btnContReturn, btnReprint, btnReturn, btnVoid, discType, divider, lblOr, linHead,
          linMainBtns, linReturnBtns, recyclerview, tvOrAmt, tvOrNum);
    }
    // When several views are missing, only the first in lookup order is named, e.g.
    // "com.fentenor.superstore:id/btn_cancel".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the caller gets a NullPointerException whose message
    // carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
