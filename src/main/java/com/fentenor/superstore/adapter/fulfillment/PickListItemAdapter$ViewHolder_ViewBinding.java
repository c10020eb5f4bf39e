/*
 * Connects a PickListItemAdapter.ViewHolder to its inflated row: the constructor finds each child
 * view in source by id, casts it to the expected widget type and stores it on the holder, and
 * unbind later nulls those same fields. The target is kept only so that unbind can clear it, and
 * it can be cleared just once.
 */
package com.fentenor.superstore.adapter.fulfillment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class PickListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickListItemAdapter.ViewHolder target;

  public PickListItemAdapter$ViewHolder_ViewBinding(PickListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at construction time if the id is absent from the row layout or the view
    // is not of the given class, so the layout must supply all ten ids with these widget types;
    // the quoted field name labels that failure.
    target.lin_sku_info = Utils.findRequiredViewAsType(source, R.id.lin_sku_info, "field 'lin_sku_info'", LinearLayout.class);
    target.child_layout = Utils.findRequiredViewAsType(source, R.id.child_layout, "field 'child_layout'", LinearLayout.class);
    target.parent_layout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parent_layout'", LinearLayout.class);
    target.sku_description = Utils.findRequiredViewAsType(source, R.id.sku_description, "field 'sku_description'", TextView.class);
    target.sku_expected = Utils.findRequiredViewAsType(source, R.id.sku_expected, "field 'sku_expected'", TextView.class);
    target.sku_qty = Utils.findRequiredViewAsType(source, R.id.sku_qty, "field 'sku_qty'", TextView.class);
    target.tv_sku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tv_sku'", TextView.class);
    target.tv_sku_variance = Utils.findRequiredViewAsType(source, R.id.tv_sku_variance, "field 'tv_sku_variance'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.recycler_view_unit = Utils.findRequiredViewAsType(source, R.id.recycler_view_unit, "field 'recycler_view_unit'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PickListItemAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes unbind one-shot: a second call finds target null and
    // throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_sku_info = null;
    target.child_layout = null;
    target.parent_layout = null;
    target.sku_description = null;
    target.sku_expected = null;
    target.sku_qty = null;
    target.tv_sku = null;
    target.tv_sku_variance = null;
    target.arrow = null;
    target.recycler_view_unit = null;
  }
}
