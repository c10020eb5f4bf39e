/*
 * Connects InStoreOrderListDeliveryFragment to its inflated layout. The constructor looks up each
 * required view in the source view and stores it in the fragment's matching field. It also
 * attaches debounced click listeners that forward taps on the date header, name header, both date
 * fields and the search button to sortByDate, sortByName, callFromDatePicker, callToDatePicker and
 * recallApi. The five clickable views are kept here so that unbind, which may run only once, can
 * detach their listeners and null every view field it set on the fragment.
 */
package com.fentenor.superstore.fragment.instore_delivery;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InStoreOrderListDeliveryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null and uses that to refuse a second
   * call.
   */
  private InStoreOrderListDeliveryFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener after the fragment's field has
   * already been cleared.
   */
  private View dateHeaderClickable;

  private View nameHeaderClickable;

  private View etFromClickable;

  private View etToClickable;

  private View btnSearchClickable;

  public InStoreOrderListDeliveryFragment_ViewBinding(
      final InStoreOrderListDeliveryFragment target, View source) {
    this.target = target;

    // ButterKnife fails with the quoted description if the id is missing from the layout or the
    // view is not of the requested class.
    target.lin_date = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'lin_date'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The view is looked up once and then used twice: cast into the field and given the click
    // listener. The description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.date_header, "field 'dateHeader' and method 'sortByDate'");
    target.dateHeader = Utils.castView(view, R.id.date_header, "field 'dateHeader'", TextView.class);
    dateHeaderClickable = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on the header toggles the
    // sort order once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_header, "field 'nameHeader' and method 'sortByName'");
    target.nameHeader = Utils.castView(view, R.id.name_header, "field 'nameHeader'", TextView.class);
    nameHeaderClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByName();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_from, "field 'et_from' and method 'callFromDatePicker'");
    target.et_from = Utils.castView(view, R.id.et_from, "field 'et_from'", EditText.class);
    etFromClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to, "field 'et_to' and method 'callToDatePicker'");
    target.et_to = Utils.castView(view, R.id.et_to, "field 'et_to'", EditText.class);
    etToClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToDatePicker();
      }
    });
    target.lin_header1 = Utils.findRequiredViewAsType(source, R.id.lin_header1, "field 'lin_header1'", LinearLayout.class);
    target.lin_header2 = Utils.findRequiredViewAsType(source, R.id.lin_header2, "field 'lin_header2'", LinearLayout.class);
    target.lay_header = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'lay_header'", TextView.class);
    target.or_num_header_lin = Utils.findRequiredViewAsType(source, R.id.or_num_header_lin, "field 'or_num_header_lin'", LinearLayout.class);
    target.amt_header_lin = Utils.findRequiredViewAsType(source, R.id.amt_header_lin, "field 'amt_header_lin'", LinearLayout.class);
    target.name_header_lin = Utils.findRequiredViewAsType(source, R.id.name_header_lin, "field 'name_header_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'recallApi'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", RelativeLayout.class);
    btnSearchClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recallApi();
      }
    });
  }

  @Override
  public void unbind() {
    InStoreOrderListDeliveryFragment target = this.target;
    // A second call fails here instead of throwing a NullPointerException partway through the
    // clearing below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_date = null;
    target.recyclerView = null;
    target.dateHeader = null;
    target.nameHeader = null;
    target.search = null;
    target.et_from = null;
    target.et_to = null;
    target.lin_header1 = null;
    target.lin_header2 = null;
    target.lay_header = null;
    target.or_num_header_lin = null;
    target.amt_header_lin = null;
    target.name_header_lin = null;
    target.btn_search = null;

    // Removing the listeners ends the anonymous classes' hold on the fragment, since each listener
    // captures target.
    dateHeaderClickable.setOnClickListener(null);
    dateHeaderClickable = null;
    nameHeaderClickable.setOnClickListener(null);
    nameHeaderClickable = null;
    etFromClickable.setOnClickListener(null);
    etFromClickable = null;
    etToClickable.setOnClickListener(null);
    etToClickable = null;
    btnSearchClickable.setOnClickListener(null);
    btnSearchClickable = null;
  }
}
