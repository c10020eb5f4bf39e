/*
 * Shows the product catalogue for an order taken for one customer and lets the user set
 * quantities, prices and discounts. It turns the selection into an order memo that is sent to the
 * server, saved as a draft or passed on for review. The chosen items live in the static maps
 * list_ctr and free_list_ctr, which other classes change through the static helpers here; each of
 * those helpers calls updateItemCounter to refresh the quantity and PHP totals on screen.
 * fetchProduct fills the list from the activity's local inventory first and then from the server.
 * The search box and the tab switch both feed one combined filter string to the adapter. Photo
 * capture, PO attachment entry and free-item selection run as child activities whose results
 * arrive in onActivityResult and are written into the customer map or free_list_ctr.
 */
package com.fentenor.superstore.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fentenor.businesspack_db.model.Inventory;
import com.fentenor.businesspack_db.model.Sales;
import com.fentenor.businesspack_db.oncall_model.Onres_Inventory;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Interface.OnDetectScrollListener;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.FreeItemActivity;
import com.fentenor.superstore.activity.POAttachmentActivity;
import com.fentenor.superstore.adapter.ProductPricingListViewAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.widget.ListView;
import com.fentenor.superstore.widget.TabSwitchButton;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Handles clicks for the camera, submit, review, save-draft and free-item buttons through its own
 * onClick, which switches on the view id.
 */
public class ProductPricingFragment extends Fragment implements View.OnClickListener {

    private ListView productPricingList;
    private Bundle bundle;
    /**
     * Static so the static methods (updateItemCounter, showdialog) can reach them; each
     * onCreateView overwrites them with the newest inflated views.
     */
    private static TextView item_qty, product_price, tv_customer_name,tv_cust_company;
    private Button prod_submit,btn_camera,btn_review,free_item,btn_save_draft;
    private HashMap<String, String> customer;
    /**
     * Selected items keyed by SKU, as updateListCtr puts them. Being static, the map outlives this
     * fragment instance and is shared with any class that calls the static helpers. It is replaced
     * wholesale when the arguments carry "returnsList".
     */
    public static HashMap<String, Sales> list_ctr = new HashMap<>();
    /**
     * Free items keyed by SKU, as deleteFromSummary removes them by getSku. Replaced either from
     * the arguments or from the JSON that FreeItemActivity returns.
     */
    public static Map<String, Sales> free_list_ctr = new HashMap<>();
    /**
     * Summed height of every list row, set in appendToList and compared with the visible list
     * height in onDownScrolling.
     */
    private int totalHeightListView;
    /**
     * Static together with inventoryList so the static showdialog can edit an item and refresh the
     * rows.
     */
    private static ProductPricingListViewAdapter inventoryAdapter;
    private static List<Inventory> inventoryList;
    private static RelativeLayout rel_notif;
    private static View mView;
    /**
     * Taken from the container and cast to Main2Activity throughout, so the fragment only works
     * when hosted in that activity.
     */
    private static Context mContext;
    private static String TAG = "ProductPricingFragment";
    private Cache cache;
    private TabSwitchButton tabswitch_tab;
    final Context context = getActivity();
    private EditText et_desc_search;
    private LinearLayout lin_no_results;
    static TextView tv_notif_free_count;
    private InputMethodManager inputMethodManager;
    private Call<Onres_Inventory> call;
    /**
     * Request code for FreeItemActivity; the camera and POAttachmentActivity use the literal codes
     * 1777 and 1778 instead.
     */
    static final int FREE_ITEM_CREATE = 100;
    /**
     * In-flight order memo request, kept so onDestroy can cancel it.
     */
    private Call<HashMap<String,String>> salesResponse;

    /**
     * Index of the cached draft being edited, read from the arguments; when set, a successful
     * submit deletes that draft.
     */
    private String draft_index;
    private LinearLayout lay_btns;
    private ProgressBar progress_cycle;
    /**
     * True while the button bar is hidden by a downward scroll; it stops repeated hide or show
     * animations.
     */
    Boolean hideButtonFlag = false;

