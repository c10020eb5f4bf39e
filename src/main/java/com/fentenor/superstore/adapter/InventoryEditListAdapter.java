/*
 * Drives a RecyclerView of inventory items for editing, with items matched by SKU.
 * onBindViewHolder fills each row from inventoryList, picks a thumbnail, shows or hides controls
 * according to pageFlag, and wires the ON/OFF switch and the edit and delete buttons. The switch
 * passes the new active status to DBHelper before telling the fragment; edit and delete only
 * forward the item to the AdapterCallback the fragment must implement. add, addAll and remove edit
 * inventoryList by SKU and send matching item notifications so RecyclerView can update just those
 * rows.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.InventoryEditListFragment;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.widget.TabSwitchButton;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class InventoryEditListAdapter extends RecyclerView.Adapter<InventoryEditListAdapter.ViewHolder>{

    List<Inventory> inventoryList;
    List<String> arr_sku = new ArrayList<>();
    private Context context;
    private AdapterCallback callback;
    private String pageFlag;



    private static final String TAG = "InventoryEditListAdapter";

    /**
     * The fragment is cast to AdapterCallback here, so a fragment lacking that interface fails at
     * construction with a ClassCastException carrying a clearer message.
     */
    public InventoryEditListAdapter(Context context, List<Inventory> items, InventoryEditListFragment fragment){
        this.context = context;
        this.inventoryList = items;

        try {
            this.callback = (AdapterCallback) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    /**
     * Recognised values are "manage_inventory", "inventory_searchmore" and "booking"; null or
     * anything else hides the switch and quantity areas. Only rows bound afterwards are affected.
     */
    public void setPageFlag(String pg){
        this.pageFlag = pg;
    }

    public List<String> getArrSKu(){return arr_sku;}

    public Inventory getItem(int pos){
        return this.inventoryList.get(pos);
    }

    /**
     * Replaces the units of the item at pos without a change notification, so the row shows the
     * new stock and price only after it is rebound.
     */
    public void updateSkuUnit(int pos, ArrayList<Unit> data){
        this.inventoryList.get(pos).setUnits(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_inventory_edit, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // ckl is captured by the click listeners below, so each rebind installs listeners for the
        // item now at this position.
        Inventory ckl = inventoryList.get(i);

        Timber.d("onBindViewHolder>>>inventory\t"+new Gson().toJson(ckl));
        Timber.d("onBindViewHolder>>>getUnits\t"+new Gson().toJson(ckl.getUnits()));
        if(!Constants.getSettingsConfig().buttons.manageinventory_delete){
            viewHolder.deleteBtn.setVisibility(View.GONE);
        }

        // A thumbnail URL is used unless it is null, empty or the literal text "null"; otherwise a
        // bundled image is chosen, with Picasso showing the same drawable as placeholder and error
        // image.
        if(ckl.getImage_url_thumbnail() != null && !ckl.getImage_url_thumbnail().equals("") && !ckl.getImage_url_thumbnail().equals("null")){
            Picasso.get().load(ckl.getImage_url_thumbnail())
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.cat_default)
                    .error(R.drawable.cat_default)
                    .noFade()
                    .into(viewHolder.iv_img);
        }else {
            // When the database identifier contains the substring checked here, the lowercased
            // category picks one of three drawables; any other identifier gets the default logo. A
            // null category throws in this branch.
            if (Constants.getDbIdentifier().toLowerCase().contains("selecta")) {
                if (ckl.getCategory().toLowerCase().equals("new product")) {
                    Picasso.get().load(R.drawable.categ_newproducts_500)
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.categ_newproducts_500)
                            .error(R.drawable.categ_newproducts_500)
                            .into(viewHolder.iv_img);
                } else if (ckl.getCategory().toLowerCase().equals("best seller")) {
                    Picasso.get().load(R.drawable.categ_bestseller_500)
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.categ_bestseller_500)
                            .error(R.drawable.categ_bestseller_500)
                            .into(viewHolder.iv_img);
                } else {
                    Picasso.get().load(R.drawable.categ_all_selecta_500)
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.categ_all_selecta_500)
                            .error(R.drawable.categ_all_selecta_500)
                            .into(viewHolder.iv_img);
                }
            } else {
                Picasso.get().load(R.drawable.thepacklogo)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.thepacklogo)
                        .error(R.drawable.thepacklogo)
                        .into(viewHolder.iv_img);
            }
        }

        // manage_inventory shows the price, switch and quantity areas; inventory_searchmore and
        // booking show the switch area but hide the switch itself and the quantity area.
        if(pageFlag != null && pageFlag.equals("manage_inventory")){
            viewHolder.productPriceTxt.setVisibility(View.VISIBLE);
            viewHolder.lin_switchtabs.setVisibility(View.VISIBLE);
            viewHolder.tabswitch_tab.setVisibility(View.VISIBLE);
            viewHolder.lin_qty_approve.setVisibility(View.VISIBLE);
        }else if(pageFlag != null && pageFlag.equals("inventory_searchmore") || (pageFlag != null && pageFlag.equals("booking"))){
            viewHolder.lin_switchtabs.setVisibility(View.VISIBLE);
            viewHolder.tabswitch_tab.setVisibility(View.GONE);
            viewHolder.lin_qty_approve.setVisibility(View.GONE);
        }else {
            viewHolder.lin_switchtabs.setVisibility(View.GONE);
            viewHolder.lin_qty_approve.setVisibility(View.GONE);
        }

        viewHolder.productDescriptionTxt.setText(ckl.getDescription());
        // The stock prefix comes from the first unit only: stock 12 and SKU A1 give "Stock: 12
        // Item Code: A1"; without units the text starts at "Item Code".
        String qty = "";
        if(ckl.getUnits() != null && ckl.getUnits().size()!=0 && ckl.getUnits().get(0) != null)
            qty = "Stock: "+ckl.getUnits().get(0).getStock_count()+" ";
        viewHolder.itemCodeTxt.setText(qty+ "Item Code: " + ckl.getSku());

        // Only the visibility decided in this block lasts: the price text set here is always
        // replaced at the end of this method by the first unit's price or an empty string.
        if(ckl.getSrp().equals(""))//The generated inventory has no srp entered yet
            viewHolder.productPriceTxt.setText("");
        else {
            if (pageFlag != null && pageFlag.equals("manage_inventory")) {
                viewHolder.productPriceTxt.setVisibility(View.VISIBLE);
                viewHolder.productPriceTxt.setText(GeneralUtils.formatMoney(Double.parseDouble(ckl.getSrp())));
            } else {
                viewHolder.productPriceTxt.setVisibility(View.GONE);
            }
        }

        // The holder may be reused, so its buttons are reset before ON (index 0) and OFF (index 1)
        // are added. A status of "off" selects OFF; null or any other value selects ON.
        viewHolder.tabswitch_tab.clearButtons();
        viewHolder.tabswitch_tab.addButtons("ON", "OFF");
        int tabSwitch = 0;  // 0, 1 only
        if(ckl.getActive_status() != null && ckl.getActive_status().equals("off")){
            tabSwitch = 1;
        }else{
            tabSwitch = 0;
        }
        viewHolder.tabswitch_tab.setPushedButtonIndex(tabSwitch);
        viewHolder.tabswitch_tab.setOnClickListener(new TabSwitchButton.OnClickListenerSegmentedButton() {
            @Override
            public void onClick(int index) {
                // Sets the captured item's status and turns it into a JsonObject through a Gson
                // round trip. It is then passed as a one-element list with the new status to
                // insertExtruckInventoryStatus. Only after that is the fragment notified, so the
                // callback runs after the database call.
                Type jsonObject = new TypeToken<JsonObject>(){}.getType();
                DBHelper db = new DBHelper(Constants.getMPID(), context);
                if(index == 0){
                    ckl.setActive_status("on");
                }else{
                    ckl.setActive_status("off");
                }
                JsonObject jo = new Gson().fromJson(new Gson().toJson(ckl), jsonObject);
                List<JsonObject> ls = new ArrayList<>();
                ls.add(jo);
                db.insertExtruckInventoryStatus(ls, ckl.getActive_status());
                callback.onEnableDisableBtnPressed(ckl);
            }
        });

        viewHolder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { callback.onEditBtnPressed(ckl); }
        });

        viewHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDeleteBtnPressed(ckl);
            }
        });

        ArrayList<Unit> unitLs = new ArrayList<>();

        // The price label uses the first unit: R.string.price_label is filled with its unit_price
        // formatted without currency, followed by "/" and the unit name, for example a trailing
        // "/pc" for unit "pc". unit_price must parse as a double.
        ArrayList<Unit> units = ckl.getUnits();
        if(units!=null && !units.isEmpty()) {
            Unit unit = units.get(0);
            String price = context.getString(R.string.price_label, GeneralUtils.formatMoneyNoCurrency(Double.parseDouble(unit.getUnit_price())))+"/"+unit.getUnit();
            viewHolder.productPriceTxt.setText(price);
        }else viewHolder.productPriceTxt.setText("");
    }

    @Override
    public int getItemCount() {
        // Return the number of items in the data set
        return inventoryList.size();
    }

    public void clear(){
        inventoryList.clear();
        notifyDataSetChanged();
    }

    /**
     * Upserts by SKU: a matching item is replaced and its row refreshed, and the break keeps x
     * below the size. Only when no SKU matches does x equal the size, so the item is appended and
     * its row inserted. With SKUs [A, B], adding B refreshes row 1 and adding C inserts row 2.
     */
    public void add(Inventory object){

        int x = 0;


        for(x=0; x<inventoryList.size(); x++){

            if (inventoryList.get(x).getSku().equals(object.getSku())) {
                inventoryList.set(x, object);
                notifyItemChanged(x);
                break;
            }

        }

        if(x==inventoryList.size()) {
            inventoryList.add(object);
            notifyItemInserted(inventoryList.size()-1);
        }

    }

    /**
     * Items go through add one at a time, so repeated SKUs within data end with the last one, and
     * each step sends its own notification.
     */
    public void addAll(List<Inventory> data){
        for(Inventory di: data){
            add(di);
        }
    }

    /**
     * Removes only the first item with the given SKU and notifies that position; an unknown SKU
     * changes nothing.
     */
    public void remove(String object){
        for(int pos=0; pos<inventoryList.size(); pos++){
            if(inventoryList.get(pos).getSku().equals(object)){
                inventoryList.remove(pos);
                notifyItemRemoved(pos);
                break;
            }
        }
    }

    /**
     * The id is the position, so it follows the slot rather than the item when rows are inserted
     * or removed.
     */
    @Override
    public long getItemId(int position) {
        // Return the item's stable ID
        return position;
    }

    /**
     * Each position is its own view type, and RecyclerView reuses holders only within a type, so a
     * holder is recycled only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView productDescriptionTxt;
        TextView productPriceTxt;
        TextView itemCodeTxt;

        @BindView(R.id.lin_switchtabs)LinearLayout lin_switchtabs;
        @BindView(R.id.lin_qty_approve)LinearLayout lin_qty_approve;
        @BindView(R.id.tabswitch_tab)TabSwitchButton tabswitch_tab;

        @BindView(R.id.edit_btn)ImageButton editBtn;
        @BindView(R.id.deleteBtn)ImageButton deleteBtn;
        @BindView(R.id.iv_img) ImageView iv_img;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            //viewholder datas
            productDescriptionTxt = itemView.findViewById(R.id.inv_desc);
            productPriceTxt = itemView.findViewById(R.id.inv_price);
            itemCodeTxt = itemView.findViewById(R.id.itemCode);

            itemView.setTag(this);
        }
    }


    /**
     * Implemented by the fragment given to the constructor; this adapter calls the edit, delete
     * and enable/disable methods, passing the row's item.
     */
    public interface AdapterCallback{
        void callItemDialog(ArrayList<Unit> units, Inventory inventory, int pos);
        void onEditBtnPressed(Inventory inventory);
        void onDeleteBtnPressed(Inventory inventory);
        void onEnableDisableBtnPressed(Inventory inventory);
    }
}
