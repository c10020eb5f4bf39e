/*
 * Assigns a list row's views to the fields of an inventory adjustment view holder and clears them
 * again on unbind. The constructor must find every id in the row view, and unbind may run only
 * once.
 */
package com.fentenor.superstore.fragment.inventory_adjustment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InventoryAdjustmentRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind, which uses the null value to detect a repeated
     * call.
     */
    private InventoryAdjustmentRecyclerViewAdapter.ViewHolder target;

    /**
     * Each lookup throws IllegalStateException naming the field if the row lacks the id or the
     * view has another class; tv_counted must be an EditText, because the adapter attaches a text
     * watcher to it.
     */
    public InventoryAdjustmentRecyclerViewAdapter$ViewHolder_ViewBinding(InventoryAdjustmentRecyclerViewAdapter.ViewHolder target,
                                                                         View source) {
        this.target = target;

        target.lin_item = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'lin_item'",
            LinearLayout.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'",
            ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'",
            TextView.class);
        target.tv_item_code = Utils.findRequiredViewAsType(source, R.id.tv_item_code,
            "field 'tv_item_code'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'",
            TextView.class);
        target.tv_actual = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'tv_actual'",
            TextView.class);
        target.tv_counted = Utils.findRequiredViewAsType(source, R.id.tv_counted,
            "field 'tv_counted'", EditText.class);
        target.tv_variance = Utils.findRequiredViewAsType(source, R.id.tv_variance,
            "field 'tv_variance'", TextView.class);
        target.ib_approval = Utils.findRequiredViewAsType(source, R.id.ib_approval,
            "field 'ib_approval'", ImageButton.class);
    }

    /**
     * No listeners are set by this binding, so unbinding only clears the holder's fields; a second
     * call throws.
     */
    @Override
    public void unbind() {
        InventoryAdjustmentRecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin_item = null;
        target.iv_img = null;
        target.tv_name = null;
        target.tv_item_code = null;
        target.tv_price = null;
        target.tv_actual = null;
        target.tv_counted = null;
        target.tv_variance = null;
        target.ib_approval = null;
    }
}
