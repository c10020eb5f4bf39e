/*
 * Shows one of three kinds of order data as rows of list_sales_order_request: SalesOrder objects
 * from the server when flag is "sales_order_api", outbox entries held as string-keyed maps when
 * flag is "outbox", and OrderMemo drafts for any other flag, with "consignment_draft" bound its
 * own way. Each kind has a master and a filtered list, and getItemCount, bindView, clear,
 * getFilter and sort all switch on flag, so flag must match the lists filled. Row taps pack the
 * item into a Bundle or Intent and open a fragment in Main2Activity's fragment_container or
 * OrderMemoDetails.
 */
package com.fentenor.superstore.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.fentenor.superstore.fragment.consignment.ConsignmentProductListFragment;
import com.fentenor.superstore.fragment.instore_fulfillment_booking.InstoreFulFillmentProductList;
import com.fentenor.superstore.fragment.kabisig_order_booking_v2.KabisigOrderBookingFragment;
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment;
import com.fentenor.superstore.fragment.salesentry_v2.SalesEntryFragment;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntry;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

//Sales Order Request or otherwise known as (SALES ORDER request/ORDER Memo)
public class SalesOrderRecycleViewAdapter extends RecyclerView.Adapter<SalesOrderRecycleViewAdapter.ViewHolder> implements Filterable {

    private static final String TAG = "SalesReqAdapter";
    /**
     * Used for resources, the Cache singleton and dialogs, and cast to Main2Activity for fragment
     * transactions, cache deletes and logout, so those paths need the context to be that activity.
     */
    Context mContext;
    /**
     * Set by each constructor from its own context; onCreateViewHolder inflates through the
     * parent's context instead.
     */
    private LayoutInflater inflater = null;
    /**
     * Selects the data kind: "sales_order_api", "outbox", "consignment_draft", or anything else
     * for plain OrderMemo drafts. The empty default takes the drafts path.
     */
    private String flag = "";
    List<SOWithProduct> arrResultSOWithProduct;
    /**
     * Master list of server orders. addSales replaces entries in it by sales order id, and an
     * empty search restores the shown list to it.
     */
    List<SalesOrder> arrResultAPI;
    List<OrderMemo> arrResult;
    /**
     * Master outbox list. The filtered lists below are what getItemCount and bindView read.
     * Constructors and refreshFilteredList make a filtered list the same object as its master, so
     * until a search publishes a new list, changes to one show in the other.
     */
    private List<HashMap<String,Object>> arrHash = new ArrayList<>();
    private List<HashMap<String,Object>> filteredArrHash = new ArrayList<>();
    private List<SOWithProduct> filteredListSOWithProduct = new ArrayList<>();
    private List<OrderMemo> filteredList = new ArrayList<>();
    private List<SalesOrder> filteredAPIList = new ArrayList<>();
    /** The OrderMemo rows in the order they were added, which is their order in the drafts cache. */
    private List<OrderMemo> cacheOrder = new ArrayList<>();
    /**
     * Assigned only in bindView. sort tests it for null, while the two resend helpers read it
     * without a check and so need at least one row to have been bound first.
     */
    Cache cache;


