/*
 * Binds ReturnSlipActivity's annotated fields and click handlers to the views of its layout, and
 * clears them again. The one-argument constructor uses the window's decor view as the root for the
 * lookups. The two-argument constructor finds each required view by id and assigns it to the
 * matching field; a missing view or one of the wrong type fails with the quoted field or method
 * name. The back and go buttons get debounced listeners that call goBack and goBtn. Both buttons
 * are kept in fields so that unbind, which may run only once, can detach their listeners.
 */
package com.fentenor.superstore.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReturnSlipActivity_ViewBinding implements Unbinder {
  private ReturnSlipActivity target;

  private View view7f0a00d6;

  private View view7f0a03da;

  public ReturnSlipActivity_ViewBinding(ReturnSlipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnSlipActivity_ViewBinding(final ReturnSlipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'goBack'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageView.class);
    view7f0a00d6 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a burst of taps calls goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_receive_products, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.lbl_tv_prepared_by = Utils.findRequiredViewAsType(source, R.id.lbl_tv_prepared_by, "field 'lbl_tv_prepared_by'", TextView.class);
    target.tv_prepared_by = Utils.findRequiredViewAsType(source, R.id.tv_prepared_by, "field 'tv_prepared_by'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.lay_header = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'lay_header'", TextView.class);
    // goBtn has no field in the activity, so only its view is kept here, for unbind to reach it.
    view = Utils.findRequiredView(source, R.id.goBtn, "method 'goBtn'");
    view7f0a03da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBtn();
      }
    });
  }

  @Override
  public void unbind() {
    ReturnSlipActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.recyclerView = null;
    target.lin_no_results = null;
    target.progress_cycle = null;
    target.lbl_tv_prepared_by = null;
    target.tv_prepared_by = null;
    target.tv_date = null;
    target.lay_header = null;

    // Removing the listeners drops their references to the activity along with the views.
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
  }
}
