/*
 * Connects the views of an InstoreCollectionHistory layout to that object's fields and sends
 * clicks on six of them to its methods, then reverses all of it in unbind. The constructor looks
 * up each id in the source view, checks its type and stores it on the target. It also keeps the
 * six clickable views in its own fields so that unbind can detach their listeners. unbind may run
 * only once, because a second call finds target already null and throws.
 */
package com.fentenor.superstore.fragment.instore_collection_history;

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

public class InstoreCollectionHistory_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null value marks the bindings as already released.
   */
  private InstoreCollectionHistory target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the other clickable views
   * below are kept for the same reason.
   */
  private View nameHeaderView;

  private View amtHeaderView;

  private View dueHeaderView;

  private View etFromView;

  private View etToView;

  private View btnSearchView;

  public InstoreCollectionHistory_ViewBinding(InstoreCollectionHistory target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step, and the quoted field name
    // goes into the exception message if the id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", TextView.class);
    target.dateHeader = Utils.findRequiredViewAsType(source, R.id.date_header, "field 'dateHeader'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    // Lookup and cast are split here because the same view is both the field value and the click
    // source, and the message names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.name_header, "field 'nameHeader' and method 'sortByName'");
    target.nameHeader = Utils.castView(view, R.id.name_header, "field 'nameHeader'", TextView.class);
    nameHeaderView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives too soon after another,
    // so a quick double tap calls sortByName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortByName();
      }
    });
    view = Utils.findRequiredView(source, R.id.amt_header, "field 'amtHeader' and method 'sortByAmt'");
    target.amtHeader = Utils.castView(view, R.id.amt_header, "field 'amtHeader'", TextView.class);
    amtHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortByAmt();
      }
    });
    view = Utils.findRequiredView(source, R.id.due_header, "field 'dueHeader' and method 'sortByDue'");
    target.dueHeader = Utils.castView(view, R.id.due_header, "field 'dueHeader'", TextView.class);
    dueHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortByDue();
      }
    });
    // These views have no listener, so no extra reference is kept and unbind only nulls the field.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.lin_collectbtn = Utils.findRequiredViewAsType(source, R.id.lin_collectbtn, "field 'lin_collectbtn'", LinearLayout.class);
    target.btn_collect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btn_collect'", Button.class);
    target.date_header_lin = Utils.findRequiredViewAsType(source, R.id.date_header_lin, "field 'date_header_lin'", LinearLayout.class);
    target.amt_header_lin = Utils.findRequiredViewAsType(source, R.id.amt_header_lin, "field 'amt_header_lin'", LinearLayout.class);
    target.order_header_lin = Utils.findRequiredViewAsType(source, R.id.order_header_lin, "field 'order_header_lin'", LinearLayout.class);
    target.customer_header_lin = Utils.findRequiredViewAsType(source, R.id.customer_header_lin, "field 'customer_header_lin'", LinearLayout.class);
    target.lin_date = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'lin_date'", LinearLayout.class);
    // Same pattern as the headers: the EditText stored on the target is the view whose click calls
    // callFromDatePicker.
    view = Utils.findRequiredView(source, R.id.et_from, "field 'et_from' and method 'callFromDatePicker'");
    target.et_from = Utils.castView(view, R.id.et_from, "field 'et_from'", EditText.class);
    etFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to, "field 'et_to' and method 'callToDatePicker'");
    target.et_to = Utils.castView(view, R.id.et_to, "field 'et_to'", EditText.class);
    etToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callToDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'recallApi'");
    // btn_search is cast to RelativeLayout, so the layout must declare that type or castView
    // throws.
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", RelativeLayout.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recallApi();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before the check's effects means a
    // repeated call reaches the throw instead of clearing twice.
    InstoreCollectionHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the target holding no view from this layout after unbind.
    target.recyclerView = null;
    target.total_amount = null;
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
    target.lin_date = null;
    target.et_from = null;
    target.et_to = null;
    target.btn_search = null;

    // The anonymous listeners capture the constructor's target parameter, not this field, so
    // removing them is what stops these views from still referencing the target.
    nameHeaderView.setOnClickListener(null);
    nameHeaderView = null;
    amtHeaderView.setOnClickListener(null);
    amtHeaderView = null;
    dueHeaderView.setOnClickListener(null);
    dueHeaderView = null;
    etFromView.setOnClickListener(null);
    etFromView = null;
    etToView.setOnClickListener(null);
    etToView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
