/*
 * Shows inventory items as rows with a quantity field and plus and minus buttons for picking
 * consignment quantities. Each row's quantity is read from, and written back to, the map held by
 * ConsignmentProductListFragment, keyed by SKU, through getListCtr and updateListCtr. A quantity
 * above an item's consignment stock is refused with alertPopup. Typed edits reach the map through
 * a per-row MutableWatcher that is switched off while the adapter sets the text itself, so
 * refreshing a recycled row does not record its value. ItemFilter swaps filteredData, which drives
 * getCount and binding, between the full list and the items that have a last purchase date.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.consignment.ConsignmentProductListFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductCountListViewAdapter extends ArrayAdapter<Inventory> {

    private String TAG = "ProductFreeListViewAdapter";
    private LayoutInflater inflater;
    Context mContext;
    Map<String, Sales> list_ctr;
    List<Inventory> objects;
    private List<Inventory> originalData = null;
    private List<Inventory> filteredData = null;
    private Boolean freeItemFlag, adminflag;
    private ItemFilter mFilter = new ItemFilter();

    /**
     * objects, originalData and filteredData all start as the same list, which is also handed to
     * ArrayAdapter; filtering later replaces only filteredData.
     */
    public ProductCountListViewAdapter(Context context, List<Inventory> objects, boolean freeItemFlag, Boolean adminflag) {
        super(context, 0, objects);
        this.objects = objects;
        this.originalData = objects;
        this.filteredData = objects;
        this.freeItemFlag = freeItemFlag;
        this.adminflag = adminflag;
        this.mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }


    /**
     * Prepares a freshly inflated row. It wires the child views, attaches one watcher to the
     * quantity field for the row's whole lifetime, hides the pricing button, divider and return
     * button, and hides the whole button row when adminflag is true. The holder is stored as the
     * view's tag, so getView and bindView can find it again.
     */
    protected View newView(View v) {
        final Holder holder = getHolder();

        holder.mWatcher = new MutableWatcher();

        holder.lin_btn_functions = v.findViewById(R.id.lin_btn_functions);
        holder.txt_div = v.findViewById(R.id.txt_div);
        holder.priceTxt = v.findViewById(R.id.priceTxt);
        holder.itemCodeTxt = v.findViewById(R.id.itemCodeTxt);
        holder.productNameTxt = v.findViewById(R.id.productNameTxt);
        holder.addBtn = v.findViewById(R.id.addBtn);
        holder.minusBtn = v.findViewById(R.id.minusBtn);
        holder.returnBtn = v.findViewById(R.id.returnBtn);
        holder.qty = v.findViewById(R.id.qtyTxt);
        holder.addBtn = v.findViewById(R.id.addBtn);
        holder.minusBtn = v.findViewById(R.id.minusBtn);

        holder.pricingBtn = v.findViewById(R.id.pricingBtn);

        holder.qty.addTextChangedListener(holder.mWatcher);

        holder.pricingBtn.setVisibility(View.GONE);
        holder.txt_div.setVisibility(View.GONE);
        holder.returnBtn.setVisibility(View.GONE);
        if(adminflag) holder.lin_btn_functions.setVisibility(View.GONE);

        v.setTag(holder);

        return v;
    }

    /**
     * Overridable factory for the holder that newView fills in.
     */
    protected Holder getHolder() {return new Holder();}

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        if (v == null) {
            View newView = inflater.inflate(R.layout.list_product_pricing, null);

            v = newView(newView);


        } else {
            // On a recycled row the text is reset with the watcher off, so the value left from the
            // previous item is not written into the map under the new position. list_ctr is
            // already set here, because a view only comes back for reuse after getView has
            // returned it, and getView always runs bindView.
            Holder holder = (Holder) v.getTag();
            holder.mWatcher.setActive(false);

            Inventory item = objects.get(position);
            if(list_ctr.get(item.getSku()) != null){
                Sales object = list_ctr.get(item.getSku());
                holder.qty.setText(object.getQuantity());
            }else {
                holder.qty.setText("0");
            }

            holder.mWatcher.setPosition(position);
            holder.mWatcher.setActive(true);

        }
        bindView(position, v);

        return v;
    }

    private void bindView(int position, View v) {
        final Holder holder = (Holder) v.getTag();

        // Rows are read from filteredData, so position refers to the filtered list.
        final Inventory inventory = filteredData.get(position);

        holder.priceTxt.setText("Stock: " + inventory.getConsignment_qty());
        holder.itemCodeTxt.setText(inventory.getSku());
        holder.productNameTxt.setText(inventory.getDescription());

        // Reloaded on every bind, so the row shows the fragment's current quantities.
        list_ctr = ConsignmentProductListFragment.getListCtr();
        if(list_ctr.get(inventory.getSku()) != null){
            Sales object = list_ctr.get(inventory.getSku());
            holder.qty.setText(object.getQuantity());
        }


        holder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty text counts as 0. With stock 5, text "4" becomes 5, which is allowed. Text
                // "5" becomes 6, which exceeds 5, so alertPopup shows 5 and neither the field nor
                // the map changes.
                String str_qty = holder.qty.getText().toString();

                int int_qty = (str_qty.equals("")?0 : Integer.parseInt(str_qty));

                int_qty = int_qty + 1;

                if(int_qty > inventory.getConsignment_qty()){
                    ConsignmentProductListFragment.alertPopup(inventory.getConsignment_qty());
                    return;
                }

                if(int_qty <= 0){
                    holder.qty.setText("0");
                    ConsignmentProductListFragment.updateListCtr(new Sales(inventory.getSku(), "0", inventory.getDescription(), inventory.getSrp(), false, inventory.getLocation(), inventory.getCompany(), true, inventory.getUnit(), inventory.getConsignment_qty(), true, null, ""), inventory.getSku());
                }else{
                    // The watcher is active by the time a click happens, so this setText also runs
                    // afterTextChanged. That sends the same quantity to updateListCtr again,
                    // unless the admin check returns early.
                    holder.qty.setText(Integer.toString(int_qty));
                    ConsignmentProductListFragment.updateListCtr(new Sales(inventory.getSku(), Integer.toString(int_qty), inventory.getDescription(), inventory.getSrp(), false, inventory.getLocation(), inventory.getCompany(), true, inventory.getUnit(), inventory.getConsignment_qty(), true, null, ""), inventory.getSku());
                }
            }
        });

        holder.minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts never go below zero. Text "0" or empty becomes -1, so the field is set to
                // "0" and a zero-quantity entry is stored for the SKU.
                String str_qty = holder.qty.getText().toString();

                int int_qty = (str_qty.equals("") ? 0 : Integer.parseInt(str_qty));
                int_qty = int_qty - 1;

                if(int_qty <= 0){
                    holder.qty.setText("0");
                    ConsignmentProductListFragment.updateListCtr(new Sales(inventory.getSku(), "0", inventory.getDescription(), inventory.getSrp(), false, inventory.getLocation(), inventory.getCompany(), true, inventory.getUnit(), inventory.getConsignment_qty(), true, null, ""), inventory.getSku());
                }else{
                    holder.qty.setText(Integer.toString(int_qty));
                    ConsignmentProductListFragment.updateListCtr(new Sales(inventory.getSku(), Integer.toString(int_qty), inventory.getDescription(), inventory.getSrp(), false, inventory.getLocation(), inventory.getCompany(), true, inventory.getUnit(), inventory.getConsignment_qty(), true, null, ""), inventory.getSku());
                }

            }
        });

        holder.returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Refresh the quantity without triggering the watcher
        holder.mWatcher.setActive(false);
        // An SKU with no map entry shows "0".
        if(list_ctr.get(inventory.getSku()) != null){
            Sales object = list_ctr.get(inventory.getSku());
            holder.qty.setText(object.getQuantity());
        }else {
            holder.qty.setText("0");
        }

        // The position is set only after the text, so once the watcher is active again it maps
        // user edits to this row's filteredData index.
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Caches a row's child views and its watcher; one instance lives in each row view's tag.
     */
    public class Holder {
        TextView priceTxt;
        TextView itemCodeTxt;
        TextView productNameTxt;
        TextView qty;
        ImageButton addBtn, minusBtn, returnBtn;
        LinearLayout lin_btn_functions;
        TextView txt_div;
        Button pricingBtn;

        MutableWatcher mWatcher;
    }

    /**
     * There is one watcher per row view. Because views are recycled, setPosition is updated on
     * each bind, so edits are written for the item now shown.
     */
    class MutableWatcher implements TextWatcher {
        private int mPosition;
        private boolean mActive;

        void setPosition(int position) {
            mPosition = position;
        }

        void setActive(boolean active) {
            mActive = active;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Inactive while the adapter sets text in code. When the admin credential check
            // passes, typed edits are not recorded at all.
            if (mActive) {
                if (GeneralUtils.adminCredential()) {
                    return;
                }

                Inventory r = filteredData.get(mPosition);

                // A cleared field is ignored, so the previous map entry stays. With stock 5,
                // typing "7" shows alertPopup(5) and stores nothing, typing "3" stores "3", and
                // typing "0" stores "0".
                if(editable.toString().equals("")) return;

                if(Integer.parseInt(editable.toString()) > r.getConsignment_qty()){
                    ConsignmentProductListFragment.alertPopup(r.getConsignment_qty());
                    return;
                }

                if(Integer.parseInt(editable.toString()) <= 0){
                    ConsignmentProductListFragment.updateListCtr(new Sales(r.getSku(), "0", r.getDescription(), r.getSrp(), false, r.getLocation(), r.getCompany(), true,r.getUnit(), r.getConsignment_qty(), true, null, ""), r.getSku());
                }else{
                    ConsignmentProductListFragment.updateListCtr(new Sales(r.getSku(), editable.toString(), r.getDescription(), r.getSrp(), false, r.getLocation(), r.getCompany(), true, r.getUnit(), r.getConsignment_qty(), true, null, ""), r.getSku());
                }
            }
        }
    }

    /**
     * The constraint only decides whether to filter, not what to match. A null or empty constraint
     * restores originalData, and any other value keeps just the items whose last purchase date is
     * non-null and non-empty. For example, if 4 of 10 items have a date, the constraints "x" and
     * "abc" both yield those 4.
     */
    private class ItemFilter extends Filter {

        private Object lock;

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint == null ? "" : constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<Inventory> list = originalData;

            int count = list.size();
            // Sized to the full list, the most the filter can keep.
            final ArrayList<Inventory> nlist = new ArrayList<Inventory>(count);

            if (constraint == null || constraint.length() == 0) {

                results.values = originalData;
                results.count = originalData.size();
            }

            else {
                // Keep only items that have a last purchase date
                for (int i = 0; i < count; i++) {
                    if(list.get(i).getLast_date_purchased() != null && !list.get(i).getLast_date_purchased().equals("")){
                        nlist.add(list.get(i));
                    }
                }

                results.values = nlist;
                results.count = nlist.size();

                if (filterString == null || filterString.equals("")) {
                    results.values = originalData;
                    results.count = originalData.size();

                }

            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing filteredData changes getCount and which item each position binds. An empty
            // result invalidates the list instead of only refreshing it.
            filteredData = (ArrayList<Inventory>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }
}
