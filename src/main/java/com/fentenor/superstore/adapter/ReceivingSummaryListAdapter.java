/*
 * Shows received products as rows of purchase order number, description, ordered quantity, actual
 * quantity and their difference. The list given to the constructor is used directly, not copied:
 * clear, add and addAll change it in place and getAll returns it. Of these, only clear calls
 * notifyDataSetChanged, so callers of add or addAll must notify the adapter themselves.
 * onCreateViewHolder inflates each row, and onBindViewHolder fills it through bindView.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.ReceivingSubmitProduct;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;

import retrofit2.Call;

import timber.log.Timber;

public class ReceivingSummaryListAdapter extends RecyclerView.Adapter<ReceivingSummaryListAdapter.ViewHolder> {

    ArrayList<ReceivingSubmitProduct> arrResult;
    Context mContext;
    private RecyclerView mRecyclerView;
    private Call<Onres_Dynamic> call;
    private String dispatch_plan_id;
    private Cache cache;

    public ReceivingSummaryListAdapter(Context context, ArrayList<ReceivingSubmitProduct> arrResult, RecyclerView mRecyclerView) {
        this.mRecyclerView          = mRecyclerView;
        this.arrResult              = arrResult;
        this.mContext               = context;
    }

    @Override
    public ReceivingSummaryListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_receiving_summary, parent, false);
        return new ReceivingSummaryListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReceivingSummaryListAdapter.ViewHolder holder, int position) {
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so outside changes to it must be followed
        // by a notify call before the next layout.
        return arrResult.size();
    }

    private void bindView(ReceivingSummaryListAdapter.ViewHolder holder, final int position){

        ReceivingSubmitProduct item = arrResult.get(position);
        
        holder.po_num.setText(GeneralUtils.getVal(item.purchase_order_number));
        holder.desc.setText(GeneralUtils.getVal(item.description));
        // The ordered quantity is shown as stored, through getVal, while the actual quantity is an
        // int field printed directly.
        holder.qty.setText(GeneralUtils.getVal(item.orig_quantity));
        holder.actual.setText(String.valueOf(item.quantity));
        // Variance is actual minus ordered, with orig_quantity turned into an int by getIntVal;
        // e.g. 8 received against 10 ordered shows -2, and 12 against 10 shows 2.
        holder.variance.setText((item.quantity - GeneralUtils.getIntVal(item.orig_quantity))+"");

    }

    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<ReceivingSubmitProduct> arr){
        for(ReceivingSubmitProduct item : arr){
            add(item);
        }
    }

    /**
     * The loop only advances i to arrResult.size(), so the size check always passes and every item
     * is appended at the end, without any change notification.
     */
    public void add(ReceivingSubmitProduct item){
        int i = 0;
        for (; i < arrResult.size();i++) {
        }

        if(i == arrResult.size()){
            arrResult.add(item);
        }
        Timber.d("add new ITEM");
    }

    /**
     * Returns the live list, so edits by the caller appear in the adapter after a notify.
     */
    public ArrayList<ReceivingSubmitProduct> getAll(){
        return arrResult;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.po_num)
        TextView po_num;

        @BindView(R.id.desc)
        TextView desc;

        @BindView(R.id.qty)
        TextView qty;

        @BindView(R.id.actual)
        TextView actual;

        @BindView(R.id.variance)
        TextView variance;

        @BindView(R.id.lin_perItem)
        LinearLayout lin_perItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is stored as the row's tag so code holding only the row view can reach
            // its fields.
            itemView.setTag(this);
        }
    }
}
