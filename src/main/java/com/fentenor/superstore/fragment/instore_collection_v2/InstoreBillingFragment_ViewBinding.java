/*
 * Connects InstoreBillingFragment's @BindView fields and @OnClick methods to the views of an
 * inflated layout, and later undoes that. The constructor looks up each required view by id and
 * casts it to its field's type. The five clickable views each get a DebouncingOnClickListener that
 * calls the matching fragment method, and they are kept in fields so unbind can remove those
 * listeners. unbind nulls the fragment's bound fields and listeners, and can run only once.
 */
package com.fentenor.superstore.fragment.instore_collection_v2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InstoreBillingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the mark that bindings are already
   * cleared.
   */
  private InstoreBillingFragment target;

  /**
   * This and the four fields below hold the clickable views only so unbind can detach their
   * listeners.
   */
  private View view2131361899;

  private View view2131362061;

  private View view2131362115;

  private View view2131362468;

  private View view2131363589;

  /**
   * Utils.findRequiredView throws when an id is missing from source, naming the field in its
   * message, so every listed id must exist in the inflated layout. Views the fragment looks up
   * itself are not part of this binding.
   */
  public InstoreBillingFragment_ViewBinding(final InstoreBillingFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dateHeader = Utils.findRequiredViewAsType(source, R.id.date_header, "field 'dateHeader'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    // A view with both a field and a click method is found once, cast for the field and then kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.name_header, "field 'nameHeader' and method 'sortByName'");
    target.nameHeader = Utils.castView(view, R.id.name_header, "field 'nameHeader'", TextView.class);
    view2131363589 = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
    // cannot flip the name sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByName();
      }
    });
    view = Utils.findRequiredView(source, R.id.amt_header, "field 'amtHeader' and method 'sortByAmt'");
    target.amtHeader = Utils.castView(view, R.id.amt_header, "field 'amtHeader'", TextView.class);
    view2131361899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByAmt();
      }
    });
    view = Utils.findRequiredView(source, R.id.due_header, "field 'dueHeader' and method 'sortByDue'");
    target.dueHeader = Utils.castView(view, R.id.due_header, "field 'dueHeader'", TextView.class);
    view2131362468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByDue();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.lin_collectbtn = Utils.findRequiredViewAsType(source, R.id.lin_collectbtn, "field 'lin_collectbtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'callDetail'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", Button.class);
    view2131362061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callDetail();
      }
    });
    target.date_header_lin = Utils.findRequiredViewAsType(source, R.id.date_header_lin, "field 'date_header_lin'", LinearLayout.class);
    target.amt_header_lin = Utils.findRequiredViewAsType(source, R.id.amt_header_lin, "field 'amt_header_lin'", LinearLayout.class);
    target.order_header_lin = Utils.findRequiredViewAsType(source, R.id.order_header_lin, "field 'order_header_lin'", LinearLayout.class);
    target.customer_header_lin = Utils.findRequiredViewAsType(source, R.id.customer_header_lin, "field 'customer_header_lin'", LinearLayout.class);
    // The search button triggers recallApi, which cancels, clears and reloads from page 1.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'recallApi'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", RelativeLayout.class);
    view2131362115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recallApi();
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    InstoreBillingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means the check above catches any later call.
    this.target = null;

    target.recyclerView = null;
    target.dateHeader = null;
    target.order_number = null;
    target.nameHeader = null;
    target.amtHeader = null;
    target.dueHeader = null;
    target.search = null;
    target.lin_collectbtn = null;
    target.btn_collect = null;
    target.date_header_lin = null;
    target.amt_header_lin = null;
    target.order_header_lin = null;
    target.customer_header_lin = null;
    target.btn_search = null;

    // Removing the listeners stops the retained views from calling into the fragment after unbind.
    view2131363589.setOnClickListener(null);
    view2131363589 = null;
    view2131361899.setOnClickListener(null);
    view2131361899 = null;
    view2131362468.setOnClickListener(null);
    view2131362468 = null;
    view2131362061.setOnClickListener(null);
    view2131362061 = null;
    view2131362115.setOnClickListener(null);
    view2131362115 = null;
  }
}
