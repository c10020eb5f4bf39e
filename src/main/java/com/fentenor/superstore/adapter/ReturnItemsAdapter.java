/*
 * Shows return items in a list, one row per item with quantity, description and a delete icon. The
 * constructor hands the given list to ArrayAdapter and also copies its items into returnList,
 * which getView reads for row content and getlistReturn exposes. Rows are recycled through a
 * ViewHolder kept in each row view's tag. removeOnTheReturnList removes an item from the
 * fragment's return summary and from the copy, then redraws.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenor.businesspack_db.model.ReturnItem;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.ProductPricingListFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;

public class ReturnItemsAdapter extends ArrayAdapter<ReturnItem> {
    private ArrayList<ReturnItem> returnList = new ArrayList<>();

    public ReturnItemsAdapter(Context context, int textViewResourceId, ArrayList<ReturnItem> odrList) {
        super(context, textViewResourceId, odrList);
        // getView reads items from this separate copy, while the row count comes from the list
        // given to the superclass.
        returnList.addAll(odrList);
    }

    private class ViewHolder {
        TextView qty, desc, price;
        ImageButton cbItem;
        LinearLayout lin_cbItem;
    }

    public ArrayList<ReturnItem> getlistReturn(){
        return returnList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReturnItemsAdapter.ViewHolder holder = null;
        // A new row is inflated without a parent and its views are looked up once and cached in
        // the tag; recycled rows reuse that holder.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.list_order_summary, null);

            holder = new ReturnItemsAdapter.ViewHolder();
            holder.qty = convertView.findViewById(R.id.tvQuantity);
            holder.desc = convertView.findViewById(R.id.tvDescription);
            holder.price = convertView.findViewById(R.id.tvPrice);
            holder.cbItem = convertView.findViewById(R.id.cbItem);
            holder.lin_cbItem = convertView.findViewById(R.id.lin_cbItem);
            convertView.setTag(holder);
        } else {
            holder = (ReturnItemsAdapter.ViewHolder) convertView.getTag();
        }

        ReturnItem returnItem = returnList.get(position);

        Double tPrice = 0.0;
        // Line total is price times quantity, with an empty price taken as 0; e.g. "12.50" and "3"
        // give 37.50. Quantity must parse as an int, and a non-empty price as a double.
        tPrice = (returnItem.getPrice().equals("")?0.00:Double.parseDouble(returnItem.getPrice())) * Integer.parseInt(returnItem.getQuantity());

        holder.qty.setText(returnItem.getQuantity());
        holder.desc.setText(returnItem.getDescription());
        holder.price.setText(GeneralUtils.formatMoney(tPrice));
        holder.cbItem.setImageResource(R.drawable.item_del);
        // The delete icon carries its ReturnItem as a tag, so a listener on it gets the row's
        // item, not a position.
        holder.cbItem.setTag(returnItem);
        // The computed total is set but hidden, so rows show only quantity and description.
        holder.price.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Calls the static deleteFromReturnSummary on ProductPricingListFragment first, reading the
     * item while it is still at this position, then removes it from the local copy and redraws.
     */
    private void removeOnTheReturnList(int position){
        ProductPricingListFragment.deleteFromReturnSummary(returnList.get(position));
        returnList.remove(position);
        notifyDataSetChanged();
    }
}
