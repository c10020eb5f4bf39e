/*
 * Runs the receiving form for one purchase order. It reads identifiers, labels and a serialized
 * order from the launching Intent, fills the header from the cached user name and a timestamp
 * taken at creation, and fetches the receiving's line items into the adapter. The adapter reports
 * a completeness flag back, which checks one of the two radio buttons. Photos from the camera or
 * gallery collect in imagePaths, with up to three thumbnails. On confirm a Receiving is built; if
 * photos exist they are uploaded through S3Uploader first and the returned list becomes the
 * attachment, and then the report is posted. The two pending Retrofit calls live in fields so that
 * a repeat request or onDestroy can cancel them.
 */
package com.fentenor.superstore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fentenor.businesspack_db.model.PurchaseOrder;
import com.fentenor.businesspack_db.model.PurchaseOrderItem;
import com.fentenor.businesspack_db.model.Receiving;
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Interface.S3UploaderListener;
import com.fentenor.superstore.R;
import com.fentenor.superstore.adapter.ReceivingProductAdapter;
import com.fentenor.superstore.rest.ApiClient;
import com.fentenor.superstore.rest.ApiInterface;
import com.fentenor.superstore.utils.GeneralUtils;
import com.fentenor.superstore.utils.ImagePicker;
import com.fentenor.superstore.utils.ProgressDialogUtils;
import com.fentenor.superstore.utils.S3Uploader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ReceivingDetailsActivity extends Activity {

    /**
     * Key-value store read for user_id, mobile_token, firstname, lastname, company and user, both
     * for display and for request parameters.
     */
    private Cache cache;
    private Context mContext;
    private RecyclerView.LayoutManager mLayoutManager;
    private ReceivingProductAdapter receivingProductAdapter;
    private ImagePicker imagePicker;
    /**
     * po_number must parse as an integer at submit time; receive_date_stamp is captured once in
     * onCreate, so the date shown and the date submitted are the same value.
     */
    private String po_number, receiving_number, po_id, receiving_id, file_path, receive_date_stamp;
    /**
     * imagePaths holds local file paths of attached photos in the order added, which decides the
     * thumbnail slots; label comes from the Intent and is passed unchanged into the report.
     */
    private ArrayList<String> imagePaths, label;
    private Receiving receiving;
    private PurchaseOrder po;



    @BindView(R.id.tv_po_num) TextView tv_po_num;
    @BindView(R.id.tv_prepared_by) TextView tv_prepared_by;
    @BindView(R.id.tv_date) TextView tv_date;
    @BindView(R.id.btnBack) ImageView btnBack;
    @BindView(R.id.rv_receive_products) RecyclerView recyclerView;
    @BindView(R.id.btnBack2Dash) ImageView cameraBtn;
    @BindView(R.id.total_images) TextView imageCount;
    @BindView(R.id.image1) ImageView thumbnail1;
    @BindView(R.id.image2) ImageView thumbnail2;
    @BindView(R.id.image3) ImageView thumbnail3;
    @BindView(R.id.radio_complete) RadioButton radio_complete;
    @BindView(R.id.radio_proc_incomplete) RadioButton radio_proc_incomplete;
    @BindView(R.id.lay_header) TextView lay_header;
    /**
     * Kept in fields so onDestroy, or a new request of the same kind, can cancel the pending one.
     */
    private Call<Onres_Dynamic> call;
    private Call<HashMap<String, String>> callSubmit;
    private final int VIEW_LIST = 0;
    private final int VIEW_PROGRESS = 1;
    private final int VIEW_NO_RESULT = 2;
    private HashMap<String, String> signature = new HashMap<>();

    @OnClick(R.id.btnBack)
    void goBack(){
        onBackPressed();
    }

    @OnClick(R.id.btnBack2Dash)
    void openCamera(){
        imagePicker.selectImage();
    }

    @OnClick(R.id.btn_modal_confirm)
    void submit(){
        createReceivingReport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancel requests still pending so their network work stops once the screen is destroyed.
        if (call != null) {
            call.cancel();
        }

        if (callSubmit != null) {
            callSubmit.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Also used after a successful submit to close the screen with the same slide animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.to_right , R.anim.to_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_receiving_details);
        ButterKnife.bind(this);

        cache  = Cache.open();
        mContext = this;

        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        ArrayList<PurchaseOrderItem> resultList = new ArrayList<>();
        // The adapter starts empty; rows arrive later through appendJsonToList when the summary
        // response comes back.
        receivingProductAdapter = new ReceivingProductAdapter(resultList, getBaseContext(), recyclerView);
        recyclerView.setAdapter(receivingProductAdapter);
        receivingProductAdapter.notifyDataSetChanged();

        imagePicker = new ImagePicker(this);
        imagePaths = new ArrayList<>();

        po_number = getIntent().getStringExtra("po_number");
        receiving_number = getIntent().getStringExtra("receiving_number");
        receiving_id = getIntent().getStringExtra("receiving_id");
        po_id = getIntent().getStringExtra("po_id");
        label = getIntent().getStringArrayListExtra("label");
        // The "po" extra must be present, and its toString must yield JSON for a PurchaseOrder; a
        // missing extra throws here before the screen is shown.
        po = new Gson().fromJson(getIntent().getSerializableExtra("po").toString(), PurchaseOrder.class);
        // Reused unchanged by createReceivingReport as the received date.
        receive_date_stamp = GeneralUtils.getTimestamp();

        lay_header.setText("RECEIVING #: "+receiving_number);
        tv_prepared_by.setText(cache.getString("firstname") + " " + cache.getString("lastname"));
        tv_date.setText(GeneralUtils.formatTimeStamp(receive_date_stamp));

        // Mirrors the adapter's completeness flag into the radio pair: true checks "complete",
        // false checks "incomplete".
        receivingProductAdapter.setOnDataChangeListener(new ReceivingProductAdapter.OnDataChangeListener() {
            @Override
            public void onDataChanged(Boolean isComplete) {
                Timber.d("onDataChanged :" + isComplete);

                if (isComplete) {
                    radio_complete.setChecked(true);
                } else {
                    radio_proc_incomplete.setChecked(true);
                }
            }
        });

        // Called after the adapter and listener are in place, so incoming rows land in a ready
        // adapter.
        fetchReceivingSummary();

        GeneralUtils.setupParent(findViewById(R.id.lin_main), this);
    }

    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch(view.getId()) {
            case R.id.radio_complete:
                break;
            case R.id.radio_proc_incomplete:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so ImagePicker can carry on with a capture or pick once permission is granted.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    public  static final int SIGNATURE_ACTIVITY_RECEIVING = 6;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult :"+requestCode);

        // 1 and 2: a single image picked through ImagePicker; 3: a list of gallery paths
        if (resultCode == 0) {
            // 0 is Activity.RESULT_CANCELED, so a cancelled pick or capture leaves the list and
            // the count untouched.
            return;
        } else if (requestCode == 1 || requestCode == 2) {

            // The slot is chosen by the count before adding: the first image goes to thumbnail1
            // and the second to thumbnail2. The third and every later one draw into thumbnail3,
            // while the list keeps growing; after four captures, imagePaths has 4 entries and
            // thumbnail3 shows the fourth.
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

        } else if (requestCode == 3) {
            // A gallery result replaces the whole list instead of appending, so the thumbnails are
            // redrawn from scratch.
            imagePaths = data.getStringArrayListExtra("gallery_path_list");
            updateThumbnails();
        }

        // The count covers every path, including those beyond the three shown.
        imageCount.setText("( " + imagePaths.size() + " )");
    }

    private void updateThumbnails() {
        ImageLoader ImgLoader = ImageLoader.getInstance();

        // Clear all slots first so none keeps an old image; going from 3 paths to 1 leaves
        // thumbnail2 and thumbnail3 empty.
        ImgLoader.displayImage(null, thumbnail1);
        ImgLoader.displayImage(null, thumbnail2);
        ImgLoader.displayImage(null, thumbnail3);

        for (int n = 0; n < imagePaths.size() && n < 3; n++) {
            switch (n) {
                case 0:
                    ImgLoader.displayImage("file://" + imagePaths.get(n), thumbnail1);
                    break;
                case 1:
                    ImgLoader.displayImage("file://" + imagePaths.get(n), thumbnail2);
                    break;
                case 2:
                    ImgLoader.displayImage("file://" + imagePaths.get(n), thumbnail3);
                    break;
            }
        }
    }


    private void fetchReceivingSummary(){
        // Dismissed in both onResponse and onFailure.
        ProgressDialogUtils.showDialog("Fetching PO Information...", this);

        HashMap<String, Object> getReceivingInfoParams = new HashMap<>();
        getReceivingInfoParams.put("user_id", cache.getString("user_id"));
        getReceivingInfoParams.put("token", cache.getString("mobile_token"));
        getReceivingInfoParams.put("db_identifier", Constants.getDbIdentifier());
        getReceivingInfoParams.put("mobile",1);
        getReceivingInfoParams.put("filter_key","receiving_id");
        // The server filters the summary by the receiving_id taken from the Intent.
        getReceivingInfoParams.put("filter_value",receiving_id);

        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), this).create(ApiInterface.class);


        // Cancelling a previous fetch stops two responses from both appending rows.
        if (call != null) {
            call.cancel();
        }

        call = apiService.getReceivingSummary(getReceivingInfoParams);
        call.enqueue(new Callback<Onres_Dynamic>() {
            @Override
            public void onResponse(Call<Onres_Dynamic> call, Response<Onres_Dynamic> response) {
                ProgressDialogUtils.dismissDialog();

                // A null body, for example from an error status, leaves the list empty with no
                // message.
                if (response.body() != null) {
                    appendJsonToList(response.body().getJsonObjectResult());
                }
            }

            @Override
            public void onFailure(Call<Onres_Dynamic> call, Throwable t) {
                // A failure only closes the dialog; no error is shown.
                ProgressDialogUtils.dismissDialog();
            }
        });

    }

    /**
     * Appends and never clears, so each call adds rows. Gson maps each JsonObject to a
     * PurchaseOrderItem by field name.
     */
    private void appendJsonToList(ArrayList<JsonObject> jsonObjects) {
        if (jsonObjects.size() == 0) {
            return;
        }

        for (JsonObject jsonObject: jsonObjects) {
            receivingProductAdapter.add(new Gson().fromJson(jsonObject, PurchaseOrderItem.class));
        }

    }


    private void createReceivingReport() {
        Receiving receiving = new Receiving();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy hh:mm a");

        // The adapter's current list, including any edits made in its rows, becomes the product
        // details.
        receiving.setProduct_details(receivingProductAdapter.getResultList());
        // Integer.valueOf throws NumberFormatException if po_number is null or not numeric.
        receiving.setPurchase_order_number(Integer.valueOf(po_number));
        receiving.setPurchase_order_id(po_id);
        receiving.setReceived_by(cache.getString("firstname") + " " + cache.getString("lastname"));
        receiving.setReceived_dated_at(receive_date_stamp);
        receiving.setTotal_receiving_order(0);
        // An empty cached company falls back to Constants.COMPANY_NAME.
        receiving.setSubsidiary(cache.getString("company").equals("") ? Constants.COMPANY_NAME : cache.getString("company"));
        receiving.setUser_id(cache.getString("user_id"));
        receiving.setLabel(label);

        // With photos, submitting waits for the upload callback; without them, the attachment is
        // an empty list, so Gson sends an empty array instead of leaving the field out.
        if (imagePaths.size() != 0) {
            uploadImage(receiving);
        } else {
            receiving.setAttachment(new ArrayList<String>());
            submitReceivingReport(receiving);
        }

    }

    private void uploadImage(Receiving receiving) {
        // Final copy so the anonymous listener can capture it.
        final Receiving rc = receiving;

        S3Uploader s3Uploader = new S3Uploader(this, "thepack-images", "survey", "id");

        s3Uploader.setS3UploaderListener(new S3UploaderListener() {
            @Override
            public void onUploadProgressUpdate(Integer index) {
                // index is zero-based: index 0 of 3 images shows "1 of 3".
                ProgressDialogUtils.updateDialog("Uploading images : " + (index + 1) + " of " + imagePaths.size());
            }

            @Override
            public void onUploadComplete(List<String> imagePathList) {
                ProgressDialogUtils.dismissDialog();

                // An empty result list ends the flow here: the dialog is already dismissed and
                // nothing is submitted.
                if (imagePathList.size() != 0) {
                    for (String string: imagePathList) {
                        // The attachment becomes the list returned by the uploader, not the local
                        // paths.
                        rc.setAttachment(imagePathList);
                    }

                    submitReceivingReport(rc);
                }
            }
        });

        s3Uploader.beginUpload(imagePaths);
        // This dialog is what onUploadProgressUpdate later retitles and onUploadComplete
        // dismisses.
        ProgressDialogUtils.showDialog("Uploading images 1 of " + (imagePaths.size()), this);
    }


    private void submitReceivingReport(Receiving rcvng) {

        ProgressDialogUtils.showDialog("Submitting Receiving Report", this);
        // Credentials are added here, so both paths, with and without photos, send them.
        rcvng.setUser_id(cache.getString("user_id"));
        rcvng.setUsername(cache.getString("user"));
        rcvng.setToken(cache.getString("mobile_token"));
        rcvng.setDb_identidier(Constants.getDbIdentifier());

        ApiInterface apiService =
                ApiClient.getClient(cache.getString("mobile_token"), this).create(ApiInterface.class);

        // Only the latest submission is kept; an earlier pending one is cancelled.
        if (callSubmit != null) {
            callSubmit.cancel();
        }

        callSubmit = apiService.postReceiving(rcvng);
        callSubmit.enqueue(new Callback<HashMap<String, String>>() {
            @Override
            public void onResponse(Call<HashMap<String, String>> call, Response<HashMap<String, String>> response) {
                ProgressDialogUtils.dismissDialog();
                Timber.d("return : "+response.raw());

                if (response.body() == null) {
                    return;
                }
                Timber.d("return : "+new Gson().toJson(response.body()));
                // A non-empty "return" value counts as success: it is shown and the screen closes.
                // Otherwise an "alert" value, if present, is shown and the user stays on the form.
                if (response.body().get("return") != null && !response.body().get("return").equals("")) {
                    Toast.makeText(mContext, response.body().get("return"), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                } else {
                    if (response.body().get("alert") != null) {
                        Toast.makeText(mContext, response.body().get("alert"), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<HashMap<String, String>> call, Throwable t) {
                // A failure is only logged; the form stays open with no message.
                Timber.d("error"+t.getMessage());
                ProgressDialogUtils.dismissDialog();
            }
        });
    }
}
