/*
 * Lists the products of a return being received, one row per item with description, SKU, unit,
 * quantity and editable good and bad stock counts. Text watchers write user edits straight back
 * into the matching ProductDetailForSO, so getAll hands the caller the edited list with no
 * separate save step. Items come in through add or addAll, which append without checking for
 * duplicates, and clear empties the list.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.R;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;

import retrofit2.Call;

import timber.log.Timber;

public class ReturnReceivingListAdapter extends RecyclerView.Adapter<ReturnReceivingListAdapter.ViewHolder> {
    private RecyclerView mRecyclerView;
    /**
     * This is the caller's list object, and add, clear and the text watchers all change it in
     * place.
     */
    ArrayList<ProductDetailForSO> arrResult;
    Context mContext;
    private Call<Onres_Dynamic> call;

    private Cache cache;

    private String dispatch_plan_id;




    public ReturnReceivingListAdapter(Context mContext, ArrayList<ProductDetailForSO> arrResult, RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
        this.arrResult = arrResult;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_receiving_return, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ReturnReceivingListAdapter.ViewHolder holder, int position) {
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be built before any data arrives.
        // add and clear still expect a list.
        if (arrResult == null) {
            return 0;
        }
        return arrResult.size();
    }

    /**
     * Setting the good and bad text here also triggers their text watchers, which run their
     * setters with the text just shown.
     */
    private void bindView (ViewHolder holder, int position) {
        final ProductDetailForSO item = arrResult.get(position);
        holder.productName.setText(GeneralUtils.getVal(item.getDescription()));
        holder.itemCode.setText(GeneralUtils.getVal(item.getSku()));
        holder.tv_uom.setText(GeneralUtils.getVal(item.getUnit()));
        holder.qty.setText(String.valueOf(item.getQuantity()));
        holder.good.setText(GeneralUtils.getVal(item.getGood_stocks()));
        holder.bad.setText(GeneralUtils.getVal(item.getBad_stocks()));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lin_perItem)
        LinearLayout lin_perItem;

        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.itemCode)
        TextView itemCode;
        @BindView(R.id.qty)
        TextView qty;
        @BindView(R.id.tv_uom)
        TextView tv_uom;
        @BindView(R.id.good)
        EditText good;
        @BindView(R.id.bad)
        EditText bad;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The row view's tag points back to its holder, so code that holds only the view can
            // reach its fields.
            view.setTag(this);

            // Watchers are added once per holder, not once per bind. They use getAdapterPosition
            // to find the item the row shows now, not the one it was first bound to.
            good.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each edit stores the full current text, including an empty string when the
                    // field is cleared.
                    arrResult.get(getAdapterPosition()).setGood_stocks(editable.toString());
                }
            });

            bad.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    arrResult.get(getAdapterPosition()).setBad_stocks(editable.toString());
                }
            });
        }
    }




    public void clear() {
        arrResult.clear();
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<ProductDetailForSO> arr) {
        for (ProductDetailForSO item : arr) {
            add(item);
        }
    }

    public void add(ProductDetailForSO data) {

        arrResult.add(data);
        // Notifies an insert at the new last index, so appending to a list of 3 reports position
        // 3.
        notifyItemInserted(arrResult.size() - 1);


        Timber.d("add new ITEM");
    }

    public ArrayList<ProductDetailForSO> getAll() {
        return arrResult;
    }

}
