/*
 * Fills the view fields of an adapter ViewHolder from an inflated row view. Each view is looked up
 * by id and cast to its declared type. unbind sets those fields back to null and drops the holder
 * reference.
 */
package com.fentenor.superstore.fragment.inventory_count_v2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InventoryCountV2RecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InventoryCountV2RecyclerViewAdapter.ViewHolder target;

  public InventoryCountV2RecyclerViewAdapter$ViewHolder_ViewBinding(InventoryCountV2RecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or the view has another type,
    // so the row layout must contain all nine views.
    target.lin_item = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'lin_item'", LinearLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_item_code = Utils.findRequiredViewAsType(source, R.id.tv_item_code, "field 'tv_item_code'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_actual = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'tv_actual'", TextView.class);
    // The counted field is bound as an EditText so the user can type the quantity that the
    // adapter's watcher reads.
    target.tv_counted = Utils.findRequiredViewAsType(source, R.id.tv_counted, "field 'tv_counted'", EditText.class);
    target.tv_variance = Utils.findRequiredViewAsType(source, R.id.tv_variance, "field 'tv_variance'", TextView.class);
    target.btn_remove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btn_remove'", Button.class);
  }

  @Override
  public void unbind() {
    InventoryCountV2RecyclerViewAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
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
    target.btn_remove = null;
  }
}
