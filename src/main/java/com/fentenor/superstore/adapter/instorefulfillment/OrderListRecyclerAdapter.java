/*
 * Shows sales orders as rows of a RecyclerView, keeps them up to date and sends a tapped row to
 * the right screen. Orders live in arrResultAPI, while rows are drawn from filteredAPIList; at the
 * start both refer to the same list. addAllSales merges incoming orders by id, the name filter
 * swaps in a narrower list, and sort reorders the shown list in place. The string flag decides
 * which amount is shown, which views are visible and what a tap opens: a sales entry form, a
 * fulfillment product list or an order detail screen. Taps cast the context to Main2Activity, so
 * the adapter has to be built with that activity.
 */
package com.fentenor.superstore.adapter.instorefulfillment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.businesspack_db.model.SOWithProduct;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.SalesOrder;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.OrderMemoDetails;
import com.fentenor.superstore.fragment.ExtruckSalesEntry2;
import com.fentenor.superstore.fragment.instore_fulfillment_booking.InstoreFulFillmentProductList;
import com.fentenor.superstore.fragment.kabisig_fulfilled_orders.KabisigFulfilledOrdersFragment;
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

public class OrderListRecyclerAdapter extends RecyclerView.Adapter<OrderListRecyclerAdapter.ViewHolder> implements Filterable {
    private static final String TAG = "SalesReqAdapter";
    Context mContext;
    /**
     * Full set of orders: merges write to it and the filter searches it. It is the caller's list
     * itself, so changes here are visible to the caller.
     */
    List<OrderMemo> arrResult;
    List<SalesOrder> arrResultAPI;
    List<SOWithProduct> arrResultSOWithProduct;
    private LayoutInflater inflater = null;
    /**
     * Set only through addHashMap and copied to filteredArrHash by refreshFilteredList when flag
     * is "outbox"; row binding never reads it.
     */
    private List<HashMap<String, Object>> arrHash = new ArrayList<>();
    private String flag;
    private List<HashMap<String, Object>> filteredArrHash = new ArrayList<>();
    private List<SOWithProduct> filteredListSOWithProduct = new ArrayList<>();
    private List<OrderMemo> filteredList = new ArrayList<>();
    private List<SalesOrder> filteredAPIList;
    /**
     * Created on the first getFilter() call and reused after that.
     */
    private Filter filter;
    /**
     * Passed as the page flag to the fulfillment product list (this one) or to the sales entry
     * form (the next one).
     */
    public static final String INSTORE_FULFILLMENT_PAGE = "instore_fulfillment_page";
    public static final String INSTORE_BOOKENTRY_PAGE = "instore_bookentry_page";
    /**
     * Assigned only in bindView, so a name sort that runs before any row has been bound finds it
     * null and falls back to first and last names.
     */
    Cache cache;
    /**
     * Any sortType other than SORT_DATE sorts by name.
     */
    public static final int SORT_DATE = 1;
    public static final int SORT_NAME = 2;

