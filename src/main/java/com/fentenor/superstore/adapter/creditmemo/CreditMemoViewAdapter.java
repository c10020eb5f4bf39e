/*
 * Shows the product lines of one credit memo as read-only rows with quantity, description and unit
 * price. The list passed to the constructor is held and changed directly. addAll appends to it and
 * clear empties it, and each is followed by one full refresh.
 */
package com.fentenor.superstore.adapter.creditmemo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.ProductDetailForSO;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.creditmemo.CreditMemoViewFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class CreditMemoViewAdapter extends RecyclerView.Adapter<CreditMemoViewAdapter.ViewHolder> {

    private ArrayList<ProductDetailForSO> productList;

    /**
     * The fragment argument is not stored; only the product list is kept.
     */
    public CreditMemoViewAdapter(CreditMemoViewFragment creditMemoViewFragment, ArrayList<ProductDetailForSO> productList) {
        this.productList = productList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_order_summary,parent,false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        bindView(position, holder);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public void addAll(List<ProductDetailForSO> items) {
        // Items are appended as given, with no duplicate check, unlike the id-based merging in the
        // two credit memo list adapters.
        for (ProductDetailForSO item : items) {
            add(item);
        }
        notifyDataSetChanged();
    }

    private void add(ProductDetailForSO nCodes) {
        this.productList.add(nCodes);
    }

    public void clear() {
        this.productList.clear();
        notifyDataSetChanged();
    }
    private void bindView(int pos, final ViewHolder holder) {

        ProductDetailForSO productStock = productList.get(pos);

        holder.qty.setText(productStock.getQuantity_description());
        holder.desc.setText(productStock.getDescription());
        // The unit amount is converted to a double before it is formatted as money.
        holder.price.setText(GeneralUtils.formatMoney(GeneralUtils.getDoubleVal(productStock.getUnit_amt())));

        // The row layout's checkbox area is hidden on every bind, so these rows cannot be
        // selected.
        holder.lin_cbItem.setVisibility(View.GONE);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvQuantity)
        TextView qty;
        @BindView(R.id.tvDescription)
        TextView desc;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.lin_cbItem)
        LinearLayout lin_cbItem;

        public ViewHolder(@NonNull View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setTag(this);
        }
    }
}
