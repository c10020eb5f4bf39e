/*
 * Binds six fields of an InventorySearchMoreActivity to views by id and wires the finish button
 * and the back arrow to its finishActivity; unbind undoes both. The two clickable views are held
 * in their own fields, so unbind can remove their listeners after the activity's fields are
 * nulled.
 */
package com.fentenor.superstore.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InventorySearchMoreActivity_ViewBinding implements Unbinder {
  private InventorySearchMoreActivity target;

  /**
   * Holds the finish button for unbind; view2131362050 holds the back arrow in the same way.
   */
  private View view2131362740;

  private View view2131362050;

  public InventorySearchMoreActivity_ViewBinding(InventorySearchMoreActivity target) {
    // Looks views up under the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InventorySearchMoreActivity_ViewBinding(final InventorySearchMoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'search'", EditText.class);
    target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.no_results, "field 'lin_no_results'", LinearLayout.class);
    target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.item_list_progressbar, "field 'itemProgressBar'", ProgressBar.class);
    target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.recyclerview_progressbar, "field 'itemBottomProgressBar'", ProgressBar.class);
    // One lookup serves both the field cast and the click listener; the cast fails if the view
    // with id finish is not a Button.
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'finishActivity'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
    view2131362740 = view;
    // DebouncingOnClickListener filters repeated clicks before they reach finishActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'finishActivity'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    view2131362050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  public void unbind() {
    InventorySearchMoreActivity target = this.target;
    // A second unbind throws, because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progress_cycle = null;
    target.search = null;
    target.lin_no_results = null;
    target.itemProgressBar = null;
    target.itemBottomProgressBar = null;
    target.finish = null;
    target.btn_back = null;

    // Detaching the listeners drops their references to the activity.
    view2131362740.setOnClickListener(null);
    view2131362740 = null;
    view2131362050.setOnClickListener(null);
    view2131362050 = null;
  }
}
