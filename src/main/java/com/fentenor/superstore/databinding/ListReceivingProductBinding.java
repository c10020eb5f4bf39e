/*
 * Binds the list_receiving_product layout to typed references for its twelve required child views:
 * the checkBtn image button, the linBtnFunctions container, the qtyTxt edit field and nine text
 * views (actual, expected, itemCode, productName, tvExpected, tvPlusMinus, tvPoNum, tvUom,
 * variance). qtyTxt is the only editable field in the row. Both inflate methods hand the new view
 * to bind, which can also wrap a view the caller already has. bind resolves the children one id at
 * a time and stops at the first one missing. It then throws NullPointerException with that id's
 * resource name, so a holder exists only when all twelve views do.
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

public final class ListReceivingProductBinding implements ViewBinding {
  /**
   * Root of the row; getRoot returns it, and bind fills it by casting the incoming view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six children use Textview_SourceSansProRegular, so two pairs stay separate and must not be
   * mixed up: actual versus tvExpected, and expected versus tvExpected.
   */
  @NonNull
  public final Textview_SourceSansProRegular actual;

  @NonNull
  public final ImageButton checkBtn;

  @NonNull
  public final Textview_SourceSansProRegular expected;

  @NonNull
  public final TextView_OpenSansRegular itemCode;

  @NonNull
  public final LinearLayout linBtnFunctions;

  @NonNull
  public final Textview_SourceSansProRegular productName;

  /**
   * Edittext_SourceSansProRegular rather than a text view; it is the field in this row that takes
   * typed input.
   */
  @NonNull
  public final Edittext_SourceSansProRegular qtyTxt;

  @NonNull
  public final Textview_SourceSansProRegular tvExpected;

  @NonNull
  public final Textview_SourceSansProRegular tvPlusMinus;

  @NonNull
  public final Textview_SourceSansProRegular tvPoNum;

  @NonNull
  public final Textview_SourceSansProRegular tvUom;

  @NonNull
  public final Textview_SourceSansProRegular variance;

  /**
   * Private; bind is its only caller and checks every argument for null first, so each public
   * field is set once and never null.
   */
  private ListReceivingProductBinding(@NonNull LinearLayout rootView,
      @NonNull Textview_SourceSansProRegular actual, @NonNull ImageButton checkBtn,
      @NonNull Textview_SourceSansProRegular expected, @NonNull TextView_OpenSansRegular itemCode,
      @NonNull LinearLayout linBtnFunctions, @NonNull Textview_SourceSansProRegular productName,
      @NonNull Edittext_SourceSansProRegular qtyTxt, @NonNull Textview_SourceSansProRegular tvExpected,
      @NonNull Textview_SourceSansProRegular tvPlusMinus, @NonNull Textview_SourceSansProRegular tvPoNum,
      @NonNull Textview_SourceSansProRegular tvUom, @NonNull Textview_SourceSansProRegular variance) {
    this.rootView = rootView;
    this.actual = actual;
    this.checkBtn = checkBtn;
    this.expected = expected;
    this.itemCode = itemCode;
    this.linBtnFunctions = linBtnFunctions;
    this.productName = productName;
    this.qtyTxt = qtyTxt;
    this.tvExpected = tvExpected;
    this.tvPlusMinus = tvPlusMinus;
    this.tvPoNum = tvPoNum;
    this.tvUom = tvUom;
    this.variance = variance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListReceivingProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListReceivingProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the inflater from attaching, and
    // the next step attaches it instead.
    View root = inflater.inflate(R.layout.list_receiving_product, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListReceivingProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it at the view that failed. For example,
      // if actual, checkBtn and expected are found but item_code is not, id is R.id.item_code and
      // the remaining eight lookups are skipped.
      id = R.id.actual;
      Textview_SourceSansProRegular actual = ViewBindings.findChildViewById(rootView, id);
      if (actual == null) {
        break missingId;
      }

      id = R.id.checkBtn;
      ImageButton checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.expected;
      Textview_SourceSansProRegular expected = ViewBindings.findChildViewById(rootView, id);
      if (expected == null) {
        break missingId;
      }

      id = R.id.item_code;
      TextView_OpenSansRegular itemCode = ViewBindings.findChildViewById(rootView, id);
      if (itemCode == null) {
        break missingId;
      }

      id = R.id.lin_btn_functions;
      LinearLayout linBtnFunctions = ViewBindings.findChildViewById(rootView, id);
      if (linBtnFunctions == null) {
        break missingId;
      }

      id = R.id.product_name;
      Textview_SourceSansProRegular productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.qtyTxt;
      Edittext_SourceSansProRegular qtyTxt = ViewBindings.findChildViewById(rootView, id);
      if (qtyTxt == null) {
        break missingId;
      }

      id = R.id.tv_expected;
      Textview_SourceSansProRegular tvExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvExpected == null) {
        break missingId;
      }

      id = R.id.tv_plus_minus;
      Textview_SourceSansProRegular tvPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusMinus == null) {
        break missingId;
      }

      id = R.id.tv_po_num;
      Textview_SourceSansProRegular tvPoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPoNum == null) {
        break missingId;
      }

      id = R.id.tv_uom;
      Textview_SourceSansProRegular tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      id = R.id.variance;
      Textview_SourceSansProRegular variance = ViewBindings.findChildViewById(rootView, id);
      if (variance == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the cast throws ClassCastException if the view
      // passed to bind is not a LinearLayout.
      return new ListReceivingProductBinding((LinearLayout) rootView, actual, checkBtn, expected,
          itemCode, linBtnFunctions, productName, qtyTxt, tvExpected, tvPlusMinus, tvPoNum, tvUom,
          variance);
    }
    // Converts the numeric id in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
