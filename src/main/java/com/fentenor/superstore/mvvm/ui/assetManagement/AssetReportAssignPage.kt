/*
 * Runs a screen for reporting on or assigning one scanned asset. The page flag read from the
 * fragment arguments picks the mode, a barcode or serial scan fetches the asset, and the user adds
 * photos, a contract document, a location, a status and a remark before submitting. Every request
 * goes through the activity-scoped AssetManagementViewModel, and the replies come back through the
 * LiveData observers registered in onViewCreated. The selected asset, the customer ID and code,
 * and the uploaded file URLs all live in that view model, so the asset selection fragment and this
 * page read the same values. The mode is matched either by lowercase substring ("reporting",
 * "assigning", "stores") or by exact title, and the policy's kabisig flag switches store data to
 * cached customer values.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.mlkit.md.LiveBarcodeScanningActivity
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.picasso.Picasso
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentAssetReportAssignPageBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.assetManagement.Assets
import com.fentenor.superstore.mvvm.data.dto.profile.Profile
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ImagePicker
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import timber.log.Timber

/**
 * Besides being a fragment, the page acts as the callback for the upload dialog (dialogReturn,
 * which receives the chosen source and slot tag) and for AssetSelection (setAsset, which is called
 * after an asset is picked from a list).
 */
@AndroidEntryPoint
class AssetReportAssignPage : Hilt_AssetReportAssignPage(),AssetImageUploadDialog.DialogCallback, AssetSelection.FragmentCallback{
    /**
     * Scoped to the activity, so this state outlives the fragment's view and is shared with any
     * other fragment of the same activity that asks for it; cleardata is called on back and in
     * onDestroy to reset it.
     */
    private val assetManagementViewModel : AssetManagementViewModel by activityViewModels()
    /**
     * Stays null until the user first captures a location; start and stop use safe calls, so
     * calling stopLocationUpdates before any capture does nothing.
     */
    private var fusedLocationClient: FusedLocationProviderClient?= null
    internal lateinit var binding: FragmentAssetReportAssignPageBinding
    private lateinit var cache: Cache
    private lateinit var dbHelper: DBHelper
    /**
     * One launcher, registered in onViewCreated, serves the scanner, gallery, camera and document
     * picker; each launch passes its own result lambda.
     */
    private lateinit var activityLauncher : ActivityResultConsolidator<Intent, ActivityResult>
    /**
     * Assigned together with fusedLocationClient in getLocationUpdates, so it is initialised
     * whenever the client is non-null, which is the only case where stopLocationUpdates reads it.
     */
    private lateinit var locationCallback : LocationCallback
    private lateinit var locationRequest : LocationRequest
    private lateinit var dialog : AssetImageUploadDialog
    private lateinit var imagePicker : ImagePicker
    private lateinit var moshi : Moshi
    /**
     * The mode string from the "pageflag" argument; it is also shown as the page title, and
     * branches compare it lowercased, either by substring or against full titles such as "stores
     * asset management - assigning".
     */
    lateinit var pageFlag : String
    /**
     * The upload slot that the next upload reply belongs to: "barcode", "freezer" or "contract"
     * for photos, or "document" for a picked file; imageLiveDataObserver reads it to undo the
     * right preview.
     */
    lateinit var imageTag : String

