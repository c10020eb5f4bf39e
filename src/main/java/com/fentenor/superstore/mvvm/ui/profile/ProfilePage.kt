/*
 * Shows the signed-in user's profile and verification (KYC) status, and hosts a two-step form for
 * editing personal details and address. On view creation it observes the shared ProfileViewModel,
 * asks for location permission and loads a local profile. That local result triggers a remote
 * fetch, which takes the customer route when the kabisig policy is "true" and the store route
 * otherwise. Each response is routed by its actionFlag through handlingProfileResult into
 * applyInfo, which fills both the summary card and the form. The page number lives in the view
 * model's livePage (0 summary, 1 personal info, 2 address), and handlingChangedPage redraws
 * whenever it changes. Verification runs as a fixed chain: cache a signed JWT, request a KYC
 * session, collect a PIN, save the session, open WebBridge, then send the returned data back as a
 * profile update.
 */
package com.fentenor.superstore.mvvm.ui.profile

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.ActivityProfileBinding
import com.fentenor.superstore.javabridge.WebBridge
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar
import com.fentenor.superstore.mvvm.data.dto.profile.Profile
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.ui.pacredit.AddressSelectionDialog
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoanForm
import com.fentenor.superstore.mvvm.ui.pacredit.PacreditUtils
import com.fentenor.superstore.mvvm.ui.ui_common.PinDialog
import com.fentenor.superstore.mvvm.ui.walletProfile.SariWalletProfile
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.registration.RegistrationUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator

import dagger.hilt.android.AndroidEntryPoint

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm

import java.util.Calendar

import timber.log.Timber

/**
 * Hilt entry-point fragment for viewing and editing the profile. It implements
 * PinDialog.DialogCallback, so every PinDialog built with this fragment reports the entered PIN
 * back through dialogMpinCallback.
 */
@AndroidEntryPoint
class ProfilePage : Hilt_ProfilePage(), PinDialog.DialogCallback {
    /**
     * Stays null until checkLocation finds GPS enabled. Start and stop use a safe call, so in
     * onPause or onResume before that point the call is skipped and the uninitialised lateinit
     * request and callback are never read.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Assigned in getLocationUpdates together with locationRequest; the same instance must reach
     * both requestLocationUpdates and removeLocationUpdates.
     */
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest

    /**
     * Holds the last UserInfo sent by callUpdateStoreCustomerInfo. The PUT_UPDATE_STORE_CUSTOMER
     * success branch reads it, and reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userInfoSubmitted: UserInfo
    private lateinit var binding: ActivityProfileBinding
    /**
     * Re-serialises untyped j_return lists into typed Profile lists, and converts a UserInfo into
     * a Profile through JSON.
     */
    val moshi: Moshi = Moshi.Builder().build()
    /**
     * Scoped to the activity, so page state, selections and location survive view recreation; it
     * is also handed to AddressSelectionDialog.
     */
    private val profileViewModel: ProfileViewModel by activityViewModels()
    lateinit var registerUtils: RegistrationUtils
    lateinit var pacreditUtils: PacreditUtils
    lateinit var cache: Cache
    /**
     * Starts at today's date and afterwards keeps the last picked birthday, so the date picker
     * reopens on that date.
     */
    private val myCalendar = Calendar.getInstance()
    private var birthdate: DatePickerDialog.OnDateSetListener? = null
    /**
     * Indexed by page number; index 2 (size - 1) is the final step, and the edit buttons use it to
     * decide between going to the next page and submitting.
     */
    private lateinit var stepCrumbs: Array<TextView>
    private lateinit var stepLinPage: Array<LinearLayout>
    /**
     * Required fields of the personal-info step; verifyIfFields fails if any of them is empty.
     */
    lateinit var tocheck_page1: Array<EditText>
    lateinit var tocheck_page2: Array<EditText>

    /**
     * Copied from the "pageflag" argument. A missing argument becomes the text "null", which
     * simply never equals TAG_KYC.
     */
    private var pageflag = "";
    /**
     * Registered on the activity's result registry rather than the fragment's, so onDestroyView
     * must unregister it.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    private fun observeToast(event: LiveData<SingleEvent<Any>>){
        showToast(binding.root,this,event, Toast.LENGTH_SHORT)
    }
    override fun initViewBinding() {
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ActivityProfileBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun observeViewModel() {

    }

    /**
     * The order matters here. Observers are attached before changePage so page 0 is drawn at once,
     * and cache and the utils exist before any click handler or result handler uses them. The
     * field arrays are also built before verifyIfFields can run, and the permission request comes
     * early because editing is gated on allowToGetLocation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(this, profileViewModel.liveData){ handlingProfileResult(it) }
        observe(this, profileViewModel.livePage){handlingChangedPage(it)}
        observe(this, profileViewModel.liveRegProvCitBar){ handleRegProcCitBrViewModelResult(it) }
        observeToast(profileViewModel.showToast)

        val bundle = this.arguments
        pageflag = bundle?.getString("pageflag").toString()
        // Resets the shared page to the summary on every view creation, even if the
        // activity-scoped view model still held an edit step.
        profileViewModel.changePage(PROFILE_PAGE)
        cache = Cache.getInstance(requireContext())
        registerUtils = RegistrationUtils(requireContext(), this@ProfilePage)
        pacreditUtils = PacreditUtils(requireContext(), this@ProfilePage)
        // linStep1 appears twice so that the array index equals the page constant (1 maps to
        // linStep1, 2 to linStep2). Index 0 is never read, because changeCrumbsSelection returns
        // early for PROFILE_PAGE.
        stepLinPage = arrayOf(binding.linStep1, binding.linStep1, binding.linStep2)
        stepCrumbs = arrayOf(binding.tvStep1, binding.tvStep1, binding.tvStep2)

        Timber.d(">>>>>>> PROFILE>>>" + pageflag);

        // KYC mode hides the profile and wallet cards; handlingChangedPage keeps the profile card
        // hidden in that mode as well.
        if(pageflag == TAG_KYC){
            requireView().findViewById<MaterialCardView>(R.id.cardProfile).visibility = View.GONE
            requireView().findViewById<MaterialCardView>(R.id.cardWalletInfo).visibility = View.GONE
        }

        checkPermissionLocation()

        setUpArrayView()
        initOnClick()
        initTextListeners()
        getProfile()

        // Hides the wallet card in customer mode. applyInfo shows it again whenever kyc_status is
        // "approved".
        if(PolicyChecker.policy.kabisig == "true") {
            binding.cardWalletInfo.visibility = View.GONE
        }
    }

    /**
     * Middle name, street and house number are in neither list, so they may stay empty. Gender is
     * validated separately in verifyIfFields.
     */
    private fun setUpArrayView() {
        tocheck_page1 =  arrayOf<EditText>(
            binding.etFirstName, binding.etLastName, binding.etBirthday,
            binding.etNationality, binding.etMobileNum, binding.etEmail, binding.etStorename)
        tocheck_page2 = arrayOf<EditText>(binding.etCountry, binding.etRegion,
            binding.etProvince, binding.etCity, binding.etBarangay)
    }

