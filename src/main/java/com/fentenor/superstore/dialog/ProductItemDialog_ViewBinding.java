/*
 * Binds a ProductItemDialog's seven view fields from the dialog window and routes clicks on
 * btn_confirm to callSubmit. btn_confirm is both a field and a click target, so its view is found
 * once, cast to Button and kept in view2131362063 for unbind. The other fields only receive views
 * and get no listeners. unbind may run only once; it nulls every field and detaches the confirm
 * listener.
 */
package com.fentenor.superstore.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ProductItemDialog_ViewBinding implements Unbinder {
  private ProductItemDialog target;

  private View view2131362063;

  @UiThread
  public ProductItemDialog_ViewBinding(ProductItemDialog target) {
    // The decor view is searched, so the dialog's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductItemDialog_ViewBinding(final ProductItemDialog target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'callSubmit'");
    // castView throws if the view found is not a Button.
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131362063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callSubmit();
      }
    });
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // Each lookup throws when its id is missing or its view has the wrong type, so a layout that
    // lacks any of these views fails at bind time.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", EditText.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductItemDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw at the check above.
    this.target = null;

    target.recycler_view = null;
    target.btn_confirm = null;
    target.description = null;
    target.iv_img = null;
    target.txtQty = null;
    target.et_price = null;
    target.btn_edit = null;

    view2131362063.setOnClickListener(null);
    view2131362063 = null;
  }
}
