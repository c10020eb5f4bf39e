/*
 * Shows the sales lines of one order in a RecyclerView, one list_order_summary row per Sales item.
 * The list passed to the constructor is kept and changed in place by addAllSales and clear, and
 * each of those then redraws every row. A page flag set after construction decides which Sales
 * fields fill the quantity and price columns.
 */
package com.fentenor.superstore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.OrderMemoDetails;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

public class SalesRecyclerAdapter extends RecyclerView.Adapter<SalesRecyclerAdapter.ViewHolder> {

    /**
     * Backing list shared with the caller; getItemCount reads its size directly, so it must not be
     * null.
     */
    ArrayList<Sales> arrSales;
    /**
     * The empty string selects the quantity, unit and amount layout; "sales_request_page" and
     * "order_details_notif" select the unit-quantity and unit-amount layout.
     */
    private String pageFlag="";

    public SalesRecyclerAdapter(OrderMemoDetails activity, ArrayList<Sales> arrSales){
        this.arrSales = arrSales;

    }

    public void setPageFlag(String pageFlag){
        this.pageFlag = pageFlag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_order_summary, parent,false);

        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindView(position, holder);
    }


    @Override
    public int getItemCount() {
        return arrSales.size();
    }

    /**
     * Appends every item first, then does a single full refresh instead of one per item.
     */
    public void addAllSales(List<Sales> lst){
        for (Sales result : lst) {
            addSales(result);
        }
        notifyDataSetChanged();
    }

    private void addSales(Sales s){
        arrSales.add(s);
    }

    public void clear(){
        arrSales.clear();
        notifyDataSetChanged();
    }


    private void bindView(int pos, ViewHolder holder){


        Sales s = arrSales.get(pos);

        // Stays 0.0 when the amount is null or empty, so the price shows a formatted zero; a
        // non-numeric string still throws NumberFormatException.
        Double amount = 0.0;

        String unit = "";

        if(s.getAmount()!=null && !s.getAmount().equals("")) {
            amount = Double.parseDouble(s.getAmount());
        }

        if(s.getUnit() != null){
            // For quantity 3 and unit "kg", the default branch shows "3 (kg)"; with no unit it
            // shows "3 " with a trailing space.
            unit = "(" + s.getUnit() + ")";
        }

        if(pageFlag.equals("")){
            holder.qty.setText(s.getQuantity() + " " + unit);
            holder.desc.setText(s.getDescription());
            holder.price.setText(GeneralUtils.formatMoney(amount));
            // The checkbox container is hidden in both branches.
            holder.lin_cbItem.setVisibility(View.GONE);
        }else if(pageFlag.equals("sales_request_page") || pageFlag.equals("order_details_notif")){
            String qty_description = s.getQuantity_description();
            String qtytxt = "";
            // An empty description falls back to the unit quantity joined to the unit with no
            // space, so 2 and "box" give "2box"; quantity_description must not be null here.
            if(qty_description.equals("")){
                qtytxt = s.getUnit_qty() + s.getUnit();
            }else{
                qtytxt = qty_description;
            }
            holder.qty.setText(qtytxt);
            holder.desc.setText(s.getDescription());
            // The unit amount is parsed without the empty check used for amount above, so it must
            // hold a number.
            holder.price.setText(GeneralUtils.formatMoney(Double.valueOf(Double.parseDouble(s.getUnit_amt()))));
            holder.lin_cbItem.setVisibility(View.GONE);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvQuantity) TextView qty;
        @BindView(R.id.tvDescription) TextView desc;
        @BindView(R.id.tvPrice) TextView price;
        @BindView(R.id.lin_cbItem) LinearLayout lin_cbItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tag lets code holding only the row view get back to this holder.
            itemView.setTag(this);
        }
    }

}
