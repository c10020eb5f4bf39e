/*
 * Lists payment entries as expandable RecyclerView rows and sends a remittance request for the
 * collections a user ticks inside a row. Each bind fills the row's order fields and builds a fresh
 * PaymentEntryDetailAdapter over a copy of the entry's allocation for the nested list. The nested
 * list and the remit button show only for the single row at mExpandedPosition, and tapping a row
 * header toggles which row that is. The remit button logs a tracking event and reads the ticked
 * items from the nested adapter. If any are ticked, callRemitApi posts them with the user's cached
 * credentials, and on success notifies the fragment through AdapterCallback.onRemit.
 */
package com.fentenor.superstore.adapter.paymententry;

import android.content.Context;
import android.os.Build;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.model.paymententry.PaymentEntry;
import com.fentenor.businesspack_db.model.paymententry.PaymentEntryItems;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.CustomLinearLayoutManager;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PaymentEntryAdapter extends RecyclerView.Adapter<PaymentEntryAdapter.ViewHolder> {
    /**
     * Each adapter keeps its own inflater. Rows are inflated from the parent's context instead.
     */
    private LayoutInflater inflater;
    Context mContext;
    List<PaymentEntry> arrResult;
    /**
     * Holds the most recent remit request; each remit replaces it.
     */
    Call<Onres_Dynamic> call;
    private RecyclerView mRecyclerView;
    /**
     * Adapter position of the one expanded row, or -1 when every row is collapsed.
     */
    private int mExpandedPosition = -1;
    private AdapterCallback callback;

    String where = "";

    /**
     * Cached store values read for the tracking event's dimensions.
     */
    private Cache cache;

    /**
     * arr is kept as is, not copied, so clear and add change the caller's list. The fragment must
     * implement AdapterCallback, or construction fails with a ClassCastException.
     */
    public PaymentEntryAdapter(Context c, ArrayList<PaymentEntry> arr, RecyclerView rv, Fragment f) {
        mRecyclerView = rv;
        arrResult = arr;
        mContext = c;
        cache = Cache.getInstance(c);
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            callback = ((AdapterCallback) f);
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_payment_entry, parent, false);
        return new ViewHolder(v);
    }

    private void bindView(int pos, ViewHolder holder) {
        final PaymentEntry child = arrResult.get(pos);

        holder.order_date.setText(GeneralUtils.formatDateOnly(child.getCreated_at()));
        holder.order_no.setText(child.getOrder_number());
        // An empty customer name is shown as NO NAME.
        holder.bill_name.setText((child.getCustomer_name().equals("") ? "NO NAME" : child.getCustomer_name()));
        holder.bill_collected_amt.setText(child.getCollected_amount());
        holder.bill_remitted_amt.setText(child.getRemitted_amount());

        // Only the expanded row shows its allocation checklist and remit button.
        final boolean isExpanded = pos == mExpandedPosition;
        holder.recycler_view_unit.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.btn_remit.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

        holder.lin_perItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current position is used instead of pos, because pos is fixed at
                // bind time and may be stale after the list changes. NO_POSITION means the holder
                // has no current adapter position, so the tap is ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    TransitionManager.beginDelayedTransition(mRecyclerView);
                }

                // The previously expanded row is redrawn first; its rebind runs at the next
                // layout, so it reads the updated mExpandedPosition. For example, with row 2 open,
                // tapping row 5 redraws row 2 collapsed and row 5 expanded. Tapping row 5 again
                // sets -1, and the earlier notify redraws row 5 collapsed.
                if (-1 != mExpandedPosition) {
                    notifyItemChanged(mExpandedPosition);
                }

                if (mExpandedPosition != adapterPosition) {
                    mExpandedPosition = adapterPosition;
                    notifyItemChanged(adapterPosition);
                } else {
                    mExpandedPosition = -1;
                }
            }
        });

        // The allocation is copied so the nested adapter owns its own list. A new detail adapter
        // is made on every bind, so ticks start empty each time the row is rebound, for example
        // when it is collapsed and opened again.
        ArrayList<PaymentEntryItems> arrSelectedItem = new ArrayList<>();
        arrSelectedItem.addAll(child.getAllocation());

        final CustomLinearLayoutManager linearLayout = new CustomLinearLayoutManager(mContext);
        linearLayout.setAutoMeasureEnabled(true);
        final PaymentEntryDetailAdapter listAdapter = new PaymentEntryDetailAdapter(mContext, arrSelectedItem);
        holder.recycler_view_unit.setLayoutManager(linearLayout);
        holder.recycler_view_unit.setAdapter(listAdapter);
        holder.recycler_view_unit.setItemAnimator(null);

        holder.btn_remit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be a Main2Activity for the tracker lookup; the same cast is used
                // for forceLogout in the response handler.
                Tracker tracker = ((Main2Activity) mContext).getBusinessPackApplication().getTracker();
                TrackHelper.track().dimension(5, GeneralUtils.getTimestamp())
                        .dimension(6, cache.getString("is_connected", "false"))
                        .dimension(3, cache.getString("store_type", ""))
                        .dimension(4, "Superstore")
                        .dimension(7, cache.getString("store_id"))
                        .event("Remittance", "Remit Button")
                        .path("/RemittanceFragment")
                        .with(tracker);

                // The ticks are read when the button is pressed, so they reflect the current
                // checklist state. If nothing is ticked, a toast is shown and nothing is sent.
                ArrayList<PaymentEntryItems> arrSelectedItem = listAdapter.getSelectedItems();
                if (arrSelectedItem.size() != 0) {
                    callRemitApi(child, arrSelectedItem);
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.please_select_items), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void callRemitApi(PaymentEntry data, ArrayList<PaymentEntryItems> arrSelectedItem) {
        // The progress dialog opened here is closed in both onResponse and onFailure.
        ProgressDialogUtils.showDialog("Remitting...", mContext);
        Map<String, Object> map = new HashMap<>();
        Cache cache = Cache.getInstance(mContext);
        map.put("user_id", cache.getString("user_id"));
        map.put("token", cache.getString("mobile_token"));
        map.put("db_identifier", Constants.getDbIdentifier());
        map.put("mobile", "1");

        // The entry's allocation is set to the selected items only while the request body is
        // built, and is restored afterwards.
        ArrayList<PaymentEntryItems> originalAllocation = new ArrayList<>(data.getAllocation());
        data.setAllocation(arrSelectedItem);

        map.put("payment_list", data);

        // Keep the token out of the log output
        Map<String, Object> logMap = new HashMap<>(map);
        logMap.remove("token");
        Timber.d("PARAMS :" + new Gson().toJson(logMap));

        ApiInterface apiInterface = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class);
        call = apiInterface.remitcollection(new JsonParser().parse(new Gson().toJson(map)).getAsJsonObject());
        // This restore has to follow the toJson call above, since serialization reads the
        // allocation at that moment. Done earlier, the request would carry the whole allocation
        // instead of the ticked items.
        data.setAllocation(originalAllocation);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                ProgressDialogUtils.dismissDialog();
                Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                Onres_Dynamic onres = response.body();
                // A non-empty message counts as success: it is shown, and the fragment is notified
                // through onRemit. Otherwise, an alert containing invalid token, in any letter
                // case, logs the user out. Any other reply only closes the dialog.
                if (response.body() != null && onres.getMessage() != null && !onres.getMessage().equals("")) {
                    Toast.makeText(mContext, onres.getMessage(), Toast.LENGTH_SHORT).show();
                    callback.onRemit();
                } else if (response.body() != null && response.body().getAlert() != null && response.body().getAlert().toLowerCase().contains("invalid token")) {
                    ((Main2Activity) mContext).forceLogout();
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                Toast.makeText(mContext, "Error Submitting. Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        bindView(position, holder);
    }

    @Override
    public int getItemCount() {
        return arrResult.size();
    }

    /**
     * Empties the list passed to the constructor and redraws all rows.
     */
    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    /**
     * Entries with a null allocation are skipped, since binding copies the allocation. Neither
     * this method nor add notifies the adapter.
     */
    public void addAll(ArrayList<PaymentEntry> newArr) {
        for (PaymentEntry order : newArr) {
            if (order.getAllocation() != null) {
                add(order);
            }
        }
    }

    public void add(PaymentEntry order) {
        int i;
        for (i = 0; i < arrResult.size(); i++) {
            // Upsert by sales entry id. With ids [A, B] in the list, adding B replaces index 1.
            // Adding C finishes the loop with i equal to the size, 2, so C is appended.
            if (arrResult.get(i).getSales_entry_id().equals(order.getSales_entry_id())) {
                arrResult.set(i, order);
                break;
            }
        }
        if (i == arrResult.size()) {
            arrResult.add(order);
        }
    }

    public void setWhere(String where) {
        this.where = where;
    }

    /**
     * Implemented by the hosting fragment; onRemit runs after a remit reply that carries a
     * message.
     */
    public interface AdapterCallback {
        void onRemit();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlItem)
        LinearLayout rlItem;
        @BindView(R.id.lin_perItem)
        LinearLayout lin_perItem;
        @BindView(R.id.order_date)
        TextView order_date;
        @BindView(R.id.order_no)
        TextView order_no;
        @BindView(R.id.bill_name)
        TextView bill_name;
        @BindView(R.id.bill_collected_amt)
        TextView bill_collected_amt;
        @BindView(R.id.bill_remitted_amt)
        TextView bill_remitted_amt;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.btn_remit)
        Button btn_remit;
        @BindView(R.id.recycler_view_unit)
        RecyclerView recycler_view_unit;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The holder is stored as the row view's tag, so code holding only the view can reach
            // it.
            v.setTag(this);
        }
    }
}