    @Override
    public void onDestroy() {
        if(call!=null){
            call.cancel();
        }
        if(salesResponse!=null){
            salesResponse.cancel();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_product_pricing, container, false);
        ((Main2Activity)mContext).changeTitle(3);
        cache = Cache.getInstance(getActivity());
        lay_btns = mView.findViewById(R.id.lay_btns);
        lin_no_results= mView.findViewById(R.id.lin_no_results);
        rel_notif = mView.findViewById(R.id.notif);
        productPricingList = mView.findViewById(R.id.productPricingList);
        item_qty = mView.findViewById(R.id.item_qty);
        prod_submit = mView.findViewById(R.id.prod_submit);
        btn_review = mView.findViewById(R.id.btn_review);
        free_item = mView.findViewById(R.id.free_item);
        btn_save_draft = mView.findViewById(R.id.btn_save_draft);
        tabswitch_tab = mView.findViewById(R.id.tabswitch_tab);
        product_price = mView.findViewById(R.id.product_price);
        tv_customer_name = mView.findViewById(R.id.tv_customer_name);
        tv_cust_company = mView.findViewById(R.id.tv_cust_company);
        tv_notif_free_count = mView.findViewById(R.id.tv_notif_free_count);
        progress_cycle= mView.findViewById(R.id.progress_cycle);
        et_desc_search = mView.findViewById(R.id.et_desc_search);
        btn_camera= mView.findViewById(R.id.btn_camera);
        bundle = getArguments();

        btn_camera.setOnClickListener(this);
        prod_submit.setOnClickListener(this);
        btn_review.setOnClickListener(this);
        btn_save_draft.setOnClickListener(this);
        free_item.setOnClickListener(this);


        // Tab index 0 is the "all" tab and index 1 the "bought" tab, matching the order the
        // buttons are added.
        tabswitch_tab.addButtons(getString(R.string.all),getString(R.string.bought));
        tabswitch_tab.setOnClickListener(new TabSwitchButton.OnClickListenerSegmentedButton() {
            @Override
            public void onClick(int index) {
                // The adapter only exists once appendToList has run, so tab clicks before the data
                // arrives do nothing.
                if(inventoryAdapter==null){
                    return;
                }

                if(index==1){
                    // The tab prefix and the search text go to the filter as one string; with the
                    // bought tab and "rice" typed, the filter receives "bought^_^rice".
                    tab_filter = "bought^_^";
                    inventoryAdapter.getFilter().filter(tab_filter+et_desc_search.getText().toString());
                }else{
                    tab_filter = "all^_^";
                    inventoryAdapter.getFilter().filter(tab_filter+et_desc_search.getText().toString());
                }

                Timber.d(">>>> CLICKED INDEX :"+index);

            }
        });

        // fetchProduct may call updateItemCounter before list_ctr is replaced from the arguments
        // below, which is why the counter is refreshed again after that replacement.
        fetchProduct();
        applyListenerScroll();

        if(bundle!=null){
            // customer is only set when arguments exist; the name lines below read it directly, so
            // the arguments must carry "bundle_customer".
            customer = (HashMap<String, String>) bundle.getSerializable("bundle_customer");
            if(bundle.getSerializable("returnsList")!=null) {
                list_ctr = (HashMap<String, Sales>) bundle.getSerializable("returnsList");
                updateItemCounter();
                Timber.d("bundle order list : " + list_ctr);
            }
            if(bundle.getSerializable("free_list_ctr")!=null){
                free_list_ctr = (Map<String, Sales>) bundle.getSerializable("free_list_ctr");

                // The badge is shown here directly because updateItemCounter may already have run
                // before this map was loaded.
                rel_notif.setVisibility(View.VISIBLE);
                tv_notif_free_count.setText(String.valueOf(free_list_ctr.size()));

                Timber.d("bundle free list : " +free_list_ctr);
            }

            draft_index= bundle.getString("draft_index");


            tv_customer_name.setText(customer.get("firstname")+" "+customer.get("lastname"));
            tv_cust_company.setText(customer.get("company_name"));
            Timber.d("CUSTOMER :" + customer);
            Timber.d("ORDER LIST : " + list_ctr);
            Timber.d("FREE : " + free_list_ctr);
        }

        et_desc_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(inventoryAdapter==null){
                    return;
                }
                Timber.d("addTextChangedListener "+s.toString());
                // Prefixes the current tab_filter so typing keeps the selected tab's restriction.
                inventoryAdapter.getFilter().filter(tab_filter+s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable edit) {

            }
        });

        GeneralUtils.setupParent(mView,mContext);

        return mView;
    }

    /**
     * Prefix for the selected tab, kept in a field so the search watcher and the tab listener
     * build the same filter string; it starts on the all tab.
     */
    private String tab_filter = "all^_^";

    /**
     * Hides the button bar while scrolling down and brings it back at the top, resizing the list
     * by the bar's height each way so the rows fill the space the bar leaves.
     */
    private void applyListenerScroll() {
        productPricingList.setOnDetectScrollListener(new OnDetectScrollListener() {
            @Override
            public void onUpScrolling() {

                Timber.d("8-" + hideButtonFlag + " scrolling " + lay_btns.isShown() + "-" + productPricingList.getFirstVisiblePosition());

                // The buttons come back only when they were hidden and the list is scrolled to
                // its top.
                if (hideButtonFlag && productPricingList.getFirstVisiblePosition() == 0) {
                    Timber.d(">>>> SCROLL UP>>>>");
                    hideButtonFlag = false;
                    lay_btns.setVisibility(View.VISIBLE);
                    lay_btns.animate().translationY(0).alpha(1.0f)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    lay_btns.setVisibility(View.VISIBLE);
                                }
                            });

                    // Shrinks the list by the bar's height to make room for the returning bar; a
                    // 1150 px list with a 150 px bar goes back to 1000 px.
                    int buttonHeight = lay_btns.getHeight();
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) productPricingList.getLayoutParams();
                    params.height = productPricingList.getHeight() - buttonHeight;
                    productPricingList.setLayoutParams(params);
                }
            }

            @Override
            public void onDownScrolling() {
                if (!hideButtonFlag) {
                    int buttonHeight = lay_btns.getHeight();
                    int listHeight = productPricingList.getHeight();

                    //skip if list is not scrollable
                    if (( totalHeightListView - listHeight ) < buttonHeight) {
                        return;
                    }
                    Timber.d(">>>> SCROLL DOWN>>>>");
                    // Sliding down by its own height moves the bar out of view. It is set to GONE
                    // only when the animation ends, so the fade stays visible.
                    lay_btns.animate().translationY(buttonHeight).alpha(0.0f)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    lay_btns.setVisibility(View.GONE);
                                }
                            });


                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) productPricingList.getLayoutParams();
                    // The list grows by exactly the bar's height, the amount onUpScrolling later
                    // takes back.
                    params.height = productPricingList.getHeight() + buttonHeight;
                    productPricingList.setLayoutParams(params);
                    // Set last so further down-scrolls do nothing until an up-scroll at the top of
                    // the list resets it.
                    hideButtonFlag = true;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens a price and discount editor for one item. pos must be the item's index in
     * inventoryList, because confirm writes the values back at that index.
     */
    public static void showdialog(Inventory inv,final int pos){
        Timber.d("show Dialog : "+inv.getSrp());
        final Dialog dialog = new Dialog(mContext);

        dialog.setContentView(R.layout.dialog_price_adjustment);

        final Button   btn_confirm=dialog.findViewById(R.id.btn_confirm);
        final EditText et_orig_price=dialog.findViewById(R.id.et_orig_price);
        final EditText et_discount=dialog.findViewById(R.id.et_discount);
        final TextView tv_item_total = dialog.findViewById(R.id.tv_item_total);

        // An empty SRP counts as 0 and shows "0.00". tot stays fixed for the dialog's life, so
        // each discount is taken from the opening price.
        final Double tot = (!inv.getSrp().equals(""))?Double.parseDouble(inv.getSrp()):0;
        tv_item_total.setText((!inv.getSrp().equals(""))? GeneralUtils.formatMoney(tot):"0.00");
        et_orig_price.setText(inv.getSrp());
        et_discount.setText(inv.getDiscount());

                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Values are only written back on confirm; editing the fields and closing
                        // the dialog leaves the item unchanged.
                        inventoryList.get(pos).setDiscount(et_discount.getText().toString());
                        inventoryList.get(pos).setSrp(et_orig_price.getText().toString());

                        inventoryAdapter.notifyDataSetChanged();

                        dialog.dismiss();

                    }
                });

                et_orig_price.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Keeps the total label in step with the price field; clearing the field
                        // shows "0.00".
                        if(s.length() != 0){
                            Double orig_price = Double.parseDouble(s.toString());
                            String price = GeneralUtils.formatMoney(orig_price);
                            tv_item_total.setText(price);
                        }else{
                            tv_item_total.setText("0.00");
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                et_discount.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        Double price = Double.valueOf(0);

                        if(s.length() != 0){
                            //percentage
                            price = tot;
                            Double percentage = Double.parseDouble(s.toString());
                            // The discount is a percentage of the opening price; with tot 200 and
                            // "10" typed, price becomes 200 - 20 = 180.
                            price = price - ((price * percentage)/100);

                        }else{
                            price =   tot;
                        }
                        // Writing into the price field fires its watcher above, so the total label
                        // follows the discounted price.
                        et_orig_price.setText(GeneralUtils.formatMoney(price));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


        dialog.show();

    }

    /**
     * Shows the locally held inventory at once when there is any, then asks the server for the
     * current list. The server result is displayed only when nothing was held locally, but it is
     * handed to insertInvetoryToDB in both cases.
     */
    private void fetchProduct(){

        final List<Inventory> arr = ((Main2Activity) mContext).getInventoryList();
        Timber.d("INVENTORY LIST SQL SIZE :"+arr.size());
        Main2Activity.showProgress(progress_cycle, productPricingList, 1,lin_no_results,null);
        if(arr.size() != 0){
            Main2Activity.showProgress(progress_cycle, productPricingList, 0,lin_no_results,null);
            appendToList(arr);
            updateItemCounter();
        }

        // Request parameters come from the cached login values plus the database identifier.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token",cache.getString("mobile_token"));
        params.put("db_identifier",Constants.getDbIdentifier());
        params.put("company",cache.getString("company"));

        Timber.d("PARAMS :"+params.keySet());
        call = ApiClient
                .getClient(cache.getString("mobile_token"),getContext())
                .create(ApiInterface.class).getInventory(params);

        call.enqueue(new Callback<Onres_Inventory>() {
            @Override
            public void onResponse(Call<Onres_Inventory> call, Response<Onres_Inventory> response) {
                Timber.d("|SUCCESS| >> "+ new Gson().toJson(response.body()));
                // When the fragment is no longer visible the response is dropped entirely,
                // including the database insert.
                if(!isVisible()){
                    return;
                }

                if(response.body() != null){

                    // A non-empty alert is shown and ends handling; an alert containing "invalid
                    // token", in any letter case, also forces a logout.
                    if(response.body().getAlert() !=null && !response.body().getAlert().equals("")){
                        Toast.makeText(mContext, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        if(response.body().getAlert().toLowerCase().contains("invalid token")){
                            ((Main2Activity)mContext).forceLogout();
                        }
                        return;
                    }

                    Main2Activity.showProgress(progress_cycle, productPricingList, 0,lin_no_results,null);
                    final List<Inventory> newlist = response.body().getResult();
                    // When the local list was not empty, the screen keeps showing it.
                    if(arr.size() ==0){
                        appendToList(newlist);
                        updateItemCounter();
                    }

                    ((Main2Activity) mContext).insertInvetoryToDB(newlist);
                }else{
                    Toast.makeText(mContext, "Error Response from the Server.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Onres_Inventory> call, Throwable t) {
                Toast.makeText(mContext, "Please check your connection.", Toast.LENGTH_SHORT).show();
                // The error state is only shown when there is nothing on screen to fall back to.
                if(arr.size() ==0){
                    Main2Activity.showProgress(progress_cycle, productPricingList, 2,lin_no_results,null);
                }
                Timber.d("|FAILED| fetchProduct>> "+t.toString());
            }
        });
    }

    /**
     * Replaces the shared inventoryList and adapter with a fresh pair bound to result. The total
     * row height is measured after setAdapter because getTotalHeightofListView reads the list's
     * adapter.
     */
    private void appendToList(final List<Inventory> result) {
        inventoryList = result;
        productPricingList = mView.findViewById(R.id.productPricingList);
        inventoryAdapter = new ProductPricingListViewAdapter(getActivity(), inventoryList, false);
        productPricingList.setAdapter(inventoryAdapter);
        inventoryAdapter.notifyDataSetChanged();

        totalHeightListView = getTotalHeightofListView(productPricingList);

    }


    /**
     * Returns the shared map itself, so callers' changes affect this fragment's totals.
     */
    public static HashMap<String, Sales> getListCtr() {
        return list_ctr;
    }

    /**
     * Adds or replaces the entry for sku and refreshes the totals.
     */
    public static void updateListCtr(Sales sales, String sku) {
        list_ctr.put(sku, sales);
        updateItemCounter();
    }

    public static void deleteListCtr(String sku){
        list_ctr.remove(sku);
        updateItemCounter();
    }

    /**
     * Removes by the item's SKU from the free map when is_free is true, otherwise from the
     * purchase map, then refreshes the counters.
     */
    public static void deleteFromSummary(Sales sales,boolean is_free){

        if(is_free){
            Timber.d(" REMOVE ON THE FREE LIST");
            free_list_ctr.remove(sales.getSku());
        }else{
            list_ctr.remove(sales.getSku());
        }

        updateItemCounter();
    }

    /**
     * Sums quantity and quantity times price over list_ctr and shows the badge when free items
     * exist. Example: qty "2" at "10.50" plus qty "3" at "" gives 5 items and PHP 21.00.
     */
    private static void updateItemCounter(){
        int total = 0;
        double total_price = 0.00;

        if(list_ctr.size() == 0){
            item_qty.setText("0");
            product_price.setText("PHP 0.00");
        }else{
            for (Map.Entry<String,Sales> Sales : list_ctr.entrySet()) {
                Sales sales = Sales.getValue();

                // Entries with a null quantity are skipped entirely. Otherwise the quantity must
                // parse as an int and the price as a double or be empty, which counts as 0.
                if(sales.getQuantity() !=null){
                    int qty = Integer.parseInt(sales.getQuantity());
                    total = total + qty;
                    double sum = (sales.getPrice().equals(""))?0.00:Double.parseDouble(sales.getPrice());

                    double t_sum = qty * sum;
                    total_price =  total_price + t_sum;
                }
            }
            item_qty.setText(String.valueOf(total));
            product_price.setText("PHP " + formatMoney(total_price));
        }

        if(free_list_ctr.size()!=0){
            rel_notif.setVisibility(View.VISIBLE);
            tv_notif_free_count.setText(String.valueOf(free_list_ctr.size()));
        }else{
            rel_notif.setVisibility(View.GONE);
        }
    }

    /**
     * Pattern "#.00" always gives two decimals and no grouping; 1234.5 becomes "1234.50".
     */
    private static String formatMoney(Double total_price){
        DecimalFormat formatter = new DecimalFormat("#.00");
        return formatter.format(total_price);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned JSON replaces free_list_ctr as a whole. An empty or missing result hides
        // the badge but leaves the map as it was.
        if(requestCode == FREE_ITEM_CREATE && resultCode == Activity.RESULT_OK){

            Timber.d(" onActivityResult " + data.getStringExtra("free_item_list"));

            String free_list = data.getStringExtra("free_item_list");
            if(free_list != null && !free_list.equals("")){
                Type type = new TypeToken<Map<String, Sales>>(){}.getType();
                free_list_ctr = new Gson().fromJson(free_list,type);
                Timber.d("RETURN MAP :"+new Gson().toJson(free_list_ctr));
                Timber.d("RETURN MAP :"+free_list_ctr.size());

                rel_notif.setVisibility(View.VISIBLE);
                tv_notif_free_count.setText(String.valueOf(free_list_ctr.size()));
            }else{
                rel_notif.setVisibility(View.GONE);
            }
        }else if(requestCode==1777){

            // Same path the camera was told to write to in onClick; the attachment screen opens
            // only when a photo was actually saved there.
            File file = new File(mContext.getExternalCacheDir()+"/"+getResources().getString(R.string.external_dir_photo)+"/image.png");
            if(file.exists()) {

                Timber.d(" FILE :"+file.getAbsolutePath());
                BitmapFactory.decodeFile(file.getAbsolutePath());
                Intent intent = new Intent(mContext, POAttachmentActivity.class);
                startActivityForResult(intent,1778);

            }
        }else if(requestCode==1778){

            if(data == null){
                return;
            }
            Bundle b = data.getExtras();
            String status = b.getString("status");
            Timber.d("STATUS : "+status);

            // Only a "done" status records the PO details; a missing extras bundle is handled by
            // the null check above.
            if(status.equals("done")){

                    File file = new File(mContext.getExternalCacheDir()+"/"+getResources().getString(R.string.external_dir_photo)+"/image.png");
                    Bitmap bitmap = GeneralUtils.decodeFile(file);
                    Timber.d("BYTE :"+bitmap.getByteCount()+" , absolute path: "+file.getAbsolutePath());
                    Timber.d("getname :"+file.getName()+" , absolute file:"+file.getAbsoluteFile());


                    GeneralUtils.encodeToBase64(bitmap, Bitmap.CompressFormat.PNG, 90);
                    // The PO number, date and attachment path go into the customer map, which is
                    // passed to createOrderMemoHashmap when the order is submitted or saved as a
                    // draft.
                    customer.put("po_number",b.getString("po_number"));
                    customer.put("po_date",b.getString("po_date"));
                    customer.put("po_attachment",file.getAbsolutePath());


            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.prod_submit:
                if(list_ctr.isEmpty()){
                    Toast.makeText(mContext, "No Item Purchased.", Toast.LENGTH_SHORT).show();
                }else{
                    createOrderMemo();
                }

                break;
            case R.id.btn_save_draft:

                // myMap is the shared map itself, but the ArrayLists built here are new, so
                // clearing the maps below does not empty the order already built.
                HashMap<String, Sales> myMap = list_ctr;
                ArrayList<Sales> sales = new ArrayList<>();
                for (Map.Entry<String, Sales> entry : myMap.entrySet()) {
                    Sales sales_obj = entry.getValue();
                    Timber.d("btn_save_draft SALES : " + sales_obj);
                    sales.add(sales_obj);
                }

                Map<String, Sales> myfreeMap = free_list_ctr;
                ArrayList<Sales> free_sales = new ArrayList<>();
                for (Map.Entry<String, Sales> entry : myfreeMap.entrySet()) {
                    Sales fsales_obj = entry.getValue();
                    Timber.d("btn_save_draft FREE SALES : " +fsales_obj);
                    free_sales.add(fsales_obj);
                }
               Timber.d("btn_save_draft FREE  :" + free_list_ctr);

               // The draft path passes true where createOrderMemo passes false for the same
               // argument.
               final HashMap<String, Object> order = ((Main2Activity)mContext).createOrderMemoHashmap(sales, customer, true, free_sales, false,null);
               // Both shared maps are emptied so the next order starts with no items.
               free_list_ctr.clear();
               list_ctr.clear();
               ((Main2Activity)mContext).saveOrderToCache(order,false);

                break;
            case R.id.btn_review:

                if(list_ctr.isEmpty()){
                    Toast.makeText(mContext, "No Item Purchased.", Toast.LENGTH_SHORT).show();
                }else{
                    Timber.d("LIST : " + draft_index);

                    Bundle bundle = new Bundle();
                    // OrderSummaryFragment receives the same map objects under these keys;
                    // "draft_index" may be null when no draft is being edited.
                    bundle.putSerializable("HashMap", list_ctr);
                    bundle.putSerializable("bundle_customer", customer);
                    bundle.putSerializable("free_list_ctr", (Serializable) free_list_ctr);
                    bundle.putString("draft_index", draft_index);
                    OrderSummaryFragment orderSummaryFragment = new OrderSummaryFragment();
                    orderSummaryFragment.setArguments(bundle);
                    FragmentManager fm = getFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // Added to the back stack, so going back returns here and onCreateView runs
                    // again.
                    ft.replace(R.id.fragment_container, orderSummaryFragment).addToBackStack("OrderSummary");
                    ft.commit();

                    hideKeyboard(v);
                }

                break;
            case R.id.free_item:

                Timber.d(" ONLCIK FREE ITEM " + free_list_ctr);

                Intent freeItemContent = new Intent(getActivity(), FreeItemActivity.class);

                // The current free list is sent only when it has entries; FreeItemActivity's
                // answer comes back through onActivityResult with FREE_ITEM_CREATE.
                if(free_list_ctr.size() != 0){
                    freeItemContent.putExtra("free_item_list", new Gson().toJson(free_list_ctr));
                }

                startActivityForResult(freeItemContent, FREE_ITEM_CREATE);
                getActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);

                break;
            case R.id.btn_camera:
                String path_camera = mContext.getExternalCacheDir()+"/"+getResources().getString(R.string.external_dir_photo)+"/";
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // prepareDirectory creates the photo folder and deletes the files already in it,
                // so an earlier image.png cannot be mistaken for the new capture.
                prepareDirectory(path_camera);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mContext.getExternalCacheDir()+"/"+getResources().getString(R.string.external_dir_photo)+"/image.png")));
                startActivityForResult(intent, 1777);
                break;
        }
    }

    /**
     * Flattens both maps into lists, builds the request through Main2Activity and posts it. A
     * progress dialog stays up until the callback, which dismisses it on every path.
     */
    private void createOrderMemo(){

        ProgressDialogUtils.showDialog("Sending Order Memo,\n Please wait.",mContext);

        HashMap<String, Sales> myMap = list_ctr;
        ArrayList<Sales> sales = new ArrayList<>();
        for (Map.Entry<String, Sales> entry : myMap.entrySet()) {
            Sales sales_obj = entry.getValue();
            Timber.d("SALES : " + sales_obj);

            sales.add(sales_obj);
        }

        Map<String, Sales> myfreeMap = free_list_ctr;
        ArrayList<Sales> free_sales = new ArrayList<>();
        for (Map.Entry<String, Sales> entry : myfreeMap.entrySet()) {
            Sales fsales_obj = entry.getValue();
            Timber.d("SALES : " + fsales_obj);
            free_sales.add(fsales_obj);
        }


        final HashMap<String, Object> param = ((Main2Activity)mContext).createOrderMemoHashmap(sales, customer, false, free_sales, false,null);

        Timber.d(cache.getString("employee_id")+"createOrderMemo:" + new Gson().toJson(param));
        salesResponse = ApiClient
                .getClient(cache.getString("mobile_token"),getContext())
                .create(ApiInterface.class).createOrderMemo(param);

        salesResponse.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                Timber.d("|SUCCESS| >> "+ new Gson().toJson(response.body()));
                if(response.body() != null){
                    Map<String, String> res = response.body();
                    if(res.containsKey("return")){

                        // Success is recognised only by this exact text; any other "return" value
                        // is shown as-is without touching the draft.
                        if(res.get("return").equals("Order Memo Successfully Created.")){
                            // A successful submit of an edited draft removes that draft from the
                            // "ordermemo" cache; draft_index must parse as an int.
                            if(draft_index !=null && !draft_index.equals("")){
                                ((Main2Activity)mContext).deleteOrderFromCache(Integer.parseInt(draft_index),"ordermemo");
                            }
                            Toast.makeText(mContext, res.get("return"), Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(mContext, res.get("return"), Toast.LENGTH_SHORT).show();
                        }

                        ProgressDialogUtils.dismissDialog();
                    }else{
                        ProgressDialogUtils.dismissDialog();
                        Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    ProgressDialogUtils.dismissDialog();
                    Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                Toast.makeText(mContext, "Sending Failed.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| >> "+t.toString());

                ProgressDialogUtils.dismissDialog();
            }
        });

    }


    /**
     * Warns that the requested count exceeds the stock; finalTotal is the quantity shown. The OK
     * listener is empty because the dialog closes by itself on a button press.
     */
    public static void alertPopup(int finalTotal){

        new AlertDialog.Builder(mContext)
                .setTitle("Invalid Count")
                .setMessage("You only have (" +finalTotal+") Stock quantity for this product")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();

    }

    private void hideKeyboard(View view) {
        // Returns quietly when there is no view or context to get the input service from.
        if(view == null){
            return;
        }else if( view.getContext() == null ){
            return;
        }
        inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE );
        inputMethodManager.hideSoftInputFromWindow( view.getWindowToken(), 0 );
    }

    /**
     * Inflates every row fresh, with no recycled view, and measures it unconstrained, summing the
     * heights; the work grows with the number of items and leaves out dividers.
     */
    public int getTotalHeightofListView(android.widget.ListView listView) {

        ListAdapter mAdapter = listView.getAdapter();

        int totalHeight = 0;

        for (int i = 0; i < mAdapter.getCount(); i++) {
            View mView = mAdapter.getView(i, null, listView);

            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();
            Timber.w(String.valueOf(totalHeight));
        }
        return totalHeight;
    }

    /**
     * Wraps makedirs so a thrown exception becomes a toast and a false result.
     */
    private boolean prepareDirectory(String path){

        try
        {
            if (makedirs(path))
            {
                return true;
            } else {
                return false;
            }
        }catch(Exception e){
            e.printStackTrace();
            Toast.makeText(mContext, "Could not initiate File System.. Is Sdcard mounted properly?", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Creates the folder chain when it is missing, then deletes the files directly inside it, and
     * reports whether the path is a directory.
     */
    private boolean makedirs(String path){
        File dir = new File(path);
        if(!dir.exists()){
            dir.mkdirs();
        }
        if (dir.isDirectory())
        {
            String[] children = dir.list();
            // Only direct children are touched; File.delete returns false for a subfolder that
            // still holds files, and each such failure is printed.
            for (int i = 0; i < children.length; i++)
            {
                boolean val= new File(dir, children[i]).delete();
                if (!val)
                {
                    System.out.println("Failed to delete " + new File(dir, children[i]));
                }
            }
        }
        return dir.isDirectory();
    }
}
