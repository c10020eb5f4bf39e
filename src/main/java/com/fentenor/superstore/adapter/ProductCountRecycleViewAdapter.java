/*
 * Shows inventory rows in a RecyclerView where the user sets a count per SKU, and keeps those
 * counts in a map held by ConsignmentProductListFragment. onBindViewHolder resets the quantity
 * text from list_ctr. bindView then reloads that map, fills the labels and wires the plus and
 * minus buttons, which store a new Sales for the SKU through updateListCtr. Typed edits reach the
 * same map through MutableWatcher, which is switched off while the adapter sets the text itself.
 * inventoryList and objects refer to the constructor's list, so add, remove and clear change what
 * both of them index.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.consignment.ConsignmentProductListFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductCountRecycleViewAdapter extends RecyclerView.Adapter<ProductCountRecycleViewAdapter.ViewHolder> {

    /**
     * Same list object as objects after construction. getItemCount, add, remove, clear, bindView
     * and the watcher all read it.
     */
    List<Inventory> inventoryList;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_div)  TextView txt_div;
        @BindView(R.id.priceTxt) TextView priceTxt;
        @BindView(R.id.itemCodeTxt) TextView itemCodeTxt;
        @BindView(R.id.productNameTxt) TextView productNameTxt;
        @BindView(R.id.returnBtn) ImageButton returnBtn;
        @BindView(R.id.qtyTxt) TextView qty;
        @BindView(R.id.addBtn) ImageButton addBtn;
        @BindView(R.id.minusBtn) ImageButton minusBtn;
        @BindView(R.id.pricingBtn) Button pricingBtn;
        @BindView(R.id.unitBtn) Button unitBtn;
        @BindView(R.id.lin_btn_functions) LinearLayout lin_btn_functions;

        /**
         * Per-holder watcher. onBindViewHolder points it at the new position each time the holder
         * is reused.
         */
        MutableWatcher mWatcher;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            ButterKnife.bind(this, itemLayoutView);
            mWatcher = new MutableWatcher();
            qty.addTextChangedListener(mWatcher);
            itemLayoutView.setTag(this);
        }
    }

    List<Inventory> objects = new ArrayList<>();
    /**
     * Map from SKU to Sales taken from ConsignmentProductListFragment. It is null until the first
     * bindView runs, which is why onBindViewHolder checks it before use.
     */
    Map<String, Sales> list_ctr;
    Context context;
    String pageflag;
    Boolean adminflag;

    /**
     * adminflag is unboxed in onBindViewHolder, so it must not be null.
     */
    public ProductCountRecycleViewAdapter(Context context, ArrayList<Inventory> objects, String pageflag, Boolean adminflag) {
        this.context = context;
        this.objects = objects;
        this.inventoryList = objects;
        this.pageflag = pageflag;
        this.adminflag = adminflag;
    }

    @Override
    public ProductCountRecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_pricing, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductCountRecycleViewAdapter.ViewHolder holder, int position) {

        // Muted so that the setText calls below are not written into the map for the position this
        // holder showed before.
        holder.mWatcher.setActive(false);

        Inventory inv = objects.get(position);

        if(list_ctr != null){
            if(list_ctr.get(inv.getSku()) != null){
                Sales sl = list_ctr.get(inv.getSku());
                holder.qty.setText(sl.getQuantity());
            }else{
                holder.qty.setText("0");
            }
        }else{
            holder.qty.setText("0");
        }

        // When true, the row of add, minus and pricing buttons is hidden for this holder.
        if(adminflag){
            holder.lin_btn_functions.setVisibility(View.GONE);
        }

        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);

        bindView(position, holder);
    }

    @Override
    public int getItemCount() {
        return inventoryList.size();
    }

    public void clear() {
        inventoryList.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces the first item with the same SKU, or else appends it. It does not notify the
     * adapter; addAll does so once after its loop. Example: with SKUs [A, B], adding B' stops at i
     * = 1 and replaces it; adding C ends with i = 2, equal to size, and appends.
     */
    public void add(Inventory inventory){

        int i = 0;
        for(i = 0; i < inventoryList.size(); i++){
            if(inventoryList.get(i).getSku().equals(inventory.getSku())){
                inventoryList.set(i, inventory);
                break;
            }
        }

        if(i == inventoryList.size()){
            inventoryList.add(inventory);
        }

    }

    public void addAll( List<Inventory> inventoryList){
        for (Inventory n : inventoryList){
            add(n);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes only the first row whose SKU equals item and reports that single position. When
     * nothing matches, the list is left as it was.
     */
    public void remove(String item){
        for(int position = 0; position < inventoryList.size(); position++){
            if(inventoryList.get(position).getSku().equals(item)){
                inventoryList.remove(position);
                notifyItemRemoved(position);
                return;
            }
        }
    }

    private void bindView(int position, ViewHolder holder) {

        final Inventory p = inventoryList.get(position);
        final ViewHolder viewHolder = holder;

        // Defaults the selected unit to the item's base unit, so unitBtn shows the base unit when
        // none was selected.
        if(p.getSelected_uom() == null){
            p.setSelected_uom(p.getUnit());
        }

        viewHolder.priceTxt.setText("Stock: " + p.getQuantity());
        viewHolder.itemCodeTxt.setText(p.getSku());
        viewHolder.productNameTxt.setText(p.getDescription());

        // Reloaded on every bind so the row reflects the fragment's latest counts. It must be
        // non-null, since it is read right after.
        list_ctr = ConsignmentProductListFragment.getListCtr();

        // The watcher is active at this point, so this setText also runs afterTextChanged for this
        // position.
        if(list_ctr.get(p.getSku()) != null){
            Sales s = list_ctr.get(p.getSku());
            viewHolder.qty.setText(s.getQuantity());
        }

        viewHolder.unitBtn.setText(p.getSelected_uom());

        viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String qty = holder.qty.getText().toString();
                // Empty text counts as 0. Any other text, and the stock returned by getQuantity,
                // must parse as an int or this throws.
                int quantity = qty.equals("")?0:Integer.parseInt(qty);

                quantity++;

                // Stock caps the count. With stock 5 and 5 shown, quantity becomes 6, so the popup
                // gets 5 and the text stays at 5.
                if(quantity > Integer.parseInt(p.getQuantity())){
                    ConsignmentProductListFragment.alertPopup(Integer.parseInt(p.getQuantity()));
                }else{

                    // Reached only when the shown text was negative: -3 becomes -2, which is reset
                    // to 0 and stored as "0".
                    if(quantity <= 0){
                        holder.qty.setText("0");
                        ConsignmentProductListFragment.updateListCtr(new Sales(p.getSku(), "0", p.getDescription(),
                                p.getSrp(),false,p.getLocation(),p.getCompany(),true,
                                p.getUnit(), Integer.parseInt(p.getQuantity()), true, p.getAttributes(), ""), p.getSku());
                    }else{
                        // The watcher is active, so this setText also triggers afterTextChanged,
                        // which stores the same count a second time.
                        holder.qty.setText(Integer.toString(quantity));
                        ConsignmentProductListFragment.updateListCtr(new Sales(p.getSku(), Integer.toString(quantity), p.getDescription(),
                                p.getSrp(),false,p.getLocation(),p.getCompany(),true,
                                p.getUnit(), Integer.parseInt(p.getQuantity()), true, p.getAttributes(), ""),p.getSku());
                    }

                }
            }
        });

        viewHolder.minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qty = holder.qty.getText().toString();
                int quantity = qty.equals("")?0:Integer.parseInt(qty);

                quantity--;

                // Minus has no stock check. Text 1 gives 0, and empty text gives -1; both are
                // shown as 0 and stored as a Sales with count "0", not removed.
                if(quantity <= 0){
                    holder.qty.setText("0");
                    ConsignmentProductListFragment.updateListCtr(new Sales(p.getSku(), "0", p.getDescription(),
                            p.getSrp(),false,p.getLocation(),p.getCompany(),true,
                            p.getUnit(), Integer.parseInt(p.getQuantity()), true, p.getAttributes(), ""), p.getSku());
                }else{
                    holder.qty.setText(Integer.toString(quantity));
                    ConsignmentProductListFragment.updateListCtr(new Sales(p.getSku(), Integer.toString(quantity), p.getDescription(),
                            p.getSrp(),false,p.getLocation(),p.getCompany(),true,
                            p.getUnit(),Integer.parseInt(p.getQuantity()),true, p.getAttributes(), ""),p.getSku());
                }
            }
        });

        viewHolder.returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Final refresh of the count with the watcher muted, then rearmed at this position so that
        // only user edits reach the map.
        holder.mWatcher.setActive(false);

        if(list_ctr.get(p.getSku()) != null){
            Sales s = list_ctr.get(p.getSku());
            holder.qty.setText(s.getQuantity());
        }else{
            holder.qty.setText("0");
        }

        holder.mWatcher.setPosition(position);
        holder.mWatcher.setActive(true);

    }

    /**
     * Text listener on a row's quantity field. mActive gates it so that edits are stored only
     * while it is armed, and mPosition picks the inventoryList item.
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

                // When adminCredential is true, typed counts are not stored.
                if(GeneralUtils.adminCredential()){

                }else{
                    Inventory p = inventoryList.get(mPosition);

                    // Empty text is skipped, so clearing the field before typing stores nothing.
                    if(s.toString().equals("")){
                        return;
                    }else{
                        // Typed counts above stock are not stored. With stock 10, typing 12 shows
                        // the popup with 10. Non-numeric text throws here.
                        if(Integer.parseInt(s.toString()) > Integer.parseInt(p.getQuantity())){
                            ConsignmentProductListFragment.alertPopup(Integer.parseInt(p.getQuantity()));
                        }else{

                            if(Integer.parseInt(s.toString()) <= 0){
                                ConsignmentProductListFragment.updateListCtr(new Sales(p.getSku(), "0", p.getDescription(),
                                        p.getSrp(),false,p.getLocation(),p.getCompany(),true,
                                        p.getUnit(), Integer.parseInt(p.getQuantity()), true, p.getAttributes(), ""), p.getSku());
                            }else{
                                ConsignmentProductListFragment.updateListCtr(new Sales(p.getSku(), s.toString(), p.getDescription(),
                                        p.getSrp(),false,p.getLocation(),p.getCompany(),true,
                                        p.getUnit(), Integer.parseInt(p.getQuantity()), true, p.getAttributes(), ""), p.getSku());
                            }

                        }
                    }
                }
            }
        }
    }

}
