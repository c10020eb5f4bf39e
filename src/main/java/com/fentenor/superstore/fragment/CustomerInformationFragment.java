/*
 * Collects a new store customer's details (company name, owner, mobile, barangay, address, city
 * and more), up to three visible photo thumbnails and a map location, then saves the customer.
 * onCreateView binds the views, makes a fresh uuid and wires the map button, which opens the map
 * screen straight away when GPS is on or first asks the location settings service to turn it on.
 * Camera, gallery, GPS-dialog and map results all come back through onActivityResult, which
 * updates imagePaths, the thumbnails, the count label and loc. On SUBMIT, checkInputs checks three
 * required fields, callSubmitCustomer builds the map that CreateCustomerUtils stores and syncs,
 * and onSuccessSubmitChange closes the progress dialog and leaves the screen.
 */
package com.fentenor.superstore.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.fentenor.businesspack_db.model.Customer;
import com.fentenor.superstore.Cache;
import com.fentenor.superstore.Constants;
import com.fentenor.superstore.Main2Activity;
import com.fentenor.superstore.R;
import com.fentenor.superstore.activity.GalleryActivity;
import com.fentenor.superstore.activity.NewCustomerMapActivity;
import com.fentenor.superstore.adapter.CustomerAutoCompleteAdapter;
import com.fentenor.superstore.utils.CreateCustomerUtils;
import com.fentenor.superstore.utils.ImagePicker;
import com.fentenor.superstore.utils.PolicyChecker;
import com.fentenor.superstore.utils.ProgressDialogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;

import timber.log.Timber;

public class CustomerInformationFragment extends Fragment implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener, CreateCustomerUtils.AdapterCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {



	private static final String TAG = CustomerInformationFragment.class.getSimpleName();

	/**
	 * Taken from the container in onCreateView and used for the progress dialog and the
	 * camera-permission toast.
	 */
	Context context;
	View rootView;
	/**
	 * The fragment arguments, or null when none were passed; populateInfo, createCustomerBundle,
	 * callOrderSummary and callExtruckPage read from it.
	 */
	Bundle bundle;


	private InputMethodManager inputMethodManager;
	/**
	 * Created in onCreateView; it posts the delayed second location-settings check after the user
	 * answers the GPS dialog.
	 */
	public Handler taskHandler;

	private EditText etFirstName, etLastName, etCompLandline, etCompany, etCompAddress, etCompEmail, etCompMobileNo, etCompFax,
			etBranch_name, etBranch_address, etBranch_mobile, etBranch_landline, etBranch_email, etBranch_fax, etEmailAddress, etCust_mobile,
			etCust_landline, etCust_department, etPosition, etCity, et_brgy, et_city, et_owner;
	private Button bReset, bNext;
	private TextView tvOtherInfo;
	private RelativeLayout rlOtherInfo;
	private CustomerAutoCompleteAdapter skuAdapter;

	/**
	 * Read by checkOtherFields; populateInfo sets six of them to true when arguments prefill the
	 * form.
	 */
	private boolean isCompany = false, isFirstName = false, isLastName = false, isEmail = false,
			isCity = false, isZip = false, isPosition = false, isContactNo = false,
			isAddress = false, isOtherInfo = false;

	private View mFooter;
	/**
	 * Cancelled in onDestroy when non-null so a pending request does not outlive the fragment.
	 */
	private Call<HashMap<String, String>> salesResponse;
	private int focus = 0;
	/**
	 * Passed to syncCreateCustomer together with the submitted map.
	 */
	private List<Customer> createCustomer = new ArrayList<>();
	final String KEY_COMPANY_NAME = "company_name";
	/**
	 * Request codes for the map screen (4) and the GPS resolution dialog (5); they must differ
	 * from the codes 1, 2 and 3 that onActivityResult uses for camera and gallery results.
	 */
	final int ACTIVITY_RESULT_NEW_CUSTOMER_MAP_ACTIVITY = 4;
	final String KEY_BUNDLE_MAP = "bundle_map";
	final int REQUEST_CHECK_GPS = 5;

