/*
 * Shows order line items in a RecyclerView, each row with an editable quantity, a variance against
 * the expected quantity and a check button. The flag values "instore_fulfillment_page" and
 * "SalesOrderRequestFragment" select an in-store mode in which quantities come from unit_qty and
 * checking a row stores a snapshot in selectedProductDetails; any other flag reads quantity and
 * actual_qty and writes checked values back into resultList. A MutableWatcher per holder
 * recomputes the variance on each edit and unchecks the row, while binding mutes it so the
 * adapter's own setText calls are not treated as edits. Callers read results through
 * getSelectedProductDetails, getAll and getNewTotalAmt.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.ProductDetail;
import com.fentenor.businesspack_db.model.Unit;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.CommentActivity;
import com.fentenor.superstore.activity.OrderConfirmationActivity;
import com.fentenor.superstore.utils.GeneralUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class OrderConfirmationItemsAdapter extends RecyclerView.Adapter<OrderConfirmationItemsAdapter.ViewHolder> {

    private static final String TAG = "OrderConfirmationItemsAdapter";
    private Context mContext;
    /**
     * Replaced by the constructor's list, so add, remove and clear also change the caller's list.
     */
    private ArrayList<ProductDetail> resultList = new ArrayList<ProductDetail>();
    /**
     * Snapshots of checked rows in in-store mode, at most one per SKU because each add is preceded
     * by removeItem on the same SKU.
     */
    private ArrayList<ProductDetail>selectedProductDetails = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Mode selector compared against two literal values; it must not be null because equals is
     * called on it.
     */
    private String flag;
    /**
     * Opened in onCreateViewHolder, which runs before the first onBindViewHolder reads it.
     */
    private Cache cache;

    public OrderConfirmationItemsAdapter(ArrayList<ProductDetail> list, Context mContext, RecyclerView recyclerView, String flag)
    {
        this.resultList = list;
        this.mContext = mContext;
        this.recyclerView = recyclerView;
        this.flag = flag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        cache = Cache.open("user");

        return createHolder(parent,viewType);
    }

    private ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_order_confirmation_item, parent, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ProductDetail productDetail = resultList.get(position);
        // Captures the bind-time position so the click listener later writes back to the same
        // resultList index.
        final int adapterPosition = position;
        Timber.d("onBindViewHolder>>>productDetail\t" + new Gson().toJson(productDetail));


        // The watcher is re-pointed at this row and muted before any setText below, so filling in
        // the quantity does not uncheck the row or drop it from the selection.
        holder.mWatcher.setPosition(position);
        holder.mWatcher.setViewHolder(holder);
        holder.mWatcher.setActive(false);

        // Holders are recycled, so every row starts from unchecked defaults; checkIfWillRetain
        // reapplies the checked look for selected SKUs.
        holder.check_btn.setTag("");
        holder.check_btn.setBackgroundResource(R.drawable.check_inactive);
        holder.tv_plus_minus.setTextColor(Color.BLACK);
        holder.tv_plus_minus.setText("0");

        holder.product_name.setText(productDetail.getDescription());

        // Price comes from the first unit only: unit_ws for the "Wholesale" price type, unit_price
        // otherwise; both are strings parsed as doubles, so getUnits must not be empty.
        if(productDetail.getPrice_type().equals("Wholesale"))
            holder.product_price.setText(GeneralUtils.formatMoney(Double.parseDouble(productDetail.getUnits().get(0).getUnit_ws())));
        else
            holder.product_price.setText(GeneralUtils.formatMoney(Double.parseDouble(productDetail.getUnits().get(0).getUnit_price())));

        holder.item_code.setText(productDetail.getSku());


        holder.tv_uom.setText(" (" + productDetail.getUnit() + ")");
        holder.tv_expected.setText(String.valueOf(productDetail.getQuantity()));

        // In in-store mode the expected column and unit label are overwritten with unit_qty and
        // the first unit's name.
        if(flag.equals("instore_fulfillment_page") || flag.equals("SalesOrderRequestFragment")) {

            // When the cached company name contains a certain substring, the quantity is truncated
            // to a whole number, so "3.0" shows as "3"; otherwise the unit_qty string is shown as
            // is.
            if (cache.getString("company").toLowerCase().contains("selecta"))
                holder.qtyTxt.setText(String.valueOf((int) Double.parseDouble(productDetail.getUnit_qty())));
            else
                holder.qtyTxt.setText(String.valueOf(productDetail.getUnit_qty()));
            holder.tv_expected.setText(String.valueOf(productDetail.getUnit_qty()));
            holder.tv_uom.setText("(" + productDetail.getUnits().get(0).getUnit() + ")");
        }else
            holder.qtyTxt.setText(String.valueOf(productDetail.getActual_qty()));

        // Must follow the quantity setText calls: it restores a selected row's values and then
        // re-enables the watcher, so only later user edits are tracked.
        checkIfWillRetain(holder, productDetail);

        holder.check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProductDetail productDetailTemp = new ProductDetail();
                // A null or empty tag means unchecked; this branch checks the row, the else branch
                // unchecks it.
                if(holder.check_btn.getTag() == null || holder.check_btn.getTag().equals("")) {
                    holder.check_btn.setTag("Checked");
                    holder.check_btn.setBackgroundResource(R.drawable.check_active);


                    Timber.d("check_btn>>>flag\t" + flag);

                    if(flag.equals("instore_fulfillment_page") || flag.equals("SalesOrderRequestFragment")) {
                        DBHelper dbHelper = new DBHelper(Constants.getMPID(), mContext);

                        List<String> skus = new ArrayList<>();
                        skus.add(productDetail.getSku());

                        List<Inventory> inventories = dbHelper.getExtruckInventoryItem(skus, true);

                        // An empty quantity field counts as "0".
                        String unit_qty = "0";

                        if(!holder.qtyTxt.getText().toString().equals(""))
                            unit_qty = holder.qtyTxt.getText().toString();

                        // The entered quantity is written into the row's own first Unit object, so
                        // the source productDetail changes as well as the snapshot.
                        Unit unit = productDetail.getUnits().get(0);
                        unit.setQty(unit_qty);

                        double unit_price = Double.parseDouble(unit.getUnit_price());
                        double unit_ws = Double.parseDouble(unit.getUnit_ws());
                        // Amount is quantity times retail price, or times wholesale price when the
                        // price type equals the wholesale resource string; e.g. unit_price "25"
                        // and quantity "4" give 100.0.
                        double amount = unit_price * Double.parseDouble(unit_qty);

                        if(productDetail.getPrice_type().equals(mContext.getString(R.string.price_type_wholesale_save)))
                            amount = Double.parseDouble(unit_qty) * unit_ws;

                        productDetailTemp.setUnit_qty(unit_qty);
                        productDetailTemp.setDescription(productDetail.getDescription());
                        productDetailTemp.setPrice_type(productDetail.getPrice_type());
                        productDetailTemp.setSku(productDetail.getSku());
                        productDetailTemp.setSku_label(productDetail.getSku() + unit.getUnit());
                        productDetailTemp.setAmount(amount);
                        productDetailTemp.setUnit_amt(String.valueOf(amount));
                        productDetailTemp.setUnit(unit.getUnit());
                        productDetailTemp.setUnit_name(unit.getUnit());
                        productDetailTemp.setUnit_price(unit.getUnit_price());
                        productDetailTemp.setUnit_ws(unit.getUnit_ws());
                        productDetailTemp.setUnits(productDetail.getUnits());
                        productDetailTemp.setPrincipal(productDetail.getPrincipal());
                        productDetailTemp.setPrincipal_id(productDetail.getPrincipal_id());
                        productDetailTemp.setImage_url_thumbnail(productDetail.getImage_url_thumbnail());
                        productDetailTemp.setMarket(productDetail.getMarket());
                        productDetailTemp.setSequence_no(productDetail.getSequence_no());
                        productDetailTemp.setProduct_view_seq(productDetail.getProduct_view_seq());
                        // The label always holds a number here, since binding sets "0" and the
                        // watcher and checkIfWillRetain write doubles.
                        productDetailTemp.setVariance(Double.parseDouble(holder.tv_plus_minus.getText().toString()));

                        // When the row has no principal, the first inventory record found for the
                        // SKU supplies it.
                        if(productDetail.getPrincipal() == null && inventories.size() > 0) {
                            productDetailTemp.setPrincipal(inventories.get(0).getPrincipal());
                        }

                        // Removing by SKU first keeps a single snapshot per SKU when a row is
                        // checked again.
                        removeItem(productDetailTemp);

                        selectedProductDetails.add(productDetailTemp);
                    }else {

                        // Outside in-store mode the checked values go straight into resultList;
                        // the quantity must parse as an int here, and an empty field stores 0.
                        if(holder.qtyTxt.getText().toString().equals(""))
                            resultList.get(adapterPosition).setActual_qty(0);
                        else
                            resultList.get(adapterPosition).setActual_qty(Integer.parseInt(holder.qtyTxt.getText().toString()));

                        resultList.get(adapterPosition).setVariance(Double.parseDouble(holder.tv_plus_minus.getText().toString()));

                    }

                }else {
                    // Unchecking drops the snapshot with this SKU from the selection.
                    holder.check_btn.setTag("");
                    removeItem(productDetail);
                    holder.check_btn.setBackgroundResource(R.drawable.check_inactive);
                }

                Timber.d("check_btn>>>productDetailTemp\t" + new Gson().toJson(productDetailTemp));
            }
        });

        holder.product_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only outside in-store mode does tapping the name open CommentActivity for this
                // product detail within its order memo; mContext must then be an
                // OrderConfirmationActivity or the cast for the transition throws
                // ClassCastException.
                if(!flag.equals("instore_fulfillment_page") && !flag.equals("SalesOrderRequestFragment")) {
                    Intent intent = new Intent(mContext, CommentActivity.class);
                    intent.putExtra("reference_id", productDetail.getProduct_detail_id());
                    intent.putExtra("reference", "product_detail");
                    intent.putExtra("sub_reference_id", productDetail.getOrder_memo_id());
                    intent.putExtra("sub_reference", "order_memo");
                    mContext.startActivity(intent);
                    ((OrderConfirmationActivity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                }
            }
        });

    }

    /**
     * Removes the first selected item with the same SKU; the break right after the removal stops
     * the for-each before it advances over the changed list, which would throw
     * ConcurrentModificationException.
     */
    private void removeItem(ProductDetail productDetailTemp){
        for (ProductDetail productDetail1 : selectedProductDetails) {
            if (productDetail1.getSku().equals(productDetailTemp.getSku())) {
                selectedProductDetails.remove(productDetail1);
                break;
            }
        }
    }

    // Restores the checked state and entered quantity of an already selected item when its row is rebound
    private void checkIfWillRetain(final ViewHolder holder, final ProductDetail productDetail)
    {
        for (ProductDetail productDetail1 : selectedProductDetails) {
            // Matching is by SKU; quantity and variance come from the stored snapshot, so a
            // variance of -2.0 is shown as "-2.0" in red.
            if (productDetail1.getSku().equals(productDetail.getSku())) {

                holder.mWatcher.setActive(false);
                holder.check_btn.setTag("Checked");
                holder.check_btn.setBackgroundResource(R.drawable.check_active);
                holder.tv_plus_minus.setText(String.valueOf(productDetail1.getVariance()));
                holder.qtyTxt.setText(productDetail1.getUnit_qty());

                if(productDetail1.getVariance() < 0.00)
                    holder.tv_plus_minus.setTextColor(Color.RED);
                else
                    holder.tv_plus_minus.setTextColor(Color.BLACK);
                 break;
            }
        }
        // Runs whether or not a match was found, so each bound row ends with an active watcher.
        holder.mWatcher.setActive(true);
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    public void clear() {
        resultList.clear();
        // Empties the shared list and redraws every row.
        notifyDataSetChanged();
    }

    public void add(ProductDetail item) {
        // Upserts by product_detail_id: a match replaces the row in place and notifies a change at
        // i; otherwise the loop ends with i equal to size and the item is appended. Rows with a
        // null id are skipped, and an item with a null id never matches, so it is always appended.
        int i = 0;
        for (i = 0; i < resultList.size(); i++) {
            if(resultList.get(i).getProduct_detail_id() != null)
                if (resultList.get(i).getProduct_detail_id().equals(item.getProduct_detail_id())) {
                    resultList.set(i, item);
                    break;
                }
        }

        if (i == resultList.size()) {
            resultList.add(item);
            notifyItemInserted(resultList.size() - 1);
        } else {
            notifyItemChanged(i);
        }
    }

    public void addAll(ArrayList<ProductDetail> rows) {

        // Each row goes through add, so rows with a known id are replaced and every change is
        // notified one by one.
        for (ProductDetail row : rows) {
            add(row);
        }
    }

    public void remove(String item) {
        // Finds the first row whose product_detail_id equals item, then removes it and notifies
        // that position.
        int position = -1;
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).getProduct_detail_id() != null && resultList.get(i).getProduct_detail_id().equals(item)) {
                position = i;
                break;
            }
        }
        resultList.remove(position);
        notifyItemRemoved(position);
    }

    public ArrayList<ProductDetail> getAll() {
        // Returns the live list, not a copy.
        return resultList;
    }

    public ArrayList<ProductDetail> getSelectedProductDetails() {
        // Returns the live selection list, not a copy.
        return selectedProductDetails;
    }

    /**
     * Sums unit_amt of every selected snapshot, e.g. 100.0 and 37.5 give 137.5; within this
     * adapter only the in-store check branch adds to the selection, so in the other mode the total
     * stays 0.0.
     */
    public double getNewTotalAmt() {
        double newTotalAmt = 0.0;

        for (ProductDetail productDetail : selectedProductDetails) {
            newTotalAmt += Double.parseDouble(productDetail.getUnit_amt());
        }

        return newTotalAmt;
    }

    /**
     * Row views are bound by Butter Knife in the constructor, which also attaches this holder's
     * own MutableWatcher to qtyTxt once, so a recycled holder keeps the same watcher.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.productName)
        TextView product_name;

        @BindView(R.id.productPrice)
        TextView product_price;

        @BindView(R.id.itemCode)
        TextView item_code;

        @BindView(R.id.tvUom)
        TextView tv_uom;

        @BindView(R.id.tvExpected)
        TextView tv_expected;

        @BindView(R.id.qtyTxt)
        EditText qtyTxt;

        @BindView(R.id.checkBtn)
        ImageButton check_btn;

        @BindView(R.id.tvPlusMinus)
        TextView tv_plus_minus;

        MutableWatcher mWatcher;

       public ViewHolder (View itemView) {
            super(itemView);
           ButterKnife.bind(this, itemView);

            mWatcher = new MutableWatcher();
            // A new holder has no adapter position yet; onBindViewHolder sets the real position
            // before the watcher is switched on.
            mWatcher.setPosition(getAdapterPosition());
            qtyTxt.addTextChangedListener(mWatcher);
        }
    }

    /**
     * One watcher per holder, re-targeted at each bind; while inactive it ignores text changes,
     * which lets the adapter set text without side effects.
     */
    class MutableWatcher implements TextWatcher {
        private int mPosition;
        private ViewHolder viewHolder;
        private boolean mActive;

        void setViewHolder(ViewHolder holder) {
            viewHolder = holder;
        }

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
                ProductDetail productDetail = resultList.get(mPosition);

                String number = "0";
                // The expected quantity follows the same mode rule as binding: unit_qty in
                // in-store mode, quantity otherwise.
                String expected = (flag.equals("instore_fulfillment_page") || flag.equals("SalesOrderRequestFragment"))
                        ? productDetail.getUnit_qty() : String.valueOf(productDetail.getQuantity());
                // Input with leading zeros is reset to the expected quantity
                if (s.toString().matches("[0]+[0-9]")) {
                    // Matches are one or more zeros then one digit, such as "07" or "00"; editing
                    // s here calls this watcher again with the expected value as the new text.
                    s.clear();
                    s.append(expected);
                }

                if (!s.toString().equals(""))
                    number = s.toString();

                // Variance is entered minus expected; e.g. expected "10" and entered "7" give
                // -3.0, shown in red, and an empty field counts as 0.
                double plus_minus = Double.parseDouble(number) - Double.parseDouble(expected);
                viewHolder.tv_plus_minus.setText(String.valueOf(plus_minus));
                // Any edit unchecks the row and drops its SKU from the selection, so the user must
                // check it again to record the new quantity.
                viewHolder.check_btn.setTag("");
                removeItem(productDetail);
                viewHolder.check_btn.setBackgroundResource(R.drawable.check_inactive);

                if(plus_minus < 0.00)
                    viewHolder.tv_plus_minus.setTextColor(Color.RED);
                else
                    viewHolder.tv_plus_minus.setTextColor(Color.BLACK);

                Timber.d("afterTextChanged>>>productDetail\t" + new Gson().toJson(productDetail));

            }
        }
    }

}
