/*
 * Shows inventory rows in a list adapter and narrows them by a case-insensitive description
 * search. The constructor stores one caller-supplied list in arrayList, originalData and
 * filteredData. As a result, add and clear edit the same list that getCount and bindView read,
 * until a filter run publishes its own list. getView inflates a row once, newView caches its text
 * views in a Holder tag, and bindView fills them from filteredData with one stock line per
 * warehouse location. ItemFilter builds a list from originalData and swaps it into filteredData
 * before notifying the list.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Location;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.InventoryFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class InventoryAdapter extends ArrayAdapter<Collection> {
    private LayoutInflater inflater;
    /**
     * All three list fields start as the same object; originalData is the source for filtering and
     * filteredData is what rows display.
     */
    private List<com.fentenor.businesspack_db.model.Inventory> originalData = null;
    private List<com.fentenor.businesspack_db.model.Inventory> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();

    private List<com.fentenor.businesspack_db.model.Inventory> arrayList;
    private int layout_list_inventory;
    InventoryFragment inventoryFragment;
    private Context context;

    public InventoryAdapter(Context context, InventoryFragment inventoryFragment, int textViewResourceId, List<com.fentenor.businesspack_db.model.Inventory> objects) {
        super(context, textViewResourceId);
        this.context = context;
        this.arrayList = objects;
        this.inventoryFragment = inventoryFragment;
        this.layout_list_inventory = textViewResourceId;
        this.filteredData = objects;
        this.originalData = objects;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Upserts by SKU: the first item with an equal SKU is replaced in place, and if the loop ends
     * without a match, x equals the size and the item is appended. With SKUs [A, B], adding B
     * replaces index 1 and adding C appends at index 2. Stored items need a non-null SKU because
     * equals is called on it.
     */
    public void add(com.fentenor.businesspack_db.model.Inventory object){

        int x = 0;
        boolean isNewData = true;

        for(x=0;x<arrayList.size(); x++){
            if (arrayList.get(x).getSku().equals(object.getSku())) {
                isNewData = false;
                arrayList.set(x, object);
                break;
            }
        }

        if(x==arrayList.size()) isNewData=true;

        if (isNewData) arrayList.add(object);



    }

    public void clear(){
        arrayList.clear();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = new Holder();
        View rowView = convertView;

        // A recycled convertView already carries its Holder tag, so only a fresh inflation goes
        // through newView.
        if (rowView == null){

            rowView = inflater.inflate(R.layout.list_inventory, null);
            rowView = newView(rowView);
        }

        bindView(position, rowView);


        return rowView;
    }

    /**
     * Caches the row's text views in a Holder and attaches it as the view tag; bindView casts that
     * tag back, so a row must pass through here before it is bound.
     */
    protected View newView(View rowView){
        Holder holder = getHolder();
        holder.productDescriptionTxt = rowView.findViewById(R.id.inv_desc);
        holder.productPriceTxt = rowView.findViewById(R.id.inv_price);
        holder.productQtyTxt = rowView.findViewById(R.id.inv_stock);
        holder.itemCodeTxt = rowView.findViewById(R.id.itemCode);


        rowView.setTag(holder);
        return rowView;
    }

    protected Holder getHolder(){
        return new Holder();
    }

    private void bindView(int position, View rowView){

        Holder holder = (Holder) rowView.getTag();
        // position indexes filteredData, the list whose size getCount reports, not arrayList.
        com.fentenor.businesspack_db.model.Inventory invcollect = filteredData.get(position);

        holder.productDescriptionTxt.setText(invcollect.getDescription());

        holder.productQtyTxt.setText("");
        holder.itemCodeTxt.setText("Item Code: " + invcollect.getSku());

        // A blank srp leaves the price empty; any other value goes through Double.parseDouble, so
        // a non-numeric srp throws NumberFormatException.
        if(invcollect.getSrp().equals(""))//The generated inventory has no srp entered yet
            holder.productPriceTxt.setText("");
        else {
            holder.productPriceTxt.setText("PHP " + GeneralUtils.formatMoney(Double.parseDouble(invcollect.getSrp())));
        }
        ViewGroup containerView = rowView.findViewById(R.id.view_txt);
        // Recycled rows still hold the previous item's location lines, so those are removed before
        // new ones are added.
        containerView.removeAllViews();
        // Without location data, one line shows the item's overall quantity, or just the label
        // when quantity is null.
        if(invcollect.getLocations() == null){
            LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View txt_view = mInflater.inflate(R.layout.txt_warehouse, null);
            TextView warehouse = txt_view.findViewById(R.id.inv_warehouse);
            warehouse.setText("A : "+((invcollect.getQuantity() != null) ? invcollect.getQuantity() : ""));
            Timber.d("A : "+invcollect.getQuantity());
            containerView.addView(txt_view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }else {
            ArrayList<JsonObject> locationLs = invcollect.getLocations();
            if (locationLs == null)
                return;
            // Each JSON location is mapped to a Location with Gson and inserted at index 0, so
            // lines appear in reverse list order: locations [X, Y] display Y above X.
            for (JsonObject locationJson : locationLs) {
                Location location = new Gson().fromJson(locationJson, Location.class);
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View txt_view = mInflater.inflate(R.layout.txt_warehouse, null);
                TextView warehouse = txt_view.findViewById(R.id.inv_warehouse);
                warehouse.setText(location.getLocation_name() + ": " + location.getQty());
                Timber.d(location.getLocation_name() + ": " + location.getQty());
                containerView.addView(txt_view, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    public int getCount(){
        return this.filteredData.size();
    }

    @Override
    public android.widget.Filter getFilter() {
        return mFilter;
    }

    /**
     * Per-row cache of child views, stored as the row view's tag by newView.
     */
    public class Holder{
        TextView productDescriptionTxt;
        TextView productPriceTxt;
        TextView productQtyTxt;
        TextView itemCodeTxt;
        View view_txt;
    }

    private class ItemFilter extends android.widget.Filter{
        private Object lock;
        /**
         * Runs on the Filter's worker thread. A null or empty constraint returns originalData
         * unchanged; otherwise each item whose lowercased description contains the lowercased
         * constraint is kept in its original order. For example, "cola" keeps "Cola Drink 1L" and
         * drops "Orange Juice". An item with a null description throws here.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Timber.d(String.valueOf((originalData)) + "_________________" + String.valueOf(filteredData));
            String filterSeq = constraint == null ? "" : constraint.toString().toLowerCase();
            FilterResults result = new FilterResults();
            final List<com.fentenor.businesspack_db.model.Inventory> list = originalData;

            int count = list.size();
            final ArrayList<com.fentenor.businesspack_db.model.Inventory> nlist = new ArrayList<com.fentenor.businesspack_db.model.Inventory>(count);





            if (constraint == null || constraint.length() == 0){//filter not active

                result.values = originalData;
                result.count = originalData.size();


            }
            else{//filter is active


                for (int i = 0; i < count; i++)
                {
                    if(list.get(i).getDescription().toLowerCase().contains(filterSeq))
                    {
                        nlist.add(list.get(i));
                    }
                }
                result.values = nlist;
                result.count = nlist.size();

                if(filterSeq == null || filterSeq.equals("")) {
                    result.values = originalData;
                    result.count = originalData.size();
                }
            }

            return result;
        }

        /**
         * Runs on the UI thread and replaces filteredData with the result; a non-empty result
         * refreshes the rows, while zero matches marks the data invalidated.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredData = (ArrayList<com.fentenor.businesspack_db.model.Inventory>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
