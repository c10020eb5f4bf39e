/*
 * Reviews counted consignment products passed in as a map, together with customer and preparer
 * details. The footer offers add more (go back), save draft, delete draft and done. The rows,
 * binding and footer are static, so the static removeOnTheList and updateListCtr can change them
 * without an instance. refreshList rebuilds the adapter from salesList. Done builds an order memo
 * through Main2Activity and posts it. On the exact success message it deletes the draft, clears
 * ConsignmentProductListFragment's count and switches to section 1.
 */
package com.fentenor.superstore.fragment.consignment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ConsignmentReconSummary;
import com.fentenor.superstore.databinding.FooterConsignmentReconSummaryBinding;
import com.fentenor.superstore.databinding.FragmentConsignmentReconSummaryBinding;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Review of a consignment count before it is sent. The rows are the counted products of
 * ConsignmentProductListFragment (argument "HashMap"); each remaining quantity can still be
 * edited or removed here, and Done sends the recon as an order memo.
 */
public class ConsignmentReconSummaryFragment extends Fragment {

    /**
     * Shared by every instance, then cleared and refilled from the "HashMap" argument in each
     * onCreateView. Row order follows the map's values, not the order in which products were
     * counted.
     */
    private static final ArrayList<Sales> salesList = new ArrayList<>();
    /**
     * Static so the static helpers can reach the views; onDestroyView nulls them only while they
     * still belong to the view being destroyed.
     */
    private static FragmentConsignmentReconSummaryBinding binding;
    private static FooterConsignmentReconSummaryBinding footer;

    private Context mContext;
    private Cache cache;
    private HashMap<String, String> customer;
    private HashMap<String, String> signature;
    /**
     * Index of the saved draft this screen was opened from. It is null or empty for a new count,
     * which hides the delete button and skips draft deletion after sending. When set, it must be
     * numeric for parseInt.
     */
    private String draft_index;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentConsignmentReconSummaryBinding.inflate(inflater, container, false);
        // The footer takes layout params from the list but is not attached until addFooterView.
        // That happens before refreshList sets the adapter, since older ListView versions accept
        // footers only before setAdapter.
        footer = FooterConsignmentReconSummaryBinding.inflate(inflater, binding.lvSOItemsPreview, false);
        mContext = getActivity();
        cache = Cache.getInstance(mContext);

        Bundle bundle = getArguments();
        salesList.clear();
        if (bundle != null) {
            HashMap<String, Sales> counted = (HashMap<String, Sales>) bundle.getSerializable("HashMap");
            if (counted != null) salesList.addAll(counted.values());
            customer = (HashMap<String, String>) bundle.getSerializable("bundle_customer");
            signature = (HashMap<String, String>) bundle.getSerializable("signature");
            draft_index = bundle.getString("draft_index");
        }

        if (customer != null) {
            binding.customerName.setText(customer.get("company_name"));
            binding.customerId.setText(customer.get("customer_id"));
        }
        footer.tvPreparedBy.setText(cache.getString("firstname") + " " + cache.getString("lastname"));
        footer.tvDate.setText(GeneralUtils.getDateToday());
        binding.lvSOItemsPreview.addFooterView(footer.getRoot());
        refreshList();

        footer.btnAddMore.setOnClickListener(v -> getParentFragmentManager().popBackStack());
        footer.btnDone.setOnClickListener(v -> createConsignmentRecon());
        footer.btnSaveDraft.setOnClickListener(v -> {
            // A draft uses the same memo builder as sending, with a different third flag and no
            // signature, and is saved through the activity.
            HashMap<String, Object> post_attr = ((Main2Activity) mContext).createOrderMemoHashmap(salesList, customer, true, new ArrayList<>(), true, null);
            ((Main2Activity) mContext).saveOrderToCache(post_attr, true);
        });
        // Delete is shown only when the screen was opened from a draft.
        footer.btnDeleteOrder.setVisibility(draft_index != null && !draft_index.equals("") ? View.VISIBLE : View.GONE);
        footer.btnDeleteOrder.setOnClickListener(v -> {
            ((Main2Activity) mContext).deleteOrderFromCache(Integer.parseInt(draft_index), "consignment");
            ((Main2Activity) mContext).onSectionAttached(1);
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the statics only when they belong to this view, so an older instance being
        // destroyed does not wipe bindings that a newer instance has set.
        if (binding != null && binding.getRoot() == getView()) {
            binding = null;
            footer = null;
        }
    }

    private static void refreshList() {
        // With no view, only salesList changes, so the static helpers can still be called after
        // the view is gone.
        if (binding == null) return;
        // A new adapter is set each time, so the list always matches salesList. The total counts
        // rows, not quantities: three counted products show "3".
        binding.lvSOItemsPreview.setAdapter(new ConsignmentReconSummary(binding.getRoot().getContext(), R.layout.list_consignment_recon_summary, salesList));
        footer.tvTotal.setText(String.valueOf(salesList.size()));
    }

    /**
     * Drops a row from the summary and from the count it came from.
     */
    public static void removeOnTheList(int position) {
        // position indexes salesList, and a value outside 0 to size−1 throws. The removed row is
        // also passed to ConsignmentProductListFragment so its count drops the product too.
        Sales sales = salesList.remove(position);
        ConsignmentProductListFragment.deleteFromSummary(sales);
        refreshList();
    }

    /**
     * Keeps the summary row in step with an edited remaining quantity.
     */
    public static void updateListCtr(String qty, int sold, int position) {
        // Updates the Sales object in place without a refresh; the quantity is stored as text and
        // the sold amount as an int.
        salesList.get(position).setQuantity(qty);
        salesList.get(position).setSold_qty(sold);
    }

    private void createConsignmentRecon() {
        // An empty count is refused before any request is made.
        if (salesList.isEmpty()) {
            Toast.makeText(mContext, "No Item Counted.", Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialogUtils.showDialog("Sending Consignment,\nPlease wait.", mContext);

        // Unlike the draft, the memo sent here carries the signature.
        HashMap<String, Object> post_attr = ((Main2Activity) mContext).createOrderMemoHashmap(salesList, customer, false, new ArrayList<>(), true, signature);
        Timber.d("createConsignment:" + new Gson().toJson(post_attr));

        ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class)
                .createConsignMemo(post_attr).enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(@NonNull Call<HashMap<String, String>> call, @NonNull Response<HashMap<String, String>> response) {
                ProgressDialogUtils.dismissDialog();
                // Retrofit leaves the body null on an error status, so that case is reported like
                // a failure.
                if (response.body() == null) {
                    Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> return_map = response.body();
                if (return_map.containsKey("return")) {
                    Toast.makeText(mContext, return_map.get("return"), Toast.LENGTH_SHORT).show();
                    // Only this exact text counts as success; any other "return" message is shown
                    // and the screen stays, so the user can send again.
                    if ("Order Memo Successfully Created.".equals(return_map.get("return"))) {
                        if (draft_index != null && !draft_index.equals("")) {
                            ((Main2Activity) mContext).deleteOrderFromCache(Integer.parseInt(draft_index), "consignment");
                        }
                        // Clears the shared count so the next consignment starts empty.
                        ConsignmentProductListFragment.list_ctr.clear();
                        ((Main2Activity) mContext).onSectionAttached(1);
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<HashMap<String, String>> call, @NonNull Throwable t) {
                ProgressDialogUtils.dismissDialog();
                Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| >> " + t);
            }
        });
    }
}
