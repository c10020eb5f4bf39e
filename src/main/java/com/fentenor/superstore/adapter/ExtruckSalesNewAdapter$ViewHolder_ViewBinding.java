/*
 * Binds the eight annotated views of ExtruckSalesNewAdapter.ViewHolder to views found in a row's
 * layout, and later releases them under the ButterKnife Unbinder contract. The constructor looks
 * up each view by id in the source view. The required lookups fail when a view is absent or, for
 * typed fields, is of another class. unbind nulls the same fields so the holder stops referencing
 * that view tree.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ExtruckSalesNewAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private ExtruckSalesNewAdapter.ViewHolder target;

    public ExtruckSalesNewAdapter$ViewHolder_ViewBinding(ExtruckSalesNewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.lin_category = Utils.findRequiredViewAsType(source, R.id.lin_category, "field 'lin_category'", LinearLayout.class);
        target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
        // list_border is declared as a plain View, so it is fetched without a type check.
        target.list_border = Utils.findRequiredView(source, R.id.list_border, "field 'list_border'");
        target.btn_add_item = Utils.findRequiredViewAsType(source, R.id.btn_add_item, "field 'btn_add_item'", Button.class);
        target.pricingBtn = Utils.findRequiredViewAsType(source, R.id.pricingBtn, "field 'pricingBtn'", Button.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.inventory_item_layout = Utils.findRequiredViewAsType(source, R.id.inventory_item_layout, "field 'inventory_item_layout'", LinearLayout.class);
        target.recyclerview_uom = Utils.findRequiredViewAsType(source, R.id.recyclerview_uom, "field 'recyclerview_uom'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExtruckSalesNewAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding object can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lin_category = null;
        target.category_name = null;
        target.list_border = null;
        target.btn_add_item = null;
        target.pricingBtn = null;
        target.img = null;
        target.inventory_item_layout = null;
        target.recyclerview_uom = null;

        this.target = null;
    }
}
