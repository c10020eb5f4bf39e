/*
 * Fills CreditMemoList's annotated view fields from views found under a root view and gives
 * btn_back and finish click listeners that call callBackPage; unbind undoes both. The one-argument
 * constructor uses the window's decor view as that root. The two clickable views are kept in their
 * own fields so unbind can remove their listeners.
 */
package com.fentenor.superstore.activity.creditmemo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CreditMemoList_ViewBinding implements Unbinder {
  private CreditMemoList target;

  private View view7f0a0102;

  private View view7f0a03b4;

  @UiThread
  public CreditMemoList_ViewBinding(CreditMemoList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditMemoList_ViewBinding(final CreditMemoList target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or wrong view type makes ButterKnife throw, and the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'search'", EditText.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.itemProgressBar, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.itemBottomProgressBar, "field 'itemBottomProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'callBackPage'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    view7f0a0102 = view;
    // The debouncing listener drops a tap that follows another too quickly, so a double tap does
    // not call callBackPage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBackPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'callBackPage'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
    view7f0a03b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBackPage();
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is cleared on the first call before
   * anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreditMemoList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the views.
    target.recyclerView = null;
    target.progress_cycle = null;
    target.search = null;
    target.lin_no_results = null;
    target.itemProgressBar = null;
    target.itemBottomProgressBar = null;
    target.btn_back = null;
    target.finish = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    view7f0a0102.setOnClickListener(null);
    view7f0a0102 = null;
    view7f0a03b4.setOnClickListener(null);
    view7f0a03b4 = null;
  }
}
