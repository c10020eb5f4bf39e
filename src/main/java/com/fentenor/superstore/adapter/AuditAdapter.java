/*
 * Drives a RecyclerView list for stock auditing in one of two modes, chosen by which constructor
 * runs. In audit mode each Inventory row shows its expected quantity beside an editable count, and
 * tapping the check button records a ProductItem. That ProductItem holds the count and a variance
 * of expected minus counted, kept in a map keyed by SKU. getAllProductItem hands those recorded
 * items on. In summary mode a ready list of ProductItems is shown read-only with its stored
 * variance. Check state lives in the adapter's map rather than in the holders, so it survives view
 * recycling.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.ProductItem;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.AuditFragment;
import com.fentenor.superstore.fragment.AuditSummaryFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuditAdapter extends RecyclerView.Adapter<AuditAdapter.ViewHolder> {
        private AdapterCallback callback;
        /**
         * Rows for audit mode; the summary constructor leaves this unset.
         */
        private List<Inventory> list;
        /**
         * Rows for summary mode; the audit constructor leaves this unset.
         */
        private List<ProductItem> allProductItem;
        private Fragment fragment;
        private Filter filter;
        private Context context;
        /**
         * Items the user has checked, keyed by SKU; a second check of the same SKU replaces the
         * earlier entry.
         */
        private Map<String , ProductItem> list_productItems=new HashMap<String,ProductItem>();
        private String pageFlag="";  // "summary" shows the audited items, otherwise the inventory list
        private ArrayList<ProductItem> productItems = new ArrayList<ProductItem>();
        public AuditAdapter(Context context, AuditFragment fragment, ArrayList<Inventory> list) {
            this.list = list;
            this.fragment=fragment;
            this.context = context;
        }

    public AuditAdapter(Context context, AuditSummaryFragment fragment, ArrayList<ProductItem> allProductItem) {
        this.allProductItem = allProductItem;
        this.fragment=fragment;
        this.context = context;
        pageFlag = "summary";
    }

    /**
     * Copies the recorded items out of the map, so the result follows HashMap iteration order
     * rather than the order of the rows.
     */
    public ArrayList<ProductItem>  getAllProductItem(){

        ArrayList<ProductItem>  allList  =new  ArrayList<ProductItem>();

            for (Map.Entry<String, ProductItem> entry : list_productItems.entrySet()) {
                String key = entry.getKey();
                ProductItem value= entry.getValue();
                allList.add(entry.getValue());
        }
        return  allList;
    }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_audit, parent, false);
                return new ViewHolder(view);
        }

        /**
         * Every field that a row can change is reset first, so a recycled holder never carries
         * over a previous row's count, variance, colour or check state.
         */
        @Override
            public void onBindViewHolder(final ViewHolder holder, final int position) {

            holder.tvPlusMinus.setText("0");
            holder.qty.setText("0");
            holder.checkBtn.setTag("");
            holder.checkBtn.setBackgroundResource(R.drawable.check_inactive);
            holder.tvPlusMinus.setTextColor(Color.BLACK);

            // In summary mode the values come straight from the stored ProductItem, and a positive
            // variance (fewer counted than expected) is shown in red.
            if (pageFlag.equals("summary")) {

                holder.checkBtn.setVisibility(View.GONE);
                holder.productNameTxt.setText(allProductItem.get(position).getDescription());
                holder.itemCodeTxt.setText(allProductItem.get(position).getSku());
                holder.tvUom.setText(allProductItem.get(position).getUnit());
                holder.qty.setText(allProductItem.get(position).getQuantity());
                holder.tvExpected.setText(allProductItem.get(position).getAvailable());
                holder.tvPlusMinus.setText( String.valueOf( allProductItem.get(position).getVariance()) );
                if (allProductItem.get(position).getVariance() > 0){
                    holder.tvPlusMinus.setTextColor(Color.RED);
                }else{
                    holder.tvPlusMinus.setTextColor(Color.BLACK);
                }
                // The count field is made non-focusable so it cannot take input in the summary
                // view.
                holder.qty.setFocusable(false);

            } else {

                Inventory inventory = list.get(position);

                holder.productNameTxt.setText(inventory.getDescription());
                holder.itemCodeTxt.setText(inventory.getSku());
                holder.tvUom.setText(inventory.getUnit());
                holder.tvExpected.setText(inventory.getAvailableQty());

                // A row whose SKU is already in the map is redrawn as checked, with its saved
                // count and variance; any other row keeps the reset values, so its count shows
                // "0".
                if (list_productItems.size() != 0){
                    if (list_productItems.containsKey(inventory.getSku())) {
                        ProductItem mItem = list_productItems.get(inventory.getSku());
                        holder.tvPlusMinus.setText(String.valueOf( mItem.getVariance()));
                        holder.qty.setText(String.valueOf( mItem.getQuantity()));
                        holder.checkBtn.setTag("Checked");
                        holder.checkBtn.setBackgroundResource(R.drawable.check_active);
                        if (mItem.getVariance() > 0){
                            holder.tvPlusMinus.setTextColor(Color.RED);
                        }else{
                            holder.tvPlusMinus.setTextColor(Color.BLACK);
                        }
                    }
                }

                holder.checkBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // An empty or missing tag means the row is unchecked, so this tap checks
                        // it; any other tag means the tap unchecks it.
                        if (holder.checkBtn.getTag() == null || holder.checkBtn.getTag().equals("")){

                            holder.checkBtn.setTag("Checked");
                            holder.checkBtn.setBackgroundResource(R.drawable.check_active);

                            ProductItem mItem = new ProductItem(inventory);

                            // An empty count field is read as 0, and text that is not a whole
                            // number leaves the row unchecked. A non-numeric available quantity
                            // makes parseInt throw.
                            String Qty = holder.qty.getText().toString();
                            int qty = 0;
                            if (!Qty.equals("")) {
                                try {
                                    qty = Integer.parseInt(Qty);
                                } catch (NumberFormatException e) {
                                    holder.checkBtn.setTag("");
                                    holder.checkBtn.setBackgroundResource(R.drawable.check_inactive);
                                    return;
                                }
                            }

                            String S_sysQty = inventory.getAvailableQty();
                            int sysQty = Integer.parseInt(S_sysQty);
                            // For example, an available quantity of "10" and a count of "7" give a
                            // variance of 3, shown in red, while a count of "12" gives -2, shown
                            // in black. With an empty count field the variance equals the
                            // available quantity.
                            int variance = sysQty - qty;
                            mItem.setVariance(variance);
                            mItem.setQuantity(String.valueOf(qty) );
                            mItem.setAvailable( String.valueOf(inventory.getAvailableQty()) );

                            holder.tvPlusMinus.setText(String.valueOf(variance));

                            if (variance > 0) {
                                holder.tvPlusMinus.setTextColor(Color.RED);
                            } else {
                                holder.tvPlusMinus.setTextColor(Color.BLACK);
                            }
                            // The row is recorded only after parsing succeeds, so a rejected count
                            // leaves the map untouched.
                            list_productItems.put(mItem.getSku(), mItem);

                        }else{
                            holder.checkBtn.setTag("");
                            holder.checkBtn.setBackgroundResource(R.drawable.check_inactive);
                            // The key is taken from a ProductItem built the same way as when the
                            // row was checked, so it matches the entry that was stored.
                            ProductItem product = new ProductItem(inventory);
                            list_productItems.remove(product.getSku());
                        }
                    }
                });
            }

        }

        /**
         * The count comes from whichever list the current mode uses.
         */
        @Override
        public int getItemCount() {
            if (pageFlag.equals("summary")) {
                return allProductItem.size();
            }else {
                return list.size();
            }
        }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Giving each position its own view type means RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

        /**
         * Empties the audit list and redraws every row.
         */
        public void clear() {
            list.clear();
            notifyDataSetChanged();
        }

        /**
         * Scans the list by SKU and appends the item only if no existing row has that SKU; an
         * existing row is kept unchanged. It does not notify the adapter, which addAll does once
         * after all additions.
         */
        public void add(Inventory modelItems) {
            int positionInData = 0;
            while (positionInData < list.size()) {
                if (list.get(positionInData).getSku().equals(modelItems.getSku())) {
                    break;
                }
                positionInData++;
            }
            // checked from 0 until last item and end up not found a match
            if (positionInData == list.size()) {
                list.add(modelItems);
            }
        }

        public void addAll(List<Inventory> modelItems) {
            for (Inventory item : modelItems) {
                add(item);
            }
            notifyDataSetChanged();
        }

        /**
         * Only the first row with a matching SKU is removed, and only that position is announced
         * to the RecyclerView; an unknown SKU changes nothing.
         */
        public void remove(String sku) {
            for (int position = 0; position < list.size(); position++) {
                if (list.get(position).getSku().equals(sku)) {
                    list.remove(position);
                    notifyItemRemoved(position);
                    return;
                }
            }
        }

        /**
         * Combines ButterKnife-bound fields with views looked up by id, and tags the row view with
         * the holder itself.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
                TextView itemCodeTxt;
                TextView productNameTxt;
                TextView qty;
                ImageButton addBtn, minusBtn;
                LinearLayout lin_product_info;
                TextView txt_div;
                MutableWatcher mWatcher;

                @BindView(R.id.tvPlusMinus)
                TextView tvPlusMinus;
                @BindView(R.id.list_border)
                View list_border;
                @BindView(R.id.tvUom)
                TextView tvUom;
                @BindView(R.id.tvExpected)
                TextView tvExpected;
                @BindView(R.id.checkBtn)
                ImageButton checkBtn;
                
                public ViewHolder(View itemView) {
                        super(itemView);
                        ButterKnife.bind(this, itemView);

                        mWatcher = new MutableWatcher();

                        lin_product_info = itemView.findViewById(R.id.lin_product_info);
                        itemCodeTxt = itemView.findViewById(R.id.itemCodeTxt);
                        productNameTxt = itemView.findViewById(R.id.productNameTxt);
                        qty = itemView.findViewById(R.id.qtyTxt);
                        // Each holder gets its own watcher on the count field.
                        qty.addTextChangedListener(mWatcher);

                        itemView.setTag(this);
                }
        }

        /**
         * Text changes are handled only after setActive(true) has been called; even then, the
         * handler returns at once when GeneralUtils.adminCredential() is true.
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
            public void afterTextChanged(Editable s) {
                if (mActive) {
                    if (GeneralUtils.adminCredential()) return;

                   if (s.toString().equals("")){

                   }
                }
            }
        }

        public interface AdapterCallback {
        }
}
