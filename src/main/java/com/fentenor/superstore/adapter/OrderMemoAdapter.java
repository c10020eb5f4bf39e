/*
 * Lists order memos with a name, an item count and a formatted total. getView inflates a row only
 * when no recycled view is passed in, newView stores the three text views in a holder set as the
 * view's tag, and bindView reads that tag to fill them for the position.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.SalesFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.List;

public class OrderMemoAdapter extends ArrayAdapter<OrderMemo> {

    private Context context;
    private List<OrderMemo> orderMemoList;
    private int layout_list_order_memo;
    SalesFragment salesFragment;

    public OrderMemoAdapter(Context context, SalesFragment salesFragment, int layout_list_order_memo, List<OrderMemo> orderMemoList) {

        // Only the layout reaches ArrayAdapter; the rows live in orderMemoList, which is why
        // getCount is overridden to use it.
        super(context, layout_list_order_memo);
        this.context = context;
        this.orderMemoList = orderMemoList;
        this.salesFragment = salesFragment;
        this.layout_list_order_memo = layout_list_order_memo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Recycled views already carry their holder in the tag, so only new rows go through
        // newView.
        if (convertView == null) {
            convertView = this.newView(LayoutInflater.from(context).inflate(layout_list_order_memo, null));
        }
        this.bindView(position, convertView);
        return convertView;
    }

    protected View newView(View v) {
        ViewHolder holder = this.getViewHolder();
        holder.fullname = v.findViewById(R.id.full_name);
        holder.amount = v.findViewById(R.id.amount);
        holder.item = v.findViewById(R.id.item);
        v.setTag(holder);
        return v;
    }
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }

    private void bindView(int position, View v){
        OrderMemoAdapter.ViewHolder holder = (OrderMemoAdapter.ViewHolder) v.getTag();
        OrderMemo orderMemo = orderMemoList.get(position);

        holder.fullname.setText(orderMemo.getFullName());
        holder.item.setText(orderMemo.getTotalItem());
        // The total amount is a string parsed as a double before formatting, so it must hold a
        // number.
        holder.amount.setText(GeneralUtils.formatMoney(Double.parseDouble(orderMemo.getTotalAmount())));
    }

    @Override
    public int getCount(){
        return orderMemoList.size();
    }

    private class ViewHolder {
        TextView fullname;
        TextView amount;
        TextView item;
    }
}
