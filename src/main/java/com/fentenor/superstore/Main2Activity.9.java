package com.fentenor.superstore;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.superstore.fragment.ProductPricingListFragment;
import com.fentenor.superstore.fragment.kabisig_order_booking_v2.KabisigOrderBookingFragment;
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntry;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.regex.Pattern;

import timber.log.Timber;

public class Main2Activity extends Hilt_Main2Activity implements View.OnClickListener {

    @BindView(R.id.retWsSpinner) Spinner retWsSpinner;
    @BindView(R.id.pricing_type) Spinner spinner_pricing_type;

    private Cache cache;

    private final Context context = this;

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Copies the customer into a string map, picks the order screen from pageFlag and the Kabisig
     * policy, and pushes it onto the back stack.
     */
    public void callPricingList(Customer customer, String pageFlag){
        HashMap<String, String> customerHashmap = new HashMap<>();

        customerHashmap.put("firstname", customer.getFirstname());
        customerHashmap.put("lastname", customer.getLastname());
        customerHashmap.put("email", customer.getCustomer_email());
        customerHashmap.put("landline", customer.getCustomer_landline());
        customerHashmap.put("mobileno", customer.getCustomer_landline());
        customerHashmap.put("default_address", customer.getDefault_address());
        customerHashmap.put("default_city", customer.getDefault_city());
        customerHashmap.put("company_address", customer.getDefault_address());
        customerHashmap.put("company_name", customer.getCompany_name());
        customerHashmap.put("company_city", customer.getCompany_city());
        customerHashmap.put("customer_id", customer.getCustomer_id());
        customerHashmap.put("payment_type", customer.getPayment_type());
        customerHashmap.put("customer_code", customer.getCustomer_code());
        customerHashmap.put("company", customer.getCompany());
        customerHashmap.put("company_id", customer.getCompany_id());
        customerHashmap.put("branch_id", customer.getBranch_id());
        customerHashmap.put("branch_name", customer.getBranch_name());
        customerHashmap.put("w_sales_invoice", customer.getW_sales_invoice());
        customerHashmap.put("is_vatable", customer.getIs_vatable());
        customerHashmap.put("terms", customer.getTerms());
        customerHashmap.put("tin", customer.getTin());
        customerHashmap.put("default_address_city", customer.getDefault_address_city());
        customerHashmap.put("business_type_name", customer.getBusiness_type_name());
        customerHashmap.put("business_type", customer.getBusiness_type());
        customerHashmap.put("price_type", customer.getPrice_type());
        customerHashmap.put("loyalty_enabled", customer.getLoyalty_enabled());
        customerHashmap.put("loan_enabled", customer.getLoan_enabled());
        customerHashmap.put("is_vat", customer.getIs_vatable());

        // sold_type is "company" only for a non-null, non-empty company_id. Otherwise it is
        // "individual".
        if (customer.getCompany_id() != null && !customer.getCompany_id().equals("")){
            customerHashmap.put("sold_type", "company");
        }else {
            customerHashmap.put("sold_type", "individual");
        }


        // Under the Kabisig policy these cached store and customer values are put last, so they
        // win over the customer's own company_id, customer_id, customer_code and company_name.
        // sold_type was already decided from the customer's own company_id.
        if (PolicyChecker.policy.getKabisig().equals("true")) {
            customerHashmap.put("company_id", cache.getString("store_id"));
            customerHashmap.put("store_id", cache.getString("store_id"));
            customerHashmap.put("super_store_id", cache.getString("store_id"));
            customerHashmap.put("customer_name", cache.getString("customer_name"));
            customerHashmap.put("customer_code", cache.getString("customer_code"));
            customerHashmap.put("customer_id", cache.getString("customer_id"));
            customerHashmap.put("address", "No Address");
            customerHashmap.put("company_name", cache.getString("customer_name"));
            customerHashmap.put("super_store_warehouse_db_name", cache.getString("warehouse_db_name"));
        }

        //HIDE KEYBOARD
        hideKeyboard(getCurrentFocus());

        Bundle b = new Bundle();

        // createOrder and go_to_cart are removed once read, so calling this again does not
        // re-apply the bulletin data, spinner price type or cart jump.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("createOrder")) {
                if (getIntent().getExtras().getString("bulletin_info") != null){
                    b.putString("bulletin_info",  getIntent().getExtras().getString("bulletin_info") );
                }
                // Only the presence of bulletin_qualifiers is passed on, as "true", not its value.
                if (getIntent().getExtras().getString("bulletin_qualifiers") != null){
                    b.putString("bulletin_qualifiers",  "true" );
                }

                // Takes the retail/wholesale choice from retWsSpinner, so that spinner must have a
                // selected item.
                b.putString("price_type",  retWsSpinner.getSelectedItem().toString()  );
                getIntent().removeExtra("createOrder");
            }

