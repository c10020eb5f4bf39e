/*
 * Connects the fragment to its inflated layout: the constructor finds each view by id, assigns it
 * to the matching fragment field and attaches click handlers that forward to sortByDate,
 * sortByName, callFromDatePicker, callToDatePicker and recallApi. The clickable views are also
 * kept in this object's own fields, so unbind can detach their listeners after it has nulled the
 * fragment's fields. unbind may be called only once.
 */
package com.fentenor.superstore.fragment.instore_convert_to_entry;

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

public class InStoreConvertOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private InStoreConvertOrderListFragment target;

  /**
   * The five clickable views are held here so unbind can remove their listeners even after the
   * fragment's references are cleared.
   */
  private View viewDateHeader;

  private View viewNameHeader;

  private View viewEtFrom;

  private View viewEtTo;

  private View viewBtnSearch;

  public InStoreConvertOrderListFragment_ViewBinding(final InStoreConvertOrderListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.lin_date = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'lin_date'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Views that carry both a field and a click method are found once, cast for the field and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.date_header, "field 'dateHeader' and method 'sortByDate'");
    target.dateHeader = Utils.castView(view, R.id.date_header, "field 'dateHeader'", TextView.class);
    viewDateHeader = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // run the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_header, "field 'nameHeader' and method 'sortByName'");
    target.nameHeader = Utils.castView(view, R.id.name_header, "field 'nameHeader'", TextView.class);
    viewNameHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortByName();
      }
    });
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_from, "field 'et_from' and method 'callFromDatePicker'");
    target.et_from = Utils.castView(view, R.id.et_from, "field 'et_from'", EditText.class);
    viewEtFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callFromDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_to, "field 'et_to' and method 'callToDatePicker'");
    target.et_to = Utils.castView(view, R.id.et_to, "field 'et_to'", EditText.class);
    viewEtTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callToDatePicker();
      }
    });
    target.lin_header1 = Utils.findRequiredViewAsType(source, R.id.lin_header1, "field 'lin_header1'", LinearLayout.class);
    target.lin_header2 = Utils.findRequiredViewAsType(source, R.id.lin_header2, "field 'lin_header2'", LinearLayout.class);
    target.lay_header = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'lay_header'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'recallApi'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", RelativeLayout.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recallApi();
      }
    });
  }

  @Override
  public void unbind() {
    InStoreConvertOrderListFragment target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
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
    target.btn_search = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    viewDateHeader.setOnClickListener(null);
    viewDateHeader = null;
    viewNameHeader.setOnClickListener(null);
    viewNameHeader = null;
    viewEtFrom.setOnClickListener(null);
    viewEtFrom = null;
    viewEtTo.setOnClickListener(null);
    viewEtTo = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
