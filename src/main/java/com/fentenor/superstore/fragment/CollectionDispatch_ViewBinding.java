/*
 * Connects CollectionDispatch to its layout: finds the recycler view, no-result panel, spinner and
 * both date fields in the source view and stores them in the target's fields. It also attaches
 * debounced click handlers so that et_from, et_to and btn_map call callFromDatePicker,
 * callToDatePicker and callmap. unbind detaches those handlers and clears the fields; calling it a
 * second time throws.
 */
package com.fentenor.superstore.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class CollectionDispatch_ViewBinding implements Unbinder {
    private CollectionDispatch target;

    /**
     * The clicked views are kept so unbind can detach their listeners after the target's fields
     * are cleared.
     */
    private View view2131362603;
    private View view2131362696;
    private View view2131362088;

    public CollectionDispatch_ViewBinding(final CollectionDispatch target, View source) {
        this.target = target;

        View view;
        // A required view that is absent or of another type makes binding fail with an exception
        // naming the field, so the layout must contain every one of these ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
        target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
        // et_from is both a bound field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.et_from, "field 'et_from' and method 'callFromDatePicker'");
        target.et_from = Utils.castView(view, R.id.et_from, "field 'et_from'", EditText.class);
        view2131362603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callFromDatePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_to, "field 'et_to' and method 'callToDatePicker'");
        target.et_to = Utils.castView(view, R.id.et_to, "field 'et_to'", EditText.class);
        view2131362696 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callToDatePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_map, "method 'callmap'");
        view2131362088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callmap();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and the field set to null first, so a later unbind finds null and
        // throws instead of clearing twice.
        CollectionDispatch target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.lin_no_results = null;
        target.progress_cycle = null;
        target.et_from = null;
        target.et_to = null;

        view2131362603.setOnClickListener(null);
        view2131362603 = null;
        view2131362696.setOnClickListener(null);
        view2131362696 = null;
        view2131362088.setOnClickListener(null);
        view2131362088 = null;
    }
}
