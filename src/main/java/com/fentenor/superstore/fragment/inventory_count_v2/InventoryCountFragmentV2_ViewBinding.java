/*
 * Connects InventoryCountFragmentV2 to its inflated layout. The constructor finds each required
 * view by id, stores it in the matching field of the fragment, and makes the submit button call
 * clickSubmit. unbind reverses this by nulling those fields and removing the click listener, and
 * it can be called only once.
 */
package com.fentenor.superstore.fragment.inventory_count_v2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InventoryCountFragmentV2_ViewBinding implements Unbinder {
  private InventoryCountFragmentV2 target;

  private View clickSubmitView;

  public InventoryCountFragmentV2_ViewBinding(final InventoryCountFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.et_scanned_code = Utils.findRequiredViewAsType(source, R.id.et_scanned_code, "field 'et_scanned_code'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_scan_product = Utils.findRequiredViewAsType(source, R.id.tv_scan_product, "field 'tv_scan_product'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'clickSubmit'");
    clickSubmitView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    InventoryCountFragmentV2 target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_scanned_code = null;
    target.recycler_view = null;
    target.tv_scan_product = null;

    clickSubmitView.setOnClickListener(null);
    clickSubmitView = null;
  }
}
