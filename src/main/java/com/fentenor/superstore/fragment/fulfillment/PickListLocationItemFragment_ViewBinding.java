/*
 * Binds a PickListLocationItemFragment to its layout. The constructor fills seven view fields from
 * required views in source and attaches a debounced click listener to go_btn that calls
 * submitItemComplete. unbind clears those fields and detaches the listener, and it throws if the
 * bindings are already cleared.
 */
package com.fentenor.superstore.fragment.fulfillment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class PickListLocationItemFragment_ViewBinding implements Unbinder {
  private PickListLocationItemFragment target;

  /**
   * Held so unbind can detach the listener from the exact view it was set on.
   */
  private View goBtnClickView;

  public PickListLocationItemFragment_ViewBinding(final PickListLocationItemFragment target,
      View source) {
    this.target = target;

    View view;
    // The recycler view is found by the same numeric id the fragment's @BindView uses, so the two
    // must change together.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131363844, "field 'recyclerView'", RecyclerView.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.itemProgressBar, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.itemBottomProgressBar, "field 'itemBottomProgressBar'", ProgressBar.class);
    target.lin_btn_functions = Utils.findRequiredViewAsType(source, R.id.lin_btn_functions, "field 'lin_btn_functions'", LinearLayout.class);
    // findRequiredView throws if go_btn is not in source; the message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.go_btn, "field 'go_btn' and method 'submitItemComplete'");
    target.go_btn = Utils.castView(view, R.id.go_btn, "field 'go_btn'", Button.class);
    goBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitItemComplete();
      }
    });
  }

  @Override
  public void unbind() {
    PickListLocationItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeated unbind fail at the check above
    // instead of clearing again.
    this.target = null;

    target.recyclerView = null;
    target.lin_no_results = null;
    target.progress_cycle = null;
    target.itemProgressBar = null;
    target.itemBottomProgressBar = null;
    target.lin_btn_functions = null;
    target.go_btn = null;

    goBtnClickView.setOnClickListener(null);
    goBtnClickView = null;
  }
}