	/**
	 * Extras returned by the map screen; lat and lng are read from it into loc.
	 */
	Bundle bundleMap;

	/**
	 * Null until the map screen returns RESULT_OK; callSubmitCustomer then sends its coordinates
	 * as latitude and longitude, otherwise empty strings.
	 */
	private Location loc;
	/**
	 * Required field ids checked by checkInputs: company, company address and company mobile.
	 */
	private int[] ids;
	/**
	 * Every field id that resetFields clears.
	 */
	private int[] ids_all;
	private Cache cache;

	/**
	 * Bound by ButterKnife in onCreateView, so they are only usable after the view is created.
	 */
	@BindView(R.id.thumbnail_list) LinearLayout thumbnailList;
	@BindView(R.id.thumbnail1) ImageView thumbnail1;
	@BindView(R.id.thumbnail2) ImageView thumbnail2;
	@BindView(R.id.thumbnail3) ImageView thumbnail3;
	@BindView(R.id.image_count) TextView imageCount;
	@BindView(R.id.btn_map) ImageView btnMap;

	private ImagePicker imagePicker;
	/**
	 * Ordered local paths of attached photos; the first three are drawn into thumbnail1 to
	 * thumbnail3 and the size feeds the count label and image_attach.
	 */
	private ArrayList<String> imagePaths;
	/**
	 * Per-view id shared by the customer record and its saved image paths.
	 */
	private String uuid;

	/**
	 * Asks for storage and camera with request code 1 when read-storage is missing and with code 3
	 * when write-storage is missing. If write-storage and camera are granted it starts the capture
	 * intent; otherwise, when only camera is missing, it asks with code 2.
	 * onRequestPermissionsResult acts only on code 2, so after a code 1 or 3 grant the user taps
	 * the button again. Below Android M the checks skip all runtime requests.
	 */
	@OnClick(R.id.btnCamera)
	void openCamera() {
		if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
		}

