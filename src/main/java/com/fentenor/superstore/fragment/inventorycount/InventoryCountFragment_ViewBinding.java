/*
 * ButterKnife binder for InventoryCountFragment: the constructor finds each required view by id in
 * the inflated layout and assigns it to the fragment's package-visible field, and unbind sets
 * those fields back to null. The binder keeps the fragment as its target until unbind clears it.
 */
package com.fentenor.superstore.fragment.inventorycount;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentenor.superstore.R;

public class InventoryCountFragment_ViewBinding implements Unbinder {
    private InventoryCountFragment target;

    /**
     * Each lookup fails with an error naming the field if the id is missing or the view has
     * another type.
     */
    public InventoryCountFragment_ViewBinding(InventoryCountFragment target, View source) {
        this.target = target;

        target.lin_no_results = Utils.findRequiredViewAsType(source, R.id.lin_no_results, "field 'lin_no_results'", LinearLayout.class);
        target.progress_cycle = Utils.findRequiredViewAsType(source, R.id.progress_cycle, "field 'progress_cycle'", ProgressBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.et_desc_search = Utils.findRequiredViewAsType(source, R.id.et_desc_search, "field 'et_desc_search'", EditText.class);
        target.itemProgressBar = Utils.findRequiredViewAsType(source, R.id.itemProgressBar, "field 'itemProgressBar'", ProgressBar.class);
        target.itemBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.itemBottomProgressBar, "field 'itemBottomProgressBar'", ProgressBar.class);
        target.spinner_filtercompany = Utils.findRequiredViewAsType(source, R.id.spinner_filtercompany, "field 'spinner_filtercompany'", Spinner.class);
    }

    @Override
    public void unbind() {
        InventoryCountFragment target = this.target;
        // A second unbind throws, since the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lin_no_results = null;
        target.progress_cycle = null;
        target.recyclerView = null;
        target.et_desc_search = null;
        target.itemProgressBar = null;
        target.itemBottomProgressBar = null;
        target.spinner_filtercompany = null;
    }
}
