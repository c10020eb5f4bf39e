/*
 * Connects a CashCreditDialog's credit and cash views to its creditBtn and cashBtn methods, and
 * keeps each view so unbind can detach its listener. All binding happens in the constructor;
 * unbind may run once and then clears every reference.
 */
package com.fentenor.superstore.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CashCreditDialog_ViewBinding implements Unbinder {
  private CashCreditDialog target;

  private View view2131362351;

  private View view2131362219;

  @UiThread
  public CashCreditDialog_ViewBinding(CashCreditDialog target) {
    // With no explicit source, the dialog window's decor view is searched, so the dialog's layout
    // must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashCreditDialog_ViewBinding(final CashCreditDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the view is absent, and the description string names the bound
    // method in that error. DebouncingOnClickListener drops repeat clicks that arrive before the
    // previous one has been handled.
    view = Utils.findRequiredView(source, R.id.credit, "method 'creditBtn'");
    view2131362351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.creditBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.cash, "method 'cashBtn'");
    view2131362219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cashBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCreditDialog target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131362351.setOnClickListener(null);
    view2131362351 = null;
    view2131362219.setOnClickListener(null);
    view2131362219 = null;
  }
}