            // The cart screen view is logged whenever extras exist, whether or not go_to_cart or
            // the Kabisig policy applies.
            if (getIntent().getExtras() != null) {
                firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Kabisig Cart Screen");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                if (getIntent().getExtras().containsKey("go_to_cart")){
                    b.putString("go_to_cart",  "cart" );
                    getIntent().removeExtra("go_to_cart");
                }
            }
        }

        // Both branches clear the static selection counters shared through
        // ProductPricingListFragment, so every new order starts empty. The flag set here is
        // replaced by the putString below under the same key.
        if (pageFlag != null && pageFlag.equals("create_order")) {
            b.putSerializable("pageFlag", pageFlag);
            ProductPricingListFragment.getListCtr().clear();
            ProductPricingListFragment.getFree_list_ctr().clear();
        } else {
            ProductPricingListFragment.getListCtr().clear();
            ProductPricingListFragment.getFree_list_ctr().clear();
        }


        b.putSerializable("bundle_customer", customerHashmap);
        b.putString("pageFlag", pageFlag);

        //For extruck
        if (pageFlag.equals("create_order_extruck")){
            spinner_pricing_type.setVisibility(View.GONE);

            SalesEntry salesEntryFragment = new SalesEntry();
            Bundle b1 = new Bundle();
            b1.putSerializable("bundle_customer", customerHashmap);
            b1.putString("pageFlag", "extruck_sales_entry");

            salesEntryFragment.setArguments(b);
            ((Main2Activity)context).getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, salesEntryFragment).addToBackStack("SalesEntryFragment").commit();
        }else {
           //For kabisig
            if (PolicyChecker.policy.getKabisig().equals("true")) {
                setRetWsSpinnerVisibility(false);
                firebaseAnalytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Kabisig Create Order Screen");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
                KabisigOrderBookingFragment kobf = new KabisigOrderBookingFragment();
                kobf.setArguments(b);
                FragmentTransaction transaction_kabisig_order = getSupportFragmentManager().beginTransaction();
                transaction_kabisig_order.replace(R.id.fragment_container, kobf).addToBackStack(getClass().getSimpleName());
                transaction_kabisig_order.commit();
            }else {
                //For P-O-S/Order Booking
                OrderBookingFragment kobf = new OrderBookingFragment();
                kobf.setArguments(b);
                FragmentTransaction transaction_kabisig_order = getSupportFragmentManager().beginTransaction();
                transaction_kabisig_order.replace(R.id.fragment_container, kobf).addToBackStack(getClass().getSimpleName());
                transaction_kabisig_order.commit();
            }
        }
    }


    /**
     * A flag of 1 shows loading, 0 shows the list, and any other value shows the empty view. flag
     * must not be null, because comparing it unboxes it. swipeRefreshLayout may be null.
     */
    public static void showProgress(ProgressBar sctProgressBar,
                                    ListView lvOrders,
                                    Integer flag,
                                    LinearLayout tvEmptyOrders,
                                    SwipeRefreshLayout swipeRefreshLayout) {

        // The empty view is hidden first, so only the last branch leaves it visible.
        tvEmptyOrders.setVisibility(View.GONE);

        if (flag == 1) {
            sctProgressBar.setVisibility(View.VISIBLE);
            lvOrders.setVisibility(View.GONE);

            if(swipeRefreshLayout != null) {
                swipeRefreshLayout.setVisibility(View.GONE);
            }

        } else if (flag == 0) {
            sctProgressBar.setVisibility(View.GONE);
            lvOrders.setVisibility(View.VISIBLE);

            if(swipeRefreshLayout != null) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }

        } else {
            sctProgressBar.setVisibility(View.GONE);
            lvOrders.setVisibility(View.GONE);
            tvEmptyOrders.setVisibility(View.VISIBLE);

            if(swipeRefreshLayout != null) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void insertInvetoryToDB(List<Inventory> list){
        // Each helper opens its own DBHelper for the database named by Constants.getMPID().
        int rows = new DBHelper(Constants.getMPID(), getApplicationContext()).insertInventory(list);
        Timber.d("INSERTED : (" + rows + ") rows");
    }

    public List<Inventory> getInventoryList(){
        DBHelper db = new DBHelper(Constants.getMPID(), getApplicationContext());
        List<Inventory> items = db.getInventory();
        return items;
    }

    public List<Customer> getCustomerList(){
        Timber.d("SQLITE getCustomerList");
        DBHelper db = new DBHelper(Constants.getMPID(), getApplicationContext());
        // Only customers of the cached employee_id are returned.
        List<Customer> items = db.getCustomer(cache.getString("employee_id"));
        return items;
    }
    public void insertCustomerToDB(List<Customer> list){
        int rows = new DBHelper(Constants.getMPID(), getApplicationContext()).insertCustomer(list);
        Timber.d("INSERTED : (" + rows + ") rows");
    }

    /**
     * Any exception in this outer try is only logged. The returned map then holds only the entries
     * put before the failure, which may be none, so callers get no error signal.
     */
    public HashMap<String, Object> createOrderMemoHashmap(ArrayList<Sales> products, HashMap<String, String> customer, boolean draft, ArrayList<Sales> free_item_products, boolean sales_consignment, HashMap<String, String> signature){
        Timber.d("createOrderMemoHashmap :>" + cache.getString("employee_id"));
        // Reopens the "user" cache and replaces the activity's field before any value below is
        // read.
        cache = Cache.open("user");
        HashMap<String, Object> params = new HashMap<>();
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> labels_free_item = new ArrayList<>();
        ArrayList<HashMap<String, Object>> array_product = new ArrayList<>();
        ArrayList<HashMap<String, Object>> array_free_item = new ArrayList<>();

        // Delivery and billing dates are tomorrow at the current time, written in GMT. At 08:00 in
        // a UTC+8 zone, that is 00:00 GMT the next day.
        SimpleDateFormat date_format_gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date_format_gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        System.out.println(date_format_gmt.format(new Date()));
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DAY_OF_MONTH, 1);
        // Consignment labels the order and suppresses #freeitem. #freeitem is added only for a
        // non-empty free item list, and it goes to its own label list.
        if (sales_consignment){
            labels.add("#Consignment");
        }else if (free_item_products != null && free_item_products.size() != 0){
            labels_free_item.add("#freeitem");
        }
        try {
            // Sorts the caller's list in place by product_view_seq. A null sequence throws and
            // ends the whole build through the outer catch.
            Collections.sort(products, new Comparator<Sales>() {
                @Override
                public int compare(Sales sales1, Sales sales2) {
                    return sales1.getProduct_view_seq().compareTo(sales2.getProduct_view_seq());
                }

            });
            double total_amount = 0;
            double total_order_memo = 0;
            int total_item = 0;
            for (int i = 0; i < products.size(); i++) {
                Timber.d("loop00");
                Sales product = products.get(i);

                HashMap<String, Object> p_item = new HashMap<>();
                double quantity = Double.parseDouble(product.getQuantity());

                Timber.d("loop01");
                // "retail" in any case uses unit_price, and every other price type uses unit_ws.
                // Both are parsed as numbers.
                double prod_price = Double.valueOf(product.getPrice_type().toLowerCase().equals("retail")?product.getUnit_price():product.getUnit_ws());

                Timber.d("loop1");
                p_item.put("location", product.getLocation());
                p_item.put("description", product.getDescription());
                p_item.put("quantity", quantity);
                p_item.put("price", prod_price);
                // Defaults to 0 and is replaced by the attribute total_discount when that is
                // present.
                p_item.put("discount", 0);
                p_item.put("market", product.getMarket());
                p_item.put("sequence_no", product.getSequence_no());
                p_item.put("product_view_seq", product.getProduct_view_seq());
                if (product.getAttributes() != null) {
                    if (product.getAttributes().get("total_discount") != null) {
                        p_item.put("discount", product.getAttributes().get("total_discount"));
                    }
                    String pattern = "(._amount$)";
                    for (Map.Entry<String, Object> entry :product.getAttributes().entrySet()){
                        String key = entry.getKey();
                        Object value = entry.getValue();
                        // Every attribute key containing "_amount" is also copied to the item's
                        // top level, next to the full attributes map.
                        if (Pattern.matches("/".concat(pattern).concat("/g"), key) || key.contains("_amount")) {
                            p_item.put(String.valueOf(key), value);
                        }
                    }

                    p_item.put("attributes", product.getAttributes());
                }

                Timber.d("loop3");
                p_item.put("company", product.getCompany());
                p_item.put("sku", product.getSku());
                p_item.put("unit", product.getUnit());
                p_item.put("lowest_quantity", product.getQuantity());
                p_item.put("lowest_unit", product.getUnit());

                if (sales_consignment){
                    p_item.put("previous_qty", product.getPrev_qty());
                    p_item.put("sold_qty", product.getSold_qty());

                }

                // total_amount adds each product's unit_amt string as given, never price times
                // quantity. total_item counts sold_qty for consignment and quantity otherwise. The
                // += on an int truncates a double, so a quantity of 2.5 adds 2.
                if (sales_consignment) {
                    total_amount += Double.parseDouble(product.getUnit_amt());
                    total_item += Integer.valueOf(product.getSold_qty());
                }else {
                    total_amount += Double.parseDouble(product.getUnit_amt());
                    total_item += quantity;
                }

                p_item.put("amount", product.getAmount());
                p_item.put("units", product.getUnits());

                p_item.put("category", product.getCategory());
                p_item.put("category_main", product.getCategory_main());
                p_item.put("category_sub", product.getCategory_sub());
                p_item.put("product_type", product.getProduct_type());
                p_item.put("branc", product.getBrand());
                p_item.put("principal", product.getPrincipal());
                p_item.put("principal_id", product.getPrincipal_id());
                p_item.put("price_type", product.getPrice_type());
                p_item.put("unit_name", product.getUnit_name());
                p_item.put("unit_price", product.getUnit_price());
                p_item.put("unit_ws", product.getUnit_ws());
                // A non-empty discounted_sales_amount replaces both unit_amt and amount in the
                // item map only. total_amount above has already taken the raw unit_amt.
                if (product.getDiscounted_sales_amount() != null && !Objects.equals(product.getDiscounted_sales_amount(), "")) {
                    p_item.put("unit_amt", product.getDiscounted_sales_amount());
                    p_item.put("amount", product.getDiscounted_sales_amount());
                }else {
                    p_item.put("unit_amt", product.getUnit_amt());
                }
                p_item.put("unit_qty", product.getUnit_qty());
                p_item.put("quantity_description", product.getQuantity_description());
                p_item.put("image_url_thumbnail", product.getImage_url_thumbnail());
                array_product.add(p_item);
                Timber.d("loop4");
                // total_order_memo always mirrors total_amount, including the free item amounts
                // added later.
                total_order_memo = total_amount;

            }
            // the first failing free item stops the free item loop, the order is still built
            try {
                // A null free_item_products throws here and is caught below, so the order goes out
                // with no free items. The quantity must be an integer string: "2.0" throws.
                for (int x = 0; x < free_item_products.size(); x++){
                    Sales product_free = free_item_products.get(x);

                    HashMap<String, Object> p_item_free = new HashMap<>();
                    int quantity_free = Integer.valueOf(product_free.getQuantity());
                    int discount = 0;
                    // An empty price counts as 0.00. The amount is quantity times price, so 3 at
                    // 12.50 gives 37.50, which is added to both totals.
                    double tamount_free = product_free.getPrice().toString().equals("")? 0.00: Double.valueOf(product_free.getPrice());
                    p_item_free.put("description", product_free.getDescription());
                    p_item_free.put("quantity", quantity_free);
                    p_item_free.put("price", tamount_free);
                    p_item_free.put("discount", discount);
                    p_item_free.put("location", product_free.getLocation());
                    p_item_free.put("company", product_free.getCompany());
                    p_item_free.put("sku", product_free.getSku());
                    p_item_free.put("unit", product_free.getUnit());
                    double discounted_price = quantity_free * tamount_free;
                    p_item_free.put("amount", discounted_price);
                    total_amount += discounted_price;
                    total_order_memo = total_amount;
                    total_item += quantity_free;
                    array_free_item.add(p_item_free);
                }
            }catch (Exception e){
                Timber.d("ERROR on loop > free item : " + e.toString());
            }
            params.put("approval_status", "");
            if (customer.get("branch_id") != null && !customer.get("branch_id").equals("")){
                params.put("branch_name", customer.get("branch_name"));
                params.put("branch_id", customer.get("branch_id"));
            }
            params.put("consignment", "false");
            params.put("company_id", GeneralUtils.isEmpty(customer.get("company_id")));
            params.put("customer_id", GeneralUtils.isEmpty(customer.get("customer_id")));
            params.put("customer_code", GeneralUtils.isEmpty(customer.get("customer_code")));
            params.put("first_name", GeneralUtils.isEmpty(customer.get("firstname")));
            params.put("last_name", GeneralUtils.isEmpty(customer.get("lastname")));
            params.put("dated_at", GeneralUtils.getTimestamp());
            params.put("company_name", GeneralUtils.isEmpty(customer.get("company_name")));
            params.put("default_address_city", GeneralUtils.isEmpty(customer.get("default_address_city")));
            // An empty customer company falls back to the cached company.
            params.put("company", GeneralUtils.isEmpty(customer.get("company")).equals("") ? cache.getString("company") : GeneralUtils.isEmpty(customer.get("company")));
            params.put("company_city", GeneralUtils.isEmpty(customer.get("company_city")));
            params.put("delivery_address", GeneralUtils.isEmpty(customer.get("default_address")));
            params.put("delivery_city", GeneralUtils.isEmpty(customer.get("default_address_city")));
            params.put("delivery_dated_at", date_format_gmt.format(c.getTime()));
            params.put("billing_address", GeneralUtils.isEmpty(customer.get("default_address")));
            params.put("billing_city", GeneralUtils.isEmpty(customer.get("default_address_city")));
            params.put("billing_dated_at", date_format_gmt.format(c.getTime()));
            params.put("price_type", customer.get("price_type"));

            // store_id is sent only under Kabisig, where callPricingList filled it from the cache.
            if (PolicyChecker.policy.getKabisig().equals("true")){
                Timber.d("createOrderMemoHashmap>>>store_id\t" + customer.get("store_id"));
                params.put("store_id", GeneralUtils.isEmpty(customer.get("store_id")));
            }
            params.put("payment_type", customer.get("payment_type"));
            // Missing terms default to COD.
            params.put("terms",customer.get("terms") == null ? "COD" : customer.get("terms"));
            params.put("order_memo_number", 0);
            params.put("sales_agent_id", cache.getString("employee_id"));
            params.put("subsidiary", cache.getString("company"));
            params.put("tag", "");

            params.put("total_amount", total_amount);
            params.put("total_discount", 0);
            params.put("total_discount_percentage", 0);
            params.put("total_order_memo", total_order_memo);
            params.put("total_item", total_item);
            params.put("prepared_by", cache.getString("user_id"));
            params.put("product_details", array_product);
            params.put("db_identifier", Constants.getDbIdentifier());
            params.put("user_id", cache.getString("user_id"));
            params.put("labels", labels);
            params.put("label_free_item", labels_free_item);
            params.put("device", "mobile");
            // is_draft is sent as the string "true" or "false", while is_free_item below is a real
            // boolean.
            params.put("is_draft",String.valueOf(draft));
            params.put("is_invoice", "false");
            params.put("is_customer_status", "false");
            params.put("priority", "Normal");
            params.put("sales_type", sales_consignment ? "consignment" : "straight sale");
            params.put("free_item", array_free_item);
            params.put("is_free_item", array_free_item.size() != 0 ? true : false);
            params.put("longitude", GeneralUtils.getmLastLocation().getLongitude());
            params.put("latitude", GeneralUtils.getmLastLocation().getLatitude());
            params.put("remarks","");
            params.put("reference","");
            // Consignment orders are approved at once with the signer and signature. Others go to
            // "For Approval" for the listed company codes and to "For Verification" for the rest.
            if (sales_consignment){
                params.put("status", "Approved");
                params.put("signed_by", customer.get("signed_by"));
                params.put("signature", signature);

            }else {
                String company = cache.getString("company");
                if (company.equals("CRA") || company.equals("HMI") || company.equals("SDI")){
                    params.put("status", "For Approval");
                }else {
                    params.put("status", "For Verification");
                }
            }



        } catch (Exception e) {

            Timber.d("ERROR :" + e.getMessage());
        }
        Timber.d("createOrderMemoHashmap>>>params\t" + new Gson().toJson(params));
        return params;
    }



}
