/*
 * Connects one row's views to the fields of a ProductUnitAdapter2.ViewHolder and later releases
 * them. The constructor looks up the seven views by id inside the row view and stores each in the
 * matching holder field. unbind sets those fields back to null and forgets the holder, so it can
 * run only once.
 */
package com.fentenor.superstore.adapter.productunit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ProductUnitAdapter2$ViewHolder_ViewBinding implements Unbinder {
    private ProductUnitAdapter2.ViewHolder target;

    public ProductUnitAdapter2$ViewHolder_ViewBinding(ProductUnitAdapter2.ViewHolder target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised when the id is not found in the row
        // or the view has another type.
        target.uom = Utils.findRequiredViewAsType(source, R.id.uom, "field 'uom'", TextView.class);
        target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", EditText.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txtPrice, "field 'txtPrice'", EditText.class);
        target.checkBtn_rt = Utils.findRequiredViewAsType(source, R.id.checkBtn_rt, "field 'checkBtn_rt'", ImageButton.class);
        target.checkBtn_ws = Utils.findRequiredViewAsType(source, R.id.checkBtn_ws, "field 'checkBtn_ws'", ImageButton.class);
        target.txtPrice_ws = Utils.findRequiredViewAsType(source, R.id.txtPrice_ws, "field 'txtPrice_ws'", EditText.class);
        target.lin_priceTxt_ws = Utils.findRequiredViewAsType(source, R.id.lin_priceTxt_ws, "field 'lin_priceTxt_ws'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProductUnitAdapter2.ViewHolder target = this.target;
        // A cleared target means unbind already ran, so a second call fails here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.uom = null;
        target.txtQty = null;
        target.txtPrice = null;
        target.checkBtn_rt = null;
        target.checkBtn_ws = null;
        target.txtPrice_ws = null;
        target.lin_priceTxt_ws = null;
    }
}
