/*
 * Binds the list_inventory_adjustment layout to twelve typed fields. Eleven of them are found by
 * ID beneath the root, and one, linItemContainer, is the root LinearLayout itself. inflate creates
 * the tree and hands its root to bind, which checks each ID in a fixed order and throws naming the
 * first absent one. Some fields use the custom Textview_SourceSansProRegular type and one is an
 * EditText, so the views at those IDs must be of those classes for the assignments to succeed.
 */
package com.fentenor.superstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentenor.superstore.R;
import com.fentenor.superstore.widget.Textview_SourceSansProRegular;

public final class ListInventoryAdjustmentBinding implements ViewBinding {
    /**
     * Same object as linItemContainer, since bind passes rootView for both.
     */
    private final LinearLayout rootView;

    public final ImageButton ibApproval;

    public final ImageView ivImg;

    public final LinearLayout linItem;

    @NonNull
    public final LinearLayout linItemContainer;

    public final LinearLayout linProductInfo;

    /**
     * The lookup is generic, so if the view at tv_actual is not this custom class, the assignment
     * in bind throws ClassCastException instead of the missing-ID error.
     */
    public final Textview_SourceSansProRegular tvActual;

    /**
     * Declared as EditText despite its prefix. It is the one editable field in this binding, and
     * the view at tv_counted must be an EditText or subclass.
     */
    public final EditText tvCounted;

    public final TextView tvItemCode;

    public final TextView tvName;

    public final TextView tvPrice;

    /**
     * Same custom widget type as tvActual; the view at tv_variance must match it.
     */
    public final Textview_SourceSansProRegular tvVariance;

    public final TextView txtDiv;

    private ListInventoryAdjustmentBinding(LinearLayout rootView, ImageButton ibApproval,
            ImageView ivImg, LinearLayout linItem, LinearLayout linItemContainer,
            LinearLayout linProductInfo, Textview_SourceSansProRegular tvActual, EditText tvCounted,
            TextView tvItemCode, TextView tvName, TextView tvPrice,
            Textview_SourceSansProRegular tvVariance, TextView txtDiv) {
        this.rootView = rootView;
        this.ibApproval = ibApproval;
        this.ivImg = ivImg;
        this.linItem = linItem;
        this.linItemContainer = linItemContainer;
        this.linProductInfo = linProductInfo;
        this.tvActual = tvActual;
        this.tvCounted = tvCounted;
        this.tvItemCode = tvItemCode;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvVariance = tvVariance;
        this.txtDiv = txtDiv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListInventoryAdjustmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so layout params written on the root in XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListInventoryAdjustmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so it can supply layout params. Adding the row to it is a separate
        // step, and with attachToParent true parent must not be null.
        View root = inflater.inflate(R.layout.list_inventory_adjustment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListInventoryAdjustmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the search, so a break leaves id naming the view
        // that was not found. Order matters: with iv_img and tv_price both absent, the message
        // names iv_img.
        missingId: {
            id = R.id.ib_approval;
            ImageButton ibApproval = ViewBindings.findChildViewById(rootView, id);
            if (ibApproval == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.lin_item;
            LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
            if (linItem == null) {
                break missingId;
            }

            // Cast before the remaining lookups, so a root that is not a LinearLayout throws
            // ClassCastException here, even if later IDs would also be absent. id is not changed
            // by this step.
            LinearLayout linItemContainer = (LinearLayout) rootView;

            id = R.id.lin_product_info;
            LinearLayout linProductInfo = ViewBindings.findChildViewById(rootView, id);
            if (linProductInfo == null) {
                break missingId;
            }

            id = R.id.tv_actual;
            Textview_SourceSansProRegular tvActual = ViewBindings.findChildViewById(rootView, id);
            if (tvActual == null) {
                break missingId;
            }

            id = R.id.tv_counted;
            EditText tvCounted = ViewBindings.findChildViewById(rootView, id);
            if (tvCounted == null) {
                break missingId;
            }

            id = R.id.tv_item_code;
            TextView tvItemCode = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCode == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_variance;
            Textview_SourceSansProRegular tvVariance = ViewBindings.findChildViewById(rootView, id);
            if (tvVariance == null) {
                break missingId;
            }

            id = R.id.txt_div;
            TextView txtDiv = ViewBindings.findChildViewById(rootView, id);
            if (txtDiv == null) {
                break missingId;
            }

            // Reached only after all eleven searched views were found, so every field in the
            // instance is non-null.
            return new ListInventoryAdjustmentBinding((LinearLayout) rootView, ibApproval, ivImg,
                    linItem, linItemContainer, linProductInfo, tvActual, tvCounted, tvItemCode,
                    tvName, tvPrice, tvVariance, txtDiv);
        }
        // Turns the failing integer into package:type/name form, for example
        // com.fentenor.superstore:id/tv_price, before throwing NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
