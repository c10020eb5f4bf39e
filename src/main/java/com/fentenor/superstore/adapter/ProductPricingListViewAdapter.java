/*
 * Lists inventory rows for the product pricing screen and filters them by purchase history and
 * description. Chosen quantities live in ProductPricingFragment's map of Sales keyed by SKU:
 * getView and bindView read that map on every call, while the plus and minus buttons and a per-row
 * watcher write back through the fragment's static updateListCtr and deleteListCtr. originalData
 * holds the full list and filteredData holds the rows shown. The constructor points both, and
 * objects, at the same given list, and ItemFilter later replaces filteredData with its results.
 * Rows are built through newView and getHolder.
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
import com.fentenor.superstore.fragment.ProductPricingFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ProductPricingListViewAdapter extends ArrayAdapter<Inventory> {

    private String TAG = "ProductPricingListViewAdapter";
    Context mContext;
    /**
     * Read by getView when a row is recycled, to reset the quantity early; bindView indexes
     * filteredData instead.
     */
    List<Inventory> objects ;
    /**
     * Each adapter holds an inflater from its own context.
     */
    private LayoutInflater inflater = null;
    /**
     * The full list; every filter pass scans it, and an empty or "all" query returns it as it is.
     */
    private List<Inventory> originalData = null;
    /**
     * The rows currently shown: getCount and bindView use it, and publishResults replaces it.
     */
    private List<Inventory> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();
    /**
     * Replaced from ProductPricingFragment.getListCtr on every bind; click handlers read whichever
     * map was fetched last.
     */
    Map<String, Sales> list_ctr;

    private Boolean freeItemFlag;

    public ProductPricingListViewAdapter(Context context, List<Inventory> objects, boolean freeItemFlag) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(context, 0, objects);

        this.objects = objects;
        this.filteredData = objects ;
        this.originalData = objects ;
        this.freeItemFlag = freeItemFlag;

        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count follows filteredData, so filtering shrinks the list without changing
        // originalData.
        return filteredData.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Sets up a freshly inflated row. A new holder gets a new watcher added to its quantity field
     * once, and the holder is stored in the row tag so recycled rows skip this work.
     */
    protected View newView(View row){

        Holder holder = getHolder();
        holder.mWatcher = new MutableWatcher();
        holder.txt_div = row.findViewById(R.id.txt_div);
        holder.priceTxt = row.findViewById(R.id.priceTxt);
        holder.item_qty = row.findViewById(R.id.item_qty);
        holder.itemCodeTxt = row.findViewById(R.id.itemCodeTxt);
        holder.productNameTxt = row.findViewById(R.id.productNameTxt);
        holder.addBtn = row.findViewById(R.id.addBtn);
        holder.minusBtn = row.findViewById(R.id.minusBtn);
        holder.qty = row.findViewById(R.id.qtyTxt);
        holder.addBtn = row.findViewById(R.id.addBtn);
        holder.minusBtn = row.findViewById(R.id.minusBtn);
        holder.pricingBtn = row.findViewById(R.id.pricingBtn);
        holder.unitBtn = row.findViewById(R.id.unitBtn);

        holder.qty.addTextChangedListener(holder.mWatcher);
        row.setTag(holder);

        return row;
    }

    /**
     * Protected, so a subclass can override it to supply its own Holder.
     */
    protected Holder getHolder(){
        return new Holder();
    }

    @Override
    public View getView(final int position, View row, ViewGroup parent) {

        // A new row is inflated without a parent, and its watcher stays inactive (mActive defaults
        // to false) until bindView switches it on. A recycled row first has its watcher switched
        // off, then its quantity reset, before bindView runs.
        if(row == null) {
            row = newView(inflater.inflate(R.layout.list_product_pricing, null));
        } else {
            Holder holder = (Holder) row.getTag();
            holder.mWatcher.setActive(false);

            Inventory inventory = objects.get(position);

            if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
                Sales sales = list_ctr.get(inventory.getSku());
                holder.qty.setText(sales.getQuantity());

            } else {
                holder.qty.setText("0");
            }
            holder.mWatcher.setPosition(position);
            holder.mWatcher.setActive(true);
        }

        // bindView fills every field and replaces all listeners on each call, because the row may
        // be a recycled one.
        bindView(position, row);

        return row;
    }

    private void bindView(final int position, View row) {

        Holder holder = (Holder) row.getTag();
        final Inventory inventory = filteredData.get(position);

        // The SRP string is shown after "PHP " exactly as stored, without number formatting.
        holder.priceTxt.setText("PHP " + inventory.getSrp());
        holder.itemCodeTxt.setText(inventory.getSku());
        holder.productNameTxt.setText(inventory.getDescription());
        holder.item_qty.setVisibility(View.VISIBLE);
        // The raw quantity string is shown here and is also the stock limit used below.
        holder.item_qty.setText(inventory.getQuantity());

        list_ctr = ProductPricingFragment.getListCtr();
        if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
            Sales sales = list_ctr.get(inventory.getSku());
            holder.qty.setText(sales.getQuantity());
        }

        // Logs the click and calls getHashAttributes on the item.
        holder.unitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.d(TAG + "Unit clicked");
                inventory.getHashAttributes();
            }
        });

        holder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count continues from the field only when the SKU already has a map entry;
                // otherwise the first press gives 1.
                int qty = 0;
                if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
                    qty = Integer.parseInt(holder.qty.getText().toString());
                }

                qty += 1;

                // Stock is parsed from the quantity with Integer.parseInt, so it must be a plain
                // integer string; null or empty counts as 0.
                int in_stock = 0;
                if(inventory.getQuantity() != null && !inventory.getQuantity().equals("")) {
                    in_stock = Integer.parseInt(inventory.getQuantity());
                }
                // Example: stock 2 and the field at 2; a press makes 3, so alertPopup(2) runs and
                // nothing changes.
                if(qty > in_stock) {
                    ProductPricingFragment.alertPopup(in_stock);
                    return;
                }
                if(qty <= 0) {

                    holder.qty.setText("0");
                    ProductPricingFragment.deleteListCtr(inventory.getSku());

                } else {
                    // While the watcher is active, this setText also runs afterTextChanged, which
                    // makes the same map update from the new text.
                    holder.qty.setText(Integer.toString(qty));
                    ProductPricingFragment.updateListCtr(new Sales(
                                    inventory.getSku(),
                                    Integer.toString(qty),
                                    inventory.getDescription(),
                                    inventory.getSrp(),
                                    false,
                                    inventory.getLocation(),
                                    inventory.getCompany(),
                                    false,
                                    inventory.getUnit(),
                                    inventory.getConsignment_qty(),
                                    false,
                                    null, ""),
                            inventory.getSku());
                }
            }
        });

        // No stock check. Going from 1, or from a SKU with no entry, yields 0 or less, so the
        // field shows 0 and the entry is deleted.
        holder.minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int qty = 0;
                if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
                    qty = Integer.parseInt(holder.qty.getText().toString());
                }

                qty -= 1;

                if(qty <= 0) {
                    holder.qty.setText("0");
                    ProductPricingFragment.deleteListCtr(inventory.getSku());
                } else {
                    holder.qty.setText(Integer.toString(qty));
                    ProductPricingFragment.updateListCtr(new Sales(
                            inventory.getSku(),
                            Integer.toString(qty),
                            inventory.getDescription(),
                            inventory.getSrp(),
                            false,
                            inventory.getLocation(),
                            inventory.getCompany(),
                            false,
                            inventory.getUnit(),
                            inventory.getConsignment_qty(),
                            false,
                            null, ""),
                            inventory.getSku());
                }
            }
        });

        holder.pricingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the fragment's pricing dialog with this item and its position at bind
                // time.
                ProductPricingFragment.showdialog(inventory, position);

            }
        });


        // Final quantity pass: the watcher is switched off while the field is set from the map,
        // then given this position and switched back on.
        holder.mWatcher.setActive(false);

        if(list_ctr != null && list_ctr.get(inventory.getSku()) != null) {
            Sales sales = list_ctr.get(inventory.getSku());
            holder.qty.setText(sales.getQuantity());

        } else {
            holder.qty.setText("0");
        }
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);
    }

    /**
     * Turns user edits to a row's quantity into map updates. mPosition indexes filteredData, and
     * mActive blocks updates while the adapter sets the text.
     */
    class MutableWatcher implements TextWatcher {
        private int mPosition;
        private boolean mActive;

        void setPosition(int pPosition){
            mPosition = pPosition;
        }

        void setActive(boolean pActive){
            mActive = pActive;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable pEditable) {
            if(mActive){
                // With admin credentials edits are not written to the map.
                if (GeneralUtils.adminCredential()){
                    return;
                }
                Inventory inventory = filteredData.get(mPosition);
                // An empty field while typing leaves the map entry as it is.
                if(pEditable.toString().equals("")) {
                    return;
                }

                int in_stock = 0;
                if(inventory.getQuantity() != null && !inventory.getQuantity().equals("")) {
                    in_stock = Integer.parseInt(inventory.getQuantity());
                }
                // Any value above stock raises the alert and resets the field. clear() re-runs
                // this watcher with "" (ignored), and append("0") re-runs it with "0", which
                // deletes the entry. Example: stock 3 and typed 4 gives an alert, a field of 0 and
                // no entry.
                if(Integer.parseInt(pEditable.toString()) > in_stock) {
                    ProductPricingFragment.alertPopup(in_stock);
                    pEditable.clear();
                    pEditable.append("0");

                    return;
                }

                // The text must parse as an int; zero or less removes the SKU, and a positive
                // value stores the typed text as the quantity.
                if(Integer.parseInt(pEditable.toString()) <= 0) {
                    ProductPricingFragment.deleteListCtr(inventory.getSku());
                } else {
                    ProductPricingFragment.updateListCtr(new Sales(inventory.getSku(), pEditable.toString(), inventory.getDescription(), inventory.getSrp(), false, inventory.getLocation(), inventory.getCompany(), false, inventory.getUnit(), inventory.getConsignment_qty(), false, null, ""), inventory.getSku());
                }
            }
        }
    }

    /**
     * Row view cache stored in each row's tag by newView.
     */
    public class Holder {
        MutableWatcher mWatcher;
        TextView txt_div;
        TextView priceTxt;
        TextView item_qty;
        TextView itemCodeTxt;
        TextView productNameTxt;
        TextView qty;
        ImageButton addBtn;
        ImageButton minusBtn;
        Button pricingBtn;
        Button unitBtn;

    }

    @Override
    public Filter getFilter() {
        // The same ItemFilter instance is returned on every call.
        return mFilter;
    }


    private class ItemFilter extends Filter {
        private Object lock;

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // The query is lowercased once. A null constraint becomes "" and takes the show-all
            // branch below.
            String filterString = constraint == null ? "" : constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<Inventory> list = originalData;

            int count = list.size();

            final ArrayList<Inventory> nlist = new ArrayList<Inventory>(count);


            if(constraint != null && constraint.length() != 0) {
                // constraint format: "<flag>^_^<search text>"
                String[] split = filterString.split("\\^\\_\\^");

                // Text before the separator is the flag and text after it is the search text.
                // Example: "bought^_^soap" gives flag "bought" and text "soap". For "all^_^",
                // split drops the trailing empty piece, index 1 throws, and the text stays "".
                String flagStringFilter = split[0];
                String inputStringFilter = "";
                try {
                    inputStringFilter = filterString.split("\\^\\_\\^")[1];
                } catch (ArrayIndexOutOfBoundsException e) {

                }

                Timber.d(" flagStringFilter > "+flagStringFilter );
                Timber.d( filterString + " inputStringFilter > "+inputStringFilter );


                // "bought" keeps items that have a non-empty last purchase date and whose
                // description contains the text. "all" keeps any item whose description contains
                // it. An empty text matches every description, and any other flag keeps nothing.
                for (int i = 0; i < count; i++) {
                    String filterableString_lastdatebought = list.get(i).getLast_date_purchased();
                    String filterableString_description = list.get(i).getDescription();
                    switch (flagStringFilter) {

                        case "bought":
                            if (filterableString_lastdatebought != null && !filterableString_lastdatebought.equals("")) {
                                if (inputStringFilter.equals("") || filterableString_description.toLowerCase().contains(inputStringFilter.toLowerCase())) {
                                    nlist.add(list.get(i));
                                }
                            }
                            break;
                        case "all":
                            if (inputStringFilter.equals("") || filterableString_description.toLowerCase().contains(inputStringFilter.toLowerCase())) {
                                nlist.add(list.get(i));
                            }
                            break;

                    }
                }

                results.values = nlist;
                results.count = nlist.size();

                // An empty query or a bare "all^_^" returns originalData itself instead of the
                // copied list.
                if(filterString == null || filterString.equals("") || filterString.equals("all^_^")) {
                    results.values = originalData;
                    results.count = originalData.size();

                }

            } else {
                // A null or empty constraint also shows the full list.
                results.values = originalData;
                results.count = originalData.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The result list becomes the shown data. A non-empty result redraws the rows; an
            // empty one calls notifyDataSetInvalidated.
            filteredData = (ArrayList<Inventory>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();

            } else {
                notifyDataSetInvalidated();
            }


        }

    }
}
