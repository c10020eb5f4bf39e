/*
 * Shows one customer's details in a form and lets the user change the contact number and map
 * location, attach photos, and submit the update. onCreateView reads the "customer" and "pageflag"
 * arguments, settles the starting coordinates and Location, then fills the fields through
 * applyCustomerInfo. Camera and gallery results feed imagePaths, which updateThumbnails draws into
 * three fixed slots. Submitting uploads imagePaths through S3Uploader before
 * callApiForCustomerUpdate posts the form. Tapping the map first makes sure GPS is on, using a
 * Play services settings check if needed, then opens NewCustomerMapActivity, whose result writes
 * loc and the customer's coordinates.
 */
package com.fentenor.superstore.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fentenor.businesspack_db.model.ConsignedDirectory;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Interface.S3UploaderListener;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.GalleryActivity;
import com.fentenor.superstore.activity.NewCustomerMapActivity;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.rest.MyLocation;
import com.fentenor.superstore.utils.ImagePicker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.S3Uploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Views marked with BindView are bound by ButterKnife, but the six form fields below are looked up
 * by hand in onCreateView.
 */
public class CustomerDetailsFragment extends Fragment {
    /**
     * Taken from the container in onCreateView and reused for toasts, progress dialogs and the
     * casts to Activity and Main2Activity.
     */
    private Context context;

