/*
 * Binds a ProductPricingDialog's recycler_view and btn_confirm from the dialog window and sends
 * debounced confirm clicks to callSubmit. The confirm view is kept in view2131362063 so that
 * unbind, which may run only once, can remove its listener after nulling both fields.
 */
package com.fentenor.superstore.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ProductPricingDialog_ViewBinding implements Unbinder {
  private ProductPricingDialog target;

  private View view2131362063;

  @UiThread
  public ProductPricingDialog_ViewBinding(ProductPricingDialog target) {
    // Searches the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductPricingDialog_ViewBinding(final ProductPricingDialog target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // The view is found once and used both for the btn_confirm field, after a Button cast, and for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'callSubmit'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131362063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductPricingDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.btn_confirm = null;

    view2131362063.setOnClickListener(null);
    view2131362063 = null;
  }
}
