/*
 * Butter Knife binding that fills the ViewHolder's category header, category name and border view
 * from the inflated row view, and clears them again on unbind. The constructor does all lookups at
 * once; unbind nulls the target first, so a second call finds it null and throws.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReceivingProductListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReceivingProductListAdapter.ViewHolder target;

  public ReceivingProductListAdapter$ViewHolder_ViewBinding(ReceivingProductListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or has another type.
    target.lin_category = Utils.findRequiredViewAsType(source, R.id.lin_category, "field 'lin_category'", LinearLayout.class);
    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", TextView.class);
    target.list_border = Utils.findRequiredView(source, R.id.list_border, "field 'list_border'");
  }

  @Override
  public void unbind() {
    ReceivingProductListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_category = null;
    target.category_name = null;
    target.list_border = null;
  }
}
