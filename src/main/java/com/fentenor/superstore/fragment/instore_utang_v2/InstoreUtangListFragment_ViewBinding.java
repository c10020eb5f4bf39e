/*
 * Wires the fragment's layout to its fields and click handlers, and later undoes that wiring. The
 * constructor looks up each required view in the source view and assigns it to a fragment field.
 * It also attaches debounced click listeners that call the fragment's sorting, date picker and
 * search methods, and keeps the four clickable views in this object's own fields. unbind may run
 * only once after construction: it clears the fragment's view fields and detaches those four
 * listeners.
 */
package com.fentenor.superstore.fragment.instore_utang_v2;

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

public class InstoreUtangListFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind, which uses the null value to reject a second
     * call.
     */
    private InstoreUtangListFragment target;
    /**
     * These four keep the clicked views so unbind can still remove their listeners after the
     * fragment's own fields have been nulled.
     */
    private View nameHeaderClickView;
    private View etFromClickView;
    private View etToClickView;
    private View btnSearchClickView;

    /**
     * Each lookup throws IllegalStateException naming the field when the id is missing from the
     * source view or the view has another class, so a layout lacking any of these ids fails here
     * rather than later.
     */
    public InstoreUtangListFragment_ViewBinding(final InstoreUtangListFragment target, View source) {
        this.target = target;

        View view;
        target.lin_date = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'lin_date'",
            LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview,
            "field 'recyclerView'", RecyclerView.class);
        target.dateHeader = Utils.findRequiredViewAsType(source, R.id.date_header,
            "field 'dateHeader'", TextView.class);
        // Clickable views are found once and then cast, so the same instance gets both the field
        // and the listener; the description names the method too, so a missing view reports which
        // handler depended on it.
        view = Utils.findRequiredView(source, R.id.name_header,
            "field 'nameHeader' and method 'sortByName'");
        target.nameHeader = Utils.castView(view, R.id.name_header, "field 'nameHeader'",
            TextView.class);
        nameHeaderClickView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap calls sortByName only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sortByName();
            }
        });
        target.search = Utils.findRequiredViewAsType(source, R.id.search_, "field 'search'",
            EditText.class);
        // A click on either date field calls the matching picker method on the fragment rather
        // than anything set up here.
        view = Utils.findRequiredView(source, R.id.et_from,
            "field 'et_from' and method 'callFromDatePicker'");
        target.et_from = Utils.castView(view, R.id.et_from, "field 'et_from'", EditText.class);
        etFromClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callFromDatePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_to,
            "field 'et_to' and method 'callToDatePicker'");
        target.et_to = Utils.castView(view, R.id.et_to, "field 'et_to'", EditText.class);
        etToClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callToDatePicker();
            }
        });
        target.lin_header1 = Utils.findRequiredViewAsType(source, R.id.lin_header1, "field 'lin_header1'",
            LinearLayout.class);
        target.lin_header2 = Utils.findRequiredViewAsType(source, R.id.lin_header2, "field 'lin_header2'",
            LinearLayout.class);
        target.date_header_lin = Utils.findRequiredViewAsType(source, R.id.date_header_lin,
            "field 'date_header_lin'", LinearLayout.class);
        target.amt_header_lin = Utils.findRequiredViewAsType(source, R.id.amt_header_lin,
            "field 'amt_header_lin'", LinearLayout.class);
        target.order_header_lin = Utils.findRequiredViewAsType(source, R.id.order_header_lin,
            "field 'order_header_lin'", LinearLayout.class);
        target.customer_header_lin = Utils.findRequiredViewAsType(source, R.id.customer_header_lin,
            "field 'customer_header_lin'", LinearLayout.class);
        // btn_search is a RelativeLayout used as a button; its click calls recallApi on the
        // fragment.
        view = Utils.findRequiredView(source, R.id.btn_search,
            "field 'btn_search' and method 'recallApi'");
        target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'",
            RelativeLayout.class);
        btnSearchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recallApi();
            }
        });
        target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number,
            "field 'order_number'", TextView.class);
    }

    @Override
    public void unbind() {
        InstoreUtangListFragment target = this.target;
        // A second unbind throws here, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment outlive its views without keeping them reachable.
        target.lin_date = null;
        target.recyclerView = null;
        target.dateHeader = null;
        target.nameHeader = null;
        target.search = null;
        target.et_from = null;
        target.et_to = null;
        target.lin_header1 = null;
        target.lin_header2 = null;
        target.date_header_lin = null;
        target.amt_header_lin = null;
        target.order_header_lin = null;
        target.customer_header_lin = null;
        target.btn_search = null;
        target.order_number = null;

        // The listeners capture target, so detaching them also drops the views' references to the
        // fragment.
        nameHeaderClickView.setOnClickListener(null);
        nameHeaderClickView = null;
        etFromClickView.setOnClickListener(null);
        etFromClickView = null;
        etToClickView.setOnClickListener(null);
        etToClickView = null;
        btnSearchClickView.setOnClickListener(null);
        btnSearchClickView = null;
    }
}
