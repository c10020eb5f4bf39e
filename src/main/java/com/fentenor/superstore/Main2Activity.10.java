package com.fentenor.superstore;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import butterknife.BindView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.OrderMemo;
import com.fentenor.superstore.avisoserver.PackEventNotification;
import com.fentenor.superstore.fragment.OrderSummaryFragment;
import com.fentenor.superstore.fragment.dashboard.DashboardFragment;
import com.fentenor.superstore.fragment.kabisig_dashboard.KabisigDashboardFragment;
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo;
import com.fentenor.superstore.mvvm.ui.getStarted.GetStartedActivity;
import com.fentenor.superstore.rest.SyncServiceV2;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.workers.SyncForegroundService;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import timber.log.Timber;

public class Main2Activity extends Hilt_Main2Activity
        implements View.OnClickListener {

    //BT Printer
    public  BluetoothAdapter mBluetoothAdapter = null;
    private Cache cache;
    public  static String MESSAGE_PROGRESS;
    public  static String MESSAGE_NOTIF_ACTIONED;
    public  static String MESSAGE_NOTIF;
    public  static String MESSAGE_NOTIF_LOCAL;
    private LinearLayout nav_manage_inventory, syncing;

    @BindView(R.id.nav_trust_device)
    LinearLayout nav_trust_device;
    @BindView(R.id.retWsSpinner)
    Spinner retWsSpinner;
    @BindView(R.id.sync_txt)
    TextView sync_txt;

    PackEventNotification packNotification;

    public static Boolean FORCE_CALL_FOREGROUNDSYNC;


    private final Context context = this;

    ArrayAdapter<String> spinnerAdapter;
    public static String retWsSpinnerSelected;
    public static String previousSelectedPriceType;

    public static long FOREGROUNDSYNC_TIMEOUT;
    private Handler startForgroundSyncHandler = new Handler();
    /**
     * Clears the force flag so that the next resetForegroundSyncTimer call uses the long delay.
     * FORCE_CALL_FOREGROUNDSYNC must be non-null here, because unboxing a null Boolean throws.
     */
    private Runnable startForegroundSyncRun = new Runnable() {
        @Override
        public void run() {
            if(FORCE_CALL_FOREGROUNDSYNC){
                FORCE_CALL_FOREGROUNDSYNC = false;
            }

            startForegroundService();
        }
    };

    /**
     * The index i must point at the same draft in both the preference array and the DB drafts list
     * from getDrafts, because one index removes from both stores.
     */
    public void deleteOrderFromCache(int i, String type) {
        Timber.d("deleteOrderFromCache index ; " + i );
        List<HashMap<String, Object>> newOrderMemoArray = new ArrayList<HashMap<String, Object>>();

        SharedPreferences preferences = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        String orderMemoArrayStr = preferences.getString("array_order", "[]");
        String consignmentArrayStr = preferences.getString("array_consignment", "[]");

        // Any type other than "consignment" reads array_order, but only "consignment" and
        // "ordermemo" write anything back; for other types the preferences stay unchanged. A null
        // type throws here.
        if(type.equals("consignment")){
            orderMemoArrayStr = consignmentArrayStr;
        }
        try {
            // If parsing stops partway, the list holds only the entries read before the failure,
            // and that shorter list is still written back below.
            JSONArray orderMemoArray = new JSONArray(orderMemoArrayStr);
            for (int j = 0; j < orderMemoArray.length(); j++) {
                if (j != i) {
                    HashMap<String, Object> val = (HashMap<String, Object>) GeneralUtils.toMap(orderMemoArray.getJSONObject(j));
                    newOrderMemoArray.add(val);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.d("ERROR " + e.getMessage());
        }

        String jsonNewArray = new Gson().toJson(newOrderMemoArray);

        SharedPreferences.Editor editor = preferences.edit();
        try {

                DBHelper mydb = DBHelper.getInstance(Constants.getMPID(), getApplicationContext());
                // An index outside the drafts list makes arr.get throw. The catch swallows it, so
                // the preference update below still runs.
                JsonArray arr = mydb.getDrafts(cache.getString("user_id"));
                JsonElement el = arr.get(i);
                String result = mydb.deleteDraftsItem(el.toString());
                Timber.d("DELETED>>>>" + result);
            } catch (Exception e) {
                e.printStackTrace();
            }

        // Each branch saves with commit(), a synchronous write, before the screen changes, so the
        // next screen reads the updated list.
        if(type.equals("consignment")){
            editor.putString("array_consignment",jsonNewArray);
            editor.commit();
            onSectionAttached(11);
        } else if(type.equals("ordermemo")){
            editor.putString("array_order",jsonNewArray);
            editor.commit();

            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Appends the order to the end of the array_order or array_consignment list. It then clears
     * the whole back stack and opens section 1.
     */
    public void saveOrderToCache(HashMap<String,Object> arr_, boolean isConsignment) {
        Map<String,Object> order_memo_info = arr_;

        SharedPreferences pref = getSharedPreferences(Constants.PREFS_NAME, Context.MODE_PRIVATE);
        String orderMemoArray = pref.getString("array_order", "[]");

        if(isConsignment){
            orderMemoArray = pref.getString("array_consignment", "[]");
        }
        List<HashMap<String, Object>> newOrderMemoArray = new ArrayList<HashMap<String, Object>>();
        String jsonNewArray;
        // Only the exact text "[]" takes this branch. Any other empty form, such as "[ ]", is
        // parsed below and gives the same one-element result.
        if (orderMemoArray.equals("[]")) {
            // no Array found in the preference
            Timber.d("NO ARRAY FOUND");

            newOrderMemoArray.add((HashMap<String, Object>) order_memo_info);
            jsonNewArray = new Gson().toJson(newOrderMemoArray);

        } else {
            // get the existing order memo Array
            try {
                // A parse error keeps whatever entries were read before it, and the new order is
                // still appended and saved.
                JSONArray orderMemoJSONArray = new JSONArray(orderMemoArray);
                for (int i = 0; i < orderMemoJSONArray.length(); i++) {
                    Map<String, Object> val = GeneralUtils.toMap(orderMemoJSONArray.getJSONObject(i));

                    Timber.d(" saveOrderToCache JSON OBJECT >>>>>>" + new Gson().toJson(val));
                    HashMap<String,Object> hashObj = (HashMap<String, Object>) val;
                    newOrderMemoArray.add(hashObj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // add the new order memo object to the array
            newOrderMemoArray.add((HashMap<String, Object>) order_memo_info);
            jsonNewArray = new Gson().toJson(newOrderMemoArray);

        }

        // return a toast message to notify user
        if(isConsignment){
            Toast.makeText(this, "Consignment Saved to Draft.", Toast.LENGTH_SHORT).show();
        } else{
            Toast.makeText(this, "Order Saved to Draft.", Toast.LENGTH_SHORT).show();
        }

        // save the order memo Array to the shared preference
        SharedPreferences.Editor editor = pref.edit();
        if(isConsignment){
            editor.putString("array_consignment", jsonNewArray);
        } else{
            editor.putString("array_order", jsonNewArray);
        }
        Timber.d(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+jsonNewArray);

        editor.commit();

        // POP_BACK_STACK_INCLUSIVE with a null name pops every entry, so onSectionAttached(1) runs
        // on an empty stack.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        onSectionAttached(1);
    }

    /**
     * Drafts are read from the DB for the cached user_id, not from the preference arrays. A
     * failure partway returns the memos parsed so far, and never null.
     */
    public List<OrderMemo> fetchOrderMemoFromCache(String type) {
        String mpid = Constants.getMPID();
        DBHelper mydb = DBHelper.getInstance(mpid, getApplicationContext());

        List<OrderMemo> arr = new ArrayList<OrderMemo>();

        try{
            JsonArray jArr = mydb.getDrafts(cache.getString("user_id"));
            for(int i= 0;i<jArr.size();i++){
                Timber.d("fetchOrderMemoFromCache JSON OBJECT >>>>>>" + jArr.get(i));
                OrderMemo o = new Gson().fromJson(jArr.get(i), OrderMemo.class);
                arr.add(o);
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        return arr;
    }

    public List<HashMap<String, Object>> fetchOrderMemoFromCacheHashmap(String type) {
        String mpid = Constants.getMPID();
        DBHelper mydb = DBHelper.getInstance(mpid, getApplicationContext());

        List<HashMap<String, Object>> arr = new ArrayList<HashMap<String, Object>>();

        try{
            JsonArray jArr = mydb.getDrafts(cache.getString("user_id")) ;
            for(int i= 0;i<jArr.size();i++){
                // Guava's TypeToken is used here only to supply the generic HashMap type to Gson.
                Type typ = new TypeToken<HashMap<String, Object>>() {}.getType();
                // For Object values, Gson reads every JSON number as a Double. For example, a
                // quantity of 3 comes back as 3.0.
                HashMap<String, Object> myMap = new Gson().fromJson(jArr.get(i), typ);
                arr.add(myMap);
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        Timber.d("fetchOrderMemoFromCacheHashmap>>>arr\t" + new Gson().toJson(arr));

        return arr;
    }

    /**
     * Unsubscribes from notifications before the cached account values are blanked. It then closes
     * this activity and returns to GetStartedActivity.
     */
    public void forceLogout(){
        // clear the cached login and account values
        packNotification.unsubscribeAll();
        cache.save("islogin", false);
        cache.save("mobile_token", "");
        cache.save("main_store_name", "");
        cache.save("store_id", "");
        cache.save("setting", "");
        cache.save("principal", "");
        cache.save("priority", "");
        cache.save("merchant_id", "");
        cache.save("signature_id", "");
        cache.save("extruck_info", "");
        cache.save("voucher_info", "");
        cache.save("is_loyalty", false);
        cache.save("is_loyalty", false);
        cache.save("is_loan", false);
        cache.save("loyalty_points", "");
        cache.save("customer_code", "");
        cache.save("total_pending_orders", "");
        cache.save("affiliations", "");
        cache.save("is_inventory_financing", "");
        cache.save("kyc_status","");
        cache.save("is_kyc_request","");
        cache.save("wallet_email","");
        cache.save("is_kyc_request","");
        cache.save("access_token","");
        cache.save("refresh_token","");
        cache.save("account_number","");
        cache.save("wallet_user","");
        cache.save("wallet_contact","");
        finish();
        Intent i = new Intent(this, GetStartedActivity.class);
        startActivity(i);
        Toast.makeText(context, getResources().getString(R.string.invalid_token_relogin), Toast.LENGTH_LONG).show();
    }

    private void registerBluetooth(){

        // INITIALIZE BLUETOOTH ADAPTER //
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // IF BLUETOOTH ADAPTER UNAVAILABLE //
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
        }
    }

    private void registerReceiver(){
        Timber.d(">>registerReceiver<<");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter localFilter = new IntentFilter();
        localFilter.addAction(MESSAGE_PROGRESS);
        localFilter.addAction(MESSAGE_NOTIF_ACTIONED);
        localFilter.addAction(MESSAGE_NOTIF);
        localFilter.addAction(MESSAGE_NOTIF_LOCAL);
        localBroadcastManager.registerReceiver(broadcastReceiver, localFilter);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // The three-argument registerReceiver overload with flags exists from API 26; older
        // releases use the two-argument form. The MESSAGE_* actions go through
        // LocalBroadcastManager, so they are delivered only within this process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(networkReceiver, filter, RECEIVER_NOT_EXPORTED);
            registerReceiver(bluetoothPrinterReciever, new IntentFilter("BluetoothService") , RECEIVER_NOT_EXPORTED);
            registerReceiver(syncSales, new IntentFilter("com.thousandminds.SYNC_ALL") , RECEIVER_NOT_EXPORTED);
            registerReceiver(syncSalesV2, new IntentFilter(SyncServiceV2.SYNC_V2) , RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(networkReceiver, filter);
            registerReceiver(bluetoothPrinterReciever, new IntentFilter("BluetoothService"));
            registerReceiver(syncSales, new IntentFilter("com.thousandminds.SYNC_ALL"));
            registerReceiver(syncSalesV2, new IntentFilter(SyncServiceV2.SYNC_V2));
        }
    }

    private void checkDraftsForPending(){
        Timber.d("checkDraftsForPending>>>");
    }
    /**
     * This method only acts when the policy's instore value is exactly "true". The inventory item
     * is changed only when the ss_manage_inventory module is on; otherwise its visibility is left
     * as it was.
     */
    public void hideShowSideMenu(){
        if(PolicyChecker.getPolicy().getInstore() !=null && PolicyChecker.getPolicy().getInstore().equals("true")){


        String storeInfo = new DBHelper(Constants.getMPID(), getApplicationContext()).getStoreInfo();
        ArrayList<StoreInfo> storeInfoList = new ArrayList<>();
        // Stays false when there is no stored store info, no access_rights, or no "inventory" key,
        // which hides the menu item.
        boolean isEnabled = false;
        if (!storeInfo.isEmpty()) {
            storeInfoList.add(new Gson().fromJson(storeInfo, StoreInfo.class));

            if(storeInfoList.get(0).getAccess_rights()!=null){
                String access_right = new Gson().toJson(storeInfoList.get(0).getAccess_rights());

                Type type = new com.google.gson.reflect.TypeToken<JsonObject>() {}.getType();
                JsonObject objContent = new Gson().fromJson(access_right, type);
                if(objContent.getAsJsonPrimitive("inventory")!=null){
                    isEnabled = objContent.getAsJsonPrimitive("inventory").getAsBoolean();
                }
            }
        }

            if(Constants.SETTINGS_CONFIG.modules.ss_manage_inventory){

                if(isEnabled){
                    nav_manage_inventory.setVisibility(View.VISIBLE);
                } else{
                    nav_manage_inventory.setVisibility(View.GONE);
                }
            }

        }
    }

    public void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // Only starts the viewer when some activity can handle the URI, so a missing browser
        // leaves this as a no-op.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Ends the syncing state in the UI, then refreshes the top fragment if its toString contains
     * "dashboard".
     */
    private void callDashboard(String fragName){

        SyncServiceV2.STILL_SYNCING = false;
        syncing.setVisibility(View.GONE);
        sync_txt.setText(getResources().getString(R.string.syncing));
        int size = getSupportFragmentManager().getFragments().size();
        if(size>0){
            Fragment fragment = getSupportFragmentManager().getFragments().get(size-1);
            Timber.d("callDashboard HAS FRAGMENT "+ "");
            if(fragment.toString().toLowerCase().contains("dashboard")){
                // Any other fragment whose toString contains "dashboard" must be a
                // DashboardFragment, or this cast throws ClassCastException.
                if (fragment instanceof KabisigDashboardFragment) {
                    ((KabisigDashboardFragment)fragment).fetchAllInfoDashboard(getBaseContext());
                } else {
                    ((DashboardFragment) fragment).fetchAllInfoDashboard(getBaseContext());
                }
            } else if(FORCE_CALL_FOREGROUNDSYNC){
                Timber.d("callDashboard FORCE_CALL_FOREGROUNDSYNC");
                onSectionAttached(1);
            }
        }

    }

    /**
     * The fragment is tagged with its simple class name, and it replaces whatever is in
     * fragment_container.
     */
    public void moveToFragment(Fragment fragment, String tag) {

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, fragment.getClass().getSimpleName())
                .commit();

    }

    /**
     * The delay is 500 ms when a sync is forced and 1,800,000 ms (30 minutes) otherwise. Removing
     * pending callbacks first keeps at most one scheduled run.
     */
    public void resetForegroundSyncTimer(){

        // A forced sync also shows the dialog each time this is called.
        if(FORCE_CALL_FOREGROUNDSYNC){
            FOREGROUNDSYNC_TIMEOUT = Long.parseLong("500");
            callDialogForBackgroundSync();
        } else{
            FOREGROUNDSYNC_TIMEOUT = Long.parseLong("1800000");
        }
        startForgroundSyncHandler.removeCallbacks(startForegroundSyncRun);
        startForgroundSyncHandler.postDelayed(startForegroundSyncRun, FOREGROUNDSYNC_TIMEOUT);
    }

    private void callDialogForBackgroundSync(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Background Auto-Sync")
                .setMessage("Background auto-syncing is in progress. Please stay on the dashboard if you want to continue syncing.\n\nAuto-Sync will temporarily paused by changing the page or if you start transacting within the app.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }

    public void stopForegroundSyncTimer() {
        startForgroundSyncHandler.removeCallbacks(startForegroundSyncRun);
    }

    public void resetDisconnectTimer() {
    }

    public void stopDisconnectTimer() {

    }

    @Override
    public void onUserInteraction() {
        resetDisconnectTimer();
    }

    /**
     * The Retail/Wholesale spinner is set up only for these three fragment names. A null name or
     * any other name leaves the spinner untouched.
     */
    private void setRetWsSpinnerAdapter(String fragmentName) {
        if ((fragmentName != null) && (fragmentName.equals("ExtruckSalesEntry2") || fragmentName.equals("ProductPricingListFragment") || fragmentName.equals("OrderBookingFragment"))) {
            setRetWsSpinnerVisibility(true);
            List<String> retwsa = new ArrayList<>();
            retwsa.add("Retail");
            retwsa.add("Wholesale");
            spinnerAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, retwsa);

            spinnerAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            retWsSpinner.setAdapter(spinnerAdapter);

            // Reads the dashboard settings, then closes the DB handle right away; nothing below
            // uses mydb.
            DBHelper mydb = new DBHelper(Constants.getMPID(), context);
            HashMap<String, String> ds = mydb.getDashboardSettings(cache.getString("user_id"));
            mydb.close();

            // get set pricing settings of user
            if(cache.getString("company") !=null && cache.getString("company").equals("SELECTA")){
                if(fragmentName.equals("ExtruckSalesEntry2")){
                    if(ds.get("default_entry_pricing")!=null){
                        for (int i = 0; i < retWsSpinner.getAdapter().getCount(); i++) {
                            // Matching ignores case and removes spaces from the setting, so "Whole
                            // Sale" selects "Wholesale". Index i is shared with retwsa because the
                            // adapter was built from that list.
                            if (retWsSpinner.getAdapter().getItem(i).toString().toLowerCase().equals(ds.get("default_entry_pricing").replace(" ", "").toLowerCase())) {
                                retWsSpinner.setSelection(i);
                                previousSelectedPriceType = retwsa.get(i);
                            }
                        }
                    }
                } else{
                    if(ds.get("default_order_pricing")!=null){
                        for (int i = 0; i < retWsSpinner.getAdapter().getCount(); i++) {
                            if (retWsSpinner.getAdapter().getItem(i).toString().toLowerCase().equals(ds.get("default_order_pricing").replace(" ", "").toLowerCase())) {
                                retWsSpinner.setSelection(i);
                                previousSelectedPriceType = retwsa.get(i);
                            }
                        }
                    } else {
                        for (int i = 0; i < retWsSpinner.getAdapter().getCount(); i++) {
                            if (retWsSpinner.getAdapter().getItem(i).toString().toLowerCase().equals(Constants.SETTINGS_CONFIG.pricing.default_order_pricing.replace(" ", "").toLowerCase())) {
                                retWsSpinner.setSelection(i);
                                previousSelectedPriceType = retwsa.get(i);
                            }
                        }
                    }

                }
            } else{
                if(ds.get("default_pricing")!=null){
                    for (int i = 0; i < retWsSpinner.getAdapter().getCount(); i++) {
                        if (retWsSpinner.getAdapter().getItem(i).toString().toLowerCase().equals(ds.get("default_pricing").replace(" ", "").toLowerCase())) {
                            retWsSpinner.setSelection(i);
                            previousSelectedPriceType = retwsa.get(i);
                        }
                    }
                }
            }
        }
    }

    public void startForegroundService(){
        Intent serviceIntent = new Intent(this, SyncForegroundService.class);
        serviceIntent.putExtra("inputExtra", getString(R.string.app_in_backround_service));
        ContextCompat.startForegroundService(this, serviceIntent);
    }

    /**
     * This no-argument overload calls Context.stopService(Intent) for the sync service; it does
     * not call itself.
     */
    public void stopService(){
        Timber.d("stopService <<<<");
        Intent serviceIntent = new Intent(this, SyncForegroundService.class);
        stopService(serviceIntent);
    }

    public void setRetWsSpinnerVisibility(boolean t) {
        if(t){
            retWsSpinner.setVisibility(View.VISIBLE);
        } else{
            retWsSpinner.setVisibility(View.GONE);
        }
    }
    /**
     * With true, the current spinner choice is recorded as the previous price type. With false,
     * the selection flips between position 0 ("Retail") and position 1 ("Wholesale"), and the
     * label is recorded to match.
     */
    public void setPriceImplementation(boolean t){
        int i;
        if(t){
            previousSelectedPriceType = retWsSpinnerSelected;
        } else{
            if (retWsSpinner.getSelectedItemPosition()==0){
                i = 1;
            } else{
                i = 0;
            }


            previousSelectedPriceType = (i==0) ? "Retail" : "Wholesale";
            retWsSpinner.setSelection(i);
        }
    }
    public void enableNDisableRetWsSpinner(boolean t) {
        if(t){
            retWsSpinner.setEnabled(true);
        } else{
            retWsSpinner.setEnabled(false);
        }
    }

    public void setPriceType(String priceType) {

        // toggle the spinner when the price type changes on the order summary screen
        Fragment result = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The spinner is toggled only while OrderSummaryFragment is shown and the requested type
        // differs from the recorded one. The 0/1 flip depends on the adapter holding exactly two
        // items.
        if ((!priceType.equals(previousSelectedPriceType))&&(result instanceof OrderSummaryFragment)) {
            int newPosition = (retWsSpinner.getSelectedItemPosition() == 0) ? 1 : 0;
            retWsSpinner.setSelection(newPosition);
            // Both statics are updated to the label now shown, so a repeated call with the same
            // priceType does not flip the spinner back.
            previousSelectedPriceType = retWsSpinnerSelected = retWsSpinner.getSelectedItem().toString();
        }

    }

    public void hideShowNavTrustDevice(Boolean t) {

        if(nav_trust_device!=null){
            if(t){
                nav_trust_device.setVisibility(View.VISIBLE);
            } else{
                nav_trust_device.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex.install needs the base context attached first, which is why
        // super.attachBaseContext runs before it.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    private void trackPathAndScreen(String path, String screenName){

        Tracker sharedTracker = ((BusinessPackApplication)getApplication()).getTracker(); // Get Matomo tracker

        // Each call sends two tracking events, a screen view with its title and a download event.
        TrackHelper.track().screen(path).title(screenName).with(sharedTracker);
        TrackHelper.track().download().with(sharedTracker);
    }

}
