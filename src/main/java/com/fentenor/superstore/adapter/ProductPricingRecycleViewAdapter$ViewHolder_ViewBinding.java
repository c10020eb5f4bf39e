/*
 * Butter Knife binding for the adapter's row holder. The constructor looks up five child views in
 * the row and stores them in the holder's fields. unbind clears those fields and can run only
 * once.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ProductPricingRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductPricingRecycleViewAdapter.ViewHolder target;

  /**
   * Each findRequiredView call fails when the row layout lacks that id. The text argument names
   * the field in that error message.
   */
  public ProductPricingRecycleViewAdapter$ViewHolder_ViewBinding(ProductPricingRecycleViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.lin_category = Utils.findRequiredViewAsType(source, R.id.lin_category, "field 'lin_category'", LinearLayout.class);
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
    target.list_border = Utils.findRequiredView(source, R.id.list_border, "field 'list_border'");
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.btn_add_item = Utils.findRequiredViewAsType(source, R.id.btn_add_item, "field 'btn_add_item'", Button.class);
  }

  @Override
  public void unbind() {
    ProductPricingRecycleViewAdapter.ViewHolder target = this.target;
    // The first unbind call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_category = null;
    target.category_name = null;
    target.list_border = null;
    target.img = null;
    target.btn_add_item = null;
  }
}
