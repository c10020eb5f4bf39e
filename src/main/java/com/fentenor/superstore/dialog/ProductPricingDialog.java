/*
 * Shows units for price adjustment in a horizontal RecyclerView backed by
 * ProductPricingUnitAdapter. On confirm it returns the adapter's units and parentPosition to the
 * fragment's DialogCallback. The fragment constructor inflates and binds the layout and creates an
 * empty adapter, which setUnits fills later. Call setParentPosition before setUnits, because
 * setUnits copies parentPosition into the adapter.
 */
package com.fentenor.superstore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ProductPricingUnitAdapter;
import com.fentenor.superstore.utils.CustomLinearLayoutManager;

import java.util.ArrayList;

public class ProductPricingDialog extends Dialog implements ProductPricingUnitAdapter.AdapterCallback {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    private ProductPricingDialog.DialogCallback callback;
    ProductPricingUnitAdapter unitAdapter;
    int parentPosition;
    ArrayList<Unit> units = new ArrayList<>();

    /**
     * Leaves recycler_view, unitAdapter and callback unset; only the fragment constructor prepares
     * the dialog.
     */
    public ProductPricingDialog(Context context) {
        super(context);
    }
    public ProductPricingDialog(Context context, Fragment fragment) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_price_adjustment2);
        ButterKnife.bind(this);

        try {
            callback = (ProductPricingDialog.DialogCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement callback.");
        }

        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        layoutManager.setAutoMeasureEnabled(true);
        unitAdapter = new ProductPricingUnitAdapter(context, new ArrayList<Unit>());
        // The adapter starts with an empty list and the "pricing" flag, and stable ids let the
        // RecyclerView match rows across notifyDataSetChanged.
        unitAdapter.setFlag("pricing");
        unitAdapter.setHasStableIds(true);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setAdapter(unitAdapter);
        recycler_view.setItemAnimator(null);
        recycler_view.setHasFixedSize(true);
    }
    protected ProductPricingDialog(Context context, boolean cancelable, OnCancelListener cancelListener){
        super(context, cancelable, cancelListener);
    }

    @OnClick(R.id.btn_confirm)
    void callSubmit() {
        // Sends the list from unitAdapter.getUnits(), not the units field, together with the
        // current parentPosition; the dialog is not dismissed here.
        callback.onUpdatePricingDialogFinish(unitAdapter.getUnits(), parentPosition);
    }

    public void setUnits(ArrayList<Unit> units) {

        this.units = units;
        // The adapter receives the units and the current parentPosition, and then one
        // notifyDataSetChanged redraws all rows.
        unitAdapter.addAll(units);
        unitAdapter.setParentPosition(parentPosition);
        unitAdapter.notifyDataSetChanged();
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    @Override
    public void notifySelectedPricingUnit(Unit selectedUnit, int position) {
    }

    @Override
    public void updateSelectedPricingUnit(ArrayList<Unit> units, int position) {

    }

    public interface DialogCallback {
        void onUpdatePricingDialogFinish(ArrayList<Unit> units, int parentPosition);
    }
}