    /**
     * Leaves flag empty, so rows come from the OrderMemo lists. cacheOrder stays empty here, and a
     * draft row whose memo is not in cacheOrder gets draft index -1 from indexOf.
     */
    public SalesOrderRecycleViewAdapter(Context context, List<OrderMemo> allOrders){
        this.arrResult = allOrders;
        this.filteredList = allOrders;
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Leaves flag empty. getItemCount and bindView read the map lists only after setFlag("outbox")
     * has been called.
     */
    public SalesOrderRecycleViewAdapter(List<HashMap<String,Object>> allOrders, Context context){
        this.arrHash = allOrders;
        this.filteredArrHash = allOrders;
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Replaces only the master outbox list. filteredArrHash, which rows are drawn from, keeps its
     * previous list, and no change is notified.
     */
    public void addHashMap(List<HashMap<String,Object>> arrResult) {
        this.arrHash = arrResult;
    }
    /**
     * currentTab becomes the flag, so the tab name decides which branch of bindView draws the
     * rows.
     */
    public SalesOrderRecycleViewAdapter(Context context, String currentTab, List<OrderMemo> arrResult) {
        this.flag = currentTab;
        this.arrResult = arrResult;
        this.filteredList = arrResult;
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Takes server orders. flag must be "sales_order_api" for these rows to be counted and bound.
     */
    public SalesOrderRecycleViewAdapter(Context context, List<SalesOrder> arrResult, String flag) {
        this.flag = flag;
        this.arrResultAPI = arrResult;
        this.filteredAPIList = arrResult;
        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields through the generated binding
     * class, so each field name and id here must match that class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Tagging the row view with its holder lets code that has only the view get the holder
            // back.
            itemView.setTag(this);
        }

        @BindView(R.id.lin_perItem) LinearLayout lin_perItem;
        @BindView(R.id.order_date) TextView order_date;
        @BindView(R.id.order_details) ImageView order_details;
        @BindView(R.id.order_no) TextView order_no;
        @BindView(R.id.order_status) TextView order_status;
        @BindView(R.id.order_time) TextView order_time;
        @BindView(R.id.order_sub) TextView order_sub;
        @BindView(R.id.tv_order_status) TextView tv_order_status;
        @BindView(R.id.tv_payment_status) TextView tv_payment_status;
        @BindView(R.id.customer_name) TextView customer_name;
        @BindView(R.id.amount) TextView amount;
        @BindView(R.id.lin_amt) LinearLayout lin_amt;
        @BindView(R.id.customer_layout) LinearLayout customerLayout;
        @BindView(R.id.dated_at) TextView datedAt;
        @BindView(R.id.tv_draft_type) TextView tv_draft_type;
        @BindView(R.id.lin_add_edit) LinearLayout lin_add_edit;
        @BindView(R.id.deleteBtn) ImageButton deleteBtn;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView. Every row uses this one layout whatever
        // the flag.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sales_order_request, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ViewHolder vh = viewHolder;
        bindView(position, vh);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list for the current flag, so a search or clear changes the number
        // of rows.
        if(flag.equals("sales_order_api"))
            return filteredAPIList.size();
        else if(flag.equals("outbox"))
            return filteredArrHash.size();
        else
            return filteredList.size();
    }

    /**
     * Empties the master and filtered lists of the current kind only. For drafts, cacheOrder is
     * cleared too, so later addAllOrderMemo calls number draft indices from zero again.
     */
    public void clear() {
        if(flag.equals("sales_order_api")){
            arrResultAPI.clear();
            filteredAPIList.clear();
        }else if(flag.equals("outbox")){
            filteredArrHash.clear();
            arrHash.clear();
        } else {
            arrResult.clear();
            filteredList.clear();
            cacheOrder.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Merges server orders into the master list by id. It then points the filtered list back at
     * the master, which drops any search result in effect, and redraws.
     */
    public void addAllSales(List<SalesOrder> list) {
        for(SalesOrder memo : list) {
            addSales(memo);
        }
        refreshFilteredList();
        notifyDataSetChanged();
    }

    public void addSales(SalesOrder item){
        // count doubles as the found index: it stops at the match, or ends equal to the size when
        // nothing matched. Example: ids "10","11" and an item with id "11" replace index 1 and
        // leave count 1, so nothing is appended; id "12" runs count to 2 and appends. This method
        // does not notify, so a direct caller must redraw.
        int count = 0;
        for(count = 0; count < arrResultAPI.size(); count++){
            if(arrResultAPI.get(count).getSales_order_id().equals(item.getSales_order_id())){
                arrResultAPI.set(count, item);
                break;
            }
        }
        if(count == arrResultAPI.size())
            arrResultAPI.add(item);
    }

    /**
     * Appends each memo to arrResult and cacheOrder alike, so later sorting or filtering of the
     * shown rows leaves each draft's index unchanged. The same memo added twice is stored twice,
     * and indexOf then finds the first copy.
     */
    public void addAllOrderMemo(List<OrderMemo> list) {
        for(OrderMemo memo : list) {
            arrResult.add(memo);
            cacheOrder.add(memo);
        }
        refreshFilteredList();
        notifyDataSetChanged();
    }

    /**
     * Appends to the master outbox list only. It neither resets the filtered list nor notifies, so
     * the caller must redraw.
     */
    public void addAllHash(List<HashMap<String, Object>> list){
        for(HashMap<String,Object> hash : list){
            arrHash.add(hash);
        }
    }

    /**
     * Re-aliases the filtered list to its master, so after this call sort on the filtered list
     * also reorders the master.
     */
    private void refreshFilteredList(){
        if(flag.equals("sales_order_api"))
            filteredAPIList = arrResultAPI;
        else if(flag.equals("outbox"))
            filteredArrHash = arrHash;
        else
            filteredList = arrResult;
    }

    /**
     * Changes which lists are read, but a Filter already built by getFilter is kept. Search
     * therefore still uses the kind chosen at its first call.
     */
    public void setFlag(String flag){
        this.flag = flag;
    }

    /**
     * Fills one recycled row for the item at pos in the current filtered list. Each branch sets
     * only the views it uses, and on a date parse failure the row keeps the date text from the
     * item it last showed.
     */
    private void bindView(final int pos, ViewHolder vh) {
        cache = Cache.getInstance(mContext);
        // Server and draft dates are parsed as yyyy-MM-dd HH:mm:ss. They are shown as abbreviated
        // month, day and year plus a 12-hour time with AM/PM, in the device's default locale.
        SimpleDateFormat mysqlDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat mysqlDFAPI = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        SimpleDateFormat sdfTime = new SimpleDateFormat("h:mm a");

        if(flag.equals("sales_order_api")){
            vh.lin_amt.setVisibility(View.VISIBLE);
            vh.customer_name.setVisibility(View.VISIBLE);
            final SalesOrder order = filteredAPIList.get(pos);

            // Shows the net amount unless it is exactly the string "0.00", in which case the total
            // is shown; a negative net is clamped to zero. Example: total 500 and net "450.00"
            // give 450, net "-20.00" gives 0, and net "0.00" gives 500.
            double discountedPrice = order.getTotal_amount();
            if(!order.getNet_amount().equals("0.00")) {
                discountedPrice = Double.parseDouble(order.getNet_amount());
                discountedPrice = discountedPrice < 0 ? 0 : discountedPrice;
            }

            if(order.getCreated_at() != null){
                try {
                    Date dateParsed = mysqlDFAPI.parse(order.getCreated_at());
                    vh.order_date.setText(sdf.format(dateParsed));
                    vh.order_time.setText(sdfTime.format(dateParsed));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else{
                vh.order_date.setText("NO DATE");
            }
            // Only an empty customer name is replaced by "NO NAME".
            vh.customer_name.setText(order.getCustomer_name().equals("") ? "NO NAME" : order.getCustomer_name());
            vh.amount.setText(GeneralUtils.formatMoneyNoCurrency(discountedPrice));

            // Payment status falls back to "None" when absent. Text colours are read from app
            // resources on each bind.
            vh.tv_payment_status.setText(order.getStatus() != null ? order.getStatus() : "None");
            vh.tv_payment_status.setTextColor(mContext.getResources().getColor(R.color.base_blue));

            vh.order_status.setText(order.getSales_order_number());
            // When the policy's kabisig setting is "true" the platform line is hidden. Otherwise
            // it shows the order's platform, relabelled for some database identifiers.
            if(PolicyChecker.policy.getKabisig().equals("true")){
                vh.order_sub.setVisibility(View.GONE);
            }else {
                vh.order_sub.setVisibility(View.VISIBLE);
                String platform = "";
                // The platform comparison ignores case. For the first identifier, a configured
                // label replaces the platform. For the second, the cached "principals" JSON list
                // decides: the platform is kept only if the list holds exactly the one expected
                // principal, otherwise a fixed store label is shown. Example: a one-item list with
                // that principal keeps the platform, while a two-item list, or a list without it,
                // shows the label.
                if(Constants.DB_IDENTIFIER.contains("SELECTA") && order.getPlatform().toLowerCase().equals("kabisig")){
                    platform = Constants.SETTINGS_CONFIG.labels.labels_kabisig;
                }else if(Constants.DB_IDENTIFIER.equals("UNILEVER") && order.getPlatform().toLowerCase().equals("kabisig")){
                    Type type = new TypeToken<List<String>>(){}.getType();
                    List<String> principals = new Gson().fromJson(cache.getString("principals"), type);
                    if(!principals.contains("UNILEVER PHILIPPINES") || principals.size() > 1){
                        platform = "Sari Store";
                    }else{
                        platform = order.getPlatform();
                    }
                }else{
                    platform = order.getPlatform();
                }
                vh.order_sub.setText(platform);
            }

            vh.tv_order_status.setVisibility(View.VISIBLE);
            vh.tv_order_status.setAllCaps(true);
            vh.tv_order_status.setText(order.getOrder_status() != null ? order.getOrder_status() : "None");
            vh.tv_order_status.setTextColor(mContext.getResources().getColor(R.color.base_green));
            // The item is fetched again from filteredAPIList by pos at click time, so the tap uses
            // whatever sits at that position then. Kabisig policy opens the detail activity;
            // otherwise the in-store fulfillment fragment opens.
            vh.lin_perItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(PolicyChecker.policy.getKabisig().equals("true"))
                        callDetailedOrderMemo(filteredAPIList.get(pos));
                    else
                        callToFulfillment(filteredAPIList.get(pos));
                }
            });

            // Server rows show the customer block and hide the dated-at line.
            vh.customerLayout.setVisibility(View.VISIBLE);
            vh.datedAt.setVisibility(View.GONE);
        } else if(flag.equals("consignment_draft")){
            // Consignment drafts show the customer's full name and memo number. The click passes
            // the row position itself as the draft index.
            final OrderMemo order = (OrderMemo) filteredList.get(pos);
            vh.order_status.setText(order.getFirstName() + " " + order.getLastName());
            vh.order_no.setText(order.getOrderMemoNumber());

            if(order.getDatedAt() != null) {
                try {
                    Date datedParse = mysqlDF.parse(order.getDatedAt());
                    vh.order_date.setText(sdf.format(datedParse));
                    vh.order_time.setText(sdfTime.format(datedParse));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            vh.lin_perItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createCustomerSalesOrderModel(order, pos, "consignment_draft");
                }
            });

            vh.customerLayout.setVisibility(View.VISIBLE);

            // dated_at is parsed a second time here for the dated-at field, which is blanked when
            // the memo has no date.
            if(order.getDatedAt() != null){
                try {
                    Date datedParse = mysqlDFAPI.parse(order.getDatedAt());
                    vh.datedAt.setText(sdf.format(datedParse));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else{
                vh.datedAt.setText("");
            }

        } else if(flag.equals("outbox")){
            final HashMap<String, Object> hashMap = filteredArrHash.get(pos);
            // The name key is company_name unless that value is missing or empty, in which case
            // customer_name is used. Example: company_name "" and customer_name null give
            // order_code null, shown as "No Name".
            String order_code = (String) hashMap.get(hashMap.get("company_name") == null || hashMap.get("company_name").equals("") ? "customer_name" : "company_name");
            String api_status = "";

            String name = order_code != null && !order_code.equals("") ? order_code : "No Name";

            // Some document types replace that name with a type-specific field. These checks
            // compare against distinct strings, so at most one override applies. A missing
            // db_doc_type becomes the text "null" through String.valueOf and keeps the customer
            // name.
            if(String.valueOf(hashMap.get("db_doc_type")).equals("Request Stock"))
                name = String.valueOf(hashMap.get("from_branch_name"));

            if(String.valueOf(hashMap.get("db_doc_type")).equals("Consign Count"))
                name = String.valueOf(hashMap.get("name"));

            if(String.valueOf(hashMap.get("db_doc_type")).equals("Bulk Pick"))
                name = "Pick Number: " + hashMap.get("pick_number");

            if(String.valueOf(hashMap.get("db_doc_type")).equals("Inventory Add") ||
                    String.valueOf(hashMap.get("db_doc_type")).equals("Inventory Update") ||
                    String.valueOf(hashMap.get("db_doc_type")).equals("Inventory Adjustment") ||
                    String.valueOf(hashMap.get("db_doc_type")).equals("Inventory Movement"))
                name = "Item: " + hashMap.get("description");

            // A missing api_status reads as "Pending". Any status containing "token" in any case
            // gets a re-login hint appended, so "Invalid Token" becomes "Invalid Token. Please
            // re-login you account."
            api_status = hashMap.get("api_status") == null ? "Pending" : String.valueOf(hashMap.get("api_status"));
            api_status = api_status.toLowerCase().contains("token") ? api_status + ". Please re-login you account." : api_status;

            vh.order_status.setText(name);
            // The subtitle shows the document type, again through String.valueOf.
            vh.order_sub.setText(String.valueOf(hashMap.get("db_doc_type")));
            vh.tv_order_status.setText(api_status);
            vh.order_time.setVisibility(View.GONE);
            vh.order_sub.setVisibility(View.VISIBLE);
            vh.tv_order_status.setVisibility(View.VISIBLE);
            // INVISIBLE hides the details icon but keeps its space in the row, unlike GONE.
            vh.order_details.setVisibility(View.INVISIBLE);
            vh.customerLayout.setVisibility(View.GONE);


            if(hashMap.get("dated_at") != null){
                try {
                    // Double quotes in the stored value are removed before parsing, because parse
                    // fails on a leading quote.
                    Date dateParsed = mysqlDFAPI.parse(hashMap.get("dated_at").toString().replace("\"", ""));
                    vh.order_date.setText(sdf.format(dateParsed));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }else{
                vh.order_date.setText("NO DATE");
            }

        } else {
            // Plain drafts show the add/edit strip and the draft type instead of the customer
            // block and subtitle.
            vh.lin_add_edit.setVisibility(View.VISIBLE);
            vh.customerLayout.setVisibility(View.GONE);
            vh.order_sub.setVisibility(View.GONE);
            vh.datedAt.setVisibility(View.GONE);
            vh.tv_draft_type.setVisibility(View.VISIBLE);
            final OrderMemo order = (OrderMemo) filteredList.get(pos);
            // Search and sort reorder the shown rows, so the draft's cache index is its place in
            // cacheOrder, not pos.
            final int draftIndex = cacheOrder.indexOf(order);
            // The company name is used whenever it is non-null, even if empty, and an empty or
            // null result becomes "No Name". Example: company null and customer "" give "No Name",
            // and company "" gives "No Name" without looking at the customer name.
            String companyName = order.getCompanyName() != null ? order.getCompanyName() : order.getCustomer_name();
            if(companyName == null || companyName.equals("")){
                companyName = "No Name";
            }
            vh.order_status.setText(companyName);
            // Underscores become spaces, so "order_booking" shows as "order booking". A draft
            // without a type shows nothing.
            vh.tv_draft_type.setText(order.getDraft_type() != null ? order.getDraft_type().replace("_", " ") : "");
            Timber.d("bindView>>>getDraft_type\t" + order.getDraft_type());

            try {
                Date datedParse = mysqlDF.parse(order.getDatedAt());
                vh.order_date.setText(sdf.format(datedParse));
                vh.order_time.setText(sdfTime.format(datedParse));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            vh.lin_perItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sales entry drafts (the fragment's constant or "entry") open SalesEntry.
                    // "order_booking" and drafts without a type open an order booking screen. Any
                    // other type makes the tap do nothing.
                    if(order.getDraft_type() != null){
                        if(order.getDraft_type().equals(SalesEntryFragment.DRAFT_TYPE_SALES_ENTRY) || order.getDraft_type().equals("entry")){
                            convertDraftIntoSalesEntry(order, draftIndex);
                        }else if(order.getDraft_type().equals("order_booking")){
                            createCustomerSalesOrderModel(order, draftIndex, "so_draft");
                        }
                    }else{
                        createCustomerSalesOrderModel(order, draftIndex, "so_draft");
                    }

                }
            });
            // Deletion is handed to the activity with the cacheOrder index and kind "ordermemo".
            // This adapter does not remove the row itself.
            vh.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Main2Activity) mContext).deleteOrderFromCache(draftIndex, "ordermemo");
                }
            });
        }

    }

    /**
     * Serializes the whole order to JSON under "so" and replaces the current fragment. The
     * transaction goes on the back stack, so Back returns to this list. Slide animations then play
     * and the keyboard is hidden.
     */
    private void callToFulfillment(SalesOrder order) {
        Bundle hash = new Bundle();
        String jsonOrder = new Gson().toJson(order);
        hash.putString("so", jsonOrder);
        hash.putString("flag", "SalesOrderRequestFragment");
        InstoreFulFillmentProductList fragment = new InstoreFulFillmentProductList();
        fragment.setArguments(hash);
        FragmentTransaction ft = ((Main2Activity) mContext).getSupportFragmentManager()
                .beginTransaction();
        ft.replace(R.id.fragment_container, fragment).addToBackStack("InstoreFulFillmentProductList");
        ft.commit();
        ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
        GeneralUtils.hideKeyboard(((Main2Activity) mContext).getCurrentFocus());
    }



    /**
     * Asks for confirmation. YES calls DBHelper.resetAllDataNotYetSynced for the current MPID and
     * then reloads section 1 of the activity. The negative button only dismisses the dialog.
     */
    public void callDialogConfirm(){
        new AlertDialog.Builder(mContext).setTitle("Warning")
            .setMessage("Before Doing this, make sure you all ready follow the steps of syncing.\n THIS IS ONLY THE LAST RESORT: \nDo you want to reset syncing status all pending in outbox?")
            .setPositiveButton(
                "YES",
                    new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface arg0, int arg1) {
                         new DBHelper(Constants.getMPID(), mContext).resetAllDataNotYetSynced();
                         ((Main2Activity) mContext).onSectionAttached(1);
                     }
                 }).setNegativeButton(android.R.string.no,
                    new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialogInterface, int i) {
                         }
                     })
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Passes the order as JSON plus string flags, with "true" sent as a string rather than a
     * boolean, so the receiving activity must read them as strings.
     */
    private void callDetailedOrderMemo(SalesOrder order){
            Intent intent = new Intent(mContext, OrderMemoDetails.class);
            String jsonOrder = new Gson().toJson(order);
            intent.putExtra("order", jsonOrder);
            intent.putExtra("pageflag", "sales_request_page");
            intent.putExtra("isOrderDocument", "true");
            mContext.startActivity(intent);
            ((Main2Activity) mContext).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
    }

    /**
     * Turns a stored draft back into the Bundle the booking screens take: a customer map, product
     * and free-item maps of Sales, remarks, address, contact number and the draft index.
     * so_cons_flag "consignment_draft" opens consignment with the signature; otherwise the kabisig
     * policy picks the booking fragment.
     */
    public void createCustomerSalesOrderModel(OrderMemo order, int pos, String so_cons_flag){

        Timber.d("createCustomerSalesOrderModel>>>so_cons_flag\t" + so_cons_flag);
        Timber.d("createCustomerSalesOrderModel>>>order\t" + new Gson().toJson(order));

        // Contact fields and branch name are filled with empty strings. Only fields stored on the
        // memo are carried over.
        HashMap<String, Object> customer = new HashMap<String, Object>();
        customer.put("firstname", order.getFirstName());
        customer.put("lastname", order.getLastName());
        customer.put("email", "");
        customer.put("landline", "");
        customer.put("mobileno", "");
        customer.put("default_address", order.getDelivery_address());
        customer.put("default_city", order.getDelivery_city());
        customer.put("company_address", order.getDelivery_address());
        customer.put("company_name", order.getCompanyName());
        customer.put("company_city", order.getCity());
        customer.put("customer_id", order.getCustomerId());
        customer.put("payment_type", order.getPaymentType());
        customer.put("customer_code", order.getCustomerCode());
        customer.put("company_id", order.getCompany_id());
        customer.put("branch_id", order.getBranch_id());
        customer.put("signed_by", order.getSigned_by());
        customer.put("customer_name", order.getCustomer_name());
        customer.put("branch_name", "");
        customer.put("default_address_city", "");
        customer.put("loyalty_enabled", order.getLoyalty_enabled());
        customer.put("loan_amount", order.getLoan_amount());
        customer.put("loan_enabled", order.getLoan_enabled());
        // Kabisig booking gets the store id and the other flow gets the price type; the if/else
        // puts exactly one of them in.
        if(PolicyChecker.policy.getKabisig().equals("true")){
            customer.put("store_id", order.getStore_id());
        }else{
            customer.put("price_type", order.getPrice_type());
        }

        HashMap<String, Sales> returnsList = new HashMap<String, Sales>();
        ArrayList<HashMap<String, Object>> product_detailsList = order.getProduct_details();
        // Each detail map goes through Gson into a Sales object. quantity is read as a Double and
        // truncated to an int first, so 3.0 becomes 3 and 2.9 becomes 2, and srp is copied from
        // price as text. Keys are sku plus unit name, so "A1" and "PC" give "A1PC", and a later
        // line with the same pair replaces the earlier one.
        for(int x = 0; x < product_detailsList.size(); x++) {
            HashMap<String, Object> product_detail = product_detailsList.get(x);
            product_detail.put("quantity", new Double((Double) product_detail.get("quantity")).intValue());
            product_detail.put("srp", String.valueOf(product_detail.get("price")));
            String json = new Gson().toJson(product_detail);
            Timber.d("SALES GSON oncreate >> " + json);
            Sales product = new Gson().fromJson(json, Sales.class);
            returnsList.put(product.getSku() + product.getUnit_name(), product);
        }

        HashMap<String, Sales> free_list_ctr = new HashMap<String, Sales>();
        ArrayList<Map<String, Object>> free_lists = order.getFree_item();
        // Free items get the same conversion but are keyed by sku alone, so of two free lines
        // sharing a sku only the last is kept.
        for(int x = 0; x < free_lists.size(); x++) {
            Map<String, Object> free_detail = free_lists.get(x);
            free_detail.put("quantity", new Double((Double) free_detail.get("quantity")).intValue());
            free_detail.put("srp", String.valueOf(free_detail.get("price")));
            String json = new Gson().toJson(free_detail);
            Timber.d("FREEE ITEMN GSON oncreate >> " + json);
            Sales free_item = new Gson().fromJson(json, Sales.class);
            free_list_ctr.put(free_item.getSku(), free_item);
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_customer", customer);
        bundle.putSerializable("returnsList", returnsList);
        bundle.putSerializable("free_list_ctr", free_list_ctr);
        bundle.putSerializable("remarks", order.getRemarks());
        bundle.putSerializable("address", order.getAddress());
        bundle.putSerializable("contact_number", order.getContact_number());
        // The draft index is passed as a string.
        bundle.putString("draft_index", String.valueOf(pos));
        bundle.putString("pageFlag", "");

        Timber.d("createCustomerSalesOrderModel>>>getRemarks\t" + order.getRemarks());

        // Consignment is checked before the policy, so consignment drafts open the consignment
        // screen whatever the kabisig setting. Each target uses its own back stack name.
        if(so_cons_flag.equals("consignment_draft")){
            bundle.putSerializable("signature", order.getSignature());
            ConsignmentProductListFragment fragment = new ConsignmentProductListFragment();
            fragment.setArguments(bundle);

            FragmentTransaction ft = ((Main2Activity) mContext).getSupportFragmentManager()
                    .beginTransaction();
            ft.replace(R.id.fragment_container, fragment)
                    .addToBackStack("Consignment");
            ft.commit();
        } else if(PolicyChecker.policy.getKabisig().equals("true")){
            Timber.d("createCustomerSalesOrderModel>>>KabisigOrderBookingFragment");
            KabisigOrderBookingFragment fragment = new KabisigOrderBookingFragment();
            fragment.setArguments(bundle);

            FragmentTransaction ft = ((Main2Activity) mContext).getSupportFragmentManager()
                    .beginTransaction();
            ft.replace(R.id.fragment_container, fragment)
                    .addToBackStack(SalesOrderRecycleViewAdapter.class.getSimpleName());
            ft.commit();
        } else {
            Timber.d("createCustomerSalesOrderModel>>>OrderBookingFragment");
            OrderBookingFragment fragment = new OrderBookingFragment();
            fragment.setArguments(bundle);

            FragmentTransaction ft = ((Main2Activity) mContext).getSupportFragmentManager()
                    .beginTransaction();
            ft.replace(R.id.fragment_container, fragment)
                    .addToBackStack(SalesOrderRecycleViewAdapter.class.getSimpleName());
            ft.commit();
        }

        GeneralUtils.hideKeyboard(((Main2Activity) mContext).getCurrentFocus());

    }

    /**
     * Builds a smaller customer map and passes customer and products as JSON strings instead of
     * Serializable extras. Product maps are converted to Sales unchanged, without the quantity or
     * srp changes made for order booking.
     */
    private void convertDraftIntoSalesEntry(OrderMemo orderMemo, int pos){

        HashMap<String, Object> customer = new HashMap<String, Object>();
        customer.put("company_name", orderMemo.getCompanyName());
        customer.put("customer_name", orderMemo.getCustomer_name());
        customer.put("customer_id", orderMemo.getCustomerId());
        customer.put("customer_code", orderMemo.getCustomerCode());

        HashMap<String, Sales> returnsList = new HashMap<String, Sales>();
        ArrayList<HashMap<String, Object>> product_detailsList = orderMemo.getProduct_details();
        for(int x = 0; x < product_detailsList.size(); x++) {
            HashMap<String, Object> product_detail = product_detailsList.get(x);

            String json = new Gson().toJson(product_detail);
            Sales product = new Gson().fromJson(json, Sales.class);
            returnsList.put(product.getSku() + product.getUnit_name(), product);
        }

        Bundle args = new Bundle();
        args.putString("draft_index", String.valueOf(pos));
        args.putString("bundle_customer", new Gson().toJson(customer));
        args.putString("products", new Gson().toJson(returnsList));
        args.putString("isDraft", "true");
        SalesEntry fragment = new SalesEntry();
        fragment.setArguments(args);

        ((Main2Activity) mContext).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack("SalesEntry")
                .commit();

    }

    /**
     * Filter calls performFiltering off the UI thread and publishResults on it. An empty
     * constraint restores the master list. Otherwise the trimmed text is matched
     * case-insensitively as a substring of each customer name, so " ab" matches "XABY".
     */
    private class SalesOrderFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if(constraint == null || constraint.length() == 0){
                results.values = arrResultAPI;
                results.count = arrResultAPI.size();
            }else{
                ArrayList<SalesOrder> filterList = new ArrayList<>();
                for(int x = 0; x < arrResultAPI.size(); x++) {
                    if(arrResultAPI.get(x).getCustomer_name().toLowerCase().contains(constraint.toString().toLowerCase().trim())){
                        filterList.add(arrResultAPI.get(x));
                    }
                }
                results.values = filterList;
                results.count = filterList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing this reference is what changes getItemCount and bindView.
            filteredAPIList = (ArrayList<SalesOrder>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * A row matches on "first_name last_name" or on the business name, which is company_name, else
     * customer_name, else empty. The else-if adds a row only once even when both match.
     */
    private class OutboxFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if(constraint == null || constraint.length() == 0){
                results.values = arrHash;
                results.count = arrHash.size();
            }else{
                ArrayList<HashMap<String, Object>> filterList = new ArrayList<>();
                for(int x = 0; x < arrHash.size(); x++) {
                    Timber.d("Test arrhash >> " + new Gson().toJson(arrHash.get(x)));
                    String firstName = arrHash.get(x).get("first_name") + " " + arrHash.get(x).get("last_name");
                    Object company_name = arrHash.get(x).get("company_name") == null || arrHash.get(x).get("company_name").equals("") ? arrHash.get(x).get("customer_name") == null || arrHash.get(x).get("customer_name").equals("") ? "" : arrHash.get(x).get("customer_name") : arrHash.get(x).get("company_name");
                    String businessName = String.valueOf(company_name);
                    if(firstName.toLowerCase().contains(constraint.toString().toLowerCase().trim())){
                        filterList.add(arrHash.get(x));
                    }else if(businessName.toLowerCase().contains(constraint.toString().toLowerCase().trim())) {
                        filterList.add(arrHash.get(x));
                    }
                }
                results.values = filterList;
                results.count = filterList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredArrHash = (ArrayList<HashMap<String, Object>>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Uses the same matching as the outbox filter, but through OrderMemo getters over arrResult.
     */
    private class OrderMemoFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if(constraint == null || constraint.length() == 0){
                results.values = arrResult;
                results.count = arrResult.size();
            }else{
                ArrayList<OrderMemo> filterList = new ArrayList<>();
                for(int x = 0; x < arrResult.size(); x++) {
                    String firstName = arrResult.get(x).getFirstName() + " " + arrResult.get(x).getLastName();
                    String businessName = arrResult.get(x).getCompanyName() != null && !arrResult.get(x).getCompanyName().equals("") ? arrResult.get(x).getCompanyName() : arrResult.get(x).getCustomer_name() != null && !arrResult.get(x).getCustomer_name().equals("") ? arrResult.get(x).getCustomer_name() : "";
                    if(firstName.toLowerCase().contains(constraint.toString().toLowerCase().trim())){
                        filterList.add(arrResult.get(x));
                    }else if(businessName.toLowerCase().contains(constraint.toString().toLowerCase().trim())) {
                        filterList.add(arrResult.get(x));
                    }
                }
                results.values = filterList;
                results.count = filterList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            filteredList = (ArrayList<OrderMemo>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Built on the first getFilter call according to the flag at that time, then reused for every
     * later search.
     */
    private Filter filter;
    /**
     * sortBy values for sort. Any value other than SORT_DATE sorts by name.
     */
    public static final int SORT_DATE = 1;
    public static final int SORT_NAME = 2;
    @Override
    public Filter getFilter() {
        if(filter == null){
            if(flag.equals("sales_order_api"))
                filter = new SalesOrderFilter();
            else if(flag.equals("outbox"))
                filter = new OutboxFilter();
            else
                filter = new OrderMemoFilter();
        }
        return filter;
    }

    /**
     * Sorts the filtered list in place and does not notify, so the caller must redraw. Dates are
     * compared as text, which matches time order for fixed-width yyyy-MM-dd HH:mm:ss strings.
     * Descending order swaps the compared arguments. Every flag other than "sales_order_api",
     * outbox included, sorts filteredList as OrderMemo.
     */
    public void sort(final boolean asc, final int sortBy){
        if(flag.equals("sales_order_api")) {
            Collections.sort(filteredAPIList, new Comparator<SalesOrder>() {
                @Override
                public int compare(SalesOrder item, SalesOrder compareTo) {
                    if(asc) {
                        if(sortBy == SORT_DATE) {
                            return item.getDated_at().compareToIgnoreCase(compareTo.getDated_at());
                        }else{
                            String item_name, compareTo_name;
                            // Name sort uses the company name when the cached "company" value
                            // equals one fixed name. Otherwise it uses first and last name joined
                            // by a space.
                            if(cache != null && cache.getString("company").equals("PRONTO")){
                                item_name = item.getCompany_name();
                                compareTo_name = compareTo.getCompany_name();
                            }else {
                                item_name = item.getFirst_name() + " " + item.getLast_name();
                                compareTo_name = compareTo.getFirst_name() + " " + compareTo.getLast_name();
                            }
                            return item_name.compareToIgnoreCase(compareTo_name);
                        }
                    } else {
                        if(sortBy == SORT_DATE)
                            return compareTo.getDated_at().compareToIgnoreCase(item.getDated_at());
                        else{
                            String item_name, compareTo_name;
                            if(cache != null && cache.getString("company").equals("PRONTO")){
                                item_name = item.getCompany_name();
                                compareTo_name = compareTo.getCompany_name();
                            }else {
                                item_name = item.getFirst_name() + " " + item.getLast_name();
                                compareTo_name = compareTo.getFirst_name() + " " + compareTo.getLast_name();
                            }
                            return compareTo_name.compareToIgnoreCase(item_name);
                        }
                    }
                }
            });
        }
        else {
            Collections.sort(filteredList, new Comparator<OrderMemo>() {
                @Override
                public int compare(OrderMemo item, OrderMemo compareTo) {
                    if (asc) {
                        if (sortBy == SORT_DATE) {
                            return item.getDatedAt().compareToIgnoreCase(compareTo.getDatedAt());
                        } else
                            return (item.getFirstName() + " " + item.getLastName()).compareToIgnoreCase(compareTo.getFirstName() + " " + compareTo.getLastName());
                    } else {
                        if (sortBy == SORT_DATE)
                            return compareTo.getDatedAt().compareToIgnoreCase(item.getDatedAt());
                        else
                            return (compareTo.getFirstName() + " " + compareTo.getLastName()).compareToIgnoreCase(item.getFirstName() + " " + item.getLastName());
                    }
                }
            });
        }
    }

    /**
     * Posts the return slip map through Retrofit with the cached mobile token and shows a progress
     * dialog until the reply. A non-empty "alert" is shown and forces logout. The exact success
     * text deletes the draft at draft_index from cache and reloads section 1. Any other "return"
     * text is only shown. A missing body, a missing "return" key or a network failure shows
     * "Sending Failed.".
     */
    private void callApiForResendingReturn(final HashMap<String, Object> returnslip, final int draft_index){
        ProgressDialogUtils.showDialog("Sending Order Memo,\n Please wait.", mContext);

        String data = new Gson().toJson(returnslip);
        Type type = new TypeToken<HashMap<String, Object>>(){}.getType();


        Timber.d(cache.getString("employee_id") + "create Return Slip:" + new Gson().toJson(returnslip));
        ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class).createReturnSlip(returnslip)
            .enqueue(new Callback<HashMap<String, String>>() {
                @Override
                public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                    Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                    Timber.d("|SUCCESS| >> " + response.raw());
                    if(response.body() != null) {
                        Map<String, String> responseHash = response.body();
                        // After an alert, handling stops right after forceLogout, before the
                        // success checks.
                        if (responseHash.get("alert") != null && !responseHash.get("alert").equals("")){
                            Toast.makeText(mContext, response.body().get("alert").toString(), Toast.LENGTH_SHORT).show();
                            ((Main2Activity) mContext).forceLogout();
                            return;
                        }
                        if(responseHash.containsKey("return")){
                            // Success is recognised only by this exact server message, case
                            // included. Any other wording is only shown as a toast.
                            if (responseHash.get("return").equals("Return Slip successfully created.")) {
                                Toast.makeText(mContext, responseHash.get("return"), Toast.LENGTH_SHORT).show();
                                ((Main2Activity) mContext).deleteOrderFromCache(draft_index, "ordermemo");
                                ((Main2Activity) mContext).onSectionAttached(1);
                            } else {
                                Toast.makeText(mContext, responseHash.get("return"), Toast.LENGTH_SHORT).show();
                            }
                            ProgressDialogUtils.dismissDialog();
                        }else{
                            ProgressDialogUtils.dismissDialog();
                            Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ProgressDialogUtils.dismissDialog();
                        Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                    Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                    Timber.d("|FAILED| >> " + t.toString());
                    ProgressDialogUtils.dismissDialog();
                }
            });
    }

    /**
     * Follows the same flow as the return slip resend but goes through createOrderMemo and checks
     * its own success text. On success the draft is deleted before the toast.
     */
    private void callApiForResendingOM(final HashMap<String, Object> orderMemo, final int draft_index){
        ProgressDialogUtils.showDialog("Sending Order Memo,\n Please wait.", mContext);

        String data = new Gson().toJson(orderMemo);
        Type type = new TypeToken<HashMap<String, Object>>(){}.getType();


        Timber.d(cache.getString("employee_id") + "createOrderMemo:" + new Gson().toJson(orderMemo));
        ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface.class).createOrderMemo(orderMemo)
            .enqueue(new Callback<HashMap<String, String>>() {
                @Override
                public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                    Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                    Timber.d("|SUCCESS| >> " + response.raw());
                    if(response.body() != null) {
                        Map<String, String> responseHash = response.body();
                        if (responseHash.get("alert") != null && !responseHash.get("alert").equals("")){
                            Toast.makeText(mContext, response.body().get("alert").toString(), Toast.LENGTH_SHORT).show();
                            ((Main2Activity) mContext).forceLogout();
                            return;
                        }
                        if(responseHash.containsKey("return")){
                            // This exact message, case included, is the only reply that deletes
                            // the draft.
                            if (responseHash.get("return").equals("Order Memo Successfully Created.")) {
                                ((Main2Activity) mContext).deleteOrderFromCache(draft_index, "ordermemo");
                                Toast.makeText(mContext, responseHash.get("return"), Toast.LENGTH_SHORT).show();
                                ((Main2Activity) mContext).onSectionAttached(1);
                            } else {
                                Toast.makeText(mContext, responseHash.get("return"), Toast.LENGTH_SHORT).show();
                            }
                            ProgressDialogUtils.dismissDialog();
                        }else{
                            ProgressDialogUtils.dismissDialog();
                            Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        ProgressDialogUtils.dismissDialog();
                        Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                    Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                    Timber.d("|FAILED| >> " + t.toString());
                    ProgressDialogUtils.dismissDialog();
                }
            });
    }

}
