/*
 * Gives typed access to the list_uom_pricing layout: a quantity field, a unit label, and two price
 * entries, each with its own check button and container. bind looks up nine children in fixed
 * order, stops at the first one missing and reports its resource name; otherwise it builds an
 * instance holding all of them. inflate only creates the tree and passes it to bind, so both entry
 * points share the same checks. The root is also exposed as linUom.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;

public final class ListUomPricingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton checkBtnRt;

    @NonNull
    public final ImageButton checkBtnWs;

    @NonNull
    public final LinearLayout linPriceTxt;

    @NonNull
    public final LinearLayout linPriceTxtWs;

    @NonNull
    public final LinearLayout linUom;

    @NonNull
    public final LinearLayout linUom1;

    @NonNull
    public final EditText txtPrice;

    @NonNull
    public final EditText txtPriceWs;

    @NonNull
    public final EditText txtQty;

    @NonNull
    public final TextView uom;

    /**
     * Private, so every instance comes from bind with all ten references non-null.
     */
    private ListUomPricingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton checkBtnRt,
            @NonNull ImageButton checkBtnWs, @NonNull LinearLayout linPriceTxt,
            @NonNull LinearLayout linPriceTxtWs, @NonNull LinearLayout linUom,
            @NonNull LinearLayout linUom1, @NonNull EditText txtPrice, @NonNull EditText txtPriceWs,
            @NonNull EditText txtQty, @NonNull TextView uom) {
        this.rootView = rootView;
        this.checkBtnRt = checkBtnRt;
        this.checkBtnWs = checkBtnWs;
        this.linPriceTxt = linPriceTxt;
        this.linPriceTxtWs = linPriceTxtWs;
        this.linUom = linUom;
        this.linUom1 = linUom1;
        this.txtPrice = txtPrice;
        this.txtPriceWs = txtPriceWs;
        this.txtQty = txtQty;
        this.uom = uom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListUomPricingBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent, so the root's own layout_ attributes
        // are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListUomPricingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; attaching is done by addView afterwards,
        // and a null parent with attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.list_uom_pricing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListUomPricingBinding bind(@NonNull View rootView) {
        // Each required view breaks out with its id when missing.
        int id;
        missingId: {
            id = R.id.checkBtn_rt;
            ImageButton checkBtnRt = ViewBindings.findChildViewById(rootView, id);
            if (checkBtnRt == null) {
                break missingId;
            }

            id = R.id.checkBtn_ws;
            ImageButton checkBtnWs = ViewBindings.findChildViewById(rootView, id);
            if (checkBtnWs == null) {
                break missingId;
            }

            id = R.id.lin_priceTxt;
            LinearLayout linPriceTxt = ViewBindings.findChildViewById(rootView, id);
            if (linPriceTxt == null) {
                break missingId;
            }

            id = R.id.lin_priceTxt_ws;
            LinearLayout linPriceTxtWs = ViewBindings.findChildViewById(rootView, id);
            if (linPriceTxtWs == null) {
                break missingId;
            }

            // This cast runs after the four lookups above, so a missing checkBtn_rt is reported
            // before a root of the wrong class would throw ClassCastException here.
            LinearLayout linUom = (LinearLayout) rootView;

            id = R.id.lin_uom1;
            LinearLayout linUom1 = ViewBindings.findChildViewById(rootView, id);
            if (linUom1 == null) {
                break missingId;
            }

            id = R.id.txtPrice;
            EditText txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txtPrice_ws;
            EditText txtPriceWs = ViewBindings.findChildViewById(rootView, id);
            if (txtPriceWs == null) {
                break missingId;
            }

            id = R.id.txtQty;
            EditText txtQty = ViewBindings.findChildViewById(rootView, id);
            if (txtQty == null) {
                break missingId;
            }

            id = R.id.uom;
            TextView uom = ViewBindings.findChildViewById(rootView, id);
            if (uom == null) {
                break missingId;
            }

            // rootView and linUom receive the same LinearLayout, so changes through either affect
            // one view.
            return new ListUomPricingBinding((LinearLayout) rootView, checkBtnRt, checkBtnWs,
                    linPriceTxt, linPriceTxtWs, linUom, linUom1, txtPrice, txtPriceWs, txtQty, uom);
        }
        // A missing checkBtn_rt, for example, gives "Missing required view with ID:
        // com.fentenor.superstore:id/checkBtn_rt".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
