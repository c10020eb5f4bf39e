/*
 * Keeps typed references to the views of the list_received_item layout, most of them custom text
 * widgets from the app's widget package. Both inflate methods finish in bind, and bind can also
 * wrap a view inflated elsewhere. bind finds each of nine required children under the root in
 * field order and constructs the instance only if none is missing. Otherwise it throws with the
 * resource name of the first missing id. Each field's declared class must match the view inflated
 * for that id, or the assignment in bind fails.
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

public final class ListReceivedItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; not one of the nine looked-up children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton checkBtn;

    /**
     * Typed as TextView_OpenSansRegular, unlike the other text fields; the view with id item_code
     * must be that class.
     */
    @NonNull
    public final TextView_OpenSansRegular itemCode;

    @NonNull
    public final LinearLayout linBtnFunctions;

    @NonNull
    public final Textview_SourceSansProRegular poNumber;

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
     * Private, so instances come only from bind, which has checked each view for null.
     */
    private ListReceivedItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton checkBtn,
        @NonNull TextView_OpenSansRegular itemCode, @NonNull LinearLayout linBtnFunctions,
        @NonNull Textview_SourceSansProRegular poNumber,
        @NonNull Textview_SourceSansProRegular productName,
        @NonNull Edittext_SourceSansProRegular qtyTxt,
        @NonNull Textview_SourceSansProRegular tvExpected,
        @NonNull Textview_SourceSansProRegular tvPlusMinus,
        @NonNull Textview_SourceSansProRegular tvUom) {
      this.rootView = rootView;
      this.checkBtn = checkBtn;
      this.itemCode = itemCode;
      this.linBtnFunctions = linBtnFunctions;
      this.poNumber = poNumber;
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
    public static ListReceivedItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ListReceivedItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching so this returns the layout root; the parent serves only for
      // layout params.
      View root = inflater.inflate(R.layout.list_received_item, parent, false);
      if (attachToParent) {
        // A true flag needs a non-null parent, since this call uses it directly.
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ListReceivedItemBinding bind(@NonNull View rootView) {
      // Each missing required view breaks out to the error below with its id.
      int id;
      // id always holds the id being tried, so the error below reports the first view absent in
      // this order.
      missingId: {
        id = R.id.checkBtn;
        ImageButton checkBtn = ViewBindings.findChildViewById(rootView, id);
        if (checkBtn == null) {
          break missingId;
        }

        id = R.id.item_code;
        // A view with this id of another class throws ClassCastException here rather than reaching
        // the missing-view error.
        TextView_OpenSansRegular itemCode = ViewBindings.findChildViewById(rootView, id);
        if (itemCode == null) {
          break missingId;
        }

        id = R.id.lin_btn_functions;
        LinearLayout linBtnFunctions = ViewBindings.findChildViewById(rootView, id);
        if (linBtnFunctions == null) {
          break missingId;
        }

        id = R.id.po_number;
        Textview_SourceSansProRegular poNumber = ViewBindings.findChildViewById(rootView, id);
        if (poNumber == null) {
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

        // The cast of the root throws ClassCastException if the layout root is not a LinearLayout.
        return new ListReceivedItemBinding((LinearLayout) rootView, checkBtn, itemCode,
            linBtnFunctions, poNumber, productName, qtyTxt, tvExpected, tvPlusMinus, tvUom);
      }
      // getResourceName turns the integer id into its package:type/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
