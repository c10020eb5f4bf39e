/*
 * Lists sales orders in a RecyclerView and hands a chosen order back to its fragment for delivery.
 * arrResultAPI is the master list and filteredAPIList the displayed one; the constructor points
 * both at the same list. addAllSales merges orders into the master through addSales and, on the
 * in-store delivery flag, points the display back at the master. SalesOrderFilter and sort act on
 * these lists, while bindView renders each row from filteredAPIList and wires its submit button to
 * AdapterCallback. Other methods turn an order into a JSON extra for OrderMemoDetails or into a
 * Bundle that opens ExtruckSalesEntry2.
 */
package com.fentenor.superstore.adapter.instoredelivery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.businesspack_db.model.SOWithProduct;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.SalesOrder;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.OrderMemoDetails;
import com.fentenor.superstore.fragment.ExtruckSalesEntry2;
import com.fentenor.superstore.fragment.instore_delivery.InStoreOrderListDeliveryFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class OrderListDeliveryRecyclerAdapter extends RecyclerView.Adapter<OrderListDeliveryRecyclerAdapter.ViewHolder> implements Filterable {

    private static final String TAG = "OrderListDeliveryRecyclerAdapter";
    List<OrderMemo> arrResult;
    /**
     * Master list that addSales merges into and that the filter searches.
     */
    List<SalesOrder> arrResultAPI;
    List<SOWithProduct> arrResultSOWithProduct;

    /**
     * Set by addHashMap and copied into filteredArrHash only when flag is "outbox".
     */
    private List<HashMap<String,Object>> arrHash = new ArrayList<>();
    private List<HashMap<String,Object>> filteredArrHash = new ArrayList<>();
    private List<SOWithProduct> filteredListSOWithProduct = new ArrayList<>();
    private List<OrderMemo> filteredList = new ArrayList<>();
    /**
     * List the rows come from; getItemCount, bindView, sort and the click handler all read it, and
     * the filter replaces it.
     */
    private List<SalesOrder> filteredAPIList;

    private Filter filter;
    /**
     * Values for the sortType argument of sort; any value other than SORT_DATE sorts by name.
     */
    public static final int SORT_DATE = 1;
    public static final int SORT_NAME = 2;
    /**
     * Flag value that picks the total or net amount instead of the unpaid amount, and is sent as
     * the page flag to the opened screens.
     */
    public static final String INSTORE_DELIVERY_PAGE = "instore_delivery_page";

    private LayoutInflater inflater=null;

    /**
     * Chooses which list refreshFilteredList repoints and where the shown amount comes from; it
     * must not be null once either runs.
     */
    private String flag;
    /**
     * Fragment that receives the order when a row's submit button is pressed.
     */
    private AdapterCallback adapterCallback;

    /**
     * Filled on the first bindView call; sort reads it, so a sort before any row is bound uses the
     * first-and-last-name key.
     */
    Cache cache;
    Context mContext;

    /**
     * The same list object backs both the master and the displayed list, so until a filter splits
     * them, clear empties it once and sort reorders the master as well.
     */
    public OrderListDeliveryRecyclerAdapter(InStoreOrderListDeliveryFragment frag, Context mContext, List<SalesOrder> arr, final String flag) {
        this.arrResultAPI = new ArrayList<>();
        this.flag = flag;
        this.arrResultAPI = arr;
        this.filteredAPIList = arr;
        this.mContext = mContext;

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // frag must implement AdapterCallback; otherwise the cast fails at construction with a
        // clearer message rather than at the first click.
        try {
            this.adapterCallback = (AdapterCallback) frag;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    /**
     * Keeps the caller's list itself; it reaches filteredArrHash only through refreshFilteredList
     * under the "outbox" flag.
     */
    public void addHashMap(List<HashMap<String,Object>> mylist) {
        arrHash = mylist;
    }

    @NonNull
    @Override
    public OrderListDeliveryRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_deliveries_new, parent, false);
        return new OrderListDeliveryRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderListDeliveryRecyclerAdapter.ViewHolder holder, final int position) {
        bindView(position, holder);
    }

    @Override
    public int getItemCount() {
        return filteredAPIList.size();
    }

    /**
     * While both fields point at one list, the second clear finds it already empty; after a filter
     * they are separate lists and both get emptied.
     */
    public void clear() {
        arrResultAPI.clear();
        filteredAPIList.clear();
        notifyDataSetChanged();
    }

    /**
     * Add results for array api returns
     * @param salesResult
     */
    public void addAllSales(List<SalesOrder> salesResult) {
        // With new SalesOrder
        for (SalesOrder ss : salesResult) {
            // Each order is merged one at a time, so an id already in the list is replaced in
            // place and keeps its position.
            addSales(ss);
        }

        // Use to refresh array
        refreshFilteredList();
        notifyDataSetChanged();
    }

    /**
     * Add single Sales order data
     * @param ss
     */
    public void addSales(SalesOrder ss) {
        // Linear scan that replaces the first entry whose sales_order_id or sales_entry_id equals
        // the new order's; for example, with [A(order id 5), B(entry id 9)], an order with entry
        // id 9 replaces B at index 1. A new order whose ids are both null matches nothing and is
        // appended.
        int i = 0;
        while (i < arrResultAPI.size()) {
            // Stored ids are checked for null first because equals is called on the stored id, not
            // on the incoming one.
            if(arrResultAPI.get(i).getSales_order_id()  != null)
            if (arrResultAPI.get(i).getSales_order_id().equals(ss.getSales_order_id())) {
                // Replace old argument with new one.
                arrResultAPI.set(i, ss);
                break;
            }

            if(arrResultAPI.get(i).getSales_entry_id()  != null)
            if (arrResultAPI.get(i).getSales_entry_id().equals(ss.getSales_entry_id())) {
                // Replace old argument with new one.
                arrResultAPI.set(i, ss);
                break;
            }
            i++;
        }
        // i reaches the size only when the loop ended without a break, that is when nothing
        // matched.
        if (i == arrResultAPI.size()) {
            // add item if not exists.
            arrResultAPI.add(ss);
        }
    }

    private void refreshFilteredList() {
        // Only the in-store branch changes the displayed rows; pointing them back at the master
        // also drops any active search filter.
        if(flag.equals(INSTORE_DELIVERY_PAGE)){
            filteredAPIList = arrResultAPI;
        }else if(flag.equals("outbox")){
            filteredArrHash = arrHash;
        }else{
            filteredList = arrResult;
        }
    }

    /**
     * Changes no rows by itself; the new flag applies on the next bind or refresh.
     */
    public void setFlag(String flag){
        this.flag = flag;
    }

    /**
     * Bind Views
     * @param position
     * @param holder
     */
    private void bindView(final int position, final OrderListDeliveryRecyclerAdapter.ViewHolder holder) {

        // Get Cache shared preference
        cache = Cache.getInstance(mContext);

        // Boolean resource that selects one of two row layouts below: labelled text fields on
        // phones, or separate amount and status views on tablets.
        boolean isTablet = mContext.getResources().getBoolean(R.bool.isTablet);

        // Parses created_at; for example a time part of 14:05:00 shows as "2:05 PM" through
        // sdf_time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf_day_time = new SimpleDateFormat("MMM dd, yyyy");
        SimpleDateFormat sdf_time = new SimpleDateFormat("h:mm a");

        // Disable date
        holder.dated_at.setVisibility(View.GONE);
        holder.customer_name.setVisibility(View.VISIBLE);
        final SalesOrder order = filteredAPIList.get(position);
        Date d;
        // dated_at is shown as-is until created_at parses. If parsing fails, order_time is
        // cleared.
        holder.order_date.setText(order.getDated_at());
        try {
            d = sdf.parse(order.getCreated_at());
            holder.order_date.setText(sdf_day_time.format(d));
            holder.order_time.setText(sdf_time.format(d));
        } catch (ParseException e) {
            holder.order_time.setText("");
            e.printStackTrace();
        }

        // An empty customer name shows "NO NAME" instead of a blank line.
        holder.customer_name.setText(order.getCustomer_name().equals("") ? "NO NAME" : order.getCustomer_name());

        // Constant false, so the sub line is always hidden and order_details is hidden too.
        boolean has_sub_name = false; // Hide
        holder.order_sub.setVisibility(has_sub_name ? View.VISIBLE : View.GONE);
        holder.order_details.setVisibility(View.GONE);

        // GET number and amount
        String orderNo = "";
        double totalAmount;

        Timber.d("bindView>>>isDeviceTablet\t"+isTablet);



        if(!isTablet)
        {

            holder.customer_name.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

            holder.tv_or_num.setVisibility(View.VISIBLE);
            holder.tv_payment_status_v2.setVisibility(View.VISIBLE);
            holder.tv_or_amt.setVisibility(View.VISIBLE);
            holder.tv_order_status_v2.setVisibility(View.VISIBLE);


            // On the in-store page the net amount overrides the total amount, and a negative net
            // amount shows as zero. For example, total 500 with net "450.50" shows 450.50, net
            // "-20" shows 0, and net "0.00" keeps 500.
            if (flag.equals(INSTORE_DELIVERY_PAGE)) {
                totalAmount = order.getTotal_amount();
                if (order.getNet_amount() != null && !order.getNet_amount().equals("") && !order.getNet_amount().equals("0.00")) {
                    double netAmount = Double.parseDouble(order.getNet_amount());
                    if (netAmount < 0) {
                        totalAmount = 0;
                    } else {
                        totalAmount = netAmount;
                    }
                }
                holder.tv_or_amt.setText("AMT: "+GeneralUtils.formatMoney(totalAmount));
            } else {
                // Any other flag shows the unpaid amount, parsed from its string form.
                totalAmount = Double.parseDouble(order.getUnpaid());
                holder.tv_or_amt.setText("AMT: "+GeneralUtils.formatMoney(totalAmount));
            }

            // The sales order number wins over the sales entry number, giving "123, SB" or "77,
            // SE"; with neither, the label reads just "OR#: ".
            if (order.getSales_order_number() != null && !order.getSales_order_number().equals("")) {
                orderNo = order.getSales_order_number()+", SB";
            } else if (order.getSales_entry_number() != null && !order.getSales_entry_number().equals("")) {
                orderNo = order.getSales_entry_number()+", SE";
            }

            holder.stats_lin.setVisibility(View.GONE);
            holder.tv_or_num.setText("OR#: "+orderNo);

            holder.tv_order_status.setVisibility(View.GONE);


            holder.tv_payment_status_v2.setAllCaps(true);
            // A null status is shown as "None" so the label never reads "null".
            holder.tv_payment_status_v2.setText("PAYMENT STAT: "+(order.getStatus() != null ? order.getStatus() : "None"));
            holder.tv_payment_status_v2.setTextColor(mContext.getResources().getColor(R.color.base_green));



            holder.tv_order_status_v2.setAllCaps(true);
            holder.tv_order_status_v2.setText("ORDER STAT: "+(order.getOrder_status() != null ? order.getOrder_status() : "None"));
            holder.tv_order_status_v2.setTextColor(mContext.getResources().getColor(R.color.base_blue));

        }else
        {
            holder.lin_amt.setVisibility(View.VISIBLE);
            if (flag.equals(INSTORE_DELIVERY_PAGE)) {
                totalAmount = order.getTotal_amount();
                // As in the phone branch, a null, empty or "0.00" net amount is skipped before
                // parsing.
                if (order.getNet_amount() != null && !order.getNet_amount().equals("") && !order.getNet_amount().equals("0.00")) {
                    double netAmount = Double.parseDouble(order.getNet_amount());
                    // Same clamp as on phones: a negative net amount shows as zero.
                    if (netAmount < 0) {
                        totalAmount = 0;
                    } else {
                        totalAmount = netAmount;
                    }
                }
                holder.amount.setText(GeneralUtils.formatMoney(totalAmount));
            } else {
                totalAmount = Double.parseDouble(order.getUnpaid());
                holder.amount.setText(GeneralUtils.formatMoney(totalAmount));
            }

            // The tablet layout puts the tag first, as in "SB: 123", and shows it in the
            // order_status view.
            if (order.getSales_order_number() != null && !order.getSales_order_number().equals("")) {
                orderNo = "SB: " + order.getSales_order_number();
            } else if (order.getSales_entry_number() != null && !order.getSales_entry_number().equals("")) {
                orderNo = "SE: " + order.getSales_entry_number();
            }
            holder.order_status.setText(orderNo);

            holder.tv_order_status.setVisibility(View.VISIBLE);
            holder.tv_order_status.setAllCaps(true);
            holder.tv_order_status.setText(order.getOrder_status() != null ? order.getOrder_status() : "None");
            holder.tv_order_status.setTextColor(mContext.getResources().getColor(R.color.base_blue));
            holder.tv_payment_status.setAllCaps(true);
            holder.tv_payment_status.setText(order.getStatus() != null ? order.getStatus() : "None");
            holder.tv_payment_status.setTextColor(mContext.getResources().getColor(R.color.base_green));
        }





        // The listener is set again on every bind, so a recycled row always refers to the order it
        // currently shows.
        holder.submit_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // The position is read at click time rather than captured, because filtering or
                  // sorting can move rows after binding; NO_POSITION or an index past the shrunk
                  // list is ignored.
                  int pos = holder.getAdapterPosition();
                  if (pos == RecyclerView.NO_POSITION || pos >= filteredAPIList.size()) return;
                  adapterCallback.callDeliverySubmit(filteredAPIList.get(pos));
            }
        });

    }


    /**
     * Round-trips the order through Gson JSON so that fields whose JSON names match are copied
     * into an OrderMemo.
     */
    private void callConvertToSalesEntry(SalesOrder order, int draft_index) {
        OrderMemo orders = new Gson().fromJson(new Gson().toJson(order), OrderMemo.class);
        createCustomerSalesOrderModel(orders, draft_index);
    }

    /**
     * Redirect to Memo Details
     * @param order
     */
    private void callDetailedOrderMemo(final SalesOrder order) {
        // The whole order travels as a JSON string extra; the cast below requires mContext to be a
        // Main2Activity.
        Intent intent = new Intent(mContext, OrderMemoDetails.class);
        intent.putExtra("order",  new Gson().toJson(order));
        intent.putExtra("pageflag", INSTORE_DELIVERY_PAGE);
        mContext.startActivity(intent);
        ((Main2Activity)mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }

    /**
     * Row holder whose annotated fields are filled by the generated binding class when
     * ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lin_perItem) LinearLayout lin_perItem;
        @BindView(R.id.order_date) TextView order_date;
        @BindView(R.id.order_details) ImageView order_details;
        @BindView(R.id.order_no) TextView order_no;
        @BindView(R.id.order_status) TextView order_status;
        @BindView(R.id.order_time) TextView order_time;
        @BindView(R.id.order_sub) TextView order_sub;
        @BindView(R.id.tv_order_status) TextView tv_order_status;
        @BindView(R.id.customer_name) TextView customer_name;
        @BindView(R.id.dated_at) TextView dated_at;
        @BindView(R.id.amount) TextView amount;
        @BindView(R.id.lin_deliver_btns) LinearLayout lin_deliver_btns;
        @BindView(R.id.submit_delivery) Button submit_delivery;

        @BindView(R.id.tv_or_num)
        TextView tv_or_num;

        @BindView(R.id.tv_payment_status_v2)
        TextView tv_payment_status_v2;

        @BindView(R.id.tv_payment_status)
        TextView tv_payment_status;

        @BindView(R.id.tv_or_amt)
        TextView tv_or_amt;

        @BindView(R.id.tv_order_status_v2)
        TextView tv_order_status_v2;

        @BindView(R.id.stats_lin)
        LinearLayout stats_lin;

        @BindView(R.id.lin_amt)
        LinearLayout lin_amt;

        public ViewHolder(View v) {
            super(v);
            // Must run before any field is touched, since until then every bound view is null.
            ButterKnife.bind(this, v);

            // Delivery buttons are shown for every row, whatever the layout's default.
            lin_deliver_btns.setVisibility(View.VISIBLE);

            // Add tag to view
            v.setTag(this);
        }
    }

    /* ****************************************
     *              CREATE CUSTOMER
     ******************************************/

    public void createCustomerSalesOrderModel(OrderMemo orders, int draft_index) {

        // Customer map passed as "bundle_customer"; contact fields are sent blank and the
        // addresses come from the delivery details.
        HashMap<String, Object> customer = new HashMap<>();

        customer.put("firstname", orders.getFirstName());
        customer.put("lastname", orders.getLastName());
        customer.put("email", "");
        customer.put("landline", "");
        customer.put("mobileno", "");
        customer.put("default_address", orders.getDelivery_address());
        customer.put("default_city", orders.getDelivery_city());

        //customer_address_book
        customer.put("company_address", orders.getDelivery_address());

        //customer_branches
        customer.put("company_name", orders.getCompanyName());
        customer.put("company_city", orders.getCity());

        //customer id or identifier
        customer.put("customer_id", orders.getCustomerId());
        customer.put("payment_type", orders.getPaymentType());
        customer.put("customer_code", orders.getCustomerCode());
        //company id
        customer.put("company_id", orders.getCompany_id());
        customer.put("branch_id", orders.getBranch_id());
        customer.put("signed_by", orders.getSigned_by());
        customer.put("customer_name", orders.getCustomer_name());
        customer.put("branch_name", "");
        customer.put("default_address_city", "");
        customer.put("sales_order_id", orders.getSales_order_id());

        HashMap<String, Sales> returnProductLits = new HashMap<>();
        // Each product detail map is turned into a Sales through JSON and keyed by sku followed by
        // unit name, so sku "A1" with unit "PC" gets key "A1PC" and a later duplicate replaces an
        // earlier one.
        ArrayList<HashMap<String ,Object>> return_items = orders.getProduct_details();
        for (int i = 0; i < return_items.size(); i++) {
            HashMap<String, Object> return_item = return_items.get(i);
            Gson gson=new Gson();
            String jsonitem = gson.toJson(return_item);
            Sales returnItem = gson.fromJson(jsonitem, Sales.class);

            returnProductLits.put(returnItem.getSku() + returnItem.getUnit_name(), returnItem);

        }

        HashMap<String, Sales> freeListController = new HashMap<>();
        ArrayList<Map<String,Object>> free_items = orders.getFree_item();
        for (int i = 0; i < free_items.size(); i++) {
            Map<String, Object> free_item = free_items.get(i);
            // Gson reads JSON numbers in untyped maps as Double, so quantity is narrowed to int,
            // as in 3.0 to 3; the value must be present as a Double. This edits the memo's own map
            // in place.
            free_item.put("quantity", new Double(((Double) free_item.get("quantity"))).intValue());
            // srp takes the price as text; a missing price becomes the string "null".
            free_item.put("srp", String.valueOf(free_item.get("price")));
            Gson gson=new Gson();
            String jsonitem = gson.toJson(free_item);
            Timber.d("FREEE ITEMN GSON oncreate >> "+jsonitem);
            Sales freeItem = gson.fromJson(jsonitem, Sales.class);

            // Free items are keyed by sku alone, so two units of one sku keep only the last.
            freeListController.put(freeItem.getSku(), freeItem);
        }

        // Bundle and send information to Sales entry.
        Bundle b = new Bundle();
        b.putSerializable("bundle_customer",customer);
        b.putSerializable("returnsList",returnProductLits);
        b.putSerializable("free_list_ctr",freeListController);
        b.putSerializable("remarks",orders.getRemarks());
        // draft_index is passed as a string, not an int.
        b.putString("draft_index",String.valueOf(draft_index));
        b.putString("sales_order_id",orders.getSales_order_id());
        b.putString("pageFlag", INSTORE_DELIVERY_PAGE);

        ExtruckSalesEntry2 salesFragment = new ExtruckSalesEntry2();
        salesFragment.setArguments(b);
        // Replaces the main container with the sales entry screen and adds it to the back stack
        // under "ExtruckSalesEntry2", so Back returns to this list; mContext must be a
        // Main2Activity.
        FragmentTransaction ft = ((Main2Activity)mContext).getSupportFragmentManager().beginTransaction();
        ft.replace( R.id.fragment_container, salesFragment).addToBackStack( "ExtruckSalesEntry2" );
        ft.commit();

        // To hide soft keyboard
        View view = ((Main2Activity)mContext).getCurrentFocus();
        GeneralUtils.hideKeyboard(view);
    }

    /**
     * Sorts the displayed list in place without notifying, so rows show the new order only after a
     * later refresh. Date order compares the dated_at strings without case; name order uses
     * company_name when the cached company is "PRONTO", otherwise "first last". Descending order
     * just swaps the two arguments.
     */
    public void sort(final boolean asc, final int sortType) {
        Collections.sort(filteredAPIList, new Comparator<SalesOrder>() {
            @Override
            public int compare(SalesOrder t1, SalesOrder t2) {
                if (asc) {
                    if (sortType == SORT_DATE) {
                        return t1.getDated_at().compareToIgnoreCase(t2.getDated_at());
                    } else {
                        String tt1;
                        String tt2;

                        if(cache != null && cache.getString("company").equals("PRONTO")){
                            tt1 = t1.getCompany_name();
                            tt2 = t2.getCompany_name();
                        }else{
                            tt1 = t1.getFirst_name() + " " + t1.getLast_name();
                            tt2 = t2.getFirst_name() + " " + t2.getLast_name();
                        }

                        return tt1.compareToIgnoreCase(tt2);
                    }
                } else {
                    if (sortType == SORT_DATE) {
                        return t2.getDated_at().compareToIgnoreCase(t1.getDated_at());
                    } else {
                        String tt1;
                        String tt2;

                        if(cache != null && cache.getString("company").equals("PRONTO")){
                            tt1 = t1.getCompany_name();
                            tt2 = t2.getCompany_name();
                        }else{
                            tt1 = t1.getFirst_name() + " " + t1.getLast_name();
                            tt2 = t2.getFirst_name() + " " + t2.getLast_name();
                        }
                        return tt2.compareToIgnoreCase(tt1);
                    }
                }
            }
        });
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every search goes through the same filter object.
        if (filter == null)
            filter = new SalesOrderFilter();
        return filter;
    }

    private class SalesOrderFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query shows the whole master list; otherwise a row matches when its
            // lowercased customer name contains the trimmed, lowercased query, so "  ann" matches
            // "Joanne".
            if (constraint != null && constraint.length() != 0) {
                ArrayList<SalesOrder> mSelectedSales = new ArrayList<>();
                for (int i = 0; i < arrResultAPI.size(); i++) {
                    String tt = arrResultAPI.get(i).getCustomer_name().toLowerCase();
                    if (tt.contains(constraint.toString().toLowerCase().trim())) {
                        mSelectedSales.add(arrResultAPI.get(i));
                    }
                }
                results.values = mSelectedSales;
                results.count = mSelectedSales.size();

            } else {
                // The master list object itself is returned, so after a cleared search the
                // displayed list and the master are again the same list.
                results.values = arrResultAPI;
                results.count = arrResultAPI.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering has produced the list on a worker
            // thread, then redraws every row.
            filteredAPIList = (ArrayList<SalesOrder>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Implemented by the owning fragment; the constructor checks this.
     */
    public interface AdapterCallback {
        void callDeliverySubmit(SalesOrder order);
    }
   
}
