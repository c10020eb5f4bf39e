/*
 * Lists order memos or sales orders in a ListView adapter and opens a detail or editing screen
 * when a row is tapped. A flag fixed by the constructor picks the data: "sales_order_api" reads
 * the SalesOrder list, and any other value reads the OrderMemo list, where "consignment_draft"
 * sends taps to the consignment screen and other values send them to the pricing screen. getView
 * inflates and tags a row once through newView, then bindView fills it through the Holder kept in
 * the tag. A tap either starts OrderMemoDetails with the order as JSON, or rebuilds customer,
 * product and free-item maps into a Bundle for a fragment placed in Main2Activity's container.
 */
package com.fentenor.superstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.model.SalesOrder;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.OrderMemoDetails;
import com.fentenor.superstore.fragment.ProductPricingFragment;
import com.fentenor.superstore.fragment.consignment.ConsignmentProductListFragment;
import com.fentenor.superstore.utils.GeneralUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class SalesReqAdapter extends BaseAdapter {

    private static final String TAG = "SalesReqAdapter";
    /**
     * Data source for every flag except "sales_order_api"; only the first and third constructors
     * set it.
     */
    List<OrderMemo> arrResult;
    /**
     * Data source only when flag is "sales_order_api"; only the second constructor sets it.
     */
    List<SalesOrder> arrResultAPI;
    /**
     * Cast to Main2Activity when a row is tapped, so taps need that activity as the context.
     */
    Context mContext;
    /**
     * Built from the context given to this adapter's constructor.
     */
    private LayoutInflater inflater;
    /**
     * Decides which list getCount and bindView read and which screen a tap opens.
     */
    private String flag = "";

    /**
     * Plain order-memo list; taps open the pricing screen with the source tag "so_draft".
     */
    public SalesReqAdapter(Context c, List<OrderMemo> lst) {
        flag = "";
        arrResult = lst;
        mContext = c;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The String comes last here; pass "sales_order_api" to show SalesOrder rows.
     */
    public SalesReqAdapter(Context c, List<SalesOrder> lst, String s) {
        flag = s;
        arrResultAPI = lst;
        mContext = c;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Order-memo list with a chosen flag, such as "consignment_draft" to send taps to the
     * consignment screen.
     */
    public SalesReqAdapter(Context c, String s, List<OrderMemo> lst) {
        flag = s;
        arrResult = lst;
        mContext = c;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    protected Holder getHolder() {
        return new Holder();
    }

    @Override
    public int getCount() {
        // Must pick the same list that bindView reads, or positions run past the end of that list.
        if(flag.equals("sales_order_api")) {
            return arrResultAPI.size();
        } else {
            return arrResult.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A new row is inflated without a parent, and newView stores its Holder in the tag; a recycled
     * row already carries its tag, so bindView can always read the Holder from the view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder mHolder = new Holder();

        if (convertView == null) {
            convertView = newView(inflater.inflate(R.layout.list_sales_order_request, null));
        } else {
            mHolder = (Holder) convertView.getTag();
        }

        bindView(position, convertView);

        return convertView;
    }

    private void bindView(final int pos, View view){
        // Formatters are rebuilt on every bind; input text in "yyyy-MM-dd HH:mm:ss" form is shown
        // as month, day and year in one field and 12-hour time with AM/PM in another.
        SimpleDateFormat dateTimeInputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateOutputFormat = new SimpleDateFormat("MMM dd, yyyy");
        SimpleDateFormat timeOutputFormat = new SimpleDateFormat("h:mm a");

        if (flag.equals("sales_order_api")) {

            SalesOrder s = arrResultAPI.get(pos);
            Holder holder = (Holder) view.getTag();

            // The raw text goes in first so that, if parsing fails, the unparsed timestamp stays
            // in the date field and the time field is left unchanged.
            holder.order_date.setText(s.getDated_at());
            try {
                Date date = dateTimeInputFormat.parse(s.getDated_at());
                String dateOutput = dateOutputFormat.format(date);
                holder.order_date.setText(dateOutput);
                String timeOutput = timeOutputFormat.format(date);
                holder.order_time.setText(timeOutput);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // In every branch, order_status holds the customer's full name.
            holder.order_status.setText(s.getFirst_name() + " " + s.getLast_name());

            holder.lin_perItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the list again at tap time using the captured position.
                    callDetailedOrderMemo(arrResultAPI.get(pos));
                }
            });
        } else {
            // The two draft branches bind the same fields and differ only in the source tag passed
            // on tap.
            if (flag.equals("consignment_draft")) {
                final OrderMemo s = arrResult.get(pos);
                Holder holder = (Holder) view.getTag();

                holder.order_status.setText(s.getFirstName() +  " " + s.getLastName());
                holder.order_no.setText(s.getOrderMemoNumber());
                holder.order_date.setText(s.getDatedAt());
                try {
                    Date date = dateTimeInputFormat.parse(s.getDatedAt());
                    String dateOutput = dateOutputFormat.format(date);
                    holder.order_date.setText(dateOutput);
                    String timeOutput = timeOutputFormat.format(date);
                    holder.order_time.setText(timeOutput);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                holder.lin_perItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createCustomerSalesOrderModel(s, pos, "consignment_draft");
                    }
                });
            } else {
                final OrderMemo s = arrResult.get(pos);
                Holder holder = (Holder) view.getTag();

                holder.order_status.setText(s.getFirstName() +  " " + s.getLastName());
                holder.order_no.setText(s.getOrderMemoNumber());
                holder.order_date.setText(s.getDatedAt());
                try {
                    Date date = dateTimeInputFormat.parse(s.getDatedAt());
                    String dateOutput = dateOutputFormat.format(date);
                    holder.order_date.setText(dateOutput);
                    String timeOutput = timeOutputFormat.format(date);
                    holder.order_time.setText(timeOutput);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                holder.lin_perItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createCustomerSalesOrderModel(s, pos, "so_draft");
                    }
                });
            }

        }

    }

    /**
     * Finds the six row views once and keeps them in a Holder stored as the view's tag, so later
     * binds skip the view lookups.
     */
    protected View newView(View view) {
        final Holder holder = getHolder();

        holder.lin_perItem = view.findViewById(R.id.lin_perItem);
        holder.order_date = view.findViewById(R.id.order_date);
        holder.order_details = view.findViewById(R.id.order_details);
        holder.order_no = view.findViewById(R.id.order_no);
        holder.order_status = view.findViewById(R.id.order_status);
        holder.order_time = view.findViewById(R.id.order_time);

        view.setTag(holder);
        return view;
    }

    public class Holder {
        LinearLayout lin_perItem;
        TextView order_date;
        ImageView order_details;
        TextView order_no;
        TextView order_status;
        TextView order_time;
    }

    private void callDetailedOrderMemo(SalesOrder order) {
        Intent i = new Intent(mContext, OrderMemoDetails.class);
        // The order travels as Gson JSON with the page flag "sales_request_page", a value
        // SalesRecyclerAdapter treats as its unit-quantity layout.
        i.putExtra("order", new Gson().toJson(order));
        i.putExtra("pageflag", "sales_request_page");
        mContext.startActivity(i);
        ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }

    /**
     * Rebuilds a draft order into the argument maps of an editing fragment, then replaces the
     * current screen with it.
     */
    public void createCustomerSalesOrderModel(OrderMemo orderMemo, int position, String isFrom) {
        DBHelper myDb = new DBHelper(Constants.getMPID(), mContext);

        HashMap<String, Object> customerMap = new HashMap<String, Object>();

        // Consignment drafts get an empty customer map; other drafts copy the memo's customer and
        // delivery fields, with email and phone numbers left blank.
        if (!isFrom.equals("consignment_draft")) {
            customerMap.put("firstname", orderMemo.getFirstName());
            customerMap.put("lastname", orderMemo.getLastName());
            customerMap.put("email", "");
            customerMap.put("landline", "");
            customerMap.put("mobileno", "");
            customerMap.put("default_address", orderMemo.getDelivery_address());
            customerMap.put("default_city", orderMemo.getDelivery_city());
            // The company address is filled from the delivery address, while company_city comes
            // from the memo's own city.
            customerMap.put("company_address", orderMemo.getDelivery_address());
            customerMap.put("company_name", orderMemo.getCompanyName());
            customerMap.put("company_city", orderMemo.getCity());
            customerMap.put("customer_id", orderMemo.getCustomerId());
            customerMap.put("payment_type", orderMemo.getPaymentType());
            customerMap.put("customer_code", orderMemo.getCustomerCode());
            customerMap.put("company_id", orderMemo.getCompany_id());
            customerMap.put("branch_id", orderMemo.getBranch_id());
            customerMap.put("signed_by", orderMemo.getSigned_by());
        }

        HashMap<String, Sales> returnsMap = new HashMap<String, Sales>();
        ArrayList<HashMap<String, Object>> arrReturns = orderMemo.getProduct_details();
        for(int i = 0; i < arrReturns.size(); i++) {
            HashMap<String, Object> hashReturns = arrReturns.get(i);

            // Quantity must be present and numeric; it is truncated to an int, so 2.0 becomes 2
            // and 2.7 becomes 2. These puts change the memo's own product maps in place.
            Double dbls = ((Number) hashReturns.get("quantity")).doubleValue();
            Integer qtys = dbls.intValue();
            hashReturns.put("quantity", qtys);

            // Price is copied into "srp" as text; a missing price becomes the string "null".
            hashReturns.put("srp", String.valueOf(hashReturns.get("price")));

            // Turns the map into JSON and back so that keys matching Sales field names fill a
            // Sales object.
            String json = new Gson().toJson(hashReturns);
            Timber.d("SALES GSON oncreate >> " + json);
            Sales salesReturns = new Gson().fromJson(json, Sales.class);

            // Keyed by SKU, so two lines with the same SKU keep only the last one read.
            returnsMap.put(salesReturns.getSku(), salesReturns);
        }

        HashMap<String, Sales> freeItemCtr = new HashMap<String, Sales>();
        // Free items go through the same quantity, srp and SKU-keying steps as product lines.
        ArrayList<Map<String, Object>> arrFreeItem = orderMemo.getFree_item();
        for(int i = 0; i < arrFreeItem.size(); i++) {
            Map<String, Object> mapFreeItem = arrFreeItem.get(i);

            Double dblf = ((Number) mapFreeItem.get("quantity")).doubleValue();
            Integer qtyf = dblf.intValue();
            mapFreeItem.put("quantity", qtyf);

            mapFreeItem.put("srp", String.valueOf(mapFreeItem.get("price")));

            String freejson = new Gson().toJson(mapFreeItem);
            Timber.d("FREEE ITEMN GSON oncreate >> " + freejson);
            Sales freeItem = new Gson().fromJson(freejson, Sales.class);

            freeItemCtr.put(freeItem.getSku(), freeItem);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_customer", customerMap);
        bundle.putSerializable("returnsList", returnsMap);
        bundle.putSerializable("free_list_ctr", freeItemCtr);
        // The row position, passed as a string, tells the target screen which draft it came from.
        bundle.putString("draft_index", String.valueOf(position));

        if (isFrom.equals("consignment_draft")) {
            // Only the consignment screen receives the memo's signature.
            bundle.putSerializable("signature", orderMemo.getSignature());

            // goto consignment screen
            ConsignmentProductListFragment consignmentProductListFragment = new ConsignmentProductListFragment();
            consignmentProductListFragment.setArguments(bundle);
            FragmentTransaction transaction = ((Main2Activity) mContext).getSupportFragmentManager().beginTransaction();
            // addToBackStack lets the back button return to this list.
            transaction.replace(R.id.fragment_container, consignmentProductListFragment).addToBackStack("Consignment");
            transaction.commit();
        } else {
            // goto sales screen
            ProductPricingFragment productPricingFragment = new ProductPricingFragment();
            productPricingFragment.setArguments(bundle);
            FragmentTransaction transaction = ((Main2Activity) mContext).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, productPricingFragment).addToBackStack("ProductPricing");
            transaction.commit();
        }

        // Hides the keyboard for whichever view in the activity has focus, after the fragment
        // change is committed.
        GeneralUtils.hideKeyboard(((Main2Activity) mContext).getCurrentFocus());
    }

}