    private Cache cache;
    /**
     * Assigned by findViewById in onCreateView, so they stay null until the view is created.
     */
    private TextView etName, etContactNo, etEmail, etPosition, etCompany, etAddress;
    @BindView(R.id.img_edit)
    ImageView img_edit;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_edit)
    Button btn_edit;
    @BindView(R.id.etGeoMap)
    TextView etGeoMap;
    @BindView(R.id.img_map)
    ImageView img_map;

    @BindView(R.id.thumbnailList)
    LinearLayout thumbnailList;
    @BindView(R.id.thumbnail1)
    ImageView thumbnail1;
    @BindView(R.id.thumbnail2)
    ImageView thumbnail2;
    @BindView(R.id.thumbnail3)
    ImageView thumbnail3;
    @BindView(R.id.btnCamera)
    ImageView cameraBtn;

    @BindView(R.id.imageCount)
    TextView imageCount;
    @BindView(R.id.lin_gallery)
    LinearLayout lin_gallery;

    @BindView(R.id.lPosition)
    LinearLayout lPosition;
    @BindView(R.id.lEmail)
    LinearLayout lEmail;

    /**
     * Set from the serialized "customer" argument; onCreateView reads it right away, and onDestroy
     * clears it.
     */
    private Customer customer;
    private ImagePicker imagePicker;
    /**
     * Local file paths of attached images, in order; the index decides the thumbnail slot, and a
     * gallery result replaces the whole list.
     */
    private ArrayList<String> imagePaths;
    private String TAG = "CustomerDetailsFragment";
    /**
     * Static, so it is shared by every instance; applyCustomerInfo uses it only when customer is
     * null, and onDestroy nulls it.
     */
    public static ConsignedDirectory dcustomer;
    final int ACTIVITY_RESULT_NEW_CUSTOMER_MAP_ACTIVITY = 4;
    /**
     * Stays "" unless the arguments carry a non-empty value; "customer_approval" or
     * "customer_directory" switch applyCustomerInfo to the store labels.
     */
    private String pageflag = "";

    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Comes from the stored coordinates, from the async MyLocation callback, or from the map
     * result; callCustomerMapActivity sends coordinates only when it is non-null.
     */
    Location loc;
    @OnClick(R.id.btnCall)
    void callBtn(){
        if(String.valueOf(etContactNo.getText()).equals("")){
            Toast.makeText(context,"No Contact number.",Toast.LENGTH_SHORT).show();
        }else{
            try {
                String uri = "tel:" + (customer.getCompany_mobile() == null? customer.getCustomer_landline() : customer.getCompany_mobile());
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(uri));
                List<ResolveInfo> resInfoList = context.getPackageManager()
                        .queryIntentActivities(intent, 0);
                // Launches only when some app can handle the dial intent; if none can, the tap
                // does nothing.
                if (resInfoList.size() > 0) {
                startActivity(intent);
                }

            }catch (Exception e){
                Toast.makeText(context,"Your call has failed.",Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }
    @OnClick(R.id.img_map)
    void openMap(){
        LocationManager locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        boolean statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(statusOfGPS == true){
            callCustomerMapActivity();
        }else{
            turnOnGpsDialog();
        }
    }
    @OnClick(R.id.btn_edit)
    void editBtn(){
        etContactNo.setFocusable(true);
        etContactNo.setFocusableInTouchMode(true);
        img_map.setEnabled(true);

        etContactNo.setBackground(getResources().getDrawable(R.drawable.border_rectangle));
    }
    @OnClick(R.id.btnCamera)
    void openCamera(){
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    1);
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    3);
        }


        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cameraIntent, 1);
        } else if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    2);
        }
    }
    @OnClick(R.id.thumbnailList)
    void openGallery() {
        if(imagePaths.size() == 0) return;

        Intent intent = new Intent(getContext(), GalleryActivity.class);
        intent.putStringArrayListExtra("gallery_path_list", imagePaths);
        intent.putExtra("selected",0);
        startActivityForResult(intent, 3);
    }
    @OnClick(2131362882)
    void callEdit(){
        lin_gallery.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.btn_submit)
    void updateCustomer(){
        callUploadOnImage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_details, container, false);
        context = container.getContext();
        cache = Cache.getInstance(getActivity());
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        imagePicker = new ImagePicker(getActivity());
        imagePaths = new ArrayList<>();
        etName = view.findViewById(R.id.etFullName);
        etContactNo = view.findViewById(R.id.etContactNo);
        etEmail = view.findViewById(R.id.etEmail);
        etPosition = view.findViewById(R.id.etPosition);
        etCompany = view.findViewById(R.id.etCompany);
        etAddress = view.findViewById(R.id.etCompAddress);

        // Shows the edit image only for two specific company values in the cache; otherwise its
        // visibility is whatever the layout sets.
        if(cache.getString("company").equals("PRONTO") || cache.getString("company").equals("APINE")){
            img_edit.setVisibility(View.VISIBLE);
        }

        if(ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            // Asks through the host activity, so the result goes to the activity's callback, not
            // this fragment's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.CALL_PHONE},
                    4);
        }

        if(bundle != null && !bundle.getString("pageflag").equals("")){
            pageflag = bundle.getString("pageflag");
        }

        if(bundle != null && bundle.getSerializable("customer") != null){
            customer = (Customer)bundle.getSerializable("customer");
        }
        Timber.d(">>>Custiomer Details >>> " + new Gson().toJson(customer));

        // When both stored coordinates are non-null and non-empty they are parsed into loc, e.g.
        // "14.5" becomes 14.5. When either is null, both are set to "" and the device location is
        // requested asynchronously; loc stays null until gotLocation runs.
        String latitude = "";
        String longitude = "";
        if(customer.getLatitude() != null && customer.getLongitude() != null){
            latitude = customer.getLatitude();
            longitude = customer.getLongitude();
            if (!latitude.equals("") && !longitude.equals("")) {
                loc = new Location("");
                loc.setLatitude(Double.parseDouble(latitude));
                loc.setLongitude(Double.parseDouble(longitude));
            }

        }else{
            customer.setLongitude("");
            customer.setLatitude("");
            MyLocation.LocationResult locationResult = new MyLocation.LocationResult() {
                @Override
                public void gotLocation(Location location) {
                    //Got the location!
                    loc = location;
                }
            };
            MyLocation myLocation = new MyLocation();
            myLocation.getLocation(getActivity(), locationResult);
        }

        // Only stored coordinates switch the map icon; in the fallback branch latitude and
        // longitude stay "", so the icon is unchanged.
        if (!latitude.equals("") && !longitude.equals("")) {
            img_map.setImageResource(R.drawable.btn_mapping);
        }
        // Runs after the coordinates have been set, because the approval and directory branch
        // calls equals on both of them.
        applyCustomerInfo();
        return view;
    }
    @Override
    public void onDestroy(){
        customer = null;
        dcustomer = null;
        if(call != null){
            call.cancel();

        }
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 2 comes only from the camera-only request at the end of openCamera; when it is
        // granted, capture starts with code 1, like a direct launch.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, 1);
            } else {
                Toast.makeText(context,"Please grant permisson on camera.",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("result code :"+ resultCode);
        // 0 is Activity.RESULT_CANCELED, so a cancelled activity skips every branch, including the
        // count update.
        if(resultCode == 0) return;

        if (requestCode == 1 || requestCode == 2) {
            // The slot follows the current list size: 0 goes to thumbnail1, 1 to thumbnail2, and 2
            // or more to thumbnail3. updateThumbnails then redraws every slot from the list.
            switch (imagePaths.size()) {
                case 0:
                    imagePaths.add(imagePicker.onActivityResult(requestCode, data, thumbnail1));
                    break;
                case 1:
                    imagePaths.add(imagePicker.onActivityResult(requestCode, data, thumbnail2));
                    break;
                default:
                    imagePaths.add(imagePicker.onActivityResult(requestCode, data, thumbnail3));
                    break;
            }
            updateThumbnails();
        }else if(requestCode == 3){
            // GalleryActivity sends back the full list, which may now be shorter, so it replaces
            // imagePaths rather than merging with it.
            imagePaths = data.getStringArrayListExtra("gallery_path_list");
            updateThumbnails();
        }

        if(requestCode == ACTIVITY_RESULT_NEW_CUSTOMER_MAP_ACTIVITY && resultCode == Activity.RESULT_OK){
            // The doubles go into loc and, as strings, into the customer, e.g. 14.5 becomes
            // "14.5". callApiForCustomerUpdate later sends those strings.
            bundleMap = data.getExtras();
            loc = new Location("");
            loc.setLatitude(bundleMap.getDouble("lat"));
            loc.setLongitude(bundleMap.getDouble("lng"));
            customer.setLatitude(String.valueOf(bundleMap.getDouble("lat")));
            customer.setLongitude(String.valueOf(bundleMap.getDouble("lng")));
            img_map.setImageResource(R.drawable.btn_mapping);
            etGeoMap.setText("Longitude: "+customer.getLongitude() + " \nLatitude: "+customer.getLatitude());
            Timber.d("ACTIVITY_RESULT_NEW_CUSTOMER_MAP_ACTIVITY>>>\t"+bundleMap.getDouble("lat") +"\t"+bundleMap.getDouble("lng"));

        }


        // Counts every path, not just the three shown; with four images the label reads "( 4 )".
        imageCount.setText("( " + imagePaths.size() + " )");
    }
    private void updateThumbnails(){
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(null, thumbnail1);
        imageLoader.displayImage(null, thumbnail2);
        imageLoader.displayImage(null, thumbnail3);
        for(int i=0; i < imagePaths.size() && i < 3; i++){
            switch (i) {
                case 0:
                    imageLoader.displayImage("file://" + imagePaths.get(i), thumbnail1);
                    break;
                case 1:
                    imageLoader.displayImage("file://" + imagePaths.get(i), thumbnail2);
                    break;
                case 2:
                    imageLoader.displayImage("file://" + imagePaths.get(i), thumbnail3);
                    break;
            }
        }
    }
    /**
     * Holds the extras of the last map result.
     */
    Bundle bundleMap;
    private void applyCustomerInfo(){
        // The store branch relabels the fields, hides the position and email rows, shows "None"
        // when the owner name is null or empty, and shows coordinates only when both are
        // non-empty. It uses customer without a null check.
        if(pageflag.equals("customer_approval") || pageflag.equals("customer_directory")){

            Timber.d(cache.getString("mobile_token")+"      /applyCustomerInfo>>>customer\t"+new Gson().toJson(customer));
            lPosition.setVisibility(View.GONE);
            lEmail.setVisibility(View.GONE);

            tv_customer_name.setText("Store Name");
            tv_name.setText("Owner Name");
            tv_address.setText("Address");

            etName.setText(customer.getCustomer_name());
            etContactNo.setText(customer.getContact_number());
            etEmail.setText(customer.getCustomer_email());
            etCompany.setText((customer.getOwner_name() == null || customer.getOwner_name().equals("")) ? "None" :customer.getOwner_name());
            etAddress.setText(customer.getAddress());
            if(!customer.getLongitude().equals("") && !customer.getLatitude().equals("")){
                etGeoMap.setText("Longitude: "+customer.getLongitude() + ", \nLatitude: "+customer.getLatitude());
            }
        }else {
            if (customer != null) {
                Timber.d("GSON : " + new Gson().toJson(customer));
                Timber.d("CUSTOMER " + customer.getFirstname() + ">>>>>>" + customer.getLastname());
                etName.setText(customer.getFirstname() + " " + customer.getLastname());
                // Same fallback as callBtn: company mobile first, landline when the mobile is
                // null.
                etContactNo.setText(customer.getCompany_mobile() != null ? customer.getCompany_mobile() : customer.getCustomer_landline());
                etEmail.setText(customer.getCustomer_email());
                etCompany.setText(customer.getCompany_name());
                etAddress.setText(customer.getDefault_address());
                etPosition.setText(customer.getCustomer_position());
                // The coordinates may be the "" values set in onCreateView, so this line can show
                // empty values.
                etGeoMap.setText("Longitude: "+customer.getLongitude() + ", \nLatitude: "+customer.getLatitude());
            } else if (dcustomer != null) {
                etName.setText(dcustomer.getClient_name());
                etContactNo.setText("");
                etEmail.setText("");
                etCompany.setText("");
                etAddress.setText("");
                etPosition.setText("");
            }
        }
    }
    private void callUploadOnImage(){

        // Uploads under the customer's company id.
        S3Uploader s3 = new S3Uploader(context, "thepack-images", "customer",customer.getCompany_id());
        s3.setS3UploaderListener(new S3UploaderListener() {
            @Override
            public void onUploadProgressUpdate(Integer position) {
                // The listener's position starts at 0, so position 0 of three images shows "1 of
                // 3".
                ProgressDialogUtils.updateDialog("Uploading images : " + (position+1) + " of " + imagePaths.size());
            }

            @Override
            public void onUploadComplete(List<String> imagePathList) {

                ProgressDialogUtils.dismissDialog();
                // Calls the API only if the upload returned at least one path; an empty list just
                // closes the dialog.
                if(imagePathList.size()!=0){
                    callApiForCustomerUpdate(imagePathList);
                }
            }
        });
        // With no images the uploader is never started, and the API gets a null list.
        if(imagePaths.size() == 0){
            callApiForCustomerUpdate(null);
        }else {
            s3.beginUpload(imagePaths);
            ProgressDialogUtils.showDialog("Uploading images 1 of " + imagePaths.size(), context);
        }
    }
    private void callCustomerMapActivity(){
        // Coordinate strings are sent only when loc is non-null; when loc came from MyLocation,
        // the customer strings are still "" and that is what gets sent. "customerDetails" tells
        // the map screen who opened it.
        Intent i = new Intent(getContext(), NewCustomerMapActivity.class);
        Bundle bundle = new Bundle();
        if(loc != null) {
            i.putExtra("lat", customer.getLatitude());
            i.putExtra("lng", customer.getLongitude());
        }
        i.putExtra("company_name", customer.getCustomer_name());
        i.putExtra("pageFlag","customerDetails");
        startActivityForResult(i,ACTIVITY_RESULT_NEW_CUSTOMER_MAP_ACTIVITY);
        ((Activity) context).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
        i.putExtras(bundle);
    }

    /**
     * The single in-flight update call; a new request cancels it, and onDestroy cancels it too.
     */
    Call<HashMap<String, String>> call;
    private void callApiForCustomerUpdate(List<String> imagePathList){

        // The map always sends "mobile" as "1" and the contact number from the possibly edited
        // field. Latitude and longitude are added only when both are non-empty strings.
        ProgressDialogUtils.showDialog("Updating Customer,\n Please wait.",context);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", cache.getString("user_id"));
        map.put("customer_id", customer.getCustomer_id());
        map.put("db_identifier", Constants.getDbIdentifier());
        map.put("mobile","1");
        map.put("contact_number",etContactNo.getText().toString());
        if(!"".equals(customer.getLatitude()) && !"".equals(customer.getLongitude())) {
            map.put("latitude", String.valueOf(customer.getLatitude()));
            map.put("longitude", String.valueOf(customer.getLongitude()));
        }

        Timber.d(cache.getString("employee_id")+ "createOrderMemo:" +  new Gson().toJson(map));

        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"),getContext()).create(ApiInterface.class);

        // Cancelling the earlier call keeps one update in flight; in Retrofit a cancelled call
        // reports through onFailure.
        if(call != null){
            call.cancel();
        }
        call = apiService.updateCustomerInstore(map);

        call.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                if(response.body() != null)
                {
                    Timber.d("|SUCCESS| >> ");
                    Map<String,String> jsonDataMap = response.body();

                    // An empty or missing "alert" means no server error. A non-empty "message"
                    // then counts as success: toast, hide the gallery, and pop this fragment.
                    // Without a message the update is treated as failed.
                    if(jsonDataMap.get("alert") == null || jsonDataMap.get("alert").equals(""))
                    {
                        if(jsonDataMap.get("message") == null || jsonDataMap.get("message").equals("")){
                            ProgressDialogUtils.dismissDialog();
                            Toast.makeText(context, "Sending Failed.", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(context, jsonDataMap.get("message"), Toast.LENGTH_SHORT).show();
                            lin_gallery.setVisibility(View.GONE);
                            ProgressDialogUtils.dismissDialog();
                            requireActivity().getSupportFragmentManager().popBackStack();
                        }

                    }else {
                        Toast.makeText(getContext(), response.body().get("alert").toString(), Toast.LENGTH_SHORT).show();
                        ProgressDialogUtils.dismissDialog();
                        // An alert containing "invalid token", in any case, logs the user out
                        // through the host Main2Activity.
                        if (response.body().get("alert").toLowerCase().contains("invalid token")) {
                            ((Main2Activity) context).forceLogout();
                        }
                    }
                }else{
                    ProgressDialogUtils.dismissDialog();
                    Toast.makeText(context, "Sending Failed.", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                // Also runs for network errors and for cancelled calls, so a cancel shows the same
                // failure toast.
                Toast.makeText(context, "Sending Failed.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| >> " + t.toString());
                ProgressDialogUtils.dismissDialog();
            }
        });
    }
    private void turnOnGpsDialog(){

        final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                    }
                }).build();
        googleApiClient.connect();

        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(5 * 1000);
        locationRequest.setFastestInterval(2000);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        builder.setAlwaysShow(true);

        PendingResult result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(new ResultCallback() {
            @Override
            public void onResult(@NonNull Result result) {
                googleApiClient.disconnect();
                final Status status = result.getStatus();
                int statusCode = status.getStatusCode();
                switch (statusCode) {
                    // If location is already on, the map opens at once. If it needs a change, the
                    // system dialog starts with REQUEST_CHECK_GPS, and its result goes to
                    // onActivityResult. If no change is possible, the case is only logged.
                    case LocationSettingsStatusCodes.SUCCESS:
                        Timber.d("turnOnGpsDialog>>> customerinformationfragment\t" + "SUCCESS");
                        callCustomerMapActivity();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        Timber.d("turnOnGpsDialog>>> customerinformationfragment\t" + "RESOLUTION_REQUIRED");
                        try {
                            startIntentSenderForResult(status.getResolution().getIntentSender(), REQUEST_CHECK_GPS, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {

                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Timber.d("turnOnGpsDialog>>> customerinformationfragment\t" + "SETTINGS_CHANGE_UNAVAILABLE");
                        break;
                }
            }
        });
    }

    /**
     * Request code for the location-settings dialog started from turnOnGpsDialog.
     */
    final int REQUEST_CHECK_GPS = 5;
}
