/*
 * Connects FreeItemListActivity's two progress-bar fields to their views. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches the given view.
 * findRequiredViewAsType fails when an id is missing or has another type. unbind nulls both fields
 * and throws on a second call.
 */
package com.fentenor.superstore.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class FreeItemListActivity_ViewBinding implements Unbinder {
  private FreeItemListActivity target;

  public FreeItemListActivity_ViewBinding(FreeItemListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FreeItemListActivity_ViewBinding(FreeItemListActivity target, View source) {
    this.target = target;

    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.item_progress, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.item_bottom_progress, "field 'itemBottomProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FreeItemListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProgressBar = null;
    target.itemBottomProgressBar = null;
  }
}
