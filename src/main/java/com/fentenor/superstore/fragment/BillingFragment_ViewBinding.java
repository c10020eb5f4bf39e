/*
 * Connects BillingFragment's fields to views in its layout and attaches click handlers. Four
 * column headers call the fragment's sort methods, and the collect button calls callDetail. Each
 * clickable view is assigned to a fragment field and also kept in a private field here, so unbind
 * can clear the fragment's references and remove every listener it set. Calling unbind a second
 * time throws.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class BillingFragment_ViewBinding implements Unbinder {
  private BillingFragment target;

  /**
   * One field per clickable view, in the order the constructor binds them: date header, name
   * header, amount header, due header and collect button.
   */
  private View view2131362244;

  private View view2131361914;

  private View view2131361926;

  private View view2131361923;

  private View view2131362600;

  public BillingFragment_ViewBinding(final BillingFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    // Looked up once as a plain View and then cast for the field, so the same object fills
    // dateHeader and receives the sort listener.
    view = Utils.findRequiredView(source, R.id.date_header, "field 'dateHeader' and method 'sortByDate'");
    target.dateHeader = Utils.castView(view, R.id.date_header, "field 'dateHeader'", TextView.class);
    view2131362244 = view;
    // The debouncing listener drops clicks in quick succession, so a double tap on a header
    // triggers one sort call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_header, "field 'nameHeader' and method 'sortByName'");
    target.nameHeader = Utils.castView(view, R.id.name_header, "field 'nameHeader'", TextView.class);
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByName();
      }
    });
    view = Utils.findRequiredView(source, R.id.amt_header, "field 'amtHeader' and method 'sortByAmt'");
    target.amtHeader = Utils.castView(view, R.id.amt_header, "field 'amtHeader'", TextView.class);
    view2131361926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByAmt();
      }
    });
    view = Utils.findRequiredView(source, R.id.due_header, "field 'dueHeader' and method 'sortByDue'");
    target.dueHeader = Utils.castView(view, R.id.due_header, "field 'dueHeader'", TextView.class);
    view2131361923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByDue();
      }
    });
    // The search box and the collect layout are bound as fields only and get no listener, so
    // unbind has no listener to remove for them.
    target.search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'search'", EditText.class);
    target.lin_collectbtn = Utils.findRequiredViewAsType(source, R.id.lin_collectbtn, "field 'lin_collectbtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'callDetail'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", Button.class);
    view2131362600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDetail();
      }
    });
  }

  @Override
  public void unbind() {
    BillingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the check above and throw, instead of
    // touching views that are already null.
    this.target = null;

    target.recyclerView = null;
    target.dateHeader = null;
    target.nameHeader = null;
    target.amtHeader = null;
    target.dueHeader = null;
    target.search = null;
    target.lin_collectbtn = null;
    target.btn_collect = null;

    // Removing the listeners means the views no longer hold the fragment through the anonymous
    // click classes.
    view2131362244.setOnClickListener(null);
    view2131362244 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131361926.setOnClickListener(null);
    view2131361926 = null;
    view2131361923.setOnClickListener(null);
    view2131361923 = null;
    view2131362600.setOnClickListener(null);
    view2131362600 = null;
  }
}
