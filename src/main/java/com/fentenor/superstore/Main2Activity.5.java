package com.fentenor.superstore;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.promo.Promo;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.fragment.dashboard.DashboardFragment;
import com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntry;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.BluetoothService;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class Main2Activity extends Hilt_Main2Activity
        implements
View.OnClickListener {


    @BindView(R.id.tvstoreName) TextView tvstoreName;
    @BindView(R.id.tvstoreOwner) TextView tvstoreOwner;
    @BindView(R.id.tvStoreStatus) TextView tvStoreStatus;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    private Call<Onres_Dynamic> call;
    AlertDialog.Builder alertdialog;
    androidx.appcompat.app.AlertDialog dialog;
    private Cache cache;
    private ActivityResultLauncher<String[]> requestPermissionLauncher;
    private LinearLayout nav_sync_promos;
    private final Context context = this;
    Handler notifHandler;


    /**
     * Posted by trustDevice to open the offline promo section once the device has been trusted.
     */
    private final Runnable callOfflinePromos = new Runnable() {
        @Override
        public void run() {
            onSectionAttached(81);
        }
    };

    /**
     * Decides whether the location prompt is due again: the stored "location_dated_at" plus 4
     * months (check true) or 1 month (check false), moved to the 1st of that month at midnight, is
     * compared with today's date.
     */
    public void checkDate(Boolean check){
        SimpleDateFormat originalDateFormat = new SimpleDateFormat("MM-dd-yyyy");
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        //parsing date
        Date new_offlinePromoDate = new Date();
        try {
            // The stored value must use the same yyyy-MM-dd'T'HH:mm:ss pattern that submitLocation
            // writes. If parsing fails, "now" is kept, so the due date lands a month or more ahead
            // and nothing is triggered on this run.
            new_offlinePromoDate = inputDateFormat.parse(cache.getString("location_dated_at"));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        Timber.d("location_date " + new_offlinePromoDate);
        // Set the date you want to add months to
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new_offlinePromoDate);

        // Add 4 months or 1 month to the date
        if (check) {
            calendar.add(Calendar.MONTH, 4);
        }else{
           calendar.add(Calendar.MONTH, 1);
        }

        // Set the day to the first day of the resulting month, at midnight
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // The resulting date
        Date futureDate = calendar.getTime();

        // Formatting today's date as MM-dd-yyyy and parsing it back drops the time. The comparison
        // therefore works by whole days against local midnight.
        String new_date = originalDateFormat.format(new Date());

        //parsing date
        Date OriginalDate = null;
        try {
            OriginalDate = originalDateFormat.parse(new_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Example: a stamp taken on the 20th of month M with check true gives the 1st of month M+4
        // at 00:00. From that day onward the result is 0 or negative and the permission check
        // runs.
        int comparisonResult = futureDate.compareTo(OriginalDate);

        Timber.d("FutureDate : "+ futureDate);
        Timber.d("OriginalDate : "+ OriginalDate);

        if (comparisonResult <= 0) {
            Timber.d("The future date is before or same as the date today.");
            checkLocationPermission();
        }

    }

    public void checkLocationPermission(){
        Timber.d("Test permission enter");
        Timber.d("1st batch " + cache.getString("is_request_location") + " " +  cache.getString("location_dated_at")+ " " + cache.getString("is_permission_allow"));
        // The user is prompted only when neither fine nor coarse location is held. Either
        // permission on its own is enough to go on.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Timber.d("Test Permission not granted");
            requestPermissionLauncher.launch(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}
            );
        } else {
            checkLocation();
            // Permission already granted, proceed with location-related tasks
            Timber.d("Test Permission already granted");
        }
    }
    /**
     * Builds a one-shot location request. The callback submits the first fix it gets and then
     * removes itself.
     */
    private void getLocationUpdates() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        locationRequest = LocationRequest.create();
        locationRequest.setInterval(1000); // Update interval in milliseconds
        locationRequest.setFastestInterval(1000); // Fastest update interval in milliseconds
        // Updates are delivered only after the device moves at least 170 m, even though the
        // interval is 1 second.
        locationRequest.setSmallestDisplacement(170);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                if (locationResult == null)
                    return;
                if (locationResult.getLocations().size() > 0) {
                    Location locations = locationResult.getLastLocation();
                    Timber.d( ">>LATITUDE : " + locations.getLatitude());
                    Timber.d(">>LONGITUDE : " + locations.getLongitude());
                    // Coordinates are sent with five decimals, e.g. 14.599512 becomes "14.59951".
                    DecimalFormat df = new DecimalFormat("0.00000");
                    String latitude = df.format(locations.getLatitude()).toString();
                    String longitude = df.format(locations.getLongitude()).toString();
                    submitLocation(longitude, latitude);
                    stopLocationUpdates();
                }
            }
        };
    }
    private void startLocationUpdates() {
        if (fusedLocationClient != null) {
            // Does nothing unless at least one location permission is held, or if
            // getLocationUpdates has not built the client yet.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Callbacks are delivered on the calling thread's looper, so this must run on a thread
            // that has one, such as the main thread.
            fusedLocationClient.requestLocationUpdates(locationRequest,
                    locationCallback, Looper.myLooper());
        }
    }
    private void stopLocationUpdates() {
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    private void checkLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts. A device using network location alone is sent to the
        // settings dialog.
        boolean isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (isLocationEnabled) {
            // Location services are enabled
            int isPlayServiceAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            // Without Play services the request is dropped silently.
            if (isPlayServiceAvailable == ConnectionResult.SUCCESS) {
                getLocationUpdates();
                startLocationUpdates();
            }
        } else {
            // Location services are disabled
            showLocationSettings();
        }
    }

    private void showLocationSettings() {
        // Inform the user that location services are disabled
        // and guide them to the settings screen to enable them
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enable Location Services");
        builder.setMessage("Location services are required for this feature. Please enable them in your device settings.");
        builder.setPositiveButton("Settings", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        builder.setNegativeButton("Cancel", null);
        builder.create().show();
    }

    /**
     * Location state lives in the cache. If is_request_location is "true" and location_dated_at is
     * empty, this is a first request and the user is asked at once. A non-empty date means only a
     * periodic recheck. If either key is null, or the flag is anything other than "true", nothing
     * happens.
     */
    public void locationHandling(){
        Timber.d("1st batch " + cache.getString("is_request_location") + " " +  cache.getString("location_dated_at")+ " " + cache.getString("is_permission_allow"));
        if(cache.getString("is_request_location") != null && cache.getString("location_dated_at") != null ){
            Timber.d("1st batch " + cache.getString("is_request_location") + " " +  cache.getString("location_dated_at")+ " " + cache.getString("is_permission_allow"));
            if(cache.getString("is_request_location").equals("true") && cache.getString("location_dated_at").equals("")){
                checkLocationPermission();
            }else if(cache.getString("is_request_location").equals("true") && !cache.getString("location_dated_at").equals("")){
                // A missing is_permission_allow is treated like "true", which uses the 4-month
                // interval. Any other value uses 1 month.
                if(cache.getString("is_permission_allow") != null) {
                    if (cache.getString("is_permission_allow").equals("true")) {
                        Timber.d("3rd batch 4months" + cache.getString("is_request_location") + " " + cache.getString("location_dated_at") + " " + cache.getString("is_permission_allow"));
                        checkDate(true);
                    } else {
                        Timber.d("3rd batch 1month" + cache.getString("is_request_location") + " " + cache.getString("location_dated_at") + " " + cache.getString("is_permission_allow"));
                        checkDate(false);
                    }
                }else{
                    Timber.d("3rd batch else" + cache.getString("is_request_location") + " " + cache.getString("location_dated_at") + " " + cache.getString("is_permission_allow"));
                    checkDate(true);
                }

            }
        }
    }

    private void showLocationDialog(String date_old, String date) {

        String header_msg = cache.getString("location_message_header", "Allow Kiosko to access your location while you\u2019re using the app?");
        String body_msg = cache.getString("location_message_body", "Kiosko helps you find more sari-sari stores near you.");

        alertdialog = new AlertDialog.Builder(this.context)
                .setTitle(header_msg)
                .setMessage(body_msg)
                .setPositiveButton("Settings", (dialog1, which) -> {
                    // Choosing Settings stores date_old and Cancel stores date, so the user's
                    // choice decides which timestamp the next recheck counts from.
                    cache.save("location_dated_at", date_old);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    dialog1.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                    dialog1.dismiss();
                    cache.save("location_dated_at", date);
                });

            dialog = alertdialog.create();
            dialog.show();
    }


    private void submitLocation(String longitude, String latitude){
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>();
        // The location is attached to the customer record under the Kabisig policy, and to the
        // store record otherwise.
        if(PolicyChecker.policy.getKabisig().equals("true")){
            params.put("document", "customer");
            params.put("document_id", cache.getString("customer_id"));
        }else{
            params.put("document", "store");
            params.put("document_id", cache.getString("store_id"));
        }
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("user_id", cache.getString("user_id"));

        List<JsonObject> items = new ArrayList<>();
        JsonObject postReq = (JsonObject) new JsonParser().parse(gson.toJson(params)).getAsJsonObject();
        items.add(postReq);

        ApiInterface api = ApiClient.getClient(cache.getString("mobile_token"), context).create(ApiInterface.class);
        Timber.d("submitLocation\t" + new Gson().toJson(postReq));

        // Only one submission is kept in flight. An earlier unfinished post is cancelled so a
        // stale response cannot overwrite the state.
        if (this.call != null) {
            this.call.cancel();
        }
        this.call = api.postStoreLocation(postReq);

        this.call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                String res = new Gson().toJson(response.body());
                Timber.d("|SUCCESS| >> " + res);
                if (response.body() != null) {
                    if(response.body().getAlert() != null){
                        if (response.body().getAlert().toLowerCase().contains("invalid token")){
                            forceLogout();
                        }
                        // Any alert other than an invalid token returns without saving. The
                        // request stays pending and is retried on a later run.
                        return;
                    }

                    if(response.body().getMessage().toLowerCase().contains("successfully") ||
                            response.body().getMessage().toLowerCase().contains("success") ||
                            response.body().getMessage().toLowerCase().contains("exists") ||
                            response.body().getMessage().toLowerCase().contains("exist")){
                        // This pattern must match the parser in checkDate. Otherwise the next
                        // recheck falls back to "now" and never fires.
                        SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        String date = sm.format(new Date());
                        // Clearing the request flag means locationHandling only runs the periodic
                        // date check from here on.
                        cache.save("is_request_location", "false");
                        cache.save("location_dated_at", date);
                    }else if(response.body().getMessage().toLowerCase().contains("invalid token")){
                        forceLogout();
                    }
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }


    /**
     * Fetches accepted offline promos page by page. It calls itself with mPage+1 after every
     * non-empty page and stops at the first page whose result list is null or empty.
     */
    private void fetchOfflinePromos(int mPage, Fragment fragment){
        DBHelper db = DBHelper.getInstance(Constants.getMPID(), context);
        int page = mPage+1;
        Map<String, String> params = new HashMap<>();
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("page", String.valueOf(mPage));
        params.put("limit", "50");
        params.put("mobile", "1");
        params.put("is_detailed", "true");
        params.put("status", "Active");
        params.put("user_id", cache.getString("user_id"));
        params.put("page_flag", "get_promo");
        params.put("store_id", cache.getString("store_id"));
        params.put("action_flag", "get_promo");
        params.put("is_favorites", "true");
        params.put("token", cache.getString("mobile_token"));
        params.put("end_date", GeneralUtils.getDateDisplay());
        String area = cache.getString("area", null);
        // Area and distributor are left out when absent or set to "none" in any letter case.
        if (area!=null && !area.equalsIgnoreCase("none")) {
            params.put("area", area);
        }
        String distributor_name = cache.getString("distributor_name", null);
        if (distributor_name!=null && !distributor_name.equalsIgnoreCase("none")) {
            params.put("distributor", distributor_name);
        }

        Timber.d( ">>params >>" + new Gson().toJson(params));
        ApiInterface apiInterface = ApiClient.getClientFastApi(cache.getString("mobile_token"), this.context)
                .create(ApiInterface.class);
        apiInterface.getKabisigPromo(params).enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {

                if (response.body() != null) {
                    // Existing promos are marked inactive only before page 1 is processed. The
                    // pages that follow re-insert the ones still returned.
                    if (mPage == 1) {
                        int res = db.updatePromoStatusInactive("");
                        Timber.d(("updated promos to inactive>>>") + res);
                    }

                    // Trust is checked on every page. An untrusted response hides the sync entry,
                    // closes the progress dialog and ends paging.
                    if (!GeneralUtils.checkIfTrusted(context, response.body().getTrustedDevice())) {
                        nav_sync_promos.setVisibility(View.GONE);
                        ProgressDialogUtils.dismissDialog();
                        return;
                    }

                    if (response.body().getReturn() != null && response.body().getReturn().size() != 0) {
                        ArrayList<JsonObject> resArray = response.body().getReturn();
                        Timber.d("|SUCCESS fetchPromo| >> " + new Gson().toJson(resArray));
                        for (final JsonObject res: resArray) {
                            // save accepted offline promos locally
                            if (res.get("is_offline") == null || res.get("is_accepted") == null) continue;
                            if (res.get("is_offline").isJsonNull() || res.get("is_accepted").isJsonNull()) continue;

                            // Only promos flagged both offline and accepted, as the string "true",
                            // are stored locally.
                            if (!Objects.equals(res.get("is_offline").getAsString(), "true") || !Objects.equals(res.get("is_accepted").getAsString(), "true"))
                                continue;

                            Timber.d( "SAVE PROMO TO DB>>>>>>>>>>>");
                            Type type = new TypeToken<Promo>() {}.getType();
                            Promo promo = new Gson().fromJson(res, type);
                            db.insertPromo(promo);

                        }
                        // fetch the next page until an empty page is returned
                        fetchOfflinePromos(page, fragment);
                        return;
                    }

                    // Reached on the final, empty page. An alert ends the sync, forcing a logout
                    // for an invalid token. Otherwise the sync is reported and an open sales entry
                    // reloads its promos.
                    if (response.body().getAlert() != null) {
                        ProgressDialogUtils.dismissDialog();
                        if (response.body().getAlert().toLowerCase().contains("invalid token")){
                            forceLogout();
                        }
                    } else {
                        Toast.makeText(context, "Promos synced", Toast.LENGTH_SHORT).show();
                        ProgressDialogUtils.dismissDialog();
                        if(fragment instanceof SalesEntry){
                            ((SalesEntry)fragment).loadPromo();
                        }

                    }

                }  else
                    ProgressDialogUtils.dismissDialog();

            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                ProgressDialogUtils.dismissDialog();
                Timber.d("|FAILED fetchPromo|>> " + t);
                Toast.makeText(context, "Failed to fetch promos", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void checkIfTrusted(){
        // Trust is read from the app data table. Only the exact string "true" counts as trusted.
        boolean trusted = DBHelper.getInstance(Constants.getMPID(), getApplicationContext()).getAppData("is_trusted").equals("true");
        if(trusted){
            nav_sync_promos.setVisibility(View.VISIBLE);
        }else{
            nav_sync_promos.setVisibility(View.GONE);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if(fragment instanceof DashboardFragment){
            ((DashboardFragment)fragment).checkIfTrusted();
        }
    }
    private void trustDevice() {
        Toast.makeText(context, "Device trusted successfully.", Toast.LENGTH_LONG).show();
        DBHelper cache1 = new DBHelper(Constants.getMPID(), getApplicationContext());
        cache1.updateAppData("is_trusted", "true");

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if(fragment instanceof DashboardFragment){
            ((DashboardFragment)fragment).checkIfTrusted();
        }

        nav_sync_promos.setVisibility(View.VISIBLE);
        hideShowNavTrustDevice(false);

        // Removing the pending post first means repeated trust actions schedule only one promo
        // sync, 1 second later.
        notifHandler.removeCallbacks(callOfflinePromos);
        notifHandler.postDelayed(callOfflinePromos, 1000);
    }

    private void callUpdateKycStatusOnMenu(){
        String check_status = cache.getString("kyc_status", "");
        String status;
        // Locale.ROOT keeps the status match stable in locales with special casing rules. Any
        // status other than approved, new or pending shows as unverified.
        if (check_status.toLowerCase(Locale.ROOT).equals("approved")){
            status ="Fully Verified";
        }else if (check_status.toLowerCase(Locale.ROOT).equals("new") || check_status.toLowerCase(Locale.ROOT).equals("pending")){
            status ="For Verfication";
        }else{
            status ="Unverified";
        }
        // Kabisig users see the store and owner names. Other users see the main store name and
        // their own first and last name.
        if (PolicyChecker.policy.getKabisig().equals("true")) {
            tvstoreName.setText(cache.getString("store_name"));
            tvstoreOwner.setText(cache.getString("owner_name"));
            tvStoreStatus.setText(status);
        }else{
            String owner_name = cache.getString("firstname") + " " + cache.getString("lastname");
            tvstoreName.setText(cache.getString("main_store_name"));
            tvstoreOwner.setText(owner_name);
            tvStoreStatus.setText(status);
        }
    }

    public void ringtone() {
        // Any failure, including having no default notification sound, is only logged.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // Only the first grant result of request code 1 is checked.
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            // location permission not granted
                        }
                    }

                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
                            // bluetooth permission not granted
                        }else {
                            Intent startBS = new Intent(this, BluetoothService.class);
                            // BIND_AUTO_CREATE starts the Bluetooth service if it is not running.
                            // mServiceConnection receives the binding.
                            bindService(startBS, mServiceConnection, Context.BIND_AUTO_CREATE );
                        }
                    }

                }

                break;
            default:
                break;
        }

    }

    private FragmentManager.OnBackStackChangedListener getListener() {
        FragmentManager.OnBackStackChangedListener result = new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
                FragmentManager manager =  getSupportFragmentManager();

                if (manager != null) {
                    try {
                        int backStackEntryCount = manager.getBackStackEntryCount();
                        // When the back stack is empty, the first fragment held by the manager is
                        // resumed again so it can refresh.
                        if (backStackEntryCount == 0 || backStackEntryCount < 0) {
                            Fragment fragment = manager.getFragments().get(backStackEntryCount);
                            fragment.onResume();
                        }
                    } catch (NullPointerException e) {

                    }
                }
            }
        };

        return result;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
