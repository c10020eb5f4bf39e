/*
 * Binds a ReturnReceivingFragment's view fields to the views in its layout and routes go_btn taps
 * to the fragment's go method. The constructor looks up every field and installs the click
 * listener. unbind nulls all eight fields and removes the listener, and refuses to run a second
 * time.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class ReturnReceivingFragment_ViewBinding implements Unbinder {
  private ReturnReceivingFragment target;

  /**
   * Keeps the go_btn view so unbind can clear its listener after the fragment's field is nulled.
   */
  private View view7f0a03da;

  public ReturnReceivingFragment_ViewBinding(final ReturnReceivingFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerListview, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.itemProgressBar, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.itemBottomProgressBar, "field 'itemBottomProgressBar'", ProgressBar.class);
    target.lin_btn_functions = Utils.findRequiredViewAsType(source, R.id.lin_btn_functions, "field 'lin_btn_functions'", LinearLayout.class);
    // The description names both the field and the method so a failed lookup reports both uses of
    // the id.
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'go_btn' and method 'go'");
    target.go_btn = Utils.castView(view, R.id.go_btn, "field 'go_btn'", Button.class);
    view7f0a03da = view;
    // Debounced, so one quick double tap starts only one submit through go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go();
      }
    });
    target.rs_no = Utils.findRequiredViewAsType(source, R.id.rs_no, "field 'rs_no'", TextView.class);
  }

  @Override
  public void unbind() {
    ReturnReceivingFragment target = this.target;
    // A second unbind throws, so the fragment may call it only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lin_no_results = null;
    target.progress_cycle = null;
    target.itemProgressBar = null;
    target.itemBottomProgressBar = null;
    target.lin_btn_functions = null;
    target.go_btn = null;
    target.rs_no = null;

    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
  }
}
