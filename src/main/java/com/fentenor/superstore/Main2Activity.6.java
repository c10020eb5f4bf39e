package com.fentenor.superstore;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.SettingsConfig;
import com.fentenor.superstore.activity.devices.DeviceListActivity;
import com.fentenor.superstore.avisoserver.PackEventNotification;
import com.fentenor.superstore.fragment.CreateNewInventoryFragment;
import com.fentenor.superstore.fragment.CustomerDirectoryFragment;
import com.fentenor.superstore.fragment.CustomerInformationFragment;
import com.fentenor.superstore.fragment.CustomerTabs;
import com.fentenor.superstore.fragment.InventoryEditListFragment;
import com.fentenor.superstore.fragment.OrderSummaryFragment;
import com.fentenor.superstore.fragment.ProductPricingListFragment;
import com.fentenor.superstore.fragment.SalesOrderRequestFragment;
import com.fentenor.superstore.fragment.creditmemo.CreditMemoFragment;
import com.fentenor.superstore.fragment.cutomerapproval.CustomerListApprovalFragment;
import com.fentenor.superstore.fragment.dashboard.DashboardFragment;
import com.fentenor.superstore.fragment.instore_collection_v2.InstoreBillingFragment;
import com.fentenor.superstore.fragment.instore_convert_to_entry.InStoreConvertOrderListFragment;
import com.fentenor.superstore.fragment.instore_delivery.InStoreOrderListDeliveryFragment;
import com.fentenor.superstore.fragment.instore_fulfillment_booking.InStoreOrderListFragment;
import com.fentenor.superstore.fragment.instore_receiving.InstoreReceiving;
import com.fentenor.superstore.fragment.instore_transaction.TransactionInstoreFragment;
import com.fentenor.superstore.fragment.kabisig_dashboard.KabisigDashboardFragment;
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment;
import com.fentenor.superstore.fragment.paymententry.PaymentEntryFragment;
import com.fentenor.superstore.fragment.returns_v2.ReturnsFragment;
import com.fentenor.superstore.mvvm.ui.MainActivity;
import com.fentenor.superstore.mvvm.ui.kasukiProgram.KasukiPurchase;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntry;
import com.fentenor.superstore.mvvm.ui.utangList.InstoreUtangList;
import com.fentenor.superstore.utils.BluetoothService;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.MainActivityUtils;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.List;
import java.util.Objects;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.TrackHelper;

import timber.log.Timber;

/**
 * Main dashboard activity.
 */