    /**
     * results is stored twice by reference, so clear() empties the list the caller passed in.
     */
    public OrderListRecyclerAdapter(Context context, List<SalesOrder> results, String mflag) {
        flag = mflag;

        arrResultAPI = results;
        filteredAPIList = results;
        mContext = context;

        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    /**
     * Replaces the reference without notifying; it reaches filteredArrHash only on the next
     * refreshFilteredList while flag is "outbox".
     */
    public void addHashMap(List<HashMap<String, Object>> arrHash) {
        this.arrHash = arrHash;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_fulfillment_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OrderListRecyclerAdapter.ViewHolder holder, int position) {
        bindView(position, holder);

    }

    @Override
    public int getItemCount() {

        // Counts the shown list, so after a filter this is the number of matches, not the total.
        return filteredAPIList.size();
    }

    /**
     * Both fields may refer to one list, in which case the second clear finds it already empty;
     * after a filter they are separate lists and each is emptied.
     */
    public void clear() {
        arrResultAPI.clear();
        filteredAPIList.clear();
        notifyDataSetChanged();
    }

    /**
     * Merges every incoming order through addSales, then resets the shown list, which discards any
     * active filter for the API flags.
     */
    public void addAllSales(List<SalesOrder> salesList) {
        for (SalesOrder sales : salesList) {
            addSales(sales);
        }
        // For flags outside the three API ones, filteredAPIList is not reassigned, so newly
        // appended orders appear only if it still refers to arrResultAPI.
        refreshFilteredList();
        notifyDataSetChanged();
    }

    // replaces an order with the same sales order or sales entry id, otherwise appends it
    public synchronized void addSales(SalesOrder sales) {

        // i is declared outside the loop so that it can tell, after the loop, whether a match was
        // found. With three orders and no match the loop ends with i == 3 and the order is
        // appended; a match at index 1 stops with i == 1.
        int i = 0;
        for (; i < arrResultAPI.size(); i++) {
            // An existing row matches only if its own id is non-null and equal; a row without a
            // sales order id falls through to the sales entry id comparison.
            if (arrResultAPI.get(i).getSales_order_id() != null && arrResultAPI.get(i).getSales_order_id().equals(sales.getSales_order_id())) {
                arrResultAPI.set(i, sales);
                break;
            } else if (arrResultAPI.get(i).getSales_entry_id() != null && arrResultAPI.get(i).getSales_entry_id().equals(sales.getSales_entry_id())) {
                arrResultAPI.set(i, sales);
                break;
            }
        }

        // The method is synchronized on the adapter, the same lock the filter holds while it scans
        // arrResultAPI, so a scan never sees a list that is half updated.
        if (i == arrResultAPI.size()) {
            arrResultAPI.add(sales);
        }
    }

    /**
     * flag must be set, because equals is called on it. Only the first branch changes what the
     * rows display.
     */
    private void refreshFilteredList() {
        if (flag.equals("sales_order_api") || flag.equals("utang_api") || flag.equals(KabisigFulfilledOrdersFragment.FRAGMENT_KABISIG_FULFILLED_ORDERS)) {
            filteredAPIList = arrResultAPI;
        } else if (flag.equals("outbox")) {
            filteredArrHash = arrHash;
        } else {
            filteredList = arrResult;
        }
    }


    /**
     * Does not refresh the rows itself. The new flag affects rows bound later, and it also affects
     * taps on rows already bound, because the click handlers read flag when the tap happens.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lin_perItem)
        LinearLayout lin_perItem;

        @BindView(R.id.order_date)
        TextView order_date;

        @BindView(R.id.order_details)
        ImageView order_details;


        @BindView(R.id.order_no)
        TextView order_no;


        @BindView(R.id.order_status)
        TextView order_status;

        @BindView(R.id.order_time)
        TextView order_time;


        @BindView(R.id.order_sub)
        TextView order_sub;

        @BindView(R.id.tv_order_status)
        TextView tv_order_status;

        @BindView(R.id.customer_name)
        TextView customer_name;

        @BindView(R.id.dated_at)
        TextView dated_at;

        @BindView(R.id.amount)
        TextView amount;

        @BindView(R.id.lin_amt)
        LinearLayout lin_amt;

        @BindView(R.id.tv_payment_status)
                TextView tv_payment_status;



        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated binding class; views missing from
            // list_fulfillment_new make this throw.
            ButterKnife.bind(this, view);
            view.setTag(this);
        }


    }

    /**
     * Holders are recycled, so each call first restores every view it might hide or show.
     * Otherwise a row could keep the state left by the order it showed before.
     */
    private void bindView(final int pos, final ViewHolder holder) {
        cache = Cache.getInstance(mContext);
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // created_at is parsed in the fixed yyyy-MM-dd HH:mm:ss form and shown as an abbreviated
        // month, day and year plus 12-hour time.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat fmt = new SimpleDateFormat("MMM dd, yyyy");
        SimpleDateFormat fmttime = new SimpleDateFormat("h:mm a");

        holder.amount.setVisibility(View.VISIBLE);
        holder.customer_name.setVisibility(View.VISIBLE);

        SalesOrder objOrderList = filteredAPIList.get(pos);
        // dated_at is shown first as a fallback; it is replaced only when created_at parses.
        holder.order_date.setText(objOrderList.getDated_at());

        Date mytime = null;
        // Cleared so that a recycled row does not keep an earlier order's time when parsing fails.
        holder.order_time.setText("");
        try {
            mytime = myFormat.parse(objOrderList.getCreated_at());
            holder.order_date.setText(fmt.format(mytime));
            holder.order_time.setText(fmttime.format(mytime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An empty customer name is shown as "NO NAME".
        holder.customer_name.setText(objOrderList.getCustomer_name().equals("") ? "NO NAME" : objOrderList.getCustomer_name());
        // For these flags the net amount string overrides the total unless it is exactly "0.00".
        // For example, a total of 150 with net "120.50" shows 120.50, a net of "0.00" shows 150,
        // and a net of "-5" shows 0.
        if (flag.equals("sales_order_api") || flag.equals("sales_order_fulfillment") || flag.equals(KabisigFulfilledOrdersFragment.FRAGMENT_KABISIG_FULFILLED_ORDERS)) {
            double totalamount = objOrderList.getTotal_amount();
            if (!objOrderList.getNet_amount().equals("0.00")) {
                totalamount = Double.parseDouble(objOrderList.getNet_amount());
            }
            // never show a negative amount
            if (totalamount < 0) {
                totalamount = 0;
            }

            holder.amount.setText(GeneralUtils.formatMoney(totalamount));
        } else {
            // Other flags show the unpaid balance, so getUnpaid() must hold a number string.
            holder.amount.setText(GeneralUtils.formatMoney(Double.parseDouble(objOrderList.getUnpaid())));
        }


        // The label prefers "SB: " plus the sales order number, then "SE: " plus the entry number.
        // If both are null or empty, it shows the raw order number as it is.
        String mtext = objOrderList.getSales_order_number();

        if (objOrderList.getSales_order_number() != null && !objOrderList.getSales_order_number().equals("")) {
            mtext = "SB: " + objOrderList.getSales_order_number();
        } else if (objOrderList.getSales_entry_number() != null && !objOrderList.getSales_entry_number().equals("")) {
            mtext = "SE: " + objOrderList.getSales_entry_number();
        }


        holder.order_status.setText(mtext);

        // Hidden by default and shown only when a delivery city is present.
        holder.order_sub.setVisibility(View.GONE);

        if (objOrderList.getDelivery_city() != null) {
            holder.order_sub.setVisibility(View.VISIBLE);
            holder.order_sub.setText(objOrderList.getDelivery_city());
        }


        // These defaults, with both statuses shown, the arrow hidden and the colours fixed, hold
        // for every flag until the branches below override them.
        holder.order_details.setVisibility(View.GONE); // this is the right arrow
        holder.tv_order_status.setVisibility(View.VISIBLE);
        holder.tv_payment_status.setVisibility(View.VISIBLE);
        holder.tv_order_status.setAllCaps(true);


        // status of order
        holder.tv_order_status.setText(objOrderList.getOrder_status() != null? objOrderList.getOrder_status() : "None");
        holder.tv_order_status.setTextColor(mContext.getResources().getColor(R.color.base_green));

        // status of payment
        holder.tv_payment_status.setText(objOrderList.getStatus() != null ? objOrderList.getStatus() :  "None");
        holder.tv_payment_status.setTextColor(mContext.getResources().getColor(R.color.base_blue));

        // The sales order list shows only the arrow, and a tap turns the order into a sales entry.
        if (flag.equals("sales_order_api")) {

            holder.dated_at.setVisibility(View.GONE);

            holder.order_details.setVisibility(View.VISIBLE);
            holder.tv_order_status.setVisibility(View.GONE);
            holder.tv_payment_status.setVisibility(View.GONE);

            // pos is captured at bind time, while the list is read when the tap happens. The tap
            // therefore opens whatever order is at that position in the list shown at that moment.
            holder.lin_perItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // flag is checked again at tap time, so after setFlag switches to fulfilled
                    // orders, this row opens the detail screen instead.
                    if(flag.equals(KabisigFulfilledOrdersFragment.FRAGMENT_KABISIG_FULFILLED_ORDERS)) {
                        callDetailedOrderMemo(filteredAPIList.get(pos));
                    } else {
                        callConvertToSalesEntry(filteredAPIList.get(pos), pos);
                    }
                }
            });


        } else if (flag.equals(KabisigFulfilledOrdersFragment.FRAGMENT_KABISIG_FULFILLED_ORDERS)) {
            // Fulfilled orders keep both status labels, hide the arrow and open the detail screen
            // on tap.
            holder.dated_at.setVisibility(View.GONE);

            holder.lin_perItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callDetailedOrderMemo(filteredAPIList.get(pos));
                }
            });
        } else if (flag.equals("sales_order_fulfillment")) {
            // Fulfillment rows show the arrow and open the product list for fulfilling the order.
            holder.order_details.setVisibility(View.VISIBLE);

            holder.lin_perItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callToFulfillment(filteredAPIList.get(pos));
                }
            });

            holder.dated_at.setVisibility(View.GONE);
        } else if (flag.equals("utang_api")) {
            // For unpaid-balance rows only the date field is hidden, and no tap action is assigned
            // here.
            holder.dated_at.setVisibility(View.GONE);

        }

    }


    private void callConvertToSalesEntry(SalesOrder s, int position) {


        Gson gson  = new Gson();
        SalesOrder objSO = s;
        // Converts the order to an OrderMemo by a JSON round trip, so fields are matched by their
        // serialized names and any that OrderMemo lacks are dropped.
        String jsonElement = gson.toJson(objSO);

        OrderMemo m = new Gson().fromJson(jsonElement, OrderMemo.class);

        Timber.d(">>>>Order selected >>>" + new Gson().toJson(m));


        // If the local outbox already holds this sales order id, only a warning is shown and no
        // form is opened.
        if (DBHelper.getInstance(Constants.getMPID(), mContext).isSalesExistFromOutbox(s.getSales_order_id())) {
            new AlertDialog.Builder(mContext)
                    .setTitle("Warning")
                    .setMessage("This order has been processed.\nPlease check your outbox and sync.")
                    .setIcon(android.R.drawable.ic_dialog_alert)

                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            // The adapter position travels on as the draft index of the entry form.
            createCustomerSalesOrderModel(m, position);
        }

    }


    /**
     * Opens the fulfillment product list with the whole order as JSON under "so".
     */
    private void callToFulfillment(SalesOrder s) {
        Gson gson = new Gson();

        Timber.d("call to fulfillment : " + gson.toJson(s));

        Bundle b = new Bundle();
        b.putString("so", gson.toJson(s));
        b.putString("flag", INSTORE_FULFILLMENT_PAGE);

        InstoreFulFillmentProductList mInstoreFulFillmentProductList = new InstoreFulFillmentProductList();
        mInstoreFulFillmentProductList.setArguments(b);

        // The cast requires the adapter's context to be Main2Activity; any other context throws
        // ClassCastException on tap.
        FragmentTransaction FT = ((Main2Activity) mContext).getSupportFragmentManager().beginTransaction();
        Fragment fragmentCustomers = null;
        fragmentCustomers = mInstoreFulFillmentProductList;
        FT.replace(R.id.fragment_container, fragmentCustomers);
        // Adding to the back stack lets Back return to this list.
        FT.addToBackStack("InstoreFulFillmentProductList");
        FT.commit();

        // Hides the keyboard that may still be open from the search field in focus.
        GeneralUtils.hideKeyboard(((Main2Activity) mContext).getCurrentFocus());
    }

    private void callDetailedOrderMemo(SalesOrder s) {

        Gson gson = new Gson();

        // Sends the order as JSON under "order" together with a fixed page flag for the detail
        // screen.
        Intent i = new Intent(mContext, OrderMemoDetails.class);
        i.putExtra("order", gson.toJson(s));
        i.putExtra("pageflag", "sales_request_page");

        mContext.startActivity(i);
        ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);

    }

    /**
     * Builds the three maps the sales entry form reads: customer and payment fields, ordered
     * products and free items. Nested lists such as payments, vouchers and promos are stored as
     * JSON strings; email, phone numbers and branch name are left blank.
     */
    public void createCustomerSalesOrderModel(OrderMemo objOrderMemo, int position) {

        HashMap customerMap = new HashMap();

        customerMap.put("firstname", objOrderMemo.getFirstName());
        customerMap.put("lastname", objOrderMemo.getLastName());
        customerMap.put("email", "");
        customerMap.put("landline", "");
        customerMap.put("mobileno", "");
        customerMap.put("default_address", objOrderMemo.getDelivery_address());
        customerMap.put("default_city", objOrderMemo.getDelivery_city());
        customerMap.put("company_address", objOrderMemo.getDelivery_address());
        customerMap.put("company_name", objOrderMemo.getCompanyName());
        customerMap.put("company_city", objOrderMemo.getCity());
        customerMap.put("customer_id", objOrderMemo.getCustomerId());
        customerMap.put("payment_type", objOrderMemo.getPaymentType());
        customerMap.put("customer_code", objOrderMemo.getCustomerCode());
        customerMap.put("company_id", objOrderMemo.getCompany_id());
        customerMap.put("branch_id", objOrderMemo.getBranch_id());
        customerMap.put("signed_by", objOrderMemo.getSigned_by());
        customerMap.put("customer_name", objOrderMemo.getCustomer_name());
        customerMap.put("branch_name", "");
        customerMap.put("default_address_city", "");
        customerMap.put("sales_order_id", objOrderMemo.getSales_order_id());
        customerMap.put("total_loyalty", objOrderMemo.getTotal_loyalty());
        customerMap.put("total_voucher", objOrderMemo.getTotal_voucher());
        customerMap.put("total_loan", objOrderMemo.getTotal_loan());
        customerMap.put("total_promo_discount", objOrderMemo.getTotal_promo_discount());
        customerMap.put("promo", new Gson().toJson(objOrderMemo.getPromo()));
        customerMap.put("promo_id", objOrderMemo.getPromo_id());
        customerMap.put("promo_voucher_amount", objOrderMemo.getPromo_voucher_amount());
        customerMap.put("total_payment", objOrderMemo.getTotal_payment());
        customerMap.put("total_promo_voucher", objOrderMemo.getTotal_promo_voucher());
        customerMap.put("payments", new Gson().toJson(objOrderMemo.getPayments()));
        customerMap.put("vouchers", new Gson().toJson(objOrderMemo.getVouchers()));
        customerMap.put("promo_voucher_amount_array", new Gson().toJson(objOrderMemo.getPromo_voucher_amount_array()));
        customerMap.put("promo_ids", new Gson().toJson(objOrderMemo.getPromo_ids()));            // promo related
        customerMap.put("promos", new Gson().toJson(objOrderMemo.getPromos()));                  // promo related
        // Holds the same promos JSON that is stored under "promos".
        customerMap.put("returnString", new Gson().toJson(objOrderMemo.getPromos()));           // promo related
        customerMap.put("sales_agent_id", objOrderMemo.getSalesAgentId());


        HashMap returnsMap = new HashMap();
        // product_details must not be null. Each line becomes a Sales object keyed by SKU plus
        // unit name, so SKU "ABC" in unit "BOX" gets key "ABCBOX". The same SKU in two units stays
        // as two lines, while a repeated SKU and unit keeps only the later one.
        ArrayList<HashMap<String, Object>> p = objOrderMemo.getProduct_details();
        for (int i = 0; i < p.size(); i++) {
            HashMap<String, Object> addTrigger = p.get(i);
            Gson gson = new Gson();
            String jsonElement = gson.toJson(addTrigger);

            Sales obj = new Gson().fromJson(jsonElement, Sales.class);
            returnsMap.put(obj.getSku()+obj.getUnit_name(), obj);
        }

        HashMap freeMap = new HashMap();
        // free_item must not be null. Its maps are changed in place before conversion.
        ArrayList<Map<String, Object>> f = objOrderMemo.getFree_item();
        for (int i = 0; i < f.size(); i++) {
            Map<String, Object> addTrigger = f.get(i);
            // The quantity is read as any Number and cut to an int, so 2.0 becomes 2 and 2.7
            // becomes 2. A missing quantity throws NullPointerException.
            double d = ((Number) addTrigger.get("quantity")).doubleValue();
            addTrigger.put("quantity", (int) d);
            // srp is filled from price as a string; a missing price becomes the text "null".
            addTrigger.put("srp", String.valueOf(addTrigger.get("price")));

            Gson gson = new Gson();
            String jsonElement = gson.toJson(addTrigger);
            Timber.d("FREEE ITEMN GSON oncreate >> " + jsonElement);
            Sales obj = new Gson().fromJson(jsonElement, Sales.class);
            // Free items are keyed by SKU alone, so a later item with the same SKU replaces an
            // earlier one.
            freeMap.put(obj.getSku(), obj);

        }




        FragmentTransaction FT = ((Main2Activity) mContext).getSupportFragmentManager().beginTransaction();

        Bundle b = new Bundle();

        // The maps go into the bundle as Serializable HashMaps under the keys that
        // ExtruckSalesEntry2 reads.
        b.putSerializable("bundle_customer", customerMap);
        b.putSerializable("returnsList", returnsMap);
        b.putSerializable("free_list_ctr", freeMap);
        b.putSerializable("remarks", objOrderMemo.getRemarks() );
        b.putString("draft_index", String.valueOf(position) );
        b.putString("sales_order_id", objOrderMemo.getSales_order_id() );
        b.putString("pageFlag", INSTORE_BOOKENTRY_PAGE );
        b.putString("platform", objOrderMemo.getPlatform());

        ExtruckSalesEntry2 ec = new ExtruckSalesEntry2();

        Fragment fragment = null;
        fragment = ec;
        ec.setArguments(b);

        FT.replace(R.id.fragment_container, fragment);
        FT.addToBackStack("ExtruckSalesEntry2");
        FT.commit();

        GeneralUtils.hideKeyboard(((Main2Activity) mContext).getCurrentFocus());

    }

    /**
     * Sorts the shown list in place without notifying, so the caller must refresh the rows. When
     * the shown list is arrResultAPI itself, this also reorders the full list.
     */
    public void sort(final boolean ascending,  final int sortType) {
        Collections.sort(filteredAPIList, new Comparator<SalesOrder>() {
            @Override
            public int compare(SalesOrder o1, SalesOrder o2) {
                if (ascending) {
                    if (sortType == SORT_DATE) {
                        // created_at is compared as text. This orders by time because the
                        // yyyy-MM-dd HH:mm:ss form is fixed width with the largest unit first.
                        return o1.getCreated_at().compareToIgnoreCase(o2.getCreated_at());
                    } else {
                        String o1_name = "";
                        String o2_name = "";
                        // When the cached company is "PRONTO", rows are ordered by company name;
                        // otherwise they are ordered by "first last".
                        if (cache != null && cache.getString("company").equals("PRONTO")) {
                            o1_name = o1.getCompany_name();
                            o2_name = o2.getCompany_name();
                        } else {
                            o1_name = o1.getFirst_name() + " " + o1.getLast_name();
                            o2_name = o2.getFirst_name() + " " + o2.getLast_name();
                        }

                        return o1_name.compareToIgnoreCase(o2_name);
                    }
                } else {
                    if (sortType == SORT_DATE) {
                        // The descending branch repeats the ascending one with the two operands
                        // swapped.
                        return o2.getCreated_at().compareToIgnoreCase(o1.getCreated_at());
                    } else {
                        String o1_name = "";
                        String o2_name = "";
                        if (cache != null && cache.getString("company").equals("PRONTO")) {
                            o1_name = o1.getCompany_name();
                            o2_name = o2.getCompany_name();
                        } else {
                            o1_name = o1.getFirst_name() + " " + o1.getLast_name();
                            o2_name = o2.getFirst_name() + " " + o2.getLast_name();
                        }

                        return o2_name.compareToIgnoreCase(o1_name);
                    }
                }

            }
        });
    }





    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SalesOrderFilter();
        }
        return filter;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread. The
     * lock on the adapter keeps addSales from changing the list during the scan.
     */
    private class SalesOrderFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() != 0) {
                ArrayList<SalesOrder> list = new ArrayList<>();
                synchronized (OrderListRecyclerAdapter.this) {
                    for (int i = 0; i < arrResultAPI.size(); i++) {
                        // Case-insensitive substring match of the trimmed query on the customer
                        // name, so a query of " ana " matches "Mariana".
                        if ((arrResultAPI.get(i).getCustomer_name().toLowerCase()).contains(constraint.toString().toLowerCase().trim())) {
                            list.add(arrResultAPI.get(i));
                        }
                    }
                }
                results.values = list;
                results.count = list.size();
            } else {
                // An empty or null query returns the full list itself, not a copy, so rows again
                // share one list with arrResultAPI.
                results.values = arrResultAPI;
                results.count = arrResultAPI.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Replaces the shown list and redraws. Positions captured by existing click handlers
            // now index this new list.
            filteredAPIList = (ArrayList<SalesOrder>)filterResults.values;
            notifyDataSetChanged();
        }

    }

}
