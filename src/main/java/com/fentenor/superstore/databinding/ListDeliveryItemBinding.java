/*
 * Maps the list_delivery_item layout onto a holder with one field per required descendant view: an
 * ImageButton, a LinearLayout container and several views of the app's own widget classes. inflate
 * produces the layout and passes its root to bind. bind resolves the eight ids in order and either
 * constructs the holder or throws NullPointerException for the first id it cannot find. getRoot
 * gives back the LinearLayout root.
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

public final class ListDeliveryItemBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout there, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view is a descendant bind found under the matching id, for example checkBtn from
   * R.id.checkBtn and productName from R.id.product_name; none is null in a constructed instance.
   */
  @NonNull
  public final ImageButton checkBtn;

  @NonNull
  public final TextView_OpenSansRegular itemCode;

  @NonNull
  public final LinearLayout linBtnFunctions;

  @NonNull
  public final Textview_SourceSansProRegular productName;

  @NonNull
  public final Edittext_SourceSansProRegular qtyTxt;

  @NonNull
  public final Textview_SourceSansProRegular tvExpected;

  @NonNull
  public final Textview_SourceSansProRegular tvPlusMinus;

  @NonNull
  public final Textview_SourceSansProRegular tvUom;

  /**
   * Private; bind is the only caller and supplies only views it has found.
   */
  private ListDeliveryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton checkBtn,
      @NonNull TextView_OpenSansRegular itemCode, @NonNull LinearLayout linBtnFunctions,
      @NonNull Textview_SourceSansProRegular productName,
      @NonNull Edittext_SourceSansProRegular qtyTxt,
      @NonNull Textview_SourceSansProRegular tvExpected,
      @NonNull Textview_SourceSansProRegular tvPlusMinus, @NonNull Textview_SourceSansProRegular tvUom) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.itemCode = itemCode;
    this.linBtnFunctions = linBtnFunctions;
    this.productName = productName;
    this.qtyTxt = qtyTxt;
    this.tvExpected = tvExpected;
    this.tvPlusMinus = tvPlusMinus;
    this.tvUom = tvUom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDeliveryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root has no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDeliveryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that the returned view is the layout root; true would
    // make inflate return parent, which bind would then treat as the root.
    View root = inflater.inflate(R.layout.list_delivery_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all eight views are present; otherwise nothing is built and the exception
   * carries the first absent id.
   */
  @NonNull
  public static ListDeliveryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id tracks the current lookup so the throw can name it; if checkBtn and itemCode exist but
      // lin_btn_functions does not, the block breaks at the third check and the message names
      // lin_btn_functions.
      id = R.id.checkBtn;
      // A view found under this id but of a different class fails the assignment cast with
      // ClassCastException rather than being reported as missing.
      ImageButton checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.itemCode;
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

      id = R.id.tvUom;
      Textview_SourceSansProRegular tvUom = ViewBindings.findChildViewById(rootView, id);
      if (tvUom == null) {
        break missingId;
      }

      // The rootView cast assumes a LinearLayout top element and throws ClassCastException
      // otherwise.
      return new ListDeliveryItemBinding((LinearLayout) rootView, checkBtn, itemCode,
          linBtnFunctions, productName, qtyTxt, tvExpected, tvPlusMinus, tvUom);
    }
    // The message includes the full resource name, such as
    // "com.fentenor.superstore:id/qtyTxt".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked; it propagates out of bind and out of any inflate call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