    /**
     * These values are compared with the actionFlag of replies in liveDataObserver; REPORT and
     * ASSIGN are also sent as action_flag in submitAsset, and "Scan" matches the action_flag sent
     * by getAsset.
     */
    companion object{
        const val SCAN = "Scan"
        const val GET_CODE = "get_code"
        const val GET_COTM = "get_code_of_the_month"
        val REPORT = "Reporting"
        val ASSIGN = "Assigning"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only inflates the binding; all wiring waits for onViewCreated, when the view exists.
        binding = FragmentAssetReportAssignPageBinding.inflate(inflater, container, false)
        Timber.d("oncreate")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment must be created with an arguments bundle, otherwise this throws.
        val bundle = arguments!!
        // A missing "pageflag" key becomes an empty string, which matches none of the mode checks.
        pageFlag = bundle.getString("pageflag")?.ifEmpty { ""} ?: ""

        //LIVEDATA OBSERVATION
        observe(this,assetManagementViewModel.imageLiveData, ::imageLiveDataObserver)
        // The scan, report, assign and code lookup replies all arrive here, and liveDataObserver
        // tells them apart by actionFlag.
        observe(this,assetManagementViewModel.liveData, ::liveDataObserver)
        observe(this,assetManagementViewModel.customerLiveData, ::customerLiveDataObserver)
        observe(this,assetManagementViewModel.assetStatusLiveData, :: assetStatusLiveDataObserver)
        observe(this,assetManagementViewModel.assetRemarksLiveData, :: assetRemarksLiveDataObserver)
        // The code of the month reply uses the same handler, which picks the GET_COTM branch by
        // its actionFlag.
        observe(this,assetManagementViewModel.cotmLiveData, ::liveDataObserver)
        //Observe Toast
        observeToast(assetManagementViewModel.showToast)
        // Registered before any click can launch an intent, because every picker and the scanner
        // rely on this launcher.
        activityLauncher = ActivityResultConsolidator.registerActivityForResult(this)
        moshi = Moshi.Builder().build()
        binding.tvAssetTitle.text = pageFlag
        // Turning off state saving keeps the remarks field from being refilled with old text when
        // the view is recreated.
        binding.etAssetRemarks.setSaveEnabled(false)
        // The dialog takes this page as its callback, so choosing gallery, camera or storage in it
        // ends up in dialogReturn.
        dialog = AssetImageUploadDialog(this)
        imagePicker = ImagePicker(requireActivity())
        cache = Cache.getInstance(requireContext())
        dbHelper = DBHelper.getInstance(Constants.getMPID(),requireContext())

        //FUNCTIONS
        checkPermissionLocation()
        // Must run after pageFlag is set, because initOnClick reads the mode to show the select
        // button and to set up validation.
        initOnClick()

        // With kabisig exactly "true", initSpinner is not called here; getCustomerCode's reply
        // (GET_CODE) calls it with the profile code instead. Both paths still request the code of
        // the month.
        if(PolicyChecker.policy?.kabisig != null){
            if ("true".equals(PolicyChecker.policy?.kabisig, ignoreCase = false)) {
                getCustomerCode()
                getCodeOfTheMonth()
                return
            }
        }
        // Without kabisig, the store code comes straight from the cache, and an empty default
        // passes an empty code to initSpinner.
        val leCode = cache.getString("le_code","")
        initSpinner(leCode)
        getCodeOfTheMonth()
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        // Each event emitted by the view model's toast LiveData becomes a short toast on this
        // page's root view.
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    /**
     * On a reply whose status is not "success", or on an error, this undoes the optimistic preview
     * for imageTag. For example, a failed "freezer" upload hides imgAssetFreezer and shows
     * freezerNofileselected again, and a failed "document" upload resets the contract label text,
     * size and icon.
     */
    internal fun imageLiveDataObserver(resource : Resource<DynamicResponse?>){
        when(resource){
            is Resource.Loading -> ProgressDialogUtils.showDialog("Loading.. Please wait..",requireActivity(), false)
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                val response = resource.data
                response?. let {
                    // The server message is shown whatever the outcome; only the preview rollback
                    // below depends on the status.
                    assetManagementViewModel.showToastMessageString(it.message.toString())
                    if(response.status != "success"){
                        if(imageTag == "document"){
                            binding.contractNofileselected.text = "No file selected"
                            binding.contractNofileselected.textSize = 14f
                            binding.contractNofileselected.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                        }else{
                            // whichImgView and whichNoFileSelected return null for any tag other
                            // than the three photo slots, so imageTag must be one of them here or
                            // the !! throws.
                            whichImgView(imageTag)!!.visibility = View.GONE
                            whichNoFileSelected(imageTag)!!.visibility = View.VISIBLE
                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                if(imageTag == "document"){
                    binding.contractNofileselected.text = "No file selected"
                    binding.contractNofileselected.textSize = 14f
                    binding.contractNofileselected.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }else{
                    whichImgView(imageTag)!!.visibility = View.GONE
                    whichNoFileSelected(imageTag)!!.visibility = View.VISIBLE
                }
                // A transport or data error gives the same rollback as a failed status and also
                // shows the mapped error message when a code is present.
                resource.errorCode?.let { assetManagementViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    /**
     * Dispatches each reply by its actionFlag: SCAN fills the asset card, REPORT and ASSIGN close
     * the page on success, GET_CODE stores the profile and builds the spinners, and GET_COTM shows
     * the monthly code. An unknown actionFlag is ignored after the progress dialog closes.
     */
    internal fun liveDataObserver(resource: Resource<DynamicResponseAny?>){
        when(resource){
            is Resource.Loading ->ProgressDialogUtils.showDialog("Loading.. Please wait..",requireActivity(), false)

            is Resource.Success ->{
                ProgressDialogUtils.dismissDialog()
                val response = resource.data
                response?.let {
                    when(it.actionFlag){
                        SCAN ->{
                            // The scan counts as a failure when j_return is null or empty. A
                            // non-success reply that still carries rows is shown as a found asset.
                            if (it.j_return == null || it.j_return!!.size <= 0) {
                                binding.relScannedData.visibility = View.GONE
                                // The failure message depends on the mode: stores reporting also
                                // clears the store label, other reporting modes say the asset is
                                // not assigned to the user, and assigning modes say it was not
                                // found.
                                if(pageFlag.lowercase().contains("reporting")){
                                    if(pageFlag.lowercase().contains("stores")){
                                        assetManagementViewModel.showToastMessageString("Asset scanned is not assigned to one of your stores")
                                        binding.tvAssetStore.text = ""
                                    }else{
                                        assetManagementViewModel.showToastMessageString("Asset scanned is not assigned to you")
                                    }
                                }else{
                                    assetManagementViewModel.showToastMessageString("Asset scanned not found")
                                }
                            }else{
                                binding.relScannedData.visibility = View.VISIBLE
                                // j_return arrives as an untyped list, so it is written back to
                                // JSON with a raw List adapter and parsed again with a
                                // List<Assets> adapter to get typed objects; only the first asset
                                // is used.
                                val j_Return = moshi.adapter(List::class.java).toJson( response.j_return!!)
                                Timber.d("<>>>>>>>>>>>CONVERTED $j_Return")
                                val type = Types.newParameterizedType(MutableList::class.java, Assets::class.java)
                                val assets = moshi.adapter<List<Assets>>(type).fromJson(j_Return)!!
                                if (assets.isNotEmpty()){
                                    applyInfo(assets[0])
                                }

                            }
                        }
                        // The message is always shown, but the page pops back with a slide
                        // animation only when status is exactly "success"; a null status becomes
                        // the string "null" and keeps the user on the page.
                        REPORT ->{
                            assetManagementViewModel.showToastMessageString(it.message.toString())
                            if(it.status.toString() == "success"){
                                requireActivity().supportFragmentManager.popBackStack()
                                requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
                            }
                        }
                        ASSIGN ->{
                            assetManagementViewModel.showToastMessageString(it.message.toString())
                            if(it.status.toString() == "success"){
                                requireActivity().supportFragmentManager.popBackStack()
                                requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
                            }
                        }
                        // Same JSON round trip as SCAN, typed as Profile; orEmpty turns a null
                        // parse into an empty list, and an empty list leaves the spinners unbuilt.
                        GET_CODE ->{
                            val j_Return = moshi.adapter(List::class.java).toJson( response.j_return)
                            Timber.d("<>>>>>>>>>>>CONVERTED $j_Return")
                            val type = Types.newParameterizedType(MutableList::class.java, Profile::class.java)
                            val profile = moshi.adapter<List<Profile>>(type).fromJson(j_Return).orEmpty()
                            if (profile.isNotEmpty()) {
                                // selectedProfile is read later by submitAsset for the default
                                // address, and its code must be non-null for the call below.
                                assetManagementViewModel.selectedProfile = profile[0]
                                initSpinner(assetManagementViewModel.selectedProfile.code!!)
                            }
                        }

                        GET_COTM ->{
                            // An empty or missing list hides the label and shows a toast;
                            // otherwise the first entry's code is shown, and a null first entry
                            // makes the !! throw.
                            if (it.j_return == null || it.j_return!!.size <= 0) {
                                binding.assetCotm.visibility = View.GONE
                                assetManagementViewModel.showToastMessageString("Could not get Code of the Month")
                            }else{
                                binding.assetCotm.visibility = View.VISIBLE
                                val j_Return = moshi.adapter(List::class.java).toJson(response.j_return!!)
                                Timber.d("<>>>>>>>>>>>CONVERTED $j_Return")
                                val type = Types.newParameterizedType(MutableList::class.java, Assets::class.java)
                                val assets = moshi.adapter<List<Assets?>?>(type).fromJson(j_Return)
                                binding.assetCotm.text = "Code of the Month: ${assets!![0]!!.code}"
                            }
                        }
                    }
                }
            }
            is Resource.DataError ->{
                ProgressDialogUtils.dismissDialog()
                // Any error hides the scanned asset card, so the submit check "Please scan an
                // asset" applies again.
                binding.relScannedData.visibility = View.GONE
                resource.errorCode?.let { assetManagementViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    /**
     * Each reply list carries a marker string naming the request that produced it, and every other
     * entry has the form "code ~ name". The marker is removed from the list itself and the rest is
     * handled by kind. For example, ["get_customer_id", "C01 ~ X9"] sets customerID to "C01" and
     * customerCode to "X9". An entry without " ~ " makes the [1] index throw.
     */
    internal fun customerLiveDataObserver(resource: Resource<ArrayList<String>?>){
        when(resource){
            is Resource.Loading ->ProgressDialogUtils.showDialog("Loading.. Please wait..",requireActivity(), false)
            is Resource.Success ->{
                ProgressDialogUtils.dismissDialog()
                val response = resource.data
                response?.let {
                    // get_customer_instore loads the full in-store customer list into the store
                    // autocomplete used on the stores assigning page.
                    if (response.contains("get_customer_instore")) {
                        response.remove("get_customer_instore")
                        initAutoCompleteTextView(response)
                    }

                    if(response.contains("get_customer_id")){
                        response.remove("get_customer_id")
                        // After the marker is removed, index 0 is the single matched customer,
                        // split into ID and code.
                        val customer = response[0].split(" ~ ")
                        assetManagementViewModel.customerID = customer[0]
                        assetManagementViewModel.customerCode = customer[1]
                        Timber.d("customerID>>>${assetManagementViewModel.customerID}")
                    }

                    if(response.contains("get_customer_filtered")){
                        response.remove("get_customer_filtered")
                        // get_customer_filtered comes from applyInfo's lookup by the asset's
                        // isr_code. The first match fills the store label and starts a
                        // get_customer_id request, whose reply is handled above to set customerID
                        // and customerCode.
                        if(response.size != 0){
                            binding.tvAssetStore.text = response[0]
                            val customer = response[0].split(" ~ ")
                            val jsonCust = HashMap<String,String>().apply {
                                this["company"] = Constants.getDbIdentifier()
                                this["actionFlag"] = "get_customer_id"
                                this["code"] = customer[0]
                                this["customerName"] = customer[1]
                            }
                            assetManagementViewModel.fetchCustomerInstoreAll(jsonCust)
                            Timber.d("customer>>>${customer[0]} ~ ${customer[1]}")
                        }else{
                            // No store matched the asset's code, so the asset card is hidden and
                            // the label is cleared, which blocks submission.
                            binding.relScannedData.visibility = View.GONE
                            binding.tvAssetStore.text = ""
                            assetManagementViewModel.showToastMessageString("Asset scanned is not assigned to one of your stores")
                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                resource.errorCode?.let { assetManagementViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    /**
     * Builds the cabinet status spinner from the server list. In assigning modes the status is
     * fixed to "Confirmed" and the row is hidden, which makes submit's Confirmed check require the
     * images. An empty list hides the row.
     */
    internal fun assetStatusLiveDataObserver(resource: Resource<ArrayList<String>?>){
        when(resource){
            is Resource.Loading ->ProgressDialogUtils.showDialog("Loading.. Please Wait..",requireActivity(), false)

            is Resource.Success ->{
                ProgressDialogUtils.dismissDialog()
                resource.data?.let {
                    if(resource.data!!.size != 0){
                        val stats = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, it)
                        stats.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerAssetCabinetStatus.adapter = stats
                        binding.spinnerAssetCabinetStatus.setSaveEnabled(false)
                        if(pageFlag.lowercase().contains("assigning")){
                            binding.spinnerAssetCabinetStatus.setSelection(stats.getPosition("Confirmed"))
                            binding.linAssetCabinetStatus.visibility = View.GONE
                        }
                    }else{
                        binding.linAssetCabinetStatus.visibility = View.GONE
                    }
                }
            }

            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                resource.errorCode?.let { assetManagementViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    /**
     * Builds the remarks spinner with a placeholder at index 0, which submit rejects. An empty
     * list hides the remarks row instead. Unlike the other observers, loading shows no progress
     * dialog.
     */
    internal fun assetRemarksLiveDataObserver(resource: Resource<ArrayList<String>?>){
        when(resource){
            is Resource.Loading ->{}

            is Resource.Success -> {
                resource.data?.let {
                    if(resource.data!!.size != 0){
                        // Inserting at 0 shifts every server remark down by one, so position 0
                        // always means that no remark has been chosen.
                        it.add(0, "-- Choose Remarks/Notes --")
                        val remarks =  ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, it)
                        remarks.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.spinnerAssetRemarks.adapter = remarks
                        binding.spinnerAssetRemarks.setSaveEnabled(false)
                    }else{
                        binding.linRemarks.visibility = View.GONE
                    }
                }
            }

            is Resource.DataError -> resource.errorCode?.let { assetManagementViewModel.showToastMessage(it) }
            else -> {}
        }
    }

    /**
     * Wires every button on the page; the select button's visibility and the submit rules depend
     * on pageFlag, so this must run after pageFlag is assigned.
     */
    private fun initOnClick() {
        binding.linAssetBtnBack.setOnClickListener {
            // Clearing the shared view model before popping keeps the next opening of the page
            // from showing the stale asset, customer or image URLs.
            assetManagementViewModel.cleardata()
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        // Asks whether to scan a barcode or a serial number and passes that choice to the scanner
        // as its pageFlag extra; the scanner is launched only after a choice is made.
        binding.btnScan.setOnClickListener {
            val intent = Intent(requireActivity(), LiveBarcodeScanningActivity::class.java)
            val pageflag = arrayOf<CharSequence>("Barcode" , "Serial Number")
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Choose to scan")
            builder.setItems(pageflag) { _, which ->
                if (pageflag[which] == "Barcode") {
                    intent.putExtra("pageFlag","assetManagement_barcode")
                } else if (pageflag[which] == "Serial Number") {
                    intent.putExtra("pageFlag","assetManagement_serial")
                }
                activityLauncher.launch(intent) { result ->
                    // Look up the scanned asset by the code returned from the scanner
                    if (result.resultCode == Activity.RESULT_OK) {
                        // Missing extras become empty strings, so getAsset always sends both keys,
                        // and one of them is empty depending on the mode that was scanned.
                        val barcode = result.data?.getStringExtra("barcode") ?: ""
                        val serialNumber = result.data?.getStringExtra("serial_number") ?: ""
                        getAsset(barcode, serialNumber)
                    }
                }
            }
            builder.show()
        }

        // Resets the current selection, the image previews and the remarks; in reporting modes the
        // select button comes back so another asset can be chosen from the list.
        binding.btnAssetRemove.setOnClickListener {
            assetManagementViewModel.clearSelectedAsset()
            clearImageViews()
            binding.etAssetRemarks.setText("")
            binding.relScannedData.visibility = View.GONE
            if(pageFlag.lowercase().contains("reporting")){
                binding.btnAssetSelect.visibility = View.VISIBLE
                if(pageFlag.lowercase().contains("stores")){
                    binding.tvAssetStore.text = ""
                }
            }
        }

        // Only reporting modes can pick an asset from a list; applyInfo hides this button again
        // once an asset is set.
        if(pageFlag.lowercase().contains("reporting")){
            binding.btnAssetSelect.visibility = View.VISIBLE
        }

        // One AssetSelection instance and one arguments bundle are created per initOnClick call
        // and reused on every click.
        val assetSelection = AssetSelection(this)
        val bundle = Bundle()
        binding.btnAssetSelect.setOnClickListener {
            // Clearing customerID makes applyInfo look the store up again from the chosen asset's
            // isr_code on the stores reporting page.
            assetManagementViewModel.customerID = ""
            val ft = requireActivity().supportFragmentManager.beginTransaction()
            bundle.putString("pageFlag", pageFlag)
            assetSelection.arguments = bundle
            // The selection fragment is added over this one, which is hidden rather than replaced,
            // so its view and fields survive; the selection reports back through setAsset.
            ft.add(R.id.fragment_container_view, assetSelection)
            ft.addToBackStack(AssetSelection::class.java.name)
            ft.hide(this@AssetReportAssignPage)
            ft.commit()
        }

        // Each upload button opens the same dialog under a slot tag; "barcode", "freezer" and
        // "contract" are the only tags that whichImgView and whichNoFileSelected map to views.
        binding.btnAssetUploadBarcode.setOnClickListener {
            dialog.show(childFragmentManager,"barcode")
        }

        binding.btnAssetUploadFreezer.setOnClickListener {
            dialog.show(childFragmentManager,"freezer")
        }

        binding.btnAssetUploadContract.setOnClickListener {
            dialog.show(childFragmentManager,"contract")
        }

        // Tapping a photo preview removes it and blanks the stored URL, which makes submit's
        // required-image check fail again when the status is Confirmed.
        binding.imgAssetBarcode.setOnClickListener {
            it.visibility = View.GONE
            binding.barcodeNofileselected.visibility = View.VISIBLE
            assetManagementViewModel.barcodeSerial = ""
            assetManagementViewModel.showToastMessageString("Image Removed")
        }

        binding.imgAssetFreezer.setOnClickListener {
            it.visibility = View.GONE
            binding.freezerNofileselected.visibility = View.VISIBLE
            assetManagementViewModel.freezer = ""
            assetManagementViewModel.showToastMessageString("Image Removed")
        }

        binding.imgAssetContract.setOnClickListener {
            it.visibility = View.GONE
            assetManagementViewModel.contract = ""
            binding.contractNofileselected.visibility = View.VISIBLE
            assetManagementViewModel.showToastMessageString("Image Removed")
        }

        // The contract label only acts as a remove button once a document URL is stored; resetting
        // the label text, size and icon matches the rollback in imageLiveDataObserver.
        binding.contractNofileselected.setOnClickListener {
            if(assetManagementViewModel.contract != ""){
                binding.contractNofileselected.text = "No file selected"
                binding.contractNofileselected.textSize = 14f
                binding.contractNofileselected.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                assetManagementViewModel.contract = ""
                assetManagementViewModel.showToastMessageString("Document Removed")
            }
        }

        // A capture needs both coarse and fine location permission and Google Play Services. The
        // coordinates are cleared first, and the progress dialog stays up until the location
        // callback fills them and dismisses it.
        binding.linLongLat.setOnClickListener {
            if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                ProgressDialogUtils.showDialog("Loading.. Please wait..",requireActivity(), false)
                binding.tvLatitude.text= ""
                binding.tvLongitude.text = ""
                val googleAPI = GoogleApiAvailability.getInstance()
                val result = googleAPI.isGooglePlayServicesAvailable(requireContext())
                // Without Play Services the fused provider cannot be used, so the dialog is
                // dismissed here and no updates are requested.
                if (result != ConnectionResult.SUCCESS) {
                    assetManagementViewModel.showToastMessageString("Google Play Services is not available!")
                    ProgressDialogUtils.dismissDialog()
                    return@setOnClickListener
                }
                getLocationUpdates()
                startLocationUpdates()
                // Swaps the capture prompt for the latitude and longitude labels, which stay empty
                // until the first location arrives.
                binding.linCaptureLoc.visibility = View.GONE
                binding.tvLatitude.visibility = View.VISIBLE
                binding.tvLongitude.visibility = View.VISIBLE
            }else{
                showAlertLocation()
            }
        }

        // The checks run in order and the first failure stops submission: an asset must be shown,
        // a Confirmed status needs barcode, freezer and contract uploads when assigning or barcode
        // and freezer when reporting, the stores assigning page needs a store, and a remark must
        // be picked. For example, a Confirmed report with no freezer photo stops at the second
        // check.
        binding.btnSubmitAsset.setOnClickListener {
            if(binding.relScannedData.visibility != View.VISIBLE){
                assetManagementViewModel.showToastMessageString("Please scan an asset")
                return@setOnClickListener
            }else if(binding.spinnerAssetCabinetStatus.selectedItem.toString() == "Confirmed"){
                if(pageFlag.lowercase().contains("assigning")){
                    if(assetManagementViewModel.barcodeSerial == "" || assetManagementViewModel.freezer == "" || assetManagementViewModel.contract == ""){
                        assetManagementViewModel.showToastMessageString("Barcode, Freezer, and Contract images are required!")
                        return@setOnClickListener
                    }
                }else if(pageFlag.lowercase().contains("reporting")){
                    if(assetManagementViewModel.barcodeSerial == "" || assetManagementViewModel.freezer == ""){
                        assetManagementViewModel.showToastMessageString("Barcode and Freezer images are required!")
                        return@setOnClickListener
                    }
                }
            }

            if(pageFlag.lowercase() == "stores asset management - assigning"){
                // When customerID is empty, hasCustomerID clears the store text before isEmpty is
                // read, so the check is always true and submission is refused; it passes only when
                // a customer ID was resolved from a dropdown pick.
                if(!hasCustomerID() && binding.actvAssetStore.text.isEmpty()){
                    assetManagementViewModel.showToastMessageString("Please choose a store to assign asset!")
                    return@setOnClickListener
                }
            }

            // Index 0 is the "-- Choose Remarks/Notes --" placeholder added by
            // assetRemarksLiveDataObserver.
            if(binding.spinnerAssetRemarks.selectedItemPosition == 0){
                assetManagementViewModel.showToastMessageString("Remarks required!.")
                return@setOnClickListener
            }
            submitAsset()
        }
    }
    /**
     * Requests the status and remark lists, then sets up the store field for the mode. Under
     * kabisig the label is the given code plus the cached customer_name, and customerCode is set
     * to that code. Otherwise stores assigning swaps in the autocomplete and fetches in-store
     * customers, stores reporting leaves the label for applyInfo to fill, and every other mode
     * shows the code with the main store name.
     */
    private fun initSpinner(isrCode: String) {
        var status : HashMap<String, String> = hashMapOf()
        status["company"] = Constants.getDbIdentifier()
        status["actionFlag"] = "get_asset_status"

        assetManagementViewModel.fetchStatus(status)
        assetManagementViewModel.fetchRemarks()
        val customer: ArrayList<String?> = ArrayList()
        if (PolicyChecker.policy.kabisig != null && "true" == PolicyChecker.policy.kabisig) {
            val customerID = cache.getString("customer_id")
            // The cached customer_id is split on "-" and its last part is compared with isrCode;
            // with the ID "A-B-123" and isrCode "123", the label becomes "123 ~ " followed by the
            // customer name.
            val ID = customerID.split("-").toTypedArray()
            if(ID[ID.size-1] == isrCode){
                customer.add(ID[ID.size-1]+" ~ "+cache.getString("customer_name"))
            }else{
                customer.add("$isrCode ~ "+cache.getString("customer_name"))
            }
            assetManagementViewModel.customerCode = isrCode
            binding.tvAssetStore.text = customer[0]
        } else {
            customer.add("$isrCode ~ "+cache.getString("main_store_name"))
            val cred = HashMap<String, String>()
            if(pageFlag.lowercase() == "stores asset management - assigning"){
                binding.actvAssetStore.visibility = View.VISIBLE
                binding.tvAssetStore.visibility = View.GONE
                cred["company"] = Constants.getDbIdentifier()
                cred["actionFlag"] = "get_customer_instore"
                assetManagementViewModel.fetchCustomerInstoreAll(cred)
            } else if(pageFlag.lowercase() != "stores asset management - reporting"){
                binding.tvAssetStore.text = customer[0]
            }
        }
    }

    /**
     * Fills the store autocomplete with "code ~ name" entries. The grey tint marks a pick made
     * from the dropdown. Typing clears the tint and customerID, and leaving the field without a
     * tinted pick clears its text, so only dropdown picks remain.
     */
    private fun initAutoCompleteTextView(customer: ArrayList<String>) {
        binding.actvAssetStore.setSaveEnabled(false)
        val storesAdapter =  StoresAutoCompleteAdapter(requireContext(), android.R.layout.simple_spinner_item, customer)
        storesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.actvAssetStore.setAdapter(storesAdapter)
        binding.actvAssetStore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // isPerformingCompletion is true only while a dropdown item is being written into
                // the field, so only real picks trigger the get_customer_id lookup.
                if (binding.actvAssetStore.isPerformingCompletion) {
                    // Depends on the "code ~ name" entry format; an entry without the separator
                    // makes sC[1] throw.
                    val sC = binding.actvAssetStore.text.toString().split(" ~ ")
                    binding.actvAssetStore.backgroundTintList = requireContext().resources.getColorStateList(R.color.bg_grey_light,null)
                    val status = HashMap<String, String>()
                    status["company"] = Constants.getDbIdentifier()
                    status["actionFlag"] = "get_customer_id"
                    status["code"] = sC[0]
                    status["customerName"] = sC[1]
                    assetManagementViewModel.fetchCustomerInstoreAll(status)
                    Timber.d("customer>>>${sC[0]} ~ ${sC[1]}")
                } else {
                    binding.actvAssetStore.backgroundTintList = null
                    assetManagementViewModel.customerID = ""
                    Timber.d("customer>>>${assetManagementViewModel.customerID}")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        )
        binding.actvAssetStore.setOnFocusChangeListener { view, b ->
            if (!b) {
                if (binding.actvAssetStore.backgroundTintList == null) {
                    binding.actvAssetStore.setText("")
                }
            }
        }
      }

    /**
     * Stores the asset in the view model and fills the asset card. On the stores reporting page,
     * when no customer is known yet, the store is found from the asset's isr_code through
     * get_customer_filtered, which then chains a get_customer_id request; otherwise the saved
     * selectedCustomer is shown.
     */
    private fun applyInfo(asset : Assets){
        assetManagementViewModel.selectedAsset = asset
        binding.relScannedData.visibility = View.VISIBLE
        binding.tvAssetSize.text = assetManagementViewModel.selectedAsset.size
        binding.tvAssetBrand.text = assetManagementViewModel.selectedAsset.brand
        binding.tvAssetBarcode.text = "Barcode: ${assetManagementViewModel.selectedAsset.barcode}"
        binding.tvAssetSerial.text = "Serial Number: ${assetManagementViewModel.selectedAsset.serial_number}"
        if(pageFlag.lowercase() == "stores asset management - reporting"){
            Timber.d( "selected customer>>>${assetManagementViewModel.selectedCustomer} ID>>> ${assetManagementViewModel.customerID}")
            if(assetManagementViewModel.selectedCustomer == "" || assetManagementViewModel.customerID == ""){
                val cred = HashMap<String, String>()
                cred["company"] = Constants.getDbIdentifier()
                cred["actionFlag"] = "get_customer_filtered"
                // The asset must carry an isr_code on this path, or the !! throws.
                cred["code"] = assetManagementViewModel.selectedAsset.isr_code!!
                assetManagementViewModel.fetchCustomerInstoreAll(cred)
            }else{
                binding.tvAssetStore.text = assetManagementViewModel.selectedCustomer
            }
        }
        binding.btnAssetSelect.visibility = View.GONE
    }

    /**
     * Besides the check, clears the store autocomplete when no customer ID is set, which changes
     * the text that the submit check reads next.
     */
    private fun hasCustomerID(): Boolean{
        if(assetManagementViewModel.customerID == ""){
            binding.actvAssetStore.setText("")
            return  false
        }
        return true
    }

    /**
     * The reply comes back with actionFlag "get_code", and its handler stores selectedProfile and
     * then calls initSpinner with the profile code.
     */
    private fun getCustomerCode(){
        val jsonCode = HashMap<String, String>()
        jsonCode["company"] = Constants.getDbIdentifier()
        jsonCode["actionFlag"] = "get_code"
        assetManagementViewModel.fetchLocalProfile(jsonCode)
    }

    /**
     * Year and month are taken as the first and second dash-separated fields of the date stamp;
     * the reply is handled by the GET_COTM branch.
     */
    private fun getCodeOfTheMonth() {
        val cotm = HashMap<String, String>()
        cotm["db_identifier"] = Constants.getDbIdentifier()
        cotm["user_id"] = cache.getString("user_id")
        cotm["token"] = cache.getString("mobile_token")
        cotm["mobile"] = "1"
        val currentDate = GeneralUtils.getDateWholeStamp()
        cotm["year"] = currentDate.split("-")[0]
        cotm["month"] = currentDate.split("-")[1]
        cotm["action_flag"] = "get_code_of_the_month"
        assetManagementViewModel.getCodeOfTheMonth(cotm)
    }
    /**
     * Looks an asset up by barcode and serial number. Reporting modes narrow the search: under
     * kabisig by the cached customer_id, and on non-stores reporting by store_id with an empty
     * customer_id. Stores reporting and assigning modes send no scope. The "Scan" action flag
     * routes the reply to the SCAN branch.
     */
    fun getAsset(barcode: String, serialNumber: String){
        val assetjson = HashMap<String, String>()
        assetjson["db_identifier"] = Constants.getDbIdentifier()
        assetjson["token"] = cache.getString("mobile_token")
        assetjson["user_id"] = cache.getString("user_id")
        assetjson["mobile"] = "1"
        assetjson["barcode"] = barcode
        assetjson["serial_number"] = serialNumber
        assetjson["action_flag"] = "Scan"
        if (pageFlag.lowercase().contains("reporting")) {
            if(PolicyChecker.policy.kabisig != null && PolicyChecker.policy.kabisig == "true"){
                assetjson["customer_id"] = cache.getString("customer_id")
            }else if(!pageFlag.lowercase().contains("stores")){
                assetjson["store_id"] = cache.getString("store_id")
                assetjson["customer_id"] = ""
            }
        }
        assetManagementViewModel.getAsset(assetjson)
    }

    /**
     * An asset with a pending report is refused with an alert and nothing is sent. Otherwise the
     * request map is built in layers: common fields, store and source fields chosen by the
     * kabisig, salesman or delivery policy and by the mode, the action flag (assign by default,
     * report with a new s_id in reporting modes), then the asset, image, location and remark
     * fields.
     */
    private fun submitAsset() {
        if(assetManagementViewModel.selectedAsset.asset_report_status == "Pending"){
            android.app.AlertDialog.Builder(context)
                .setTitle("Submit Failed!!!")
                .setMessage("The current asset has a pending report and is still being reviewed by Head Office. Please try again later.")
                .setPositiveButton("Close") { dialog, which -> dialog.dismiss() }
                .setIcon(android.R.drawable.ic_dialog_alert).show()
        }else {
            val submit = HashMap<String, String>().apply{
                this["db_identifier"] = Constants.getDbIdentifier()
                this["mobile"] = "1"
                this["user_id"] = cache.getString("user_id")
                this["token"] = cache.getString("mobile_token")

                this["store_id"] = cache.getString("store_id")
                this["isr_code"]= ""
                // The profile address is the default, and stores pages replace it below;
                // selectedProfile.address must be non-null at this point.
                this["address"] = assetManagementViewModel.selectedProfile.address!!
                this["scan_source"] = "Hapidealer"
                if (PolicyChecker.policy.kabisig != null && PolicyChecker.policy.kabisig == "true"){
                    this["customer_id"] = cache.getString("customer_id")
                    this["isr_code"]= assetManagementViewModel.customerCode
                    this["customer_name"] = cache.getString("customer_name")
                    this["scan_source"] = "Hapistore"
                }else{
                    if ((PolicyChecker.getPolicy().sales_man != null && PolicyChecker.getPolicy().sales_man == "true") || (PolicyChecker.getPolicy().delivery_man != null && PolicyChecker.getPolicy().delivery_man == "true")){
                        this["scan_source"] = "Delivery"
                    }
                if(pageFlag.lowercase().contains("stores")){
                    this["customer_id"] = assetManagementViewModel.customerID
                    this["isr_code"]= assetManagementViewModel.customerCode
                    if (pageFlag.lowercase() == "stores asset management - assigning"){
                        // The autocomplete text must still hold "code ~ name", and the store
                        // address is the first row the local database returns for customerCode.
                        val storeName = binding.actvAssetStore.text.toString().split(" ~ ")
                        this["customer_name"] = storeName[1]
                        val addresses = dbHelper.getCustomerInstoreAll(assetManagementViewModel.customerCode, "for_address")
                        this["address"] = addresses[0]
                    }else{
                        // On stores reporting the name comes from the store label filled by the
                        // customer lookup, and the address comes from the asset itself.
                        val storeName = binding.tvAssetStore.text.toString().split(" ~ ")
                        this["customer_name"] = storeName[1]
                        this["address"] = assetManagementViewModel.selectedAsset.address!!
                    }
                }else{
                    this["store_name"] = cache.getString("main_store_name")
                }}
                // Assigning is the default; any reporting mode overrides both flags and adds a
                // fresh UUID as s_id.
                this["action_flag"] = ASSIGN
                this["report_type"] = "assign"
                if (pageFlag.lowercase().contains("reporting")) {
                    this["action_flag"] = REPORT
                    this["report_type"] = "scan"
                    this["s_id"] = GeneralUtils.createUUID()
                }
                this["asset_status"] = binding.spinnerAssetCabinetStatus.selectedItem.toString()
                this["status"]=assetManagementViewModel.selectedAsset.status!!
                this["asset_id"]=assetManagementViewModel.selectedAsset.asset_id!!
                this["barcode"]=assetManagementViewModel.selectedAsset.barcode!!
                this["created_at"]=assetManagementViewModel.selectedAsset.created_at!!
                this["distributor"] = cache.getString("distributor_name")
                this["img_url_barcode_serial"]= assetManagementViewModel.barcodeSerial
                this["img_url_asset"]= assetManagementViewModel.freezer
                // If no location was captured, these are sent as empty strings.
                this["latitude"]= binding.tvLatitude.text.toString()
                this["longitude"]= binding.tvLongitude.text.toString()
                this["remarks"]= binding.spinnerAssetRemarks.selectedItem.toString()
                this["serial_number"]=assetManagementViewModel.selectedAsset.serial_number!!
                this["size"]=assetManagementViewModel.selectedAsset.size!!
                this["store_isr_code"] = cache.getString("le_code", "")
                this["url_contract"]= assetManagementViewModel.contract
            }

            // The token key is removed from the map before logging, so the log line never contains
            // it; the map that is sent still has it.
            Timber.d("submit asset>>>${Gson().toJson(submit - "token")}")
            assetManagementViewModel.submitAssetReport(submit)
        }
    }

    /**
     * Called by the asset selection fragment after a pick; nothing happens when the shared
     * selectedAsset still equals a freshly built Assets().
     */
    override fun setAsset(){
        if (assetManagementViewModel.selectedAsset != Assets()){
            applyInfo(assetManagementViewModel.selectedAsset)
            binding.relScannedData.visibility = View.VISIBLE
        }
    }

    /**
     * The reply arrives in imageLiveDataObserver, which uses imageTag to roll the preview back if
     * the upload fails.
     */
    private fun uploadImage(data: Uri, tag: String) {
        assetManagementViewModel.uploadImage(data,requireContext(),tag)
    }

    /**
     * Handles the source the user chose in the upload dialog. Gallery needs READ_MEDIA_IMAGES on
     * API 33 and up, or READ_EXTERNAL_STORAGE below API 30, and checks nothing on 30 to 32. Camera
     * needs CAMERA, plus WRITE_EXTERNAL_STORAGE below 30. Storage checks nothing. A missing
     * permission shows a dialog that links to the app's settings.
     */
    override fun dialogReturn(action: String, tag: String) {
        when(action){
            "gallery" -> {
                val dialogBox = android.app.AlertDialog.Builder(requireActivity())
                dialogBox.setMessage("Permissions for use of media not allowed. Please allow permissions first to use this feature")
                dialogBox.setPositiveButton(
                    "Settings"
                ) { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", requireContext().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
                dialogBox.setNegativeButton("Cancel") { _, _ -> }
                dialogBox.setCancelable(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                            != PackageManager.PERMISSION_GRANTED)
                ) {
                    dialogBox.show()
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    dialogBox.show()
                } else {
                    // imageTag is set just before launching, so a later upload reply is matched to
                    // this slot.
                    imageTag = tag
                    val intent = Intent(Intent.ACTION_PICK)
                    val mimeTypes = arrayOf("image/jpeg", "image/png")
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    activityLauncher.launch(intent) { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            // The preview is shown before the upload finishes;
                            // imageLiveDataObserver hides it again on failure.
                            whichImgView(tag)!!.visibility = View.VISIBLE
                            whichNoFileSelected(tag)!!.visibility = View.GONE
                            val picturePath = ImagePicker.getPath(requireContext(), result.data!!.data!!)
                            // The picked file is decoded, shrunk through reduceBitmapSize, rotated
                            // to its recorded orientation and saved to a new URI, and that copy is
                            // what gets displayed and uploaded.
                            val image = imagePicker.reduceBitmapSize(BitmapFactory.decodeFile(picturePath),230400)
                            val orientationImage = ImagePicker.modifyOrientation(image, picturePath)
                            val uri = imagePicker.saveBitmap(orientationImage, result!!.data!!.data!!)
                            // The preview is only ever scaled down to fit 1080 by 720, and the
                            // upload icon stands in while it loads or if loading fails.
                            Picasso.get().load(uri)
                                .placeholder(R.drawable.ic_upload)
                                .error(R.drawable.ic_upload)
                                .noFade()
                                .resize(1080, 720)
                                .onlyScaleDown().into(whichImgView(tag)!!)
                            uploadImage(uri,tag)
                        }
                    }
                }
                dialog.dismiss()
            }

            "camera" -> {
                val dialogBox = android.app.AlertDialog.Builder(requireActivity())
                dialogBox.setMessage("Permissions for use of camera and media is not allowed. Please allow permissions first to use this feature")
                dialogBox.setPositiveButton(
                    "Settings"
                ) { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", requireContext().packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
                dialogBox.setNegativeButton("Cancel") { _, _ -> }
                dialogBox.setCancelable(false)
                // In this branch imageTag is set before the permission checks, so it changes even
                // when the camera is not opened.
                imageTag = tag
                if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED
                ){
                    dialogBox.show()
                }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    dialogBox.show()
                } else {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The camera writes to this URI, and the same URI is read back after capture.
                    val imgUri = imagePicker.saveImageUri()
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri.toUri())
                    activityLauncher.launch(intent) { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            whichImgView(tag)!!.visibility = View.VISIBLE
                            whichNoFileSelected(tag)!!.visibility = View.GONE
                            val picturePath = ImagePicker.getPath(requireContext(), imgUri.toUri())
                            val image = imagePicker.reduceBitmapSize(BitmapFactory.decodeFile(picturePath),230400)
                            val orientationImage = ImagePicker.modifyOrientation(image,picturePath)
                            val uri = imagePicker.saveBitmap(orientationImage, imgUri.toUri())
                            // The raw capture file is deleted once the processed copy has been
                            // saved.
                            File(picturePath!!).delete()
                            Picasso.get().load(uri)
                                .placeholder(R.drawable.ic_upload)
                                .error(R.drawable.ic_upload)
                                .noFade()
                                .resize(1080, 720)
                                .onlyScaleDown()
                                .into(whichImgView(tag)!!)
                            // If the processed image could not be saved, the preview is rolled
                            // back and nothing is uploaded.
                            if(uri != null){
                                uploadImage(uri,tag)
                            }else{
                                whichImgView(tag)!!.visibility = View.GONE
                                whichNoFileSelected(tag)!!.visibility = View.VISIBLE
                                assetManagementViewModel.showToastMessageString("Something went wrong. Please try again")
                            }
                        }
                    }
                }
                dialog.dismiss()
            }

            "storage" -> {
                // A picked file always uploads under the "document" tag, while its name and icon
                // are shown in the label that matches the dialog's tag.
                imageTag = "document"
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                val mimeTypes = arrayOf("application/pdf", "application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                intent.type = "application/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                activityLauncher.launch(intent){ result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        val name = DocumentFile.fromSingleUri(requireContext(),result.data!!.data!!)!!.name
                        whichNoFileSelected(tag)!!.text = name
                        whichNoFileSelected(tag)!!.textSize = 11f
                        // Only names containing ".docx" get the document icon; every other file,
                        // including PDFs, gets the PDF icon.
                        if(name!!.contains(".docx")){
                            whichNoFileSelected(tag)!!.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_doc, null) , null, null, null)
                        }else{
                            whichNoFileSelected(tag)!!.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_pdf, null) , null, null, null)
                        }
                        // The picked document is copied to a temporary file and that copy's URI is
                        // uploaded.
                        val uri : Uri = imagePicker.saveTempDoc(result!!.data!!.data!!)
                        uploadImage(uri,"document")
                    }
                }
                dialog.dismiss()
            }
        }
    }

    /**
     * Maps a slot tag to its preview view; any tag other than the three slots returns null, and
     * every caller dereferences the result with !!.
     */
    private fun whichImgView(tag: String): ImageView? {
        when(tag){
            "barcode" -> {
                return binding.imgAssetBarcode
            }
            "freezer" -> {
                return binding.imgAssetFreezer
            }
            "contract" ->{
                return binding.imgAssetContract
            }
        }
        return null
    }

    /**
     * Same mapping as whichImgView, for the "No file selected" label of each slot.
     */
    private fun whichNoFileSelected(tag: String): TextView? {
        when(tag){
            "barcode" -> {
                return binding.barcodeNofileselected
            }
            "freezer" -> {
                return binding.freezerNofileselected
            }
            "contract" ->{
                return binding.contractNofileselected
            }
        }
        return null
    }

    /**
     * Resets only the views; the stored image URLs are left to the view model.
     */
    private fun clearImageViews() {
        whichImgView("barcode")!!.visibility = View.GONE
        whichNoFileSelected("barcode")!!.visibility = View.VISIBLE
        whichImgView("freezer")!!.visibility = View.GONE
        whichNoFileSelected("freezer")!!.visibility = View.VISIBLE
        whichImgView("contract")!!.visibility = View.GONE
        whichNoFileSelected("contract")!!.visibility = View.VISIBLE
    }

    //LOCATION PERMISSION
    private fun checkPermissionLocation() {
        // Asks for both location permissions when the page opens; if every permission is granted,
        // it goes on to check that GPS is on, and if any is denied it shows the location settings
        // prompt.
        Timber.d(">>> start checking permission")
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()){
            var allow = true
            // Any denied permission sets allow to false, and the loop skips the debug log for it.
            for ((key,value) in it){
                if(!value){
                    allow = false
                    continue
                }
                Timber.d("DEBUG "+key+" = "+value)
            }
            Timber.d("Allow : "+allow)
            if(allow){
                checkLocation()
            }else{
                showAlertLocation()
            }
        }.launch(arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * Only the GPS provider is checked; when it is off, the same settings prompt used for denied
     * permissions is shown.
     */
    private fun checkLocation(){
        val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val lmGPS = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if(!lmGPS){
            Timber.d("LOCATION DISABLED")
            showAlertLocation()
        }
    }

    /**
     * The message always speaks of location being off, even when the cause is a denied permission,
     * and the Settings button opens the system location settings.
     */
    private fun showAlertLocation() {
        val dialogBox = android.app.AlertDialog.Builder(requireActivity())
        dialogBox.setMessage("Your location settings is set to Off, Please enable location to use location features." )
        dialogBox.setPositiveButton(
            "Settings"
        ) { _, _ ->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }
        dialogBox.setNegativeButton("Cancel") { _, _ -> }
        dialogBox.setCancelable(false)
        dialogBox.show()
    }

    /**
     * Builds a high-accuracy request with a 1000 ms interval. The callback writes the last fix
     * into the labels, closes the progress dialog and removes itself after the first non-empty
     * result, so each tap yields one reading.
     */
    private fun getLocationUpdates(){
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        locationRequest = LocationRequest()
        locationRequest.interval = 1000
        locationRequest.fastestInterval = 1000
        locationRequest.smallestDisplacement = 170f // 170 m = 0.1 mile
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult.locations.isNotEmpty()) {
                    // If lastLocation is null, the label shows the text "null".
                    binding.tvLatitude.text = locationResult.lastLocation?.latitude.toString()
                    binding.tvLongitude.text = locationResult.lastLocation?.longitude.toString()
                    Timber.d(">>LATITUDE : "+locationResult.lastLocation?.latitude)
                    Timber.d(">>LONGITUDE : "+locationResult.lastLocation?.longitude)
                    ProgressDialogUtils.dismissDialog()
                    stopLocationUpdates()
                }
            }
        }
    }

    /**
     * Callbacks are delivered on the calling thread's looper; this runs from a click handler, so
     * there is a looper and the labels are updated on that thread.
     */
    private fun startLocationUpdates(){
        fusedLocationClient?.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.myLooper()!!
        )
    }

    /**
     * Removes the callback registered in startLocationUpdates; does nothing while the client is
     * still null.
     */
    private fun stopLocationUpdates(){
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * Stops any pending location request, closes a dialog that may still be showing and resets the
     * activity-scoped view model so the next page starts from a blank state.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
        ProgressDialogUtils.dismissDialog()
        assetManagementViewModel.cleardata()
        Timber.d("ondestroy")
    }

}
