/*
 * Shows a list of Customer records in a RecyclerView, where the pageFlag string decides how each
 * row is labelled, what its button says and what a tap does. A tap either replaces or adds a
 * fragment through the support fragment manager of the context, which must be a Main2Activity, or
 * it passes the customer or a string map of its fields to the AdapterCallback host. resultList and
 * filteredList begin as the caller's own list object. Binding and item count read resultList, sort
 * reorders filteredList, and add, addAll, remove and clear change the lists in place.
 * createCustomerHash and createUserCustomerHash flatten a customer into the map that the next
 * screens receive under "bundle_customer".
 */
package com.fentenor.superstore.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.fragment.BillingFragment;
import com.fentenor.superstore.fragment.CustomerDetailsFragment;
import com.fentenor.superstore.fragment.ExtruckSalesEntry;
import com.fentenor.superstore.fragment.OrderSummaryFragment;
import com.fentenor.superstore.fragment.consignment.ConsignmentProductListFragment;
import com.fentenor.superstore.fragment.creditmemo.CreditMemoSummaryFragment;
import com.fentenor.superstore.kabisig.fragment.kabisig_ProductPricingListFragment;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.widget.TabSwitchButton;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectoryReycleViewAdapter extends RecyclerView.Adapter<DirectoryReycleViewAdapter.ViewHolder>  {
    /**
     * This field is static, so it is shared by all adapter instances and holds the context of
     * whichever adapter was built last; the static createUserCustomerHash reads it.
     */
    static Context context;
    private AdapterCallback callback;

    /**
     * The initial empty list is always replaced in the constructors by the caller's list, which is
     * kept by reference and not copied.
     */
    ArrayList<Customer> resultList=new ArrayList<>();
    /**
     * This list shares its object with resultList until code reassigns one of the two; sort works
     * on this reference.
     */
    ArrayList<Customer> filteredList;


    String pageFlag;
    Cache cache;
    Bundle bundle;
    /**
     * The fragment constructor sets this field; screen changes below get their manager from the
     * Main2Activity context instead.
     */
    FragmentManager fragmentManager;

    /**
     * Only this constructor stores the host fragment's arguments in bundle, and callOrderSummary
     * and callCreditMemo read HashMap, free_list_ctr, draft_index and pageFlag from that bundle.
     * The host fragment must implement AdapterCallback.
     */
    public DirectoryReycleViewAdapter(Context context, ArrayList<Customer> listData, String pageFlag, FragmentManager fragmentManager, Fragment currentFragment) {
        this.resultList = listData;
        this.filteredList = listData;
        this.context = context;
        this.pageFlag = pageFlag;
        this.fragmentManager = fragmentManager;
        bundle = currentFragment.getArguments();
        cache = Cache.getInstance(context);

        // The failed cast is thrown again as a ClassCastException with a readable message, so a
        // host that does not implement the callback fails at construction and not on the first
        // tap.
        try {
            this.callback = (AdapterCallback) currentFragment;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    /**
     * This constructor does not set bundle or fragmentManager, so flags that lead to
     * callOrderSummary or callCreditMemo need the fragment constructor. The activity must
     * implement AdapterCallback.
     */
    public DirectoryReycleViewAdapter(Context context, ArrayList<Customer> listData, String pageFlag, Activity activity) {
        this.resultList = listData;
        this.filteredList = listData;
        this.context = context;
        this.pageFlag = pageFlag;
        cache = Cache.getInstance(context);

        try {
            this.callback = (AdapterCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Fragment must implement AdapterCallback.");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the
        // layout still uses the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_directory, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Rows are read from resultList, so the position matches getItemCount even when
        // filteredList is a separate list.
        final Customer customer = resultList.get(position);
        String customer_name;
        String address;
        String subText;
        String owner_name;

        // The displayed name falls back from customer name to company name to branch name, each
        // tested only for null. If all three are null, the first and last names are joined with a
        // space. An empty but non-null customer name still wins here, unlike in
        // createCustomerHash.
        if (customer.getCustomer_name() != null) {
            customer_name = customer.getCustomer_name();
        } else if (customer.getCompany_name() != null) {
            customer_name = customer.getCompany_name();
        } else if (customer.getBranch_name() != null) {
            customer_name = customer.getBranch_name();
        } else {
            customer_name = customer.getFirstname() + " " + customer.getLastname();
        }

        // getDefault_address_city and getCompany_city are compared with equals, so they must not
        // return null. If both are empty, city falls back to the full default address string.
        String city = customer.getDefault_address_city();
        if(!city.equals("")) {
            city = customer.getDefault_address_city();
        } else if(!customer.getCompany_city().equals("")) {
            city = customer.getCompany_city();
        } else {
            city = customer.getDefault_address();
        }

        // getDefault_address must not be null. When it is empty the plain address is shown
        // instead.
        if(customer.getDefault_address().equals("")){
            address = customer.getAddress();
        }
        else {
            address = customer.getDefault_address();
        }

        subText = customer.getContact_number();

        // A non-empty owner is shown as a bracketed suffix after the name, for example " (owner)"
        // appended to the approved label; a disapproved row shows the name without it.
        if(!customer.getOwner_name().equals("")){
            owner_name = " (" + customer.getOwner_name() + ")";
        } else {
            owner_name = "";
        }

        holder.nameTxt.setVisibility(View.GONE);

        // If both label flags are on, the city text wins because it is set second. If the config
        // is null or both flags are off, this step leaves subnameText unchanged, and only the page
        // branches below may set it.
        if(Constants.SETTINGS_CONFIG != null) {

            if(Constants.SETTINGS_CONFIG.labels.directory_address_only){
                holder.subnameText.setText(address);
            }

            if(Constants.SETTINGS_CONFIG.labels.directory_address_city){
                holder.subnameText.setText(city);
            }
        }

        holder.subnameText.setVisibility(View.VISIBLE);
        holder.subnameText2.setVisibility(View.VISIBLE);

        // The status is lower-cased before the comparison, so "Disapproved" and "DISAPPROVED" also
        // select the disapproved label. A null status throws NullPointerException.
        if(customer.getApproval_status().toLowerCase().equals("disapproved")) {
            holder.nameTxt_approve.setVisibility(View.GONE);
            holder.nameText_disapprove.setVisibility(View.VISIBLE);
            holder.nameText_disapprove.setText(customer_name);
        } else {
            holder.nameText_disapprove.setVisibility(View.GONE);
            holder.nameTxt_approve.setVisibility(View.VISIBLE);
            holder.nameTxt_approve.setText(customer_name + owner_name);
        }

        // Each branch sets the button text and extra views for one page. The flags
        // "extruck_sales_entry" and "credit_memo" have no branch here, so their button keeps its
        // layout text, although the click handler below still serves them.
        if (pageFlag.equals("consignment")) {
            holder.lin_last_consign_date.setVisibility(View.VISIBLE);
            holder.last_consign_date.setText(customer.getLast_manual_count());
            holder.getOrderBtn.setText("COUNT");
        } else if (pageFlag.equals("create_order") || pageFlag.equals("return_order")) {
            holder.getOrderBtn.setText(R.string.select);
        } else if (pageFlag.equals("make_collection")) {
            holder.getOrderBtn.setText(R.string.collect);
        } else if (pageFlag.equals("customer_directory")) {
            holder.getOrderBtn.setVisibility(View.GONE);
            holder.subnameText2.setText(subText);
            holder.nameTxt.setVisibility(View.GONE);

            holder.userstatus.setVisibility(View.VISIBLE);

            // The cached company string is lower-cased and searched for a fixed fragment. A match
            // hides the price-type switch.
            if(cache.getString("company").toLowerCase().contains("selecta"))
                holder.tabswitch_tab.setVisibility(View.GONE);
            else
                holder.tabswitch_tab.setVisibility(View.VISIBLE);

            // Segment index 0 is Retail and index 1 is Wholesale. setPushedButtonIndex and the tab
            // click handler below rely on this order.
            holder.tabswitch_tab.clearButtons();
            holder.tabswitch_tab.addButtons("Retail", "Wholesale");

            if (cache.getBoolean("is_loyalty", false)) {
                holder.loyalty_points.setVisibility(View.VISIBLE);
                // The loyalty_pts string resource is formatted with the customer's loyalty points,
                // and it is shown only when the cached is_loyalty flag is true.
                holder.loyalty_points.setText(context.getString(R.string.loyalty_pts, customer.getLoyalty_points()));
            }
            else {
                holder.loyalty_points.setVisibility(View.GONE);
            }

        } else if (pageFlag.equals("customer_approval")) {
            // This branch overrides the approved label set above: the name goes into nameTxt, and
            // subnameText is set to the address whatever the settings flags chose.
            holder.nameTxt_approve.setVisibility(View.GONE);
            holder.nameTxt.setVisibility(View.VISIBLE); //instead use nameTxt to set the name
            holder.nameTxt.setText(customer_name + owner_name);
            holder.getOrderBtn.setText("APPROVE");
            holder.subnameText.setText(address);
            holder.subnameText2.setText(subText);
        } else if (pageFlag.equals("order_summary") || pageFlag.equals("order_summary_sales_entry")) {
            holder.nameTxt.setVisibility(View.GONE);
            holder.subnameText.setVisibility(View.VISIBLE);

            holder.nameText_approve_subText.setVisibility(View.VISIBLE);
            holder.getOrderBtn.setText("SELECT");
            holder.subnameText2.setText(address);
            holder.subnameText.setText(subText);
        }

        // The tap action is picked again from pageFlag when the tap happens, not when the row is
        // bound. Flags with no branch, including "customer_directory" if its hidden button were
        // ever shown, open the product pricing list for the logged-in user.
        holder.getOrderBtn.setOnClickListener(  new View.OnClickListener()
        {
            public void onClick(View v) {
                if (pageFlag.equals("consignment")) {
                    callConsignmentProductList(customer);
                } else if (pageFlag.equals("create_order")) {
                    callOrderSummary(customer);
                } else if (pageFlag.equals("return_order")) {
                    callProductList(customer);
                } else if (pageFlag.equals("extruck_sales_entry")) {
                    callExtruckPage(customer);
                } else if (pageFlag.equals("make_collection")) {
                    callMakeCollection(customer);
                } else if (pageFlag.equals("order_summary") || pageFlag.equals("order_summary_sales_entry")) {
                    // On order summary pages no screen is opened here; the host gets the flattened
                    // customer map and decides what to do with it.
                    HashMap<String, String> map = createCustomerHash(customer);
                    if(map != null) callback.onCallBackDirectoryadapter(map);
                } else if (pageFlag.equals("credit_memo")) {
                    callCreditMemo(customer);
                } else if (pageFlag.equals("customer_approval")) {
                    if(customer != null) callback.onCallBackDirectoryadapterCustomerModel(customer);
                } else {
                    callProductItemList(customer);
                }
            }
        });


        // The details panel opens CustomerDetailsFragment on every page except the two order
        // summary pages, where tapping it does nothing.
        holder.img_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!pageFlag.equals("order_summary") && !pageFlag.equals("order_summary_sales_entry")) {
                    callCustomerDetails(customer);
                }
            }
        });

        if (pageFlag.equals("customer_directory")) {
            // A price type equal to "wholesale", in any case, selects segment 1. A null or any
            // other value selects segment 0 (Retail).
            int tabPosition = (customer.getPrice_type() != null && customer.getPrice_type().toLowerCase().equals("wholesale")) ? 1 : 0;

            holder.tabswitch_tab.setPushedButtonIndex(tabPosition);
            holder.tabswitch_tab.setOnClickListener(new TabSwitchButton.OnClickListenerSegmentedButton(){

                // Choosing a segment writes the new price type onto the bound Customer object,
                // saves that object to the local store through DBHelper as a one-element list,
                // shows a toast and passes the updated customer to the host.
                @Override
                public void onClick(int index) {
                    Type customType = new TypeToken<JsonObject>() { }.getType();
                    DBHelper db = new DBHelper(Constants.getMPID(), context);

                    if(index == 0) {
                        customer.setPrice_type("Retail");
                    } else {
                        customer.setPrice_type("Wholesale");
                    }

                    JsonObject jsonSync = new Gson().fromJson(new Gson().toJson(customer), customType);
                    List<Customer> customerArrayList = new ArrayList<>();
                    customerArrayList.add(customer);
                    db.insertCustomerInstore(customerArrayList);

                    Toast.makeText(context, "Item updated.", Toast.LENGTH_SHORT).show();

                    callback.onCallBackDirectoryadapterCustomerModel(customer);
                }
            });
        }
    }

    /**
     * The customer's company name is passed as customer_name, and the key here is "pageflag" in
     * lower case. An empty billing list is passed. replace with a back stack entry lets Back
     * return to the directory.
     */
    private void callMakeCollection(Customer customer) {
        Fragment fragment = new BillingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageflag", "make_collection");
        bundle.putString("customer_name", customer.getCompany_name());
        bundle.putString("customer_id", customer.getCustomer_id());
        bundle.putString("company_id", customer.getCompany_id());
        bundle.putSerializable("array_billing", new ArrayList<>());
        fragment.setArguments(bundle);
        FragmentTransaction manager = ((Main2Activity)context).getSupportFragmentManager().beginTransaction();
        manager.replace(R.id.fragment_container,fragment).addToBackStack("Billing");
        manager.commit();
    }

    /**
     * add puts ExtruckSalesEntry on top of the directory instead of replacing it, and the current
     * pageFlag lets that screen know it was opened for a return order.
     */
    private void callProductList(Customer customer) {
        HashMap<String, String> customeritem = createCustomerHash(customer);

        Fragment fragment = new ExtruckSalesEntry();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_customer", customeritem);
        bundle.putString("pageFlag", pageFlag);
        fragment.setArguments(bundle);
        FragmentManager manager = ((Main2Activity)context).getSupportFragmentManager();
        manager.beginTransaction().add(R.id.fragment_container,fragment).addToBackStack("ExtruckSalesEntry").commit();
    }

    /**
     * The map comes from cached user data rather than the tapped customer's contact fields, and
     * pageFlag is passed as empty. The bundle built here is the one given to
     * kabisig_ProductPricingListFragment, which replaces the directory.
     */
    private void callProductItemList(Customer customer) {
        HashMap<String, String> customeritem = createUserCustomerHash(customer);

        Fragment fragment = new ExtruckSalesEntry();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_customer", customeritem);
        bundle.putString("pageFlag", "");
        fragment.setArguments(bundle);


        Fragment pfragment = new kabisig_ProductPricingListFragment();
        pfragment.setArguments(bundle);
        FragmentTransaction manager = ((Main2Activity)context).getSupportFragmentManager().beginTransaction();
        manager.replace(R.id.fragment_container,pfragment).addToBackStack("ProductPricing");
        manager.commit();
    }

    /**
     * The steps match callProductList; only the pageFlag value forwarded, here
     * "extruck_sales_entry", differs.
     */
    private void callExtruckPage(Customer customer) {
        HashMap<String, String> customeritem = createCustomerHash(customer);

        Fragment fragment = new ExtruckSalesEntry();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_customer", customeritem);
        bundle.putString("pageFlag", pageFlag);
        fragment.setArguments(bundle);
        FragmentManager manager = ((Main2Activity)context).getSupportFragmentManager();
        manager.beginTransaction().add(R.id.fragment_container,fragment).addToBackStack("ExtruckSalesEntry").commit();
    }

    /**
     * The draft state in the host fragment's arguments (HashMap, free_list_ctr, draft_index,
     * pageFlag) is forwarded unchanged together with the selected customer, so the order summary
     * continues the same draft. bundle is null when the activity constructor was used.
     */
    private void callOrderSummary(Customer customer) {
        DBHelper db = new DBHelper(Constants.getMPID(), context);
        HashMap<String, String> currentCust = createCustomerHash(customer);

        OrderSummaryFragment orderSummaryFragment = new OrderSummaryFragment();
        Bundle args = new Bundle();
        args.putSerializable("HashMap", (HashMap) bundle.getSerializable("HashMap"));
        args.putSerializable("bundle_customer", currentCust);
        args.putSerializable("free_list_ctr", (Serializable) (Map) bundle.getSerializable("free_list_ctr"));
        args.putString("draft_index", bundle.getString("draft_index"));
        args.putString("pageFlag", bundle.getString("pageFlag"));
        orderSummaryFragment.setArguments(args);

        FragmentManager fragmentManager;
        fragmentManager = ((Main2Activity)context).getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fragment_container, orderSummaryFragment).addToBackStack("OrderSummary").commit();
    }

    /**
     * Like callOrderSummary, this forwards the host fragment's draft arguments plus the selected
     * customer, this time to the credit memo summary.
     */
    private void callCreditMemo(Customer customer) {
        DBHelper db = new DBHelper(Constants.getMPID(), context);
        HashMap<String, String> currentCust = createCustomerHash(customer);
        CreditMemoSummaryFragment creditMemoSummary = new CreditMemoSummaryFragment();

        Bundle args = new Bundle();
        args.putSerializable("HashMap", (HashMap) bundle.getSerializable("HashMap"));
        args.putSerializable("bundle_customer", currentCust);
        args.putSerializable("free_list_ctr", (Serializable) (Map) bundle.getSerializable("free_list_ctr"));
        args.putString("draft_index", bundle.getString("draft_index"));
        args.putString("pageFlag", bundle.getString("pageFlag"));

        creditMemoSummary.setArguments(args);

        FragmentManager fragmentManager = ((Main2Activity)context).getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fragment_container, creditMemoSummary).addToBackStack("CreditMemoSummary").commit();
    }

    /**
     * Because resultList is the caller's list object, clearing it also empties that list outside
     * the adapter. When filteredList is the same object, its clear has nothing left to remove.
     */
    public void clear() {
        resultList.clear();
        filteredList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return resultList.size();
    }

    /**
     * The fields are package-private so that the view binding class can assign and null them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.subnameText2) TextView subnameText2;
        @BindView(R.id.subnameText) TextView subnameText;
        @BindView(R.id.nameText) TextView nameTxt;
        @BindView(R.id.nameText_approve) TextView nameTxt_approve;
        @BindView(R.id.nameText_disapprove) TextView nameText_disapprove;
        @BindView(R.id.last_consign_date) TextView last_consign_date;
        @BindView(R.id.getOrderBtn) Button getOrderBtn;
        @BindView(R.id.lin_last_consign_date) LinearLayout lin_last_consign_date;
        @BindView(R.id.img_details) LinearLayout img_details;
        @BindView(R.id.userstatus) TextView userstatus;
        @BindView(R.id.loyalty_points) TextView loyalty_points;
        @BindView(R.id.tabswitch_tab) TabSwitchButton tabswitch_tab;
        @BindView(R.id.nameText_approve_subText) TextView nameText_approve_subText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView. Storing the holder as the
            // view's tag lets code that only has the row view get back to it.
            ButterKnife.bind(this,itemView);
            itemView.setTag(this);
        }
    }

    /**
     * Inserts or replaces a customer. On the customer-keyed pages it matches on customer_id, and
     * on all other pages on company_id. For example, with 3 rows and a match at index 1, that row
     * is replaced and the loop stops with pos 1. With no match, pos ends at 3, equal to the size,
     * so the customer is appended. The adapter is not notified here.
     */
    public void add(Customer dataModel) {
        int pos;
        for (pos = 0; pos < resultList.size(); pos++) {
            if(pageFlag.equals("order_summary") || pageFlag.equals("customer_approval") || pageFlag.equals("make_collection") || pageFlag.equals("customer_directory") || pageFlag.equals("order_summary_sales_entry")) {
                if(resultList.get(pos).getCustomer_id().equals(dataModel.getCustomer_id())){
                    resultList.set(pos, dataModel);
                    break;
                }
            } else {
                if(resultList.get(pos).getCompany_id().equals(dataModel.getCompany_id())){
                    resultList.set(pos, dataModel);
                    break;
                }
            }
        }

        if(pos == resultList.size()) {
            resultList.add(dataModel);
        }
    }

    /**
     * Each item goes through add, so duplicates update existing rows instead of being listed
     * twice. filteredList is then pointed at resultList again.
     */
    public void addAll(List<Customer> lstOutPayments) {
        for (Customer dataModel : lstOutPayments) {
            add(dataModel);
        }

        filteredList = resultList;
    }

    /**
     * Only the first row whose customer_id equals the given id is removed. If no row matches,
     * position stays -1 and ArrayList.remove(-1) throws IndexOutOfBoundsException.
     */
    public void remove(String string) {
        int position = -1;
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).getCustomer_id().equals(string)) {
                position = i;
                break;
            }
        }
        resultList.remove(position);
        // The second removal runs only when filteredList is a separate list, because when both
        // names refer to one list the first removal already took the row out.
        if (filteredList != resultList) filteredList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The keyboard is hidden using the activity's focused view before the consignment product list
     * replaces the directory.
     */
    public void callConsignmentProductList(Customer customer){
        HashMap<String, String> customeritem = createCustomerHash(customer);

        GeneralUtils.hideKeyboard(((Main2Activity) context).getCurrentFocus());
        Bundle bundle = new Bundle();
        // list_ctr is static, so every ConsignmentProductListFragment shares it; it is emptied
        // before the new fragment is created for this customer.
        ConsignmentProductListFragment.list_ctr.clear();
        bundle.putSerializable("bundle_customer", customeritem);
        ConsignmentProductListFragment productListFragment = new ConsignmentProductListFragment();
        productListFragment.setArguments(bundle);
        ((Main2Activity) context).getSupportFragmentManager().beginTransaction() .replace(R.id.fragment_container, productListFragment).addToBackStack("Consignment") .commit();
    }

    /**
     * The whole Customer is logged as JSON and passed as a Serializable, together with the current
     * pageFlag. add keeps the directory under the details screen.
     */
    public void callCustomerDetails(Customer customer) {
        Log.d("mytag", "callCustomerDetails >>>>" + new Gson().toJson(customer));
        Fragment fragment = new CustomerDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer",customer);
        bundle.putString("pageflag", pageFlag);
        fragment.setArguments(bundle);
        FragmentTransaction manager = ((Main2Activity)context).getSupportFragmentManager().beginTransaction();
        manager.add(R.id.fragment_container,fragment).addToBackStack("CustomerDetails");
        manager.commit();
    }

    /**
     * The city uses default_city if it is not empty, and otherwise default_address_city;
     * getDefault_city must not be null. The name falls back to first and last name when
     * customer_name is null or empty. sold_type is "company" when company_id is non-null and
     * non-empty, and "individual" otherwise; for example, a company_id of "" gives "individual".
     */
    public static HashMap<String, String> createCustomerHash(Customer customer) {
        String customer_name;
        String city;

        if(!customer.getDefault_city().equals("")) {
            city = customer.getDefault_city();
        } else {
            city = customer.getDefault_address_city();
        }

        HashMap<String, String> customeritem = new HashMap<>();

        customer_name = customer.getCustomer_name();

        if(customer_name == null || customer_name.equals("")) {
            customer_name = customer.getFirstname() + " " + customer.getLastname();
        }
        customeritem.put("firstname", customer.getFirstname());
        customeritem.put("lastname", customer.getLastname());
        customeritem.put("email", customer.getCustomer_email());
        customeritem.put("landline", customer.getCustomer_landline());
        customeritem.put("mobileno", customer.getCustomer_landline());
        customeritem.put("default_address", customer.getDefault_address());
        customeritem.put("default_city", city);
        customeritem.put("company_address", customer.getDefault_address());
        customeritem.put("company_name", customer.getCompany_name());
        customeritem.put("company_city", customer.getCompany_city());
        customeritem.put("customer_id", customer.getCustomer_id());
        customeritem.put("payment_type", customer.getPayment_type());
        customeritem.put("customer_code", customer.getCustomer_code());
        customeritem.put("company", customer.getCompany());
        customeritem.put("company_id", customer.getCompany_id());
        customeritem.put("branch_id", customer.getBranch_id());
        customeritem.put("branch_name", customer.getBranch_name());
        customeritem.put("w_sales_invoice", customer.getW_sales_invoice());
        customeritem.put("is_vatable", customer.getIs_vatable());
        customeritem.put("terms", customer.getTerms());
        customeritem.put("tin", customer.getTin());
        customeritem.put("business_type_name", customer.getBusiness_type_name());
        customeritem.put("default_address_city", customer.getDefault_address_city());
        customeritem.put("customer_name", customer_name);
        customeritem.put("business_type", customer.getBusiness_type());
        customeritem.put("contact_number", customer.getContact_number());
        customeritem.put("address", customer.getAddress());
        customeritem.put("price_type", customer.getPrice_type());
        customeritem.put("loyalty_points", customer.getLoyalty_points());
        // is_vat and is_vatable both hold getIs_vatable, so screens reading either key see the
        // same value.
        customeritem.put("is_vat", customer.getIs_vatable());
        customeritem.put("loan_amount", customer.getLoan_amount());


        if (customer.getCompany_id() != null && !customer.getCompany_id().equals("")) {
            customeritem.put("sold_type", "company");
        } else {
            customeritem.put("sold_type", "individual");
        }

        return customeritem;
    }

    /**
     * The identity fields come from the cached logged-in user: firstname, lastname, store_name as
     * company_name, and customer_id under both customer_id and company_id. From the tapped
     * customer it takes only the name, store and warehouse ids, company name as the warehouse db
     * name, and the VAT flag; most other keys are empty. It reads the static context, so an
     * adapter must have been constructed first.
     */
    public static HashMap<String, String> createUserCustomerHash(Customer customer) {
        String city;

        if(!customer.getDefault_city().equals("")) {
            city = customer.getDefault_city();
        } else {
            city = customer.getDefault_address_city();
        }

        HashMap<String, String> customeritem = new HashMap<>();
        Cache cache = Cache.getInstance(context);
        customeritem.put("firstname", cache.getString("firstname"));
        customeritem.put("lastname", cache.getString("lastname"));
        customeritem.put("email", "");
        customeritem.put("landline", "");
        customeritem.put("mobileno", "");
        customeritem.put("default_address", "");
        customeritem.put("default_city", "");
        customeritem.put("company_address", "");
        customeritem.put("company_name", cache.getString("store_name"));
        customeritem.put("company_city", "");
        customeritem.put("customer_id", cache.getString("customer_id"));
        customeritem.put("payment_type", "");
        customeritem.put("customer_code", "");
        customeritem.put("company", "");
        customeritem.put("company_id", cache.getString("customer_id"));
        customeritem.put("branch_id", "");
        customeritem.put("branch_name", "");
        customeritem.put("w_sales_invoice", "");
        customeritem.put("is_vatable", "");
        customeritem.put("terms", "");
        customeritem.put("tin", "");
        customeritem.put("business_type_name", "");
        customeritem.put("default_address_city", "");
        customeritem.put("customer_name", customer.getCustomer_name());
        customeritem.put("business_type", "");
        customeritem.put("super_store_id", customer.getStore_id());
        customeritem.put("super_store_warehouse_id", customer.getWarehouse_id());
        customeritem.put("super_store_warehouse_db_name", customer.getCompany_name());
        customeritem.put("is_vat", customer.getIs_vatable());

        // sold_type is still decided by the tapped customer's company_id, not by the cached values
        // above.
        if (customer.getCompany_id() != null && !customer.getCompany_id().equals("")) {
            customeritem.put("sold_type", "company");
        } else {
            customeritem.put("sold_type", "individual");
        }

        return customeritem;

    }

    /**
     * Sorts filteredList in place by customer_name, ignoring case; descending order swaps the
     * operands. While filteredList and resultList are one list this reorders the rows that are
     * shown. A null customer_name throws NullPointerException.
     */
    public void sort(final boolean asc, int pos) {
        Collections.sort(filteredList, new Comparator<Customer>() {
            @Override
            public int compare(Customer o1, Customer o2) {
                String concern1 = o1.getCustomer_name();
                String concern2 = o2.getCustomer_name();

                if(asc) {
                    return concern1.compareToIgnoreCase(concern2);
                } else {
                    return concern2.compareToIgnoreCase(concern1);
                }
            }
        });
    }

    /**
     * The host that receives taps the adapter does not handle itself: the map form is used on the
     * order summary pages, and the Customer form is used for approval and after a price-type
     * change.
     */
    public interface AdapterCallback {
        void onCallBackDirectoryadapter(HashMap<String, String> map);
        void onCallBackDirectoryadapterCustomerModel(Customer customer);
    }
}
