/*
 * Shows the items of one delivery receipt, passed in under the DELIVERY extra, and lets the user
 * record the outcome of that delivery. Items come from the delivery-items API into the adapter.
 * The camera, gallery and signature screens fill imagePaths, signaturePath and the signature
 * preview. Submitting runs a fixed chain: the signature is uploaded first. Its completion starts
 * the gallery upload, and that completion calls submitOrderMemo. submitOrderMemo saves an
 * UpdateDelivery locally, posts it, and derives its status from the item variances.
 */
package com.fentenor.superstore.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper;
import com.fentenor.businesspack_db.model.DeliveryItem;
import com.fentenor.businesspack_db.model.DeliveryReceipt;
import com.fentenor.businesspack_db.model.Signature;
import com.fentenor.businesspack_db.model.UpdateDelivery;
import com.fentenor.businesspack_db.oncall_model.Onres_DeliveryItem;
import com.fentenor.businesspack_db.oncall_model.Onres_UpdateProductDetail;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Interface.S3UploaderListener;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.DeliveryItemsAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.AlertDialogUtils;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ImagePicker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.S3Uploader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class DeliveryItemsActivity extends Activity {

    /**
     * Intent extra key under which the caller passes the Serializable DeliveryReceipt read in
     * onCreate.
     */
    public static final String DELIVERY = "delivery";
    @BindView(R.id.btnBack) ImageView btnBack;
    @BindView(R.id.cameraBtn) ImageView cameraBtn;
    @BindView(R.id.image_right) ImageView image_right;
    @BindView(R.id.thumbnail1) ImageView thumbnail1;
    @BindView(R.id.thumbnail2) ImageView thumbnail2;
    @BindView(R.id.thumbnail3) ImageView thumbnail3;
    @BindView(R.id.thumbnailList) LinearLayout thumbnailList;
    @BindView(R.id.imageCount) TextView imageCount;
    @BindView(R.id.rv_receive_products) RecyclerView recyclerView;
    @BindView(R.id.progress_items) ProgressBar progressItems;
    @BindView(R.id.progress_cycle) ProgressBar progress_cycle;
    @BindView(R.id.et_name) TextView et_name;
    @BindView(R.id.tv_date) TextView tv_date;
    @BindView(R.id.lin_no_results) LinearLayout lin_no_results;
    @BindView(R.id.tv_comp_rep) TextView name_right;
    @BindView(R.id.signed_date) TextView signed_date;
    @BindView(R.id.lay_header) TextView lay_header;
    @BindView(R.id.tv_prepared_by) TextView tv_prepared_by;
    @BindView(R.id.lbl_tv_prepared_by) TextView lbl_tv_prepared_by;
    @BindView(R.id.inc_payment) LinearLayout payment_layout;
    @BindView(R.id.spinner_payment_type) Spinner spinner_payment_type;
    @BindView(R.id.inc_gallery) LinearLayout inc_gallery;
    @BindView(R.id.inc_sign) LinearLayout inc_sign;
    @BindView(R.id.submit_layout) LinearLayout submit_layout;
    @BindView(R.id.link_bank_info) LinearLayout link_bank_info;
    private Cache cache;
    private Call<Onres_UpdateProductDetail> callOM;
    private Call<Onres_DeliveryItem> call;
    private ImagePicker imagePicker;
    private ArrayList<String> imagePaths;
    private Context mContext;
    private RecyclerView.LayoutManager mLayoutManager;
    private DeliveryItemsAdapter adapter;
    /**
     * Modes for hideShow; they are compared only against each other, so their values just need to
     * differ.
     */
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    /**
     * Request code for CaptureSignature, matched in onActivityResult; codes 1 and 2 are picker
     * results and 3 is the gallery screen.
     */
    private final int SIGNATURE = 4;
    /**
     * Upload modes for uploadToServer; they share values with the view modes but are never
     * compared against them.
     */
    private final int UPLOAD_SIGNATURE=0;
    private final int UPLOAD_GALLERY=1;

    /**
     * Holds at most one local signature file path; onActivityResult clears it before adding, and
     * goBtn requires it to be non-empty.
     */
    private ArrayList<String> signaturePath;
    /**
     * Filled with name, local filename and uploaded path once the signature upload completes, then
     * attached to the UpdateDelivery.
     */
    private Signature signature = new Signature();
    private DeliveryReceipt deliveryReceipt;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 0 is the request issued by openCamera; only the first result, the CAMERA
        // permission, is checked before opening the picker.
        if (requestCode == 0) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                imagePicker.selectImage();
            } else
                Toast.makeText(mContext, "Until you grant the permission, we cannot display the camera", Toast.LENGTH_SHORT).show();
        }

    }
    @OnClick(R.id.cameraBtn) void openCamera() {
        // check camera permission
        if ((ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

            imagePicker.selectImage();
        } else
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    0);

    }

    @OnClick(R.id.image_right) void openSignature() {
        Intent i = new Intent(this, CaptureSignature.class);
        startActivityForResult(i, SIGNATURE);
    }

    @OnClick(R.id.thumbnailList) void openGallery() {

        // With no images there is nothing to browse; the gallery screen returns its possibly
        // edited list under the same key with request code 3.
        if(imagePaths.size() == 0) return;
        Intent intent = new Intent(this, GalleryActivity.class);
        intent.putStringArrayListExtra("gallery_path_list", imagePaths);
        intent.putExtra("selected", 0);
        startActivityForResult(intent, 3);

    }

    @OnClick(R.id.btnBack) void goBack(){
        onBackPressed();
    }

    @OnClick(R.id.goBtn) void goBtn(){
        // Submitting needs both a captured signature and a non-empty name; this entry point always
        // starts with the signature mode.
        if(signaturePath.size() > 0 && !et_name.getText().toString().equals("")){
            uploadToServer("delivery_signature", signaturePath, UPLOAD_SIGNATURE);
        }else{
            AlertDialogUtils.showDialog(DeliveryItemsActivity.this, "Please attach name and signature.");
        }
    }

    /**
     * Uploads the given files into a folder keyed by the receipt's delivery_status_id and then
     * continues the submit chain. Signature mode leads to gallery mode, and gallery mode ends in
     * submitOrderMemo. An empty list skips the upload but still moves to the next step. A
     * completion with an empty result list only dismisses the dialog, and the chain stops there.
     */
    public void uploadToServer(String folder, ArrayList<String> filePath, int uploadMode){

        S3Uploader s3Uploader = new S3Uploader(DeliveryItemsActivity.this, "thepack-images", folder, deliveryReceipt.getDelivery_status_id());
        s3Uploader.setS3UploaderListener(new S3UploaderListener() {

            @Override
            public void onUploadProgressUpdate(Integer uploadPercentage) {
                // The reported value plus one is shown as the current file number, so 0 with three
                // files reads "1 of 3".
                ProgressDialogUtils.updateDialog("Uploading images : " + (uploadPercentage+1) + " of " + filePath.size());
            }

            @Override
            public void onUploadComplete(List<String> result) {
                ProgressDialogUtils.dismissDialog();

                if(result.size() != 0){

                    if(uploadMode == UPLOAD_SIGNATURE) {
                        signature.setName(et_name.getText().toString());
                        // Only the latest signature is kept: its local path and its uploaded
                        // result.
                        signature.setFilename(filePath.get(0));
                        signature.setPath(result.get(0));
                        // The next upload starts only from inside this callback, so the gallery
                        // images are never sent before the signature's result is known.
                        uploadToServer("delivery", imagePaths, UPLOAD_GALLERY);
                    }else
                    if(uploadMode == UPLOAD_GALLERY){
                        // The uploaded gallery results become the delivery's attachments.
                        submitOrderMemo(result);
                    }
                }
            }});

        // The progress dialog is shown right after the upload starts; onUploadComplete dismisses
        // it.
        if(uploadMode == UPLOAD_SIGNATURE) {
            if (filePath.size() == 0) {
                uploadToServer("delivery", imagePaths, UPLOAD_GALLERY);
            }else{
                s3Uploader.beginUpload(filePath);
                ProgressDialogUtils.showDialog("Uploading signature 1 of " + filePath.size(), DeliveryItemsActivity.this);
            }
        }else
        if(uploadMode == UPLOAD_GALLERY){
            if (filePath.size() == 0) {
                submitOrderMemo(null);
            }else{
                s3Uploader.beginUpload(filePath);
                ProgressDialogUtils.showDialog("Uploading gallery images 1 of " + filePath.size(), DeliveryItemsActivity.this);
            }
        }

    }
    @Override
    public void onBackPressed() {
        // The transition is applied after finish so this screen's exit uses the to_right/to_left
        // animations.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.to_right, R.anim.to_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_order_confirmation);
        ButterKnife.bind(this);

        cache = Cache.open();
        mContext = DeliveryItemsActivity.this;
        imagePicker = new ImagePicker(DeliveryItemsActivity.this);
        imagePaths = new ArrayList<>();
        signaturePath = new ArrayList<>();

        // Without extras, deliveryReceipt stays null; a null receipt under the extras stops
        // onCreate before the list and header are set up.
        Bundle extras = getIntent().getExtras();
        if(extras != null){

            deliveryReceipt = (DeliveryReceipt) extras.getSerializable(DELIVERY);
            if(deliveryReceipt == null) return;

            // The company address of the receipt's address object is preferred; otherwise the
            // plain delivery_address string is used, or empty text if that is null too.
            if(deliveryReceipt.getAddress() != null){
                tv_prepared_by.setText(deliveryReceipt.getAddress() != null ? deliveryReceipt.getAddress().getCompany_address() : "");
            }else{
                tv_prepared_by.setText(deliveryReceipt.getDelivery_address() != null ? deliveryReceipt.getDelivery_address() : "");
            }
        }

        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(DeliveryItemsActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);

        // The adapter starts empty; appendJsonToList fills it when the API responds.
        adapter = new DeliveryItemsAdapter(new ArrayList<DeliveryItem>(), this, recyclerView, VIEW_LIST);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        signed_date.setText(GeneralUtils.getDateToday());
        tv_date.setText(GeneralUtils.getDateToday());
        lay_header.setText("DELIVERY : " + deliveryReceipt.getDelivery_number());
        lbl_tv_prepared_by.setVisibility(View.GONE);
        payment_layout.setVisibility(View.GONE);

        // Both submission statuses contain "Delivered", so a receipt already marked either way
        // opens with signing, photos and submit hidden.
        arrangeLayout(deliveryReceipt.getStatus());
        setupSpinner();
        fetchFromDB();
        fetchFromApi();


    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancelling here means their onFailure callbacks see isCanceled and return before
        // touching views.
        if (call != null) call.cancel();
        if (callOM != null) callOM.cancel();
        super.onDestroy();
    }

    /**
     * A substring test decides the layout: "Delivered with Issue" counts as delivered too.
     */
    private void arrangeLayout(String status) {
        if(status.contains("Delivered")){
            inc_sign.setVisibility(View.GONE);
            inc_gallery.setVisibility(View.GONE);
            submit_layout.setVisibility(View.GONE);

        }else{
            inc_sign.setVisibility(View.VISIBLE);
            inc_gallery.setVisibility(View.VISIBLE);
            submit_layout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Requests this receipt's items with the cached user_id and mobile_token plus the db
     * identifier and delivery_status_id. Any earlier request still pending is cancelled and
     * replaced.
     */
    private void fetchFromApi() {

        ProgressDialogUtils.updateDialog("Getting Delivery Info...");
        hideShow(VIEW_PROGRESS);

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", cache.getString("user_id"));
        params.put("token", cache.getString("mobile_token"));
        params.put("db_identifier", Constants.getDbIdentifier());
        params.put("delivery_status_id", deliveryReceipt.getDelivery_status_id());

        Timber.d("PARAMS :" + params);
        ApiInterface api = ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);
        if(call != null) call.cancel();
        call = api.getDeliveryItems(params);
        call.enqueue(new Callback<Onres_DeliveryItem>() {

            @Override
            public void onResponse(Call<Onres_DeliveryItem> call, Response<Onres_DeliveryItem> response) {
                if(response.body() != null) {

                    Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));
                    // An alert means the request was refused: it is shown as a toast, and an
                    // "invalid token" alert (any case) forces logout. No items are added.
                    if (response.body().getAlert() != null) {
                        Toast.makeText(DeliveryItemsActivity.this, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        if (response.body().getAlert().toLowerCase().contains("invalid token")) {
                            GeneralUtils.forceLogout(mContext);
                        }
                        return;
                    }

                    hideShow(VIEW_LIST);
                    appendJsonToList(response.body().getResult());
                    insertToDB(response.body().getResult());
                    ProgressDialogUtils.dismissDialog();
                } else {
                    // A missing body keeps whatever the list already shows, falling back to the
                    // no-results view when the adapter is empty.
                    hideShow(adapter.getItemCount() == 0 ? VIEW_NO_RESULT : VIEW_LIST);
                    Toast.makeText(DeliveryItemsActivity.this, "Unable to get delivery info.", Toast.LENGTH_SHORT).show();
                    ProgressDialogUtils.dismissDialog();
                }
            }

            @Override
            public void onFailure(Call<Onres_DeliveryItem> call, Throwable t) {
                // Cancelled calls end silently; any other failure shows the list if it has items,
                // else the no-results view.
                if (call.isCanceled()) return;

                if(adapter.getItemCount() == 0){
                    hideShow(VIEW_NO_RESULT);
                }else{
                    hideShow(VIEW_LIST);
                }

                Toast.makeText(DeliveryItemsActivity.this, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
                ProgressDialogUtils.dismissDialog();
            }
        });

    }

    /**
     * Switches between list, empty and loading states; only VIEW_PROGRESS shows both progress
     * bars, and any other value changes nothing.
     */
    private void hideShow(int view_mode){

        if(view_mode == VIEW_LIST){

            progress_cycle.setVisibility(View.GONE);
            lin_no_results.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            progressItems.setVisibility(View.GONE);

        }else if(view_mode == VIEW_NO_RESULT){

            progress_cycle.setVisibility(View.GONE);
            lin_no_results.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            progressItems.setVisibility(View.GONE);

        }else if(view_mode == VIEW_PROGRESS){

            progress_cycle.setVisibility(View.VISIBLE);
            lin_no_results.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            progressItems.setVisibility(View.VISIBLE);

        }

    }

    private void appendToList(ArrayList<DeliveryItem> newItemArrayList) {

        // An empty batch switches to the no-results view without touching the adapter.
        if(newItemArrayList.size() == 0){
            hideShow(VIEW_NO_RESULT);
            return;
        }

        adapter.addAll(newItemArrayList);
        adapter.notifyDataSetChanged();
        if(adapter.getItemCount() == 0) hideShow(VIEW_NO_RESULT);
    }

    private void appendJsonToList(ArrayList<JsonObject> result) {

        // Each JSON object is mapped with Gson onto DeliveryItem and added in server order; an
        // empty result shows the no-results view.
        if(result.size() == 0){
            hideShow(VIEW_NO_RESULT);
            return;
        }
        for(JsonObject data : result){
            adapter.add(new Gson().fromJson(data, DeliveryItem.class));
        }
    }
    public void insertToDB(ArrayList<JsonObject> result) {

        new DBHelper(Constants.getMPID(), DeliveryItemsActivity.this);
    }

    public void fetchFromDB() {

        Timber.d("Fetching from DB.");
        hideShow(VIEW_PROGRESS);

        new DBHelper(Constants.getMPID(), DeliveryItemsActivity.this);
        hideShow(VIEW_LIST);
    }

    /**
     * Builds the delivery update from the receipt id, the signature, the optional attachments and
     * each adapter item's id, delivered total and variance. It then saves the update locally
     * before posting it. result is null when there were no gallery images, and then no attachment
     * is set.
     */
    private void submitOrderMemo(List<String> result) {
        Timber.d("submitOrderMemo");
        ProgressDialogUtils.showDialog("Updating Delivery", DeliveryItemsActivity.this);

        UpdateDelivery updateDelivery = new UpdateDelivery();
        updateDelivery.setDelivery_status_id(deliveryReceipt.getDelivery_status_id());

        // For example, variances 0, 2, 0 give "Delivered with Issue"; all zero (or no items) give
        // "Delivered".
        if(isDeliveryComplete()){
            updateDelivery.setStatus("Delivered");
        }else{
            updateDelivery.setStatus("Delivered with Issue");
        }
        updateDelivery.setUser_id(cache.getString("user_id"));
        updateDelivery.setDb_identifier(Constants.DB_IDENTIFIER);

        updateDelivery.setSignature(signature);
        if(result != null && result.size() > 0){
            updateDelivery.setAttachment(result);
        }
        ArrayList<UpdateDelivery.DeliveryItems> deliveryItemsUpdate = new ArrayList<>();
        for (DeliveryItem deliveryItem : adapter.getAll()) {

            deliveryItemsUpdate.add(new UpdateDelivery.DeliveryItems(deliveryItem.getDelivery_item_id(), deliveryItem.getTotal_delivered(),
                    deliveryItem.getVariance()));
        }
        updateDelivery.setDeliveryItems(deliveryItemsUpdate);

        List<JsonObject> deliveryObjectList = new ArrayList<>();
        Gson gson = new Gson();
        // The update is converted to a JsonObject through its Gson JSON form, so the local record
        // matches what is sent.
        deliveryObjectList.add( (new JsonParser()).parse(gson.toJson(updateDelivery)).getAsJsonObject() );

        DBHelper mydb = new DBHelper(Constants.getMPID(), DeliveryItemsActivity.this);
        // The submission is stored locally as "syncing" before the request is sent. It is
        // rewritten as "false" on an alert or a failed call, and as "true" once the result
        // reports success.
        mydb.insertDelivery_submit(deliveryObjectList, "syncing");

        ApiInterface api = ApiClient.getClient(cache.getString("mobile_token"), getApplicationContext()).create(ApiInterface.class);
        // A pending submission is cancelled so only the latest request updates the local record.
        if (callOM != null) callOM.cancel();
        callOM = api.updateDelivery(updateDelivery);
        callOM.enqueue(new Callback<Onres_UpdateProductDetail>() {
            @Override
            public void onResponse(Call<Onres_UpdateProductDetail> call, Response<Onres_UpdateProductDetail> response) {

                ProgressDialogUtils.dismissDialog();
                // A null body writes no new state, so the local record keeps "syncing".
                if(response.body() != null) {

                    Timber.d("|SUCCESS| >> " + new Gson().toJson(response.body()));

                    // Success is recognised only by the word "successfully" in the result text;
                    // the alert check below runs independently, so one response can trigger both.
                    if (response.body().getResult().contains("successfully")) {
                        mydb.insertDelivery_submit(deliveryObjectList, "true");

                        new AlertDialog.Builder(DeliveryItemsActivity.this)
                                .setMessage(response.body().getResult())
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        ((Activity) mContext).finish();

                                        // An incomplete delivery, one with any positive variance,
                                        // continues to ReturnSlipActivity with the receipt and the
                                        // current items after this screen finishes.
                                        if(!isDeliveryComplete()){
                                            Intent intent = new Intent(mContext, ReturnSlipActivity.class);
                                            intent.putExtra("delivery", deliveryReceipt);
                                            intent.putExtra("delivery_items", adapter.getAll());
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right);
                                        }
                                    }
                                }).show();
                    }

                    if (response.body().getAlert() != null) {
                        mydb.insertDelivery_submit(deliveryObjectList, "false");

                        Toast.makeText(DeliveryItemsActivity.this, response.body().getAlert(), Toast.LENGTH_SHORT).show();
                        if (response.body().getAlert().toLowerCase().contains("invalid token")) {
                            GeneralUtils.forceLogout(mContext);
                        }
                    }

                }
            }
            @Override
            public void onFailure(Call<Onres_UpdateProductDetail> call, Throwable t) {
                // The record is set to "false" before the cancellation check, so a cancelled call
                // is also recorded as not synced.
                mydb.insertDelivery_submit(deliveryObjectList, "false");
                ProgressDialogUtils.dismissDialog();
                if (call.isCanceled()) return;

                Toast.makeText(DeliveryItemsActivity.this, "Please check your connection.", Toast.LENGTH_SHORT).show();
                Timber.d("|FAILED| fetchProduct>> " + t.toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Picker results fill thumbnails by how many images exist already: none goes to
            // thumbnail1, one to thumbnail2, and two or more to thumbnail3, so a fourth image
            // replaces the third preview while its path is still kept.
            case 1:
            case 2:
                if (resultCode == RESULT_CANCELED) return;
                switch (imagePaths.size()){
                    case 0:
                        imagePaths.add(imagePicker.onActivityResult(requestCode, data, thumbnail1));
                        break;
                    case 1:
                        imagePaths.add(imagePicker.onActivityResult(requestCode, data, thumbnail2));
                        break;
                    default:
                        imagePaths.add(imagePicker.onActivityResult(requestCode, data, thumbnail3));
                }        break;
            case 3: // GALLERY
                if (resultCode == RESULT_CANCELED) return;
                // The gallery screen's list replaces the local one entirely, so removals made
                // there take effect here and the thumbnails are redrawn from it.
                imagePaths = data.getStringArrayListExtra("gallery_path_list");
                updateThumbnails();
                break;
            case SIGNATURE:

                // A cancelled or non-"done" capture leaves the previous signature path and preview
                // in place.
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    String status  = b.getString("status");

                    if(status.equalsIgnoreCase("done")){

                        String filestring  = b.getString("filestring");
                        // Each successful capture replaces the path. Only a "done" status records
                        // one.
                        signaturePath.clear();
                        signaturePath.add(b.getString("file_path"));
                        // The preview is decoded from the returned base64 string, while the file
                        // path is what gets uploaded.
                        displayImage(GeneralUtils.decodeBase64(filestring));

                        Toast toast = Toast.makeText(this, "Signature capture successful!", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 105, 50);
                        toast.show();

                    }
                }
                break;
        }
        // Runs after every result that is not cancelled, so the count shown tracks imagePaths,
        // e.g. "( 2 )" after two pictures.
        imageCount.setText("( " + imagePaths.size() + " )");
    }

    private void displayImage(final Bitmap bitmap) {

        // Posting to the view's queue sets the bitmap on the UI thread once the view can handle
        // it.
        image_right.post(new Runnable() {
            public void run() {
                image_right.setImageBitmap(bitmap);
            }
        });
    }

    private void updateThumbnails() {
        // All three previews are cleared first so removed images disappear; then the first three
        // paths are loaded as file URIs and any further paths get no preview.
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(null, thumbnail1);
        imageLoader.displayImage(null, thumbnail2);
        imageLoader.displayImage(null, thumbnail3);
        for(int i=0; i<imagePaths.size(); i++){
            if(i == 0 && i<3){
                imageLoader.displayImage("file://" + imagePaths.get(i), thumbnail1);
            }
            if(i == 1 && i<3){
                imageLoader.displayImage("file://" + imagePaths.get(i), thumbnail2);
            }
            if(i == 2 && i<3){
                imageLoader.displayImage("file://" + imagePaths.get(i), thumbnail3);
            }
        }

    }

    /**
     * True unless some item has a positive variance; zero or negative variances count as complete,
     * and an empty list is complete.
     */
    private boolean isDeliveryComplete() {

        for (DeliveryItem deliveryItem : adapter.getAll()) {
            if(deliveryItem.getVariance() > 0) return false;
        }
        return true;
    }
    private void setupSpinner(){

        spinner_payment_type.setVisibility(View.VISIBLE);
        // Here adapter is a local ArrayAdapter built from the payment_type array and shadows the
        // item adapter field.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.payment_type, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_payment_type.setAdapter(adapter);
        spinner_payment_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                Timber.d("VALUE"+v.getTag());

                Timber.d("VALUE" + spinner_payment_type.getSelectedItem().toString());

                // Labels are lowercased before matching, so "Cash" hides the bank-info link while
                // check or bank deposit shows it; any other label leaves it as it was.
                switch (spinner_payment_type.getSelectedItem().toString().toLowerCase()){
                    case "cash":
                        link_bank_info.setVisibility(View.GONE);
                        break;
                    case "check":
                        link_bank_info.setVisibility(View.VISIBLE);
                        break;
                    case "bank deposit":
                        link_bank_info.setVisibility(View.VISIBLE);
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing, just another required interface callback
            }
        });
    }
}