@AndroidEntryPoint
public class Main2Activity extends Hilt_Main2Activity
        implements View.OnClickListener {
    private DrawerLayout mDrawerLayout;
    private Cache cache;
    PackEventNotification packNotification;
    private final Context context = this;

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume>>>" + cache.getString("store_type",""));
        // The saved config is reloaded only when one was already set. An empty table leaves the
        // current config and partner id unchanged, and only the first row is used.
        if(Constants.SETTINGS_CONFIG != null){
            DBHelper dbHelper = DBHelper.getInstance(Constants.getMPID(), context);
            List<SettingsConfig> settingsConfigs = dbHelper.getSettingsConfig();
            if (settingsConfigs.size() != 0) {
                Constants.setSettingsConfig(settingsConfigs.get(0));
                Constants.setPartner_id(settingsConfigs.get(0).partner_id);
            }
        }
        // Reset first, then the loop below turns the spinner back on. Without the reset, the
        // spinner would stay visible after leaving an ordering screen.
        setRetWsSpinnerVisibility(false);

        Tracker tracker = ((BusinessPackApplication) getApplication()).getTracker();
        // A fresh UUID is made and cached on every resume, not once per install.
        String uuid = GeneralUtils.createUUID();

        // Tracking is skipped until a store type is known. The numbers passed to dimension() are
        // fixed custom dimension ids, so reordering the arguments does not matter but changing the
        // ids does.
        if(!"".equals(cache.getString("store_type",""))){
            Timber.d("call matomo for store typr");
            TrackHelper.track()
                    .dimension(5, GeneralUtils.getTimestamp())
                    .dimension(6, cache.getString("is_connected","false"))
                    .dimension(3, cache.getString("store_type",""))
                    .dimension(4,  "Superstore")
                    .dimension(7,  cache.getString("store_id"))
                    .event("View Dashboard","Dashboard")
                    .with(tracker);
        }
        MainActivityUtils mainActivityUtils = new MainActivityUtils(getApplicationContext());
        mainActivityUtils.saveUUIDtoCache(uuid);
        // Show the retailer/wholesale spinner while an ordering screen is visible
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment theFragment: fragmentList) {
            if (theFragment == null) continue;
            // Only a fragment that is currently visible counts, and any one ordering screen is
            // enough to show the spinner.
            if(theFragment.isVisible()){
                if(theFragment instanceof ProductPricingListFragment
                        || theFragment instanceof OrderSummaryFragment
                        || theFragment instanceof SalesEntry
                        || theFragment instanceof ReturnsFragment
                        || theFragment instanceof OrderBookingFragment ){
                    setRetWsSpinnerVisibility(true);
                }
            }
        }

        checkIfTrusted();
        registerReceiver();
        resetDisconnectTimer();
        packNotification.resume();
        callUpdateKycStatusOnMenu();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Nulling after unregistering keeps onDestroy from unregistering it a second time, which
        // would throw.
        if(syncSales != null){
            unregisterReceiver(syncSales);
            syncSales = null;
        }
        packNotification.onPause();

    }

    public BusinessPackApplication getBusinessPackApplication() {
        return ((BusinessPackApplication) getApplication());
    }


    public BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Static, so one service instance is shared by every instance of this activity and survives
     * recreation.
     */
    public static BluetoothService bluetoothService;

    @Override
    protected void onDestroy() {
        Timber.d("onDestroy");
        super.onDestroy();

        // One try covers all receivers. If an unregister throws, the receivers after it are left
        // as they are, and the timers below still stop because they sit outside the try.
        try {
            // unregister receiver
            if (networkReceiver != null) {
                unregisterReceiver(networkReceiver);
                networkReceiver = null;
            }
            if (syncReceiver != null) {
                unregisterReceiver(syncReceiver);
                syncReceiver = null;
            }
            if (syncSales != null) {
                unregisterReceiver(syncSales);
                syncSales = null;
            }
            if (syncSalesV2 != null) {
                unregisterReceiver(syncSalesV2);
                syncSalesV2 = null;
            }
            if(broadcastReceiver!= null){
                unregisterReceiver(broadcastReceiver);
                broadcastReceiver = null;
            }
            if(bluetoothPrinterReciever!= null){
                unregisterReceiver(bluetoothPrinterReciever);
                bluetoothPrinterReciever = null;
            }
        } catch (Exception e) {
            Timber.d("Error onDestroy :" + e.getCause());
        }
        // Timers
        stopForegroundSyncTimer();
        // Stopping the timers ends the callbacks scheduled for this activity once it is destroyed.
        stopDisconnectTimer();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d(" ON ACTIVITY RESULT MAIN ACTIVITY");
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The device list returns the chosen address under
            // DeviceListActivity.EXTRA_DEVICE_ADDRESS. This branch reads data without a null
            // check, so it relies on RESULT_OK always carrying an intent.
            case 10001: // connect to a bluetooth device
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK) {
                    // Get the device MAC address
                    String address = data.getExtras().getString(
                            DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    // Remember the printer address
                    cache.save("bt_address",address);

                    // getRemoteDevice throws on a malformed address, so the format check must come
                    // first. Valid addresses are upper-case and colon-separated, e.g.
                    // "00:11:22:AA:BB:CC".
                    if (BluetoothAdapter.checkBluetoothAddress(address)) {
                        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                        // Attempt to connect to the device
                        if (bluetoothService != null) {
                            bluetoothService.connect(device);
                        } else {
                            Timber.d("ERROR bluetoothService is null");
                        }
                    }

                }
                break;
            case 10002: // enable bluetooth
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) {
                    // Bluetooth was enabled
                } else {
                    // User did not enable Bluetooth or an error occurred
                    Toast.makeText(this, "Bluetooth is OFF.", Toast.LENGTH_SHORT)
                            .show();
                    // Declining to enable Bluetooth closes this activity.
                    finish();
                }
                break;
            case 10003: //kabisig integration
                if (resultCode == Activity.RESULT_OK) {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    // The QR result is used only when the Kabisig dashboard is the current screen;
                    // otherwise it is dropped.
                    if(fragment instanceof KabisigDashboardFragment){
                        ((KabisigDashboardFragment) fragment).fetchOrderMemoFromQr(data.getExtras().get("qrCode").toString());
                    }
                }else{
                    Toast.makeText(this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 10004: // trust device
                if (resultCode == Activity.RESULT_OK) {
                    // Both RESULT_OK and a true trustSuccess extra are required before the device
                    // is trusted.
                    if (data != null && data.hasExtra("trustSuccess") && data.getBooleanExtra("trustSuccess", false)) {
                        trustDevice();
                    }
                }
                break;
            case 10005://kasuki integration
                if (resultCode == Activity.RESULT_OK) {
                    Intent kasuki = new Intent(this, MainActivity.class);
                    kasuki.putExtra("pageflag", KasukiPurchase.Companion.getTAG());
                    Bundle extras = data.getExtras();
                    // Throws a NullPointerException if the scanner returned no extras. The scanned
                    // qrCode is passed on as consumer_id.
                    Objects.requireNonNull(extras);
                    kasuki.putExtra("consumer_id", extras.getString("qrCode"));
                    startActivity(kasuki);
                    overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                }else{
                    Toast.makeText(this, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // Leaving the inventory creation screen needs one confirmation here. The general back
            // handling below then applies, which for this screen pops the back stack or goes home.
            if(fragment instanceof CreateNewInventoryFragment){
                new AlertDialog.Builder(this)
                        .setTitle("Confirmation")
                        .setMessage("Are you sure you want to exit?")
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressedCommands();
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }else{
                onBackPressedCommands();
            }
    }

    private void onBackPressedCommands(){
        // Close the navigation drawer (sidebar) if it is open
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer is closed without returning, so one back press both closes the drawer and
        // navigates.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        int count = getSupportFragmentManager().getBackStackEntryCount();
        Timber.d("onBackPressed>>>count\t" + String.valueOf(count));
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        // Ordering screens ask before going back to section 1, so that an order in progress is not
        // dropped by accident.
        if (fragment instanceof SalesEntry
                || fragment instanceof ProductPricingListFragment
                || fragment instanceof OrderBookingFragment
                ) {
            Timber.d("onBackPressed>>>BACK2HOME1");
            new AlertDialog.Builder(this)
                    .setTitle("Confirmation")
                    .setMessage("Are you sure you want to exit ordering?")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            onSectionAttached(1);
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();

        } else {
            // These list and settings screens always go straight to section 1 instead of popping
            // the back stack.
            if (fragment instanceof CustomerInformationFragment ||
                    fragment instanceof CustomerTabs
                    || fragment instanceof CustomerListApprovalFragment
                    || fragment instanceof CustomerDirectoryFragment
                    || fragment instanceof InStoreOrderListFragment
                    || fragment instanceof InStoreConvertOrderListFragment
                    || fragment instanceof InStoreOrderListDeliveryFragment
                    || fragment instanceof InstoreUtangList
                    || fragment instanceof InstoreBillingFragment
                    || fragment instanceof PaymentEntryFragment
                    || fragment instanceof CreditMemoFragment
                    || fragment instanceof InventoryEditListFragment
                    || fragment instanceof TransactionInstoreFragment
                    || fragment instanceof SalesOrderRequestFragment
                    || fragment instanceof com.fentenor.superstore.fragment.Settings
                    || fragment instanceof InstoreReceiving

            ) {
                Timber.d("onBackPressed>>>BACK2HOME2");
                onSectionAttached(1);
            } else if  (fragment instanceof DashboardFragment){
                Timber.d("onBackPressed>>>EXITAPP1");
                // Back from the dashboard ends every activity in this task, not just this one.
                finishAffinity();
            } else {
                // Other screens pop the back stack, or go to section 1 when there is nothing to
                // pop.
                if (count == 0) {
                    onSectionAttached(1);
                } else {
                    getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nav_menu) {
            mDrawerLayout.openDrawer(GravityCompat.START);
            // Returning true marks the menu tap as handled, so the superclass does not process it
            // too.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
