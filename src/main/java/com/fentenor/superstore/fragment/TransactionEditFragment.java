/*
 * Shows the lines of a stored sale, passed in as a serialized argument, and lets the adapter
 * remove lines. Removals reach onItemRemoved, which collects them. Totals reach
 * onItemCountChanged, which fills the header counts. Nothing is written until Update: updateSale
 * then deletes each collected line from the local database and closes the screen. Leaving any
 * other way discards the removals.
 */
package com.fentenor.superstore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.ProductDetailForSO2;
import com.fentenor.businesspack_db.model.SOWithProduct2;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.adapter.TransactionEditAdapter;
import com.fentenor.superstore.databinding.FragmentTransactionEditBinding;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;

/**
 * Edits a recorded sale opened from TransactionDetailFragment: lines can be removed, and Update
 * deletes the removed lines from the stored sale.
 */
public class TransactionEditFragment extends Fragment implements TransactionEditAdapter.TransactionEditAdapterCallback {

    /**
     * Bundle key for the sale; newInstance writes it and onCreateView reads it.
     */
    private static final String SALES_ORDER = "sales_order";

    private FragmentTransactionEditBinding binding;
    private SOWithProduct2 salesOrder;
    private final ArrayList<ProductDetailForSO2> removedItems = new ArrayList<>();

    /**
     * Create the fragment through this factory, because onCreateView calls requireArguments, which
     * throws when no arguments were set.
     */
    public static TransactionEditFragment newInstance(SOWithProduct2 salesOrder) {
        TransactionEditFragment fragment = new TransactionEditFragment();
        Bundle args = new Bundle();
        args.putSerializable(SALES_ORDER, salesOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTransactionEditBinding.inflate(inflater, container, false);
        salesOrder = (SOWithProduct2) requireArguments().getSerializable(SALES_ORDER);

        binding.number.setText(salesOrder.getPos_number());
        TransactionEditAdapter adapter = new TransactionEditAdapter(requireContext(), this, new ArrayList<>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.addAll(salesOrder.getProduct_details());

        binding.updateBtn.setOnClickListener(v -> updateSale());
        return binding.getRoot();
    }

    /**
     * Each removed line is deleted by sale number, product id and the sale's user id. The list is
     * then cleared and the back stack popped.
     */
    private void updateSale() {
        DBHelper db = new DBHelper(Constants.getMPID(), requireContext());
        for (ProductDetailForSO2 item : removedItems) {
            db.deleteSalesItem(salesOrder.getPos_number(), item.getProd_id(), salesOrder.getUser_id());
        }
        removedItems.clear();
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onItemCountChanged(int noOfItems, int totalQty, double totalAmt) {
        binding.sellSkuCount.setText(String.valueOf(noOfItems));
        binding.sellItemCount.setText(String.valueOf(totalQty));
        binding.sellAmt.setText(GeneralUtils.formatMoney(totalAmt));
    }

    @Override
    public void onItemRemoved(ProductDetailForSO2 removedItem) {
        // The removal is only recorded here; the database changes when updateSale runs.
        removedItems.add(removedItem);
    }
}
