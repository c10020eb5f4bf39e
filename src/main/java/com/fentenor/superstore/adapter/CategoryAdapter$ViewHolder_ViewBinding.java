/*
 * Wires the four view fields of a CategoryAdapter row holder to the views in its row, and clears
 * them on unbind. The constructor looks up each view by id and expected type and assigns it
 * straight to the holder's package-private field. unbind nulls the same four fields, and a binding
 * is meant to be unbound once, since a second call finds target already null.
 */
package com.fentenor.superstore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.category_item = Utils.findRequiredViewAsType(source, R.id.category_item, "field 'category_item'", TextView.class);
    target.category_item_layout = Utils.findRequiredViewAsType(source, R.id.category_item_layout, "field 'category_item_layout'", LinearLayout.class);
    target.category_img = Utils.findRequiredViewAsType(source, R.id.category_img, "field 'category_img'", ImageView.class);
    target.category_img_layout = Utils.findRequiredViewAsType(source, R.id.category_img_layout, "field 'category_img_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.category_item = null;
    target.category_item_layout = null;
    target.category_img = null;
    target.category_img_layout = null;
  }
}