		if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
				!= PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 3);
		}

		if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
			&& ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
			&& ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Code 1 is handled in onActivityResult, which adds the captured path to imagePaths.
			startActivityForResult(intent, 1);
		} else if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			this.requestPermissions(new String[]{Manifest.permission.CAMERA}, 2);
		}

	}

	/**
	 * Does nothing with no photos. Otherwise it opens GalleryActivity on the first image, and the
	 * list it returns under code 3 replaces imagePaths.
	 */
	@OnClick(R.id.thumbnail_list)
	void openGallery() {
		if(imagePaths.size() == 0) return;

		Intent i = new Intent(getContext(), GalleryActivity.class);
		i.putStringArrayListExtra("gallery_path_list", imagePaths);
		i.putExtra("selected", 0);
		startActivityForResult(i, 3);
	}

	@Override
	public void onDestroy() {
		// Restores the pan mode, undoing the resize mode that onCreateView sets so the keyboard
		// shrinks the form while it is shown.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		if (salesResponse != null)
			salesResponse.cancel();
		super.onDestroy();
	}

	/**
	 * Builds the form. Order matters: ButterKnife must bind before btnMap is used, the fields must
	 * be found before populateInfo fills them, and setupParent runs after the whole tree is
	 * inflated so every view gets its touch listener.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		cache = Cache.getInstance(getActivity());
		taskHandler = new Handler();
		rootView = inflater.inflate(R.layout.fragment_customer_info_instore, container, false);
		// Assumes a non-null container; a null one would throw here.
		context = container.getContext();


		ButterKnife.bind(this, rootView);
		imagePicker = new ImagePicker(getActivity());
		imagePaths = new ArrayList<>();
		ids = new int[]{R.id.etCompany, R.id.etCompAddress, R.id.etCompMobileNo};
		ids_all = new int[]{R.id.etCompEmailAddress, R.id.etCompany, R.id.etCompLandlineNo,
				R.id.etCompMobileNo, R.id.etCompAddress, R.id.etCompFax, R.id.etBranch_name, R.id.etBranch_address,
				R.id.etBranch_mobile, R.id.etBranch_landline, R.id.etBranch_email, R.id.etBranch_fax, R.id.etFirstName,
				R.id.etLastName, R.id.etEmailAddress, R.id.etCust_mobile, R.id.etCust_landline, R.id.etCust_department,
				R.id.etPosition, R.id.et_brgy, R.id.et_city, R.id.et_owner};

		etCompEmail = rootView.findViewById(R.id.etCompEmailAddress);
		etCompany = rootView.findViewById(R.id.etCompany);
		etCompLandline = rootView.findViewById(R.id.etCompLandlineNo);
		etCompMobileNo = rootView.findViewById(R.id.etCompMobileNo);
		etCompAddress = rootView.findViewById(R.id.etCompAddress);
		etCompFax = rootView.findViewById(R.id.etCompFax);

		etBranch_name = rootView.findViewById(R.id.etBranch_name);
		etBranch_address = rootView.findViewById(R.id.etBranch_address);
		etBranch_mobile = rootView.findViewById(R.id.etBranch_mobile);
		etBranch_landline = rootView.findViewById(R.id.etBranch_landline);
		etBranch_email = rootView.findViewById(R.id.etBranch_email);
		etBranch_fax = rootView.findViewById(R.id.etBranch_fax);

		etFirstName = rootView.findViewById(R.id.etFirstName);
		etLastName = rootView.findViewById(R.id.etLastName);
		etEmailAddress = rootView.findViewById(R.id.etEmailAddress);
		etCust_mobile = rootView.findViewById(R.id.etCust_mobile);
		etCust_landline = rootView.findViewById(R.id.etCust_landline);
		etCust_department = rootView.findViewById(R.id.etCust_department);
		etPosition = rootView.findViewById(R.id.etPosition);

		et_brgy = rootView.findViewById(R.id.et_brgy);
		et_city = rootView.findViewById(R.id.et_city);
		et_owner = rootView.findViewById(R.id.et_owner);


		bReset = rootView.findViewById(R.id.bReset);
		bNext = rootView.findViewById(R.id.bNext);
		bReset.setOnClickListener(this);
		bNext.setOnClickListener(this);

		rlOtherInfo = rootView.findViewById(R.id.rlOtherInfo);

		// The layout's button text is replaced so the next button acts as the submit button.
		bNext.setText("SUBMIT");

		// The assignment keeps the arguments in bundle even when null, which later methods test or
		// read.
		if ((bundle = getArguments()) != null)
			populateInfo();

		// Adds keyboard-hiding touch listeners to every non-EditText view in the tree.
		setupParent(rootView);

		// A new id is made each time the view is created. It is sent as employee_id and customer_id
		// (the queued row's key) and also used as the key for the saved image paths, so both records
		// of one submission share it.
		uuid = UUID.randomUUID().toString();
		Timber.d("uuid" + uuid);


		// Gray marks that no location is chosen yet; onActivityResult switches to the coloured
		// icon once the map screen returns RESULT_OK.
		btnMap.setImageResource(R.drawable.btn_mapping_gray);
		btnMap.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				LocationManager lm = (LocationManager)getContext().getSystemService(Context.LOCATION_SERVICE);
				// Only the GPS provider is checked, so network-only location still leads to the
				// settings dialog.
				boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);

				if(gps_enabled){
					callCustomerMapActivity();
				}else { turnOnGpsDialog(); }

				Timber.d("gpsStatus>>>customerinformationfragment\t" + gps_enabled);
			}
		});

		return rootView;
	}

	/**
	 * Passes the current company name under KEY_COMPANY_NAME; the chosen coordinates come back
	 * under request code 4.
	 */
	private void callCustomerMapActivity(){
		Intent intent = new Intent(getContext(), NewCustomerMapActivity.class);
		Bundle b = new Bundle();
		b.putString(KEY_COMPANY_NAME, etCompany.getText().toString());
		intent.putExtras(b);
		startActivityForResult(intent, ACTIVITY_RESULT_NEW_CUSTOMER_MAP_ACTIVITY);
	}

	/**
	 * Asks the location settings service whether high-accuracy location is on. setAlwaysShow makes
	 * the system dialog appear even if the user turned it down before. The 5000/2000 ms intervals
	 * only describe the request being checked. Each call builds and connects a new client, which
	 * is disconnected once the check answers.
	 */
	private void turnOnGpsDialog(){
		final GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(getContext())
				.addApi(LocationServices.API)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).build();
		// Connection is asynchronous; the settings check below is queued on this client.
		mGoogleApiClient.connect();

		LocationRequest locationRequest = LocationRequest.create();
		locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		locationRequest.setInterval(5000);
		locationRequest.setFastestInterval(2000);
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(locationRequest);

		builder.setAlwaysShow(true);

		PendingResult<LocationSettingsResult> result =
				LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(LocationSettingsResult result) {
				// The client is only needed for this one check, so it is released before the
				// status is handled.
				mGoogleApiClient.disconnect();
				final Status status = result.getStatus();
				switch (status.getStatusCode()) {
					case LocationSettingsStatusCodes.SUCCESS:
						// All location settings are satisfied. The client can initialize location
						// requests here.
						Timber.d("turnOnGpsDialog>>> customerinformationfragment\tSUCCESS");
						// Location is already on, so the map screen opens without any dialog.
						callCustomerMapActivity();
						break;
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
						// Location settings are not satisfied. But could be fixed by showing the user
						// a dialog.
						Timber.d("turnOnGpsDialog>>> customerinformationfragment\tRESOLUTION_REQUIRED");
						try {
							// Shows the system dialog from the fragment, so the answer arrives in
							// this fragment's onActivityResult as REQUEST_CHECK_GPS.
							startIntentSenderForResult(status.getResolution().getIntentSender(), REQUEST_CHECK_GPS, null, 0, 0, 0, null);
						} catch (IntentSender.SendIntentException e) {

						}
						break;
					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						Timber.d("turnOnGpsDialog>>> customerinformationfragment\tSETTINGS_CHANGE_UNAVAILABLE");
						// Location settings are not satisfied. However, we have no way
						// to fix the settings so we won't show the dialog.

						break;
				}
			}
		});
	}

	/**
	 * Runs the settings check again; after the user enabled location it should now return SUCCESS
	 * and open the map screen.
	 */
	Runnable taskRunnable = new Runnable() {
		@Override
		public void run() {
			turnOnGpsDialog();
		}
	};

	/**
	 * Walks the view tree depth first and gives every non-EditText view a listener that hides the
	 * keyboard. It casts the host to Main2Activity, so the fragment must live in that activity.
	 * Returning false leaves the touch unconsumed, so buttons and scrolling still work.
	 */
	protected void setupParent(View view){
		// Set up touch listener for non-text box views to hide keyboard.
		if(!(view instanceof EditText)) {
			view.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					((Main2Activity)getContext()).hideKeyboard(v);
					return false;
				}
			});
		}
		//If a layout container, iterate over children
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				setupParent(innerView);
			}
		}
	}

	/**
	 * Dispatches on request code: 1 and 2 add a captured photo, 3 replaces the list from the
	 * gallery, 5 handles the GPS dialog, and 4, checked after the switch, stores the map
	 * coordinates. The count label is refreshed last unless the result was cancelled.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Timber.d("onActivityResult > customerinformationfragment\t" + requestCode + "\t" + resultCode);

		switch(requestCode) {
			case 1:
			case 2:
				// A new capture is added after any earlier photos, in the next free thumbnail.
				if (resultCode != Activity.RESULT_OK) break;
				// The slot follows the current count: with 0 photos the image goes to thumbnail1,
				// with 1 to thumbnail2, with 2 or more to thumbnail3. The list keeps growing, and
				// updateThumbnails then redraws only the first three.
				switch(imagePaths.size()) {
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
				break;
			case 3:
				// The gallery returns the full, possibly edited list, which replaces the old one.
				imagePaths = data.getStringArrayListExtra("gallery_path_list");
				updateThumbnails();
				break;
			case REQUEST_CHECK_GPS:
				if(resultCode == Activity.RESULT_OK){
					// Removing first keeps repeated OK results from queueing two checks; the 500
					// ms delay gives the system time to apply the new setting before it is checked
					// again.
					taskHandler.removeCallbacks(taskRunnable);
					taskHandler.postDelayed(taskRunnable, 500);
				}else{

					if(resultCode == Activity.RESULT_CANCELED){
						Toast.makeText(getContext(),"Location can't be set without turning on device location.",Toast.LENGTH_SHORT).show();
					}
				}
				break;
		}

		// Code 4 has no case in the switch, so the map result is handled here.
		if(requestCode == ACTIVITY_RESULT_NEW_CUSTOMER_MAP_ACTIVITY && resultCode == Activity.RESULT_OK){
			bundleMap = data.getExtras();
			loc = new Location("");
			loc.setLatitude(bundleMap.getDouble("lat"));
			loc.setLongitude(bundleMap.getDouble("lng"));
			btnMap.setImageResource(R.drawable.btn_mapping);
			Timber.d("ACTIVITY_RESULT_NEW_CUSTOMER_MAP_ACTIVITY>>>\t"+bundleMap.getDouble("lat")+"\t"+bundleMap.getDouble("lng"));
		}

		// Zero is RESULT_CANCELED; for example, backing out of the camera leaves the count label
		// as it was.
		if(resultCode == 0) return;
		imageCount.setText("( " + imagePaths.size() + " )");
	}

	/**
	 * Only code 2, the camera-only request from openCamera, gets handling: a grant starts the
	 * capture right away, and a denial or an empty result shows a toast.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch(requestCode) {
			case 2:
				if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(intent, 1);
				}
				else
					Toast.makeText(context, "Please grant permisson on camera.", Toast.LENGTH_LONG).show();

				break;
		}
	}

	/**
	 * Clears all three thumbnails, then loads up to the first three paths as file URIs. For
	 * example, with two paths thumbnail1 and thumbnail2 show them and thumbnail3 stays empty.
	 */
	private void updateThumbnails() {
		ImageLoader imageLoader = ImageLoader.getInstance();

		imageLoader.displayImage(null, thumbnail1);
		imageLoader.displayImage(null, thumbnail2);
		imageLoader.displayImage(null, thumbnail3);

		for(int ctr = 0; ctr < imagePaths.size() && ctr < 3; ctr++) {
			switch(ctr) {
				case 0:
					imageLoader.displayImage("file://" + imagePaths.get(ctr), thumbnail1);
					break;
				case 1:
					imageLoader.displayImage("file://" + imagePaths.get(ctr), thumbnail2);
					break;
				case 2:
					imageLoader.displayImage("file://" + imagePaths.get(ctr), thumbnail3);
					break;
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		// skuAdapter is not set anywhere in this fragment, so this refresh runs only if it is
		// assigned.
		if (skuAdapter != null) {
			skuAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

	}

	/**
	 * Returns true when at least one required field is empty, which is the opposite of "inputs
	 * ok". It does not stop at the first empty field, so every empty required field gets its error
	 * mark.
	 */
	private boolean checkInputs(){
    	boolean	hasEmpty = false;

    	for (int id : ids) {
			EditText editText = rootView.findViewById(id);
			if(TextUtils.isEmpty(editText.getText().toString())){
				editText.setError("Must enter Value");
				hasEmpty = true;
			}

		}

    	return hasEmpty;

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.bReset:
				resetFields();
				hideKeyboard(v);
				break;
			case R.id.bNext:
				//check vs Validation
				if(checkInputs()) return;

				// Null means no uploaded image name, so image_url, image_lat and image_lng are
				// sent as empty strings.
				callSubmitCustomer(null);

			hideKeyboard(v);
				break;
		}

	}
	/**
	 * Shows a progress dialog that stays up until onSuccessSubmitChange dismisses it. It adds
	 * image, location, mobile, update and approval flags to the map from createCustomerBundle,
	 * then hands the map to CreateCustomerUtils.
	 */
	private void callSubmitCustomer(List<String> imageurl) {
		ProgressDialogUtils.showDialog("Saving Customer...", context);

		HashMap<String, Object> skuData = new HashMap<>();
		skuData = createCustomerBundle();
		// With a non-null list only its first entry is used, appended to the bucket prefix.
		skuData.put("image_url", imageurl != null ? "https://s3-ap-southeast-1.amazonaws.com/example-bucket/" + imageurl.get(0) : "");
		skuData.put("image_lat",  String.valueOf(imageurl != null ? loc.getLatitude() : ""));
		skuData.put("image_lng", String.valueOf(imageurl != null ? loc.getLongitude() : ""));
		// "true" only when at least one photo is attached, otherwise an empty string.
		skuData.put("image_attach", imagePaths.size() != 0 ? "true" : "");
		// String.valueOf turns a double into text, for example 121.05 into "121.05"; with no
		// chosen location the value is "".
		skuData.put("longitude", String.valueOf(loc != null ? loc.getLongitude() : ""));
		skuData.put("latitude", String.valueOf(loc != null ? loc.getLatitude() : ""));
		skuData.put("mobile", "1");
		skuData.put("update", "false");
		// customers created under the salesman policy need approval
		if(PolicyChecker.policy.getSales_man() != null && PolicyChecker.policy.getSales_man().equals("true"))
			skuData.put("approved", "false");
		else
			skuData.put("approved", "true");

		Timber.d("cfBundle >> " + new Gson().toJson(skuData));

		// The fragment passes itself as the callback, so onSuccessSubmitChange runs when
		// CreateCustomerUtils reports success.
		CreateCustomerUtils utils = new CreateCustomerUtils(getActivity(), this);
		utils.saveToDb(skuData);
		if(imagePaths.size() != 0) {
			// Paths are stored under the same uuid used as customer_id, which links them to the
			// customer record.
			utils.saveImgeUrlToDB(imagePaths, uuid);
		}
		utils.syncCreateCustomer(skuData, createCustomer);


	}

	/**
	 * A Gson round trip turns the map into a Customer; only keys that match Customer field names
	 * carry over, and any other key is dropped.
	 */
	private void callProductList(HashMap<String, Object> map) {
		Gson gson = new Gson();
		String json = gson.toJson(map);
		Customer customer = gson.fromJson(json, Customer.class);

		((Main2Activity) getContext()).callPricingList(customer, "");
	}

	/**
	 * Converts the map to a Customer as callProductList does, copies selected fields into cfBundle
	 * and opens OrderSummaryFragment. The HashMap, free_list_ctr, draft_index and pageFlag
	 * arguments are passed on from bundle, so this needs the fragment to have been created with
	 * arguments.
	 */
	private void callOrderSummary(HashMap<String, Object> map) {
		Gson gson = new Gson();
		String json = gson.toJson(map);
		Customer customer = gson.fromJson(json, Customer.class);

		HashMap<String, Object> cfBundle = new HashMap<>();
		cfBundle.put("firstname", customer.getFirstname() );
		cfBundle.put("lastname", customer.getLastname());
		cfBundle.put("email", customer.getCustomer_email());
		cfBundle.put("landline", customer.getCustomer_landline());
		cfBundle.put("mobileno", customer.getCustomer_landline());
		cfBundle.put("default_address", customer.getDefault_address());
		cfBundle.put("default_city", customer.getDefault_city());
		cfBundle.put("company_address", customer.getDefault_address());
		cfBundle.put("company_name", customer.getCompany_name());
		cfBundle.put("company_city", customer.getCompany_city());
		cfBundle.put("customer_id", customer.getCustomer_id());
		cfBundle.put("payment_type", customer.getPayment_type());
		cfBundle.put("customer_code", customer.getCustomer_code());
		cfBundle.put("company", customer.getCompany());
		cfBundle.put("company_id", customer.getCompany_id());
		cfBundle.put("branch_id", customer.getBranch_id());
		cfBundle.put("branch_name", customer.getBranch_name());
		cfBundle.put("w_sales_invoice", customer.getW_sales_invoice());
		cfBundle.put("business_type_name", customer.getBusiness_type_name());

		Bundle bd = new Bundle();
		bd.putSerializable("HashMap", (HashMap<String, Object>) bundle.getSerializable("HashMap"));
		bd.putSerializable("bundle_customer", cfBundle);
		bd.putSerializable("free_list_ctr", (Serializable) (Map<String, Object>) bundle.getSerializable("free_list_ctr"));
		bd.putString("draft_index", bundle.getString("draft_index"));
		bd.putString("pageFlag", bundle.getString("pageFlag"));
		OrderSummaryFragment fragment = new OrderSummaryFragment();
		// The replace is added to the back stack, so going back returns to this form.
		fragment.setArguments(bd);
		((Main2Activity) getContext()).getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, fragment)
				.addToBackStack("OrderSummary")
				.commit();
	}

	/**
	 * Clears and unfocuses every field in ids_all; the catch skips an id that is missing or is not
	 * an EditText.
	 */
	private void resetFields() {
		for(int id : ids_all) {
			try {
				EditText editText = ((EditText) rootView.findViewById(id));
				editText.setText("");
				editText.clearFocus();
			}
			catch (Exception e) {} // skip ids that are missing or not EditTexts

		}
	}

	/**
	 * Enables next when first name, last name, contact number, address and city are all set;
	 * disables reset when none of the eight listed flags is set; otherwise disables next. For
	 * example, with only first name set, the last branch disables next.
	 */
	private void checkOtherFields() {
		if (isFirstName && isLastName && isContactNo && isAddress && isCity) {
			bNext.setEnabled(true);

		}
		else if(!isFirstName && !isLastName && !isContactNo && !isAddress && !isCity && !isEmail & !isCompany && !isPosition) {
			bReset.setEnabled(false);
		}
		else {
			Timber.d("ELSE DISABLED");
			bNext.setEnabled(false);
		}
	}

	/**
	 * Copies four argument strings into the form. It marks six flags as filled and enables both
	 * buttons, so the arguments are trusted as a complete entry.
	 */
	public void populateInfo() {
		etFirstName.setText(bundle.getString("FirstName"));
		etLastName.setText(bundle.getString("LastName"));
		etCompLandline.setText(bundle.getString("ContactNo"));
		etCompAddress.setText(bundle.getString("Address"));

		isZip = isCity = isAddress = isContactNo = isLastName = isFirstName = true;

		bReset.setEnabled(true);
		bNext.setEnabled(true);
	}



	/**
	 * The settings check gets its answer through the callback set in turnOnGpsDialog, so these
	 * connection hooks need no action.
	 */
	@Override
	public void onConnected(Bundle bundle) {

	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}

	/**
	 * Does nothing for a null view or one with no context; otherwise it hides the keyboard for
	 * that view's window.
	 */
	private void hideKeyboard(View v) {
		if(v == null) return;
		if (v.getContext() == null) return;

		inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
	}

	/**
	 * Builds the customer part of the submitted map from the form fields, the cached store_id and
	 * user_id, and the db identifier. The address sub-map and its list are built here but are not
	 * added to the returned map.
	 */
	private HashMap<String, Object> createCustomerBundle() {
		List<Object> branchList = new ArrayList<>();
		HashMap<String, Object> addressList = new HashMap<>();
		addressList.put("address_id", "");
		addressList.put("company_address", etCompAddress.getText().toString());
		addressList.put("is_default", "");
		addressList.put("type", "");
		branchList.add(addressList);

		HashMap<String, Object> map = new HashMap<>();
		map.put("customer_name", etCompany.getText().toString());
		map.put("owner_name", et_owner.getText().toString());
		map.put("contact_number", etCompMobileNo.getText().toString());
		map.put("barangay", et_brgy.getText().toString());
		map.put("address",  etCompAddress.getText().toString());
		map.put("city", et_city.getText().toString());
		map.put("db_identifier", Constants.getDbIdentifier());
		map.put("store_id", cache.getString("store_id"));
		map.put("user_id", cache.getString("user_id"));
		// The same uuid fills employee_id and customer_id.
		map.put("employee_id", uuid);
		map.put("customer_id", uuid);
		map.put("db_doc_type", "New Customer");

		// OrderMemoId is only included when the fragment received arguments.
		if(bundle != null)
			map.put("OrderMemoId", bundle.getString("OrderMemoId"));

		return map;
	}

	/**
	 * Converts the map to a Customer as callOrderSummary does and opens ExtruckSalesEntry with
	 * cfBundle. Only pageFlag is passed on from bundle, which must therefore be non-null.
	 */
	private void callExtruckPage(HashMap<String, Object> map) {
		Gson gson = new Gson();
		String json = gson.toJson(map);
		Customer customer = gson.fromJson(json, Customer.class);

		HashMap<String, Object> cfBundle = new HashMap<>();
		cfBundle.put("firstname", customer.getFirstname() );
		cfBundle.put("lastname", customer.getLastname());
		cfBundle.put("email", customer.getCustomer_email());
		cfBundle.put("landline", customer.getCustomer_landline());
		cfBundle.put("mobileno", customer.getCustomer_landline());
		cfBundle.put("default_address", customer.getDefault_address());
		cfBundle.put("default_city", customer.getDefault_city());
		cfBundle.put("company_address", customer.getDefault_address());
		cfBundle.put("company_name", customer.getCompany_name());
		cfBundle.put("company_city", customer.getCompany_city());
		cfBundle.put("customer_id", customer.getCustomer_id());
		cfBundle.put("payment_type", customer.getPayment_type());
		cfBundle.put("customer_code", customer.getCustomer_code());
		cfBundle.put("company", customer.getCompany());
		cfBundle.put("company_id", customer.getCompany_id());
		cfBundle.put("branch_id", customer.getBranch_id());
		cfBundle.put("branch_name", customer.getBranch_name());
		cfBundle.put("w_sales_invoice", customer.getW_sales_invoice());
		cfBundle.put("business_type_name", customer.getBusiness_type_name());

		ExtruckSalesEntry fragment = new ExtruckSalesEntry();
		Bundle bundle1 = new Bundle();
		bundle1.putSerializable("bundle_customer", cfBundle);
		bundle1.putString("pageFlag", bundle.getString("pageFlag"));

		fragment.setArguments(bundle1);

		getActivity().getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, fragment)
				.addToBackStack("ExtruckSalesEntry")
				.commit();
	}
	/**
	 * Called by CreateCustomerUtils after a successful save. It closes the progress dialog opened
	 * in callSubmitCustomer and pops the back stack, leaving this form.
	 */
	@Override
	public void onSuccessSubmitChange() {
		ProgressDialogUtils.dismissDialog();

		getActivity().getSupportFragmentManager().popBackStack();
	}
}
