/*
 * Binds the views of an inventory edit list fragment into its fields, sends two button clicks to
 * its methods, and undoes all of it on unbind. The constructor finds each required view in the
 * source view, casts it, and stores it on the target. It also keeps the two clickable views so
 * their listeners can be detached later.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InventoryEditListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private InventoryEditListFragment target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after the
   * target's fields are cleared.
   */
  private View viewBtnSearchMore;

  private View viewBtnCreateItem;

  public InventoryEditListFragment_ViewBinding(final InventoryEditListFragment target, View source) {
    this.target = target;

    target.btnsManageInventory = Utils.findRequiredViewAsType(source, R.id.btns_manage_inventory, "field 'btnsManageInventory'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_search_more, "field 'btn_search_more' and method 'callAddMore'");
    target.btn_search_more = Utils.castView(view, R.id.btn_search_more, "field 'btn_search_more'", RelativeLayout.class);
    this.viewBtnSearchMore = view;
    // The debouncing base class drops rapid repeat clicks before doClick runs, so callAddMore is
    // not fired twice by one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callAddMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_item, "field 'btn_create_item' and method 'callCreateNewInventoryFragment'");
    target.btn_create_item = Utils.castView(view, R.id.btn_create_item, "field 'btn_create_item'", RelativeLayout.class);
    this.viewBtnCreateItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCreateNewInventoryFragment();
      }
    });
    target.spinner_principal = Utils.findRequiredViewAsType(source, R.id.spinner_principal, "field 'spinner_principal'", Spinner.class);
  }

  @Override
  public void unbind() {
    // Copying into a local before nulling the field lets the rest of the method clear the target's
    // views while marking the binding as spent.
    InventoryEditListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnsManageInventory = null;
    target.btn_search_more = null;
    target.btn_create_item = null;
    target.spinner_principal = null;

    this.viewBtnSearchMore.setOnClickListener(null);
    this.viewBtnSearchMore = null;
    this.viewBtnCreateItem.setOnClickListener(null);
    this.viewBtnCreateItem = null;
  }
}