    /**
     * Hides all three containers first, then reveals the ones for the page. Pages 1 and 2 show the
     * edit layout. Any other value, including 0, shows the verification card and, outside KYC
     * mode, the profile card.
     */
    internal fun handlingChangedPage(page:Int){
        Timber.d("handlingChangedPage "+page);
        binding.linEditProfile.visibility = View.GONE
        binding.cardProfile.visibility = View.GONE
        binding.cardFullVerification.visibility = View.GONE
        when(page){
            PROFILE_EDIT_INFO, PROFILE_EDIT_ADDRESS ->{
                binding.linEditProfile.visibility = View.VISIBLE
                changeCrumbsSelection(page)
            }
            else -> {
                binding.cardFullVerification.visibility = View.VISIBLE
                if(pageflag != TAG_KYC)
                {
                    binding.cardProfile.visibility = View.VISIBLE
                    changeCrumbsSelection(page)
                }
            }
        }
    }

    /**
     * Receives the place chosen in AddressSelectionDialog through liveRegProvCitBar and writes its
     * description into the field for that level. An action_flag matching none of the four cases
     * changes nothing.
     */
    internal fun handleRegProcCitBrViewModelResult(item: RegProvCitBar) {
        Timber.d(">>>>handleResult >>>>")
        when (item.action_flag) {
            FLAG_REG -> binding.etRegion.setText(item.regDesc.toString())
            FLAG_PROV -> binding.etProvince.setText(item.provDesc.toString())
            FLAG_CITY -> binding.etCity.setText(item.citymunDesc.toString())
            FLAG_BRGY -> binding.etBarangay.setText(item.brgyDesc.toString())
        }
    }
    /**
     * Requests the locally stored profile. Its GET_PROFILE result always goes on to call
     * fetchProfile, so remote data follows and overwrites it.
     */
    private fun getProfile(){
        val params = HashMap<String, String>()
        params["company"] = Constants.getDbIdentifier()
        params["actionFlag"] = GET_PROFILE
        // is_mega mirrors the instore_admin policy and is sent as the text "true" or "false".
        params["is_mega"] = if(PolicyChecker.policy.instore_admin == "true") "true" else "false"
        profileViewModel.fetchLocalProfile(params)
    }
    /**
     * Re-validates the email on every keystroke and updates the status label below the field.
     */
    private fun initTextListeners(){
        requireView().findViewById<EditText>(R.id.etEmail).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                verifyEmail(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {}

        })
    }

    private fun initOnClick(){

        binding.tvTest.setOnClickListener{

        }
        binding.tvEditWallet.setOnClickListener{
            val dialog = SariWalletProfile { }
            dialog.show(childFragmentManager, "")
        }
        binding.tvmPin.setOnClickListener {
            // A null is_kyc_pin does not equal false, so a profile with an unknown PIN state opens
            // the edit flow rather than the register flow.
            var mgs = if(profileViewModel.selectedProfile.is_kyc_pin == false) PinDialog.FLAG_REGISTER_PIN else PinDialog.FLAG_EDIT_PIN
            PinDialog(this).apply {
                isCancelable = false
            }.show(parentFragmentManager, mgs)
        }
        // The permission check depends on the API level. API 33 and up needs CAMERA and
        // READ_MEDIA_IMAGES, below API 30 needs CAMERA and READ_EXTERNAL_STORAGE, and API 30 to 32
        // goes straight to signing. When permissions are missing, the request is only started and
        // nothing more happens, so the user must tap again after granting.
        binding.btnVerify.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES), 2)
                    Toast.makeText(
                        context,
                        "You need to grant access to Camera and Media Images!",
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    // Builds an HS256 JWT carrying app_token, company_id and app_id claims. The
                    // key bytes are Base64-encoded because jjwt's signWith(SignatureAlgorithm,
                    // String) takes the secret as a Base64 string. The token is then cached, and
                    // getKycKey sends the cached Cache.CACHE_TOKEN_JWT value as its token.
                    val signingKey = "YOUR_JWT_SIGNING_KEY".toByteArray()
                    val base64Key = Base64.encodeToString(signingKey, Base64.DEFAULT)
                    val jwt: String = Jwts.builder()
                        .claim("app_token", "YOUR_APP_TOKEN")
                        .claim("company_id", "test")
                        .claim("app_id", "YOUR_APP_ID")
                        .setHeaderParam("typ", "JWT")
                        .setHeaderParam("alg", "HS256") // hash algorithm of the signature
                        .signWith(
                            SignatureAlgorithm.HS256,
                           base64Key
                        )
                        .compact()
                    // Interpolating a ByteArray logs its type and identity hash, not its bytes.
                    Timber.d("tobyteArr ${"YOUR_JWT_SIGNING_KEY".toByteArray()}")
                    cache.save("cache_token_jwt", jwt);
                    getKycKey()
                }
            }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), 2)
                    Toast.makeText(
                        context,
                        "You need to grant access to camera and external storage!",
                        Toast.LENGTH_SHORT
                    ).show()
                }else{
                    val signingKey = "YOUR_JWT_SIGNING_KEY".toByteArray() ;
                    val base64Key = Base64.encodeToString(signingKey, Base64.DEFAULT)
                    val jwt: String = Jwts.builder()
                        .claim("app_token", "YOUR_APP_TOKEN")
                        .claim("company_id", "test")
                        .claim("app_id", "YOUR_APP_ID")
                        .setHeaderParam("typ", "JWT")
                        .setHeaderParam("alg", "HS256") // hash algorithm of the signature
                        .signWith(
                            SignatureAlgorithm.HS256,
                            base64Key
                        )
                        .compact()
                    Timber.d("tobyteArr ${"YOUR_JWT_SIGNING_KEY".toByteArray()}")
                    cache.save("cache_token_jwt", jwt);
                    getKycKey()
                }
            }else{
                val signingKey = "YOUR_JWT_SIGNING_KEY".toByteArray() ;
                val base64Key = Base64.encodeToString(signingKey, Base64.DEFAULT)
                val jwt: String = Jwts.builder()
                    .claim("app_token", "YOUR_APP_TOKEN")
                    .claim("company_id", "test")
                    .claim("app_id", "YOUR_APP_ID")
                    .setHeaderParam("typ", "JWT")
                    .setHeaderParam("alg", "HS256") // hash algorithm of the signature
                    .signWith(
                        SignatureAlgorithm.HS256,
                        base64Key
                    )
                    .compact()
                Timber.d("tobyteArr ${"YOUR_JWT_SIGNING_KEY".toByteArray()}")
                cache.save("cache_token_jwt", jwt);
                getKycKey()
            }
        }
        // Steps one page back; from the summary page it closes the activity with a slide-out
        // animation. For example, page 2 goes to 1, and page 0 finishes. A null livePage does
        // nothing.
        binding.linBtnBack.setOnClickListener {
            var livevalue = profileViewModel.livePage.value
            Timber.d(">>>>>>"+livevalue)
            livevalue?.let {
                if(it-1>=PROFILE_PAGE){
                    profileViewModel.changePage(it-1)
                }else{
                    requireActivity().finish()
                    requireActivity().overridePendingTransition(R.anim.to_right,R.anim.to_left)
                }
            }
        }

        // Drives the wizard forward. On page 0, verifyIfFields checks no fields and passes, so a
        // tap opens page 1. On page 2 (stepCrumbs.size - 1) it builds and posts the form. Nothing
        // happens until the location permission callback has set allowToGetLocation.
        binding.tvEdit.setOnClickListener{
            var livevalue = profileViewModel.livePage.value
            if(livevalue!=null && profileViewModel.allowToGetLocation){
                Timber.d("livepage "+livevalue)
                if(verifyIfFields(livevalue)){
                    if(livevalue == stepCrumbs.size-1){
                        var test = createJsonFormSubmit()
                        Timber.d("SUBMIT >> "+Gson().toJson(test))
                        profileViewModel.submitEditProfile(test)
                    }else{
                        profileViewModel.changePage(livevalue+1)
                    }
                }
            }
        }

        // Same flow as tvEdit. changeCrumbsSelection shows this button only on pages 1 and 2.
        binding.btnEditButton.setOnClickListener{
            var livevalue = profileViewModel.livePage.value
            if(livevalue!=null && profileViewModel.allowToGetLocation){
                Timber.d("livepage "+livevalue)
                if(verifyIfFields(livevalue)){
                    if(livevalue == stepCrumbs.size-1){
                        var test = createJsonFormSubmit()
                        Timber.d("SUBMIT >> "+Gson().toJson(test))
                        profileViewModel.submitEditProfile(test)
                    }else{
                        profileViewModel.changePage(livevalue+1)
                    }
                }
            }
        }

        // Region is the top level, so it can always be picked.
        binding.etRegion.setOnClickListener {
            callDialogItemSelection(FLAG_REG)
        }
        // Province needs a region first; otherwise error code -107 goes to the view model's toast.
        // City (-108) and barangay (-109) follow the same pattern.
        binding.etProvince.setOnClickListener {
            if (!verifyIfEmpty(FLAG_PROV)) {
                callDialogItemSelection(FLAG_PROV)
            } else {
                profileViewModel.showToastMessage(-107)
            }
        }
        binding.etCity.setOnClickListener {
            if (!verifyIfEmpty(FLAG_CITY)) {
                callDialogItemSelection(FLAG_CITY)
            } else {
                profileViewModel.showToastMessage(-108)
            }
        }
        binding.etBarangay.setOnClickListener {
            if (!verifyIfEmpty(FLAG_BRGY)) {
                callDialogItemSelection(FLAG_BRGY)
            } else {
                profileViewModel.showToastMessage(-109)

            }
        }

        // Saves the picked date into myCalendar so the picker reopens on it, clears any validation
        // error and lets GeneralUtils.updateLabel format the text.
        birthdate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = monthOfYear
            myCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            binding.etBirthday.error = null
            GeneralUtils.updateLabel(binding.etBirthday, myCalendar)
        }
        binding.etBirthday.setOnClickListener {
            val dialog = DatePickerDialog(requireContext(), birthdate, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH))
            // Caps the picker at the current time, so a birthday cannot be in the future.
            dialog.datePicker.maxDate = System.currentTimeMillis()
            dialog.show()
        }
    }

    /**
     * Handles every response on the view model's liveData. Loading shows a blocking spinner,
     * errors become toasts, and each success branch dismisses the spinner before acting on its
     * actionFlag.
     */
    internal fun handlingProfileResult(resource: Resource<DynamicResponseAny>?){
        when(resource){
            is Resource.Success -> {
                val response = resource.data ?: return
                when(response.actionFlag){
                    // j_return arrives untyped, so it is written back to JSON and parsed as
                    // List<Profile>; fromJson returning null would throw at the !!. Only the first
                    // profile is used, and an empty list hides the verification card.
                    GET_PROFILE_API_STORE -> {
                        ProgressDialogUtils.dismissDialog()
                        if(response.j_return!=null){
                            var type = Types.newParameterizedType(List::class.java, Profile::class.java)
                            var convert = moshi.adapter<Any>(MutableList::class.java).toJson(response.j_return!!)
                            Timber.d("<>>>>>>>>>>>CONVERTED "+convert)
                            var list_profile: List<Profile> = moshi.adapter<List<Profile>>( type ).fromJson(convert)!!

                            if(list_profile.isNotEmpty()){
                                binding.cardFullVerification.visibility = View.VISIBLE
                                profileViewModel.selectedProfile = list_profile[0]
                                cache.save("kyc_status", list_profile[0].kyc_status)
                                applyInfo(list_profile[0])
                            }else{
                                binding.cardFullVerification.visibility = View.GONE
                            }
                        }
                    }
                    // The customer route returns a single typed profile, so no list conversion is
                    // needed.
                    GET_PROFILE_API_CUSTOMER -> {
                        ProgressDialogUtils.dismissDialog()
                        if(response.profile!=null){
                            profileViewModel.selectedProfile = response.profile!!
                            applyInfo(profileViewModel.selectedProfile)
                            cache.save("kyc_status", profileViewModel.selectedProfile.kyc_status)
                        }
                    }
                    // Shows the cached local profile first, then always calls fetchProfile, even
                    // when j_return is null.
                    GET_PROFILE -> {
                        ProgressDialogUtils.dismissDialog()
                        if(response.j_return!=null){
                            var type = Types.newParameterizedType(List::class.java, Profile::class.java)
                            var convert = moshi.adapter<Any>(MutableList::class.java).toJson(response.j_return!!)
                            Timber.d("<>>>>>>>>>>>CONVERTED "+convert)
                            var list_profile: List<Profile> = moshi.adapter<List<Profile>>( type ).fromJson(convert)!!

                            if(list_profile.isNotEmpty()){
                                applyInfo(list_profile[0])
                            }
                        }
                        fetchProfile()
                    }
                    // On success the form closes back to the summary page and the profile is
                    // fetched again to show the saved values. On failure the page stays, so the
                    // user can correct the form.
                    POST_PROFILE -> {
                        ProgressDialogUtils.dismissDialog()
                        if(response.status == "success"){
                            profileViewModel.showToastMessageString(response.message.toString())
                            profileViewModel.changePage(PROFILE_PAGE)
                            fetchProfile()
                        }else{
                            profileViewModel.showToastMessageString(response.message.toString())
                        }
                    }
                    // Caches the session token that callApiSaveSession sends later. The PIN dialog
                    // registers a PIN when is_kyc_pin is false and asks for the existing one
                    // otherwise, and its answer comes back through dialogMpinCallback.
                    GET_KYC_SESSION -> {
                        ProgressDialogUtils.dismissDialog()
                        cache.save(Cache.CACHE_TOKEN_SESSION_KYC, response.session_token)
                        var mgs = if(profileViewModel.selectedProfile.is_kyc_pin == false) PinDialog.FLAG_REGISTER_PIN else PinDialog.FLAG_INPUT_PIN
                        PinDialog(this).apply {
                            isCancelable = false
                        }.show(parentFragmentManager, mgs)
                    }
                    // After the PIN is saved, opens WebBridge with the profile as JSON. If the
                    // activity returns RESULT_OK, the cached KYC session token is cleared and the
                    // "data" extra is forwarded to callUpdateStoreCustomerInfo.
                    PUT_KYC_SESSION -> {
                        ProgressDialogUtils.dismissDialog()
                        if(response.status == "success"){
                            profileViewModel.selectedProfile.is_kyc_pin = true
                            applyInfo(profileViewModel.selectedProfile)

                            val intent = Intent(requireActivity(), WebBridge::class.java)
                            intent.putExtra("profile", Gson().toJson(profileViewModel.selectedProfile))
                            intent.putExtra("flag", "profile")
                            activityLauncher.launch(intent) {
                                if(it.resultCode == Activity.RESULT_OK){
                                    cache.save(Cache.CACHE_TOKEN_SESSION_KYC, "");
                                    Timber.d("RECIEVED >> Profile PAge result from webview")
                                    var data = it.data?.getStringExtra("data")
                                    if(data != null){
                                        callUpdateStoreCustomerInfo(data)
                                    }
                                }
                            }
                            requireActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)

                        }else if(response.status == "error"){
                            Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Any non-empty server message is shown whatever the status. On success, the
                    // submitted UserInfo is turned into a Profile through JSON, so only fields
                    // whose names match carry over. Distributor and distributor_code are then
                    // copied from the previous profile before applyInfo redraws.
                    PUT_UPDATE_STORE_CUSTOMER -> {
                        ProgressDialogUtils.dismissDialog()
                        if(response.message!= null && response.message != ""){
                            Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT).show()
                        }
                        if(response.status == "success"){
                            var adapter = moshi.adapter(UserInfo::class.java)
                            var json = adapter.toJson(userInfoSubmitted)
                            Timber.d("<>>>>>>>>>>>CONVERTED "+json)
                            var userPro = moshi.adapter(Profile::class.java).fromJson(json)!!
                            userPro.distributor = profileViewModel.selectedProfile.distributor
                            userPro.distributor_code = profileViewModel.selectedProfile.distributor_code
                            profileViewModel.selectedProfile = userPro
                            profileViewModel.selectedProfile.is_kyc_pin = true

                            applyInfo(userPro)
                        }
                    }
                }
            }
            is Resource.Loading -> {
                // Shows the spinner only while the host activity is not finishing.
                if(requireActivity()!=null){
                    if (!requireActivity().isFinishing){
                        ProgressDialogUtils.showDialog("Loading. Please wait..",requireActivity(),false)
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                resource.errorCode?.let {
                    profileViewModel.showToastMessage(it)
                }
            }
            else -> {}
        }
    }
    /**
     * Created as a property initializer, so it already exists when the PUT_KYC_SESSION branch
     * launches WebBridge through it.
     */
    protected var activityLauncher = ActivityResultConsolidator.registerActivityForResult(this)

    /**
     * Merges verification data returned by WebBridge into the current form values and submits the
     * result. The JSON is parsed into nested maps, and each of the sections otp_info,
     * personal_info, address_info and business_address_info overrides its matching UserInfo fields
     * only when present. The record is marked PENDING and tagged PUT_UPDATE_STORE_CUSTOMER so the
     * result handler can route it, then sent by the customer or the store route depending on the
     * policy.
     */
    private fun callUpdateStoreCustomerInfo(dataT: String?){
        if(dataT != null && dataT != ""){
            Timber.d(">>>>>>>callUpdateStoreCustomerInfo>>>>>$dataT")
            var pacId: MutableMap<String, Any> = HashMap()
            var personal_info: MutableMap<String, Any> = HashMap()
            var otp_info: MutableMap<String, Any> = HashMap()
            var address_info: MutableMap<String, Any> = HashMap()
            var business_address_info: MutableMap<String, Any> = HashMap()

            // Starts from the current form values, so fields that no section supplies keep what
            // the user typed.
            var userInfo = createJsonFormSubmit()
            val type = object : TypeToken<HashMap<String, Any>>() {}.type
            var userinfoMap: HashMap<String, Any> = Gson().fromJson(dataT, type)
            userinfoMap.remove("pack_id")
            userinfoMap.remove("device_id")
            userinfoMap["pack_id"] = pacId


            val type2 = object : TypeToken<HashMap<String, Any>>() {}.type
            // Gson round trip that produces a separate map, from which the sections are read.
            var mapUserinfo: HashMap<String, Any> = Gson().fromJson(Gson().toJson(userinfoMap), type2)
            userInfo.db_identifier = Constants.getDbIdentifier()
            userInfo.kyc_status = "PENDING";
            userInfo.actionFlag = PUT_UPDATE_STORE_CUSTOMER;
            if(mapUserinfo["otp_info"] != null){
                // Values go through toString, so a key missing from a present section becomes the
                // text "null". For example, personal_info without middle_name gives a fullname of
                // "A null B".
                otp_info = (mapUserinfo["otp_info"]!! as Map<*, *>)  as MutableMap<String, Any>
                userInfo.contact_number = otp_info["mobile_number"].toString()
                userInfo.phone_number = otp_info["mobile_number"].toString()
            }
            if(mapUserinfo["personal_info"] != null){
                personal_info = (mapUserinfo["personal_info"]!! as Map<*, *>) as MutableMap<String, Any>
                userInfo.firstname = personal_info["first_name"].toString()
                userInfo.middlename = personal_info["middle_name"].toString()
                userInfo.lastname = personal_info["last_name"].toString()
                userInfo.suffix = personal_info["suffix"].toString()
                // Nationality changes only when is_filipino reads "true"; otherwise the form's
                // value remains.
                if(personal_info["is_filipino"] != null && personal_info["is_filipino"].toString()  == "true"){
                    userInfo.nationality = "FILIPINO"
                }
                userInfo.gender = personal_info["gender"].toString()
                userInfo.birthdate = personal_info["birthdate"].toString()
                userInfo.marital_status = personal_info["marital_status"].toString()
                userInfo.email = personal_info["email_address"].toString()
                userInfo.fullname = userInfo.firstname +" "+userInfo.middlename+" "+userInfo.lastname
                userInfo.owner_name = userInfo.firstname +" "+userInfo.middlename+" "+userInfo.lastname
            }
            if(mapUserinfo["address_info"] != null){
                address_info = (mapUserinfo["address_info"]!! as Map<*, *>) as MutableMap<String, Any>
                userInfo.province = address_info["province_name"].toString()
                userInfo.city = address_info["city_name"].toString()
                userInfo.municipality = address_info["city_name"].toString()
                userInfo.barangay = address_info["barangay_name"].toString()
                userInfo.street = address_info["street_address"].toString()
            }
            if(mapUserinfo["business_address_info"] != null){
                business_address_info = (mapUserinfo["business_address_info"]!! as Map<*, *>) as MutableMap<String, Any>
                userInfo.store_province = business_address_info["province_name"].toString()
                userInfo.store_city = business_address_info["city_name"].toString()
                userInfo.store_barangay = business_address_info["barangay_name"].toString()
                userInfo.store_street_name = business_address_info["street_address"].toString()
                userInfo.store_building_no = business_address_info["store_no"].toString()
                // Gson parses JSON numbers as Double, so a postal code of 1100 arrives as 1100.0,
                // and removing ".0" turns it back into "1100".
                userInfo.store_zip_code = business_address_info["postal"].toString().replace(".0", "")
            }
            userInfo.address = userInfo.street +" "+userInfo.barangay+" "+userInfo.city+" "+userInfo.province

            // Stored before the request so the success branch can rebuild selectedProfile from
            // exactly what was sent.
            userInfoSubmitted = userInfo
            if(PolicyChecker.policy.kabisig == "true"){
                profileViewModel.submitEditProfile(userInfo)
            }else{
                profileViewModel.submitEditProfileStore(userInfo)
            }


        }
    }

    /**
     * Saves the entered PIN on the selected profile and sends it with the KYC session token cached
     * from GET_KYC_SESSION. The id is the customer id in customer mode and the store id otherwise.
     */
    private fun callApiSaveSession(pin:String) {
        profileViewModel.selectedProfile.pin_code = pin
        var params = HashMap<String, String>()
        params["token"] = cache.getString(Cache.CACHE_TOKEN)
        params["db_identifier"] = Constants.getDbIdentifier()
        params["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        params["mobile"] = "1"
        params["kyc_token"] = cache.getString(Cache.CACHE_TOKEN_SESSION_KYC, "")
        params["kyc_type"] = if(PolicyChecker.policy.kabisig == "true") "customer" else "store"
        params["kyc_pin"] = pin
        params["actionFlag"] = PUT_KYC_SESSION
        if(PolicyChecker.policy.kabisig == "true"){
            params["id"] = cache.getString(Cache.CACHE_CUSTOMER_ID)
        }else{
            params["id"] = cache.getString(Cache.STORE_ID)
        }
        Timber.d(">>>>>callApiSaveSession "+params.keys)
        profileViewModel.putKycSession(params)
    }

    /**
     * Asks for a KYC session using the cached JWT and the device's ANDROID_ID. company_id is the
     * store id in both modes. session_token sends whatever is cached, which is empty after a
     * successful WebBridge return.
     */
    private fun getKycKey(){
        var params = HashMap<String, String>()
        params["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        params["token"] = cache.getString(Cache.CACHE_TOKEN_JWT)
        params["device_id"] = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID)
        params["company_id"] = cache.getString(Cache.STORE_ID)
        params["session_token"] = cache.getString(Cache.CACHE_TOKEN_SESSION_KYC, "")
        params["actionFlag"] = GET_KYC_SESSION
        if(PolicyChecker.policy.kabisig == "true"){
            params["id"] = cache.getString(Cache.CACHE_CUSTOMER_ID)
            params["kyc_type"] = "customer"
            params["is_kabisig"] = "true"
        }else{
            params["id"] = cache.getString(Cache.STORE_ID)
            params["kyc_type"] = "store"
            params["is_kabisig"] = "false"
        }
        Timber.d(">>> params "+params.keys)
        profileViewModel.getKycSession(params)
    }

    /**
     * Fetches the remote profile. Customer mode adds customer_code and customer_id and expects a
     * GET_PROFILE_API_CUSTOMER reply; store mode expects GET_PROFILE_API_STORE. Both replies end
     * in applyInfo.
     */
    private fun fetchProfile(){
        var params = HashMap<String, String>()

        params["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        params["token"] = cache.getString(Cache.CACHE_TOKEN)
        params["db_identifier"] = Constants.getDbIdentifier()
        params["store_id"] = cache.getString(Cache.STORE_ID)
        params["mobile"] = "1"

        if(PolicyChecker.policy.kabisig == "true"){
            params["actionFlag"] = GET_PROFILE_API_CUSTOMER
            params["store_id"] = cache.getString(Cache.STORE_ID)
            params["customer_code"] = cache.getString(Cache.CACHE_CUSTOMER_CODE)
            params["customer_id"] = cache.getString(Cache.CACHE_CUSTOMER_ID)

            profileViewModel.getProfile(params, requireContext())
        }else{
            params["actionFlag"] = GET_PROFILE_API_STORE
            profileViewModel.getStore(params)
        }
    }

    /**
     * The one place that draws a profile. It also stores the profile as selectedProfile, so every
     * result path that calls it keeps the view model in step with the screen.
     */
    private fun applyInfo(userPro: Profile) {
        profileViewModel.selectedProfile = userPro

        binding.linMpin.visibility = View.GONE
        binding.tvkycStatus.visibility = View.GONE;
        // The MPIN row appears only when is_kyc_pin is true; its label then offers editing instead
        // of registering.
        if(userPro.is_kyc_pin == true){
            binding.linMpin.visibility = View.VISIBLE
            binding.tvmPin.setText(R.string.mpin_edit)
        }else{
            binding.tvmPin.setText(R.string.mpin_register)
        }

        // "approved" shows the verified text in green and reveals the wallet card, "pending" and
        // "new" show the awaiting-verification text, and any other value shows unverified. A null
        // status leaves the label as it was and caches nothing.
        userPro.kyc_status?.let {
            when(userPro.kyc_status?.lowercase()){
                "approved"->{
                    binding.tvStatus.setText("Fully Verified")
                    binding.tvStatus.setTextColor(requireContext().getColor(R.color.green_header_dark))
                    binding.cardWalletInfo.visibility = View.VISIBLE
                }
                "pending", "new"-> binding.tvStatus.setText("For Verfication")
                else -> binding.tvStatus.setText("Unverified")
            }
            cache.save("kyc_status", userPro.kyc_status)
        }

        if(userPro.kyc_remarks!=null && userPro.kyc_remarks != ""){
            binding.tvkycStatus.visibility = View.VISIBLE;
            binding.tvkycStatus.setText(getString(R.string.kyc_remarks, userPro.kyc_remarks))
        }

        // In customer mode the registration code is shown. For registration_type "sari-yuda" it is
        // locked: made non-focusable on API 26 and up, disabled below that.
        if(PolicyChecker.policy.kabisig == "true")
        {
            userPro?.let {
                if(it.registration_code != null){
                    binding.etKeyCode.setText(it.registration_code!!)
                    if(userPro.registration_type?.lowercase() == "sari-yuda"){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            binding.etKeyCode.setFocusable(false)
                        }else{
                            binding.etKeyCode.isEnabled = false
                        }
                    }else{
                        binding.etKeyCode.setFocusable(true)
                    }
                }
            }
            binding.tvProfileName.setText(userPro.owner_name)
            binding.tvStoreName.setText(userPro.customer_name)
            binding.tvAddress.setText(userPro.address)
            binding.tvContactNumber.setText(userPro.contact_number)
            binding.tvDistributor.setText(userPro.distributor)
            binding.tvDistributorCode.setText(userPro.distributor_code)
            binding.etStorename.setText(userPro.customer_name)
            binding.etStorename.setFocusable(false)
        }else{
            binding.tvEdit.visibility = View.GONE
            binding.linMegaStore.visibility = View.VISIBLE

            // With a first name, the name shows as first plus last; when a middle name exists it
            // is rebuilt as three trimmed parts, where a null last name would throw at the !!.
            // Without a first name it falls back to owner, then owner_name.
            if(userPro.firstname != null){
                binding.tvProfileName.setText(userPro.firstname +" "+userPro.lastname);
                userPro.middlename?.let {
                    binding.tvProfileName.setText(
                        userPro.firstname!!.trim()
                            +" "+userPro.middlename!!.trim()+" "+userPro.lastname!!.trim())
                }
            }else if(userPro.owner != null){
                binding.tvProfileName.setText(userPro.owner)
            }else{
                binding.tvProfileName.setText(userPro.owner_name)
            }
            binding.tvStoreName.setText(userPro.store_name)
            binding.tvAddress.setText(userPro.address)
            // An empty contact_number falls back to phone_number, which is also copied into
            // selectedProfile so later forms carry it.
            if(userPro.contact_number != ""){
                binding.tvContactNumber.setText(userPro.contact_number)
            }else{
                binding.tvContactNumber.setText(userPro.phone_number)
                profileViewModel.selectedProfile.contact_number = userPro.phone_number
            }
            binding.tvDistributor.setText(userPro.distributor)
            binding.tvDistributorCode.setText(userPro.distributor_code)
            binding.etStorename.setText(userPro.store_name)
            binding.etStorename.setFocusable(false)
        }

        binding.etFirstName.setText(userPro.firstname)
        binding.etMiddleName.setText(userPro.middlename)
        binding.etLastName.setText(userPro.lastname)
        binding.etBirthday.setText(userPro.birthday)
        binding.etNationality.setText(userPro.nationality)

        // Spinner positions: 1 is male, 2 is female, and 0 is the unselected entry that
        // verifyIfFields rejects as "select".
        when(userPro.gender.toString().lowercase()){
            "male" -> binding.etGender.setSelection(1)
            "female" -> binding.etGender.setSelection(2)
            else -> binding.etGender.setSelection(0)
        }
        binding.etEmail.setText(userPro.email)
        binding.etMobileNum.setText(userPro.contact_number)

        binding.etStreet.setText(userPro.street)
        binding.etHouseNo.setText(userPro.building_number)
    }

    /**
     * Page 0 only resets the header label and hides the step button, and it returns before
     * indexing the arrays. For pages 1 and 2, every crumb is reset to the unselected style and
     * stepCrumbs[page] is highlighted. Only the layout whose id matches stepLinPage[page] is left
     * visible.
     */
    private fun changeCrumbsSelection(page: Int) {
        if (page == PROFILE_PAGE) {
            binding.tvEdit.setText(getString(R.string.edit_profile))
            binding.btnEditButton.visibility = View.GONE
            return
        }else{
            binding.btnEditButton.visibility = View.VISIBLE
        }
        Timber.d("changeCrumbsSelection >>>"+page)
        for (values in stepCrumbs) {
            values.background =
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.button_round_light_r20
                )
            values.setTextColor(requireContext().getColor(R.color.text_blue_non_selected))
        }
        val selected = stepCrumbs[page]
        selected.background =
            AppCompatResources.getDrawable(requireContext(), R.drawable.button_round_blue_r20)
        selected.setTextColor(requireContext().getColor(R.color.white))

        val layout = stepLinPage[page]
        for (values in stepLinPage) {
            if (values.id == layout.id) {
                values.visibility = View.VISIBLE
            } else {
                values.visibility = View.GONE
            }
        }

        // The last step labels the button as submit, and page 1 labels it as next.
        if(page == stepCrumbs.size-1){
            binding.btnEditButton.setText(getString(R.string.submit))
        }else if(page == PROFILE_EDIT_INFO){
            binding.btnEditButton.setText(getString(R.string.next))
        }
    }

    /**
     * Opening a level clears that level and every level below it, because a lower choice depends
     * on its parents. For example, FLAG_PROV resets selectedProvince and empties province, city
     * and barangay (indices 1 to 3), while region is kept. The dialog gets the flag and the codes
     * of the levels above, and shares the view model, whose liveRegProvCitBar later fills the
     * chosen field.
     */
    private fun callDialogItemSelection(flag: String) {
        val current_name = arrayOf(binding.etRegion, binding.etProvince, binding.etCity, binding.etBarangay)
        when (flag) {
            FLAG_REG -> {
                profileViewModel.selectedRegion = RegProvCitBar()
                for (k in 0..3) {
                    current_name[k].setText("")
                    current_name[k].setError(null)
                }
            }
            FLAG_PROV -> {
                profileViewModel.selectedProvince = RegProvCitBar()
                for (k in 1..3) {
                    current_name[k].setText("")
                    current_name[k].setError(null)
                }
            }
            FLAG_CITY -> {
                profileViewModel.selectedCity = RegProvCitBar()
                for (k in 2..3) {
                    current_name[k].setText("")
                    current_name[k].setError(null)
                }
            }
            FLAG_BRGY -> {
                profileViewModel.selectedBrgy = RegProvCitBar()
                for (k in 3..3) {
                    current_name[k].setText("")
                    current_name[k].setError(null)
                }
            }
        }

        val popup = AddressSelectionDialog()
        val bundle = Bundle()
        bundle.putString("action_flag", flag)
        bundle.putString("page_flag", PAGE_FLAG)
        bundle.putString("region", profileViewModel.selectedRegion.regCode.toString())
        bundle.putString("province", profileViewModel.selectedProvince.provCode.toString())
        bundle.putString("city", profileViewModel.selectedCity.citymunCode.toString())
        bundle.putString("brgy", profileViewModel.selectedBrgy.brgyCode.toString())
        popup.arguments = bundle
        popup.setViewModel(profileViewModel)
        popup.show(childFragmentManager, TAG)
        val dialog = popup.dialog

        // for transparent view dialog background
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /// returns true when a parent address field of the given level has no value yet,
    /// so the selection can be blocked
    private fun verifyIfEmpty(param: String): Boolean {
        // Each level needs every level above it to be filled. Region has no case, and any flag
        // matching none of the cases returns false.
        when (param) {
            PacreditLoanForm.FLAG_PROV -> {
                if (binding.etRegion.text.toString() == "")
                    return true
            }
            PacreditLoanForm.FLAG_CITY -> {
                if (binding.etRegion.text.toString() == "" || binding.etProvince.text.toString() == "")
                    return true
            }
            PacreditLoanForm.FLAG_BRGY -> {
                if (binding.etRegion.text.toString() == "" || binding.etProvince.text.toString() == "" || binding.etCity.text.toString() == "")
                    return true
            }
        }
        return false
    }

    /**
     * Page 1 checks tocheck_page1, gender and the email format; page 2 checks tocheck_page2; any
     * other page checks nothing and passes. Every field is examined without stopping at the first
     * empty one, and one toast with code -103 is shown on failure.
     */
    private fun verifyIfFields(page: Int): Boolean {
        var result: Boolean = true // cleared when any required field is empty
        var tocheck = arrayOf<EditText>()

        when(page){
            PROFILE_EDIT_INFO -> tocheck = tocheck_page1
            PROFILE_EDIT_ADDRESS -> tocheck = tocheck_page2
        }


        for (views in tocheck){
            if (pacreditUtils.isViewEmpty(views)){
                result = false
            }
        }
        if(page == PROFILE_EDIT_INFO)
        {
            val gender = binding.etGender.selectedItem.toString().lowercase()
            if(gender == "select" || !registerUtils.checkEmail(binding.etEmail))  {
                result = false
            }
        }
        if(!result){
            profileViewModel.showToastMessage(-103)
        }
        return result
    }

    private fun verifyEmail(email: String) {
        email.also {
            val emailPattern = "[a-zA-Z0-9.+_-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+".toRegex()
             var view = requireView().findViewById<TextView>(R.id.tv_email_check);
            // Clearing the field leaves the previous Valid or Invalid label in place.
            if (it.isNotEmpty()) {
                view.setTextColor(Color.parseColor("#8B8A8A"))
                if (emailPattern.matches(email)) {
                    view.setText("Valid")
                    view.setTextColor(Color.parseColor("#41B13D"))
                } else {
                    view.setText("Invalid")
                    view.setTextColor(Color.parseColor("#fa4449"))
                }
            }
        }
    }

    /**
     * Builds the POST_PROFILE request from the form. registration_code is included only if it
     * changed and is not empty. A non-empty birthday is reformatted from the "MMM dd, yyyy"
     * display form. Coordinates come from the latest location result; without one they stay unset,
     * and a result without lastLocation gives the text "null".
     */
    private fun createJsonFormSubmit(): UserInfo{
        var param = UserInfo()
        if(profileViewModel.selectedProfile.registration_code != binding.etKeyCode.text.toString()){
            if(binding.etKeyCode.text.toString() != ""){
                param.registration_code = binding.etKeyCode.text.toString()
            }
        }

        param.code = profileViewModel.selectedProfile.code
        param.username = profileViewModel.selectedProfile.username
        param.firstname = binding.etFirstName.text.toString()
        param.middlename = binding.etMiddleName.text.toString()
        param.lastname = binding.etLastName.text.toString()
        param.fullname = param.firstname +" "+param.middlename+" "+param.lastname
        if(binding.etBirthday.text.toString() != "") {
            param.birthdate = GeneralUtils.formatDateStamp("MMM dd, yyyy", binding.etBirthday.text.toString())
        }
        param.nationality = binding.etNationality.text.toString()
        param.contact_number =  binding.etMobileNum.text.toString()
        param.store_name = binding.etStorename.text.toString()
        param.position = Constants.getSettingsConfig().kabisig.position_id
        param.department = Constants.getSettingsConfig().kabisig.department_id
        param.country = binding.etCountry.text.toString()
        param.region =   binding.etRegion.text.toString()
        param.province = binding.etProvince.text.toString()
        param.city =  binding.etCity.text.toString()
        param.barangay =  binding.etBarangay.text.toString()
        param.street = binding.etStreet.text.toString()
        param.street = binding.etStreet.text.toString()
        param.building_number = binding.etHouseNo.text.toString()
        param.update = "true"
        profileViewModel.locationResult?.let {
            param.longitude = it.lastLocation?.longitude.toString()
            param.latitude= it.lastLocation?.latitude.toString()
        }
        param.db_identifier = Constants.DB_IDENTIFIER
        param.mobile = "1"
        param.user_id = cache.getString(Cache.CACHE_USER_ID)
        param.store_id =  cache.getString(Cache.STORE_ID)
        param.customer_name =  binding.etStorename.text.toString()
        param.owner_name = param.firstname + " " + param.middlename+" "+param.lastname
        // Address runs from the most specific part to the broadest: building, street, barangay,
        // city, province, region, country.
        param.address = param.building_number + " " + param.street+" "+param.barangay+" "+param.city+" "+param.province+" "+param.region +" "+ param.country
        param.actionFlag = POST_PROFILE
        // Customer mode also sends the configured role, the customer id and the email.
        if(PolicyChecker.policy.kabisig == "true"){
            val role = ArrayList<String>()
            role.add(Constants.getSettingsConfig().kabisig.role_id)
            param.roles = role
            param.customer_id =  cache.getString(Cache.CACHE_CUSTOMER_ID)
            param.email = binding.etEmail.text.toString()
        }
        return param
    }

    /**
     * Registers and immediately launches a request for coarse and fine location. Only when every
     * permission is granted does it check GPS and set allowToGetLocation; a denial hides the edit
     * entry and shows a toast. An empty result map leaves isAllow true.
     */
    private fun checkPermissionLocation(){
        Timber.d(">>> start checking permission")
        permissionLauncher = requireActivity().activityResultRegistry.register(TAG + "_location", ActivityResultContracts.RequestMultiplePermissions()){
            var isAllow = true
            it.entries.forEach{
                if(!it.value) {
                    isAllow = false
                } else {
                    Timber.d("DEBUG "+it.key +" = "+it.value);
                }
            }
            Timber.d("Allow : "+isAllow);
            //check if gps is enabled
            if(isAllow){
                checkLocation()
                profileViewModel.allowToGetLocation = true
            }else{
                val errorStringId = requireContext().getString(R.string.permission_should_accept_edit)
                profileViewModel.showToastMessageString(errorStringId)
                binding.tvEdit.visibility = View.GONE
            }

        }
        permissionLauncher?.launch(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /**
     * With the GPS provider off, the user is pushed to settings; with it on, the location client
     * is created and updates start at once.
     */
    private fun checkLocation(){
        val service =  requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsStatus = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(!gpsStatus){
            Timber.d("LOCATION DISABLED");
            showAlertLocation();
        }
        else{
            fusedLocationClient =  LocationServices.getFusedLocationProviderClient(requireActivity());
            getLocationUpdates();
            startLocationUpdates();
        }
    }

    /**
     * Cannot be dismissed. Settings opens the system location screen, while Cancel closes the
     * whole activity.
     */
    private fun showAlertLocation(){
        var alert = AlertDialog.Builder(requireContext())
        alert.setMessage("Your location settings is set to Off, Please enable " + "location to use this application")
        alert.setPositiveButton("Settings") {_, _->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent);
        }
        alert.setNegativeButton("Cancel") { _, _->
                requireActivity().finish()
                requireActivity().overridePendingTransition(R.anim.to_right,R.anim.to_left)
        }
        alert.setCancelable(false);
        alert.show();
    }
    /**
     * Asks for high-accuracy fixes about every 50 seconds, and only after moving at least 170 m.
     * The callback keeps the newest non-empty result in the view model, where createJsonFormSubmit
     * reads the coordinates.
     */
    private fun getLocationUpdates(){
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());
        locationRequest = LocationRequest();
        locationRequest.interval = 50000; // 50 sec
        locationRequest.fastestInterval = 50000; // 50 sec
        locationRequest.smallestDisplacement = 170f; // 170 m
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback = object: LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if(locationResult.locations.isNotEmpty()){
                    profileViewModel.locationResult = locationResult
                    Timber.d(">>LATITUDE : "+locationResult.lastLocation?.latitude);
                    Timber.d(">>LONGITUDE : "+locationResult.lastLocation?.longitude);
                }
            }
        }
    }
    /**
     * Callbacks are delivered on the calling thread's looper. The lifecycle callers run on the
     * main thread, which has one; a thread without a looper would throw at the !!.
     */
    private fun startLocationUpdates() {
        fusedLocationClient?.requestLocationUpdates(locationRequest,
            locationCallback,
            Looper.myLooper()!!);
    }

    private fun stopLocationUpdates() {
        fusedLocationClient?.removeLocationUpdates(locationCallback);
    }

    /**
     * Stops updates while the fragment is not visible; onResume restarts them once the client
     * exists.
     */
    override fun onPause() {
        super.onPause()
        stopLocationUpdates();
    }
    override fun onResume() {
        super.onResume();
        startLocationUpdates();
    }
    /**
     * The activity registry outlives this view, so the launcher is unregistered here, and the next
     * onViewCreated can register the same key again.
     */
    override fun onDestroyView() {
        permissionLauncher?.unregister()
        permissionLauncher = null
        super.onDestroyView()
    }

    private fun navigateToNext(posViewPager: Int){
    }

    /**
     * For register and input actions the tag carries the PIN, which is saved to the KYC session;
     * "REFRESH" reloads the profile. Any other action, such as the edit flow, is ignored here.
     */
    override fun dialogMpinCallback(action: String, tag: String) {
        if(action == PinDialog.FLAG_REGISTER_PIN || action == PinDialog.FLAG_INPUT_PIN){
            callApiSaveSession(tag)
        }else if(action == "REFRESH"){
            fetchProfile()
        }
    }

    /**
     * The FLAG_* values match address levels, and the action names are both sent as actionFlag and
     * used to route responses. The page numbers index stepCrumbs and stepLinPage.
     */
    companion object {
        val TAG = "ProfilePage"
        val TAG_KYC = "ProfilePage_KYC"
        const val FLAG_REG = "region"
        const val FLAG_PROV = "province"
        const val FLAG_CITY = "city"
        const val FLAG_BRGY = "brgy"
        const val GET_PROFILE_API_STORE = "GET_PROFILE_API_STORE"
        const val GET_PROFILE_API_CUSTOMER = "GET_PROFILE_API_CUSTOMER"
        const val GET_PROFILE = "get_profile"
        const val POST_PROFILE = "post_profile"
        const val PUT_UPDATE_STORE_CUSTOMER = "PUT_UPDATE_STORE_CUSTOMER"
        const val GET_KYC_SESSION = "GET_KYC_SESSION"
        const val PUT_KYC_SESSION = "PUT_KYC_SESSION"
        const val PAGE_FLAG = "profile"
        const val PROFILE_PAGE = 0
        const val PROFILE_EDIT_INFO = 1
        const val PROFILE_EDIT_ADDRESS = 2
    }
}
