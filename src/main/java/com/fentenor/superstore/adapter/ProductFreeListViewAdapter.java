/*
 * Lists inventory in an ArrayAdapter where the user picks free-item counts per SKU, and stores
 * them in a map held by FreeItemActivity. getView inflates a row once and caches its views in a
 * Holder through newView; on reuse it first resets the quantity from list_ctr. bindView then fills
 * the labels and wires plus and minus to updateListCtr or deleteListCtr. Typed text reaches the
 * map through MutableWatcher, which is muted during programmatic updates. ItemFilter swaps
 * filteredData, which getCount, bindView and the watcher read, while originalData keeps the
 * constructor's list.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.FreeItemActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductFreeListViewAdapter extends ArrayAdapter<Inventory> {

    private String TAG = "ProductFreeListViewAdapter";
    /**
     * Built from the context given to this adapter's constructor.
     */
    private LayoutInflater inflater = null;

    /**
     * Same list as originalData and, until a filter runs, filteredData. getView's reuse path reads
     * it by position.
     */
    List<Inventory> objects = new ArrayList<>();
    /**
     * Map from SKU to Sales taken from FreeItemActivity and reloaded on each bindView. Its values
     * are cast to Sales.
     */
    Map<String, Object> list_ctr;

    Context mContext;

    /**
     * Unfiltered list from the constructor. Every filtering pass starts from it.
     */
    private List<Inventory> originalData = null;
    /**
     * Rows currently shown. getCount, bindView and the watcher index into it, and publishResults
     * replaces it.
     */
    private List<Inventory> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();

    /**
     * Decides which price views newView hides. The map calls are the same whichever value it has.
     */
    private Boolean freeItemFlag;

    public ProductFreeListViewAdapter(Context context, List<Inventory> objects, boolean freeItemFlag) {
        super(context, 0, objects);
        this.objects = objects;
        filteredData = objects;
        originalData = objects;
        this.freeItemFlag = freeItemFlag;
        mContext = context;
        inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Follows the filter result, not objects.
        return filteredData.size();
    }

    /**
     * Looks up the row's views once, attaches the watcher and stores the Holder as the view's tag,
     * so a reused row skips the lookups.
     */
    protected View newView(View view) {
        Holder holder = getHolder();
        holder.mWatcher = new MutableWatcher();
        holder.txt_div = view.findViewById(R.id.txt_div);
        holder.priceTxt = view.findViewById(R.id.priceTxt);
        holder.itemCodeTxt = view.findViewById(R.id.itemCodeTxt);
        holder.productNameTxt = view.findViewById(R.id.productNameTxt);
        holder.addBtn = view.findViewById(R.id.addBtn);
        holder.minusBtn = view.findViewById(R.id.minusBtn);
        holder.qty = view.findViewById(R.id.qtyTxt);
        holder.addBtn = view.findViewById(R.id.addBtn);
        holder.minusBtn = view.findViewById(R.id.minusBtn);
        holder.pricingBtn = view.findViewById(R.id.pricingBtn);
        holder.qty.addTextChangedListener(holder.mWatcher);
        // For free items the pricing button, price text and divider are hidden. A row is set up
        // this way once and keeps that state when reused.
        if(freeItemFlag){
            holder.pricingBtn.setVisibility(View.GONE);
            holder.priceTxt.setVisibility(View.GONE);
            holder.txt_div.setVisibility(View.GONE);
        }
        view.setTag(holder);
        return view;
    }

    /**
     * Factory for Holder. It is protected so a subclass can return its own Holder type.
     */
    protected Holder getHolder() {
        return new Holder();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row's watcher starts inactive (mActive defaults to false), so the first setText in
        // bindView is not stored.
        if (convertView == null) {
            convertView = newView(inflater.inflate(R.layout.list_product_pricing, null));
        } else {

            Holder holder = (Holder) convertView.getTag();

            // On reuse the watcher is muted before the text reset, so the listener does not write
            // this count under the old position. list_ctr was set by the bindView that created
            // this row, so it is non-null here.
            holder.mWatcher.setActive(false);

            Inventory inv = objects.get(position);

            if(list_ctr.get(inv.getSku()) != null){
                Sales sl = (Sales)list_ctr.get(inv.getSku());
                holder.qty.setText(sl.getQuantity());
            }else{
                holder.qty.setText("0");
            }

            holder.mWatcher.setPosition(position);
            holder.mWatcher.setActive(true);
        }

        bindView(position, convertView);

        return convertView;
    }

    private void bindView(final int position, View view) {

        Holder holder = (Holder) view.getTag();

        final Inventory p = filteredData.get(position);
        final Holder viewHolder = holder;

        // Shows the SRP with a PHP prefix, even when this view is hidden for free items.
        viewHolder.priceTxt.setText("PHP " + p.getSrp());
        viewHolder.itemCodeTxt.setText(p.getSku());
        viewHolder.productNameTxt.setText(p.getDescription());

        if(freeItemFlag){
            // Both branches read the same map, so freeItemFlag does not change which map is used.
            list_ctr = FreeItemActivity.getListCtr();
        }else{
            list_ctr = FreeItemActivity.getListCtr();
        }

        if(list_ctr.get(p.getSku()) != null){
            Sales s = (Sales)list_ctr.get(p.getSku());
            viewHolder.qty.setText(s.getQuantity());
        }

        viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty text counts as 0; any other shown quantity must parse as an int.
                int quantity = 0;

                // Both non-empty branches parse the same text, so whether the map has an entry
                // does not change the starting value. Example: shown 2 gives 3, which is stored as
                // a Sales with "3".
                if(holder.qty.getText().toString().isEmpty()){
                    quantity = 0;
                }else if(list_ctr.get(p.getSku()) != null){
                    quantity = Integer.parseInt(holder.qty.getText().toString());
                }else{
                    quantity = Integer.parseInt(holder.qty.getText().toString());
                }

                quantity++;

                // Only negative shown text reaches here: -4 becomes -3, which is shown as 0, and
                // the SKU is deleted from the map.
                if(quantity <= 0){
                    holder.qty.setText("0");
                    if(freeItemFlag){
                        FreeItemActivity.deleteListCtr(p.getSku());
                    }else{
                        FreeItemActivity.deleteListCtr(p.getSku());
                    }
                }else{
                    holder.qty.setText(Integer.toString(quantity));
                    // No stock cap applies here. The Sales carries the consignment quantity and
                    // null attributes.
                    Sales s = new Sales(p.getSku(), Integer.toString(quantity), p.getDescription(),
                            p.getSrp(),false,p.getLocation(),p.getCompany(),true,
                            p.getUnit(), p.getConsignment_qty(), false, null, "");

                    if(freeItemFlag){
                        FreeItemActivity.updateListCtr(s,p.getSku());
                    }else{
                        FreeItemActivity.updateListCtr(s,p.getSku());
                    }
                }
            }
        });

        viewHolder.minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int quantity = 0;

                // Without a map entry or with empty text the count starts at 0, so minus gives -1.
                // The row then shows "0" and the SKU is deleted.
                if(list_ctr.get(p.getSku()) != null && !holder.qty.getText().toString().isEmpty()){
                    quantity = Integer.parseInt(holder.qty.getText().toString());
                }else{
                    quantity = 0;
                }

                quantity--;

                // Example: with an entry and text 3, minus gives 2 and stores it; text 1 gives 0
                // and deletes the SKU.
                if(quantity <= 0){
                    holder.qty.setText("0");
                    if(freeItemFlag){
                        FreeItemActivity.deleteListCtr(p.getSku());
                    }else{
                        FreeItemActivity.deleteListCtr(p.getSku());
                    }
                }else{
                    holder.qty.setText(Integer.toString(quantity));
                    Sales s = new Sales(p.getSku(), Integer.toString(quantity), p.getDescription(),
                            p.getSrp(),false,p.getLocation(),p.getCompany(),true,
                            p.getUnit(),p.getConsignment_qty(),false, null, "");

                    if(freeItemFlag){
                        FreeItemActivity.updateListCtr(s,p.getSku());
                    }else{
                        FreeItemActivity.updateListCtr(s,p.getSku());
                    }
                }
            }
        });

        // Muted while the stored count is written back, then rearmed for this position so that
        // only user edits reach the map.
        holder.mWatcher.setActive(false);

        if(list_ctr.get(p.getSku()) != null){
            Sales s = (Sales) list_ctr.get(p.getSku());
            holder.qty.setText(s.getQuantity());
        }else{
            holder.qty.setText("0");
        }

        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);

    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public class Holder {
        TextView txt_div;
        TextView priceTxt;
        TextView itemCodeTxt;
        TextView productNameTxt;
        ImageButton addBtn;
        TextView qty;
        ImageButton minusBtn;
        Button pricingBtn;
        MutableWatcher mWatcher;
    }

    /**
     * Row text listener. While armed, edits to a quantity field update FreeItemActivity's map for
     * the filteredData item at mPosition.
     */
    class MutableWatcher implements TextWatcher {
        private boolean mActive;
        private int mPosition;

        void setPosition(int position) {
            this.mPosition = position;
        }

        void setActive(boolean active) {
            this.mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mActive == true) {

                Inventory p = filteredData.get(mPosition);

                // Empty text is ignored, so the map entry stays as it was until a number is typed.
                if(s.toString().equals("")){
                    return;
                }else{

                    // Zero or less deletes the SKU, and non-numeric text throws here. Typing 5
                    // stores a Sales with "5".
                    if(Integer.parseInt(s.toString()) <= 0){
                        if(freeItemFlag){
                            FreeItemActivity.deleteListCtr(p.getSku());
                        }else{
                            FreeItemActivity.deleteListCtr(p.getSku());
                        }
                    }else{
                        Sales sales = new Sales(p.getSku(), s.toString(), p.getDescription(),
                                p.getSrp(),false,p.getLocation(),p.getCompany(),true,
                                p.getUnit(), p.getConsignment_qty(), false, null, "");

                        if(freeItemFlag){
                            FreeItemActivity.updateListCtr(sales, p.getSku());
                        }else{
                            FreeItemActivity.updateListCtr(sales, p.getSku());
                        }
                    }

                }
            }
        }
    }

    private class ItemFilter extends Filter {

        private Object lock;

        // A non-empty constraint keeps only items that have a last purchase date
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {


            // Only the emptiness of this string is checked below. Its text is never compared with
            // item fields, so every non-empty constraint gives the same result.
            String filterString = constraint == null ? "" : constraint.toString().toLowerCase();

            Filter.FilterResults results = new Filter.FilterResults();

            List<Inventory> list = originalData;

            int count = list.size();
            final List<Inventory> nlist = new ArrayList<>(count);


            // A null or empty constraint returns originalData itself, not a copy.
            if (constraint == null || constraint.length() == 0) {

                results.values = originalData;
                results.count = originalData.size();
            }else {

                for (int i = 0; i < count; i++) {
                    String str = list.get(i).getLast_date_purchased();

                    if (str != null && !str.equals("")) {

                        nlist.add(list.get(i));

                    }
                }

                results.values = nlist;
                results.count = nlist.size();

                if(filterString == null || filterString.equals("")){
                    results.values = originalData;
                    results.count = originalData.size();
                }
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, Filter.FilterResults results) {
            // The cast needs an ArrayList. In the unfiltered case the constructor's list is
            // returned, so that list must be an ArrayList too.
            filteredData = (ArrayList<Inventory>) results.values;
            // An empty result invalidates the list instead of only refreshing it.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
