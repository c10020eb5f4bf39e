/*
 * Binds the list_dispatch_transaction_list row. An inflate overload creates the tree and hands its
 * root to bind. bind looks up nine child views by id, one after another, and builds the object
 * only when all nine are found. The binding keeps final references to those views plus the
 * LinearLayout root returned by getRoot. A root of another type, or any missing id, makes bind
 * throw instead of returning a partial binding.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular;
import com.fentenor.superstore.widget.TextView_OpenSansRegular;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

/**
 * Fields are final and set once in the private constructor. Binding a reused row view again yields
 * a new instance rather than updating an old one, and the old instance keeps pointing at the same
 * views.
 */
public final class ListDispatchTransactionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton checkBtn;

  @NonNull
  public final Textview_SourceSansProRegular companyName;

  @NonNull
  public final TextView_OpenSansRegular lblTransactionNumber;

  @NonNull
  public final LinearLayout linBtnFunctions;

  @NonNull
  public final Edittext_SourceSansProRegular qtyTxt;

  @NonNull
  public final Textview_SourceSansProRegular tvExpected;

  @NonNull
  public final Textview_SourceSansProRegular tvPlusMinus;

  @NonNull
  public final TextView_OpenSansRegular txtStock;

  @NonNull
  public final Textview_SourceSansProRegular txtTransactionNumber;

  /**
   * Copies the nine views and the root as given; bind is the only caller and has already tested
   * each one for null.
   */
  private ListDispatchTransactionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton checkBtn, @NonNull Textview_SourceSansProRegular companyName,
      @NonNull TextView_OpenSansRegular lblTransactionNumber,
      @NonNull LinearLayout linBtnFunctions, @NonNull Edittext_SourceSansProRegular qtyTxt,
      @NonNull Textview_SourceSansProRegular tvExpected,
      @NonNull Textview_SourceSansProRegular tvPlusMinus, @NonNull TextView_OpenSansRegular txtStock,
      @NonNull Textview_SourceSansProRegular txtTransactionNumber) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.companyName = companyName;
    this.lblTransactionNumber = lblTransactionNumber;
    this.linBtnFunctions = linBtnFunctions;
    this.qtyTxt = qtyTxt;
    this.tvExpected = tvExpected;
    this.tvPlusMinus = tvPlusMinus;
    this.txtStock = txtStock;
    this.txtTransactionNumber = txtTransactionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached row without container layout params; the caller is responsible for adding
   * getRoot to a hierarchy.
   */
  @NonNull
  public static ListDispatchTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the row itself, since
   * LayoutInflater would otherwise return the parent. The parent is attached by hand only when
   * asked, so attachToParent true needs a non-null parent or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ListDispatchTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_dispatch_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere from this layout. Because lookups stop at the first
   * null, the reported id depends on the order here: with tvExpected and txtStock both absent, the
   * message names tvExpected.
   */
  @NonNull
  public static ListDispatchTransactionListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.checkBtn;
      // A view under this id that is not an ImageButton fails with ClassCastException at this
      // assignment, because the generic result is cast to the local's type.
      ImageButton checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.company_name;
      Textview_SourceSansProRegular companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.lbl_transaction_number;
      TextView_OpenSansRegular lblTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblTransactionNumber == null) {
        break missingId;
      }

      id = R.id.lin_btn_functions;
      LinearLayout linBtnFunctions = ViewBindings.findChildViewById(rootView, id);
      if (linBtnFunctions == null) {
        break missingId;
      }

      id = R.id.qtyTxt;
      Edittext_SourceSansProRegular qtyTxt = ViewBindings.findChildViewById(rootView, id);
      if (qtyTxt == null) {
        break missingId;
      }

      id = R.id.tvExpected;
      Textview_SourceSansProRegular tvExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvExpected == null) {
        break missingId;
      }

      id = R.id.tvPlusMinus;
      Textview_SourceSansProRegular tvPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMinus == null) {
        break missingId;
      }

      id = R.id.txt_stock;
      TextView_OpenSansRegular txtStock = ViewBindings.findChildViewById(rootView, id);
      if (txtStock == null) {
        break missingId;
      }

      id = R.id.txt_transaction_number;
      Textview_SourceSansProRegular txtTransactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionNumber == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded; a root that is not a LinearLayout fails the
      // cast here with ClassCastException.
      return new ListDispatchTransactionListBinding((LinearLayout) rootView, checkBtn, companyName,
          lblTransactionNumber, linBtnFunctions, qtyTxt, tvExpected, tvPlusMinus, txtStock,
          txtTransactionNumber);
    }
    // id was set just before the failed search, so it names the missing view; getResourceName
    // gives its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
