/*
 * Collects the extra details for an inventory-financing credit application and passes the finished
 * form to the terms-and-conditions screen. When the view is created, the fragment subscribes to
 * the view model, starts a public-IP lookup, and asks the view model for the customer's KYC info
 * using ids from the cache. The reply arrives in handleDataResult, which decrypts the profile and
 * fills the read-only fields. generateCAForm later reads the profile and ip fields, so pressing
 * Next before either arrives uses their defaults. Next runs areAllFieldsComplete, then
 * generateCAForm, then pushes the next fragment with the form as Gson JSON.
 */
package com.fentenor.superstore.mvvm.ui.sariFund

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentFspApplicationBinding
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationFormData
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.FspInfo
import com.fentenor.superstore.mvvm.data.dto.profile.Profile
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.ParameterizedType
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt-injected fragment. It expects its arguments to hold "fsp" as FspInfo JSON, and it is
 * swapped through its parent fragment manager.
 */
@AndroidEntryPoint
class FspCreditApplicationForm : Hilt_FspCreditApplicationForm() {

    /**
     * Fragment-scoped view model. Its liveDataAny carries the customer-info replies, and its
     * showToast events are shown as snackbars.
     */
    private val fspViewModel: FSPViewModel by viewModels()

    private lateinit var binding: FragmentFspApplicationBinding
    private lateinit var fspInfo: FspInfo
    private lateinit var cache: Cache
    // An empty profile until the customer info arrives, so Next before then builds the form
    // with "N/A" values instead of crashing.
    private var profile = Profile()

    /**
     * One Moshi instance serves argument parsing, the reshaping of j_return and profile parsing.
     */
    val moshi = Moshi.Builder().build()

    /**
     * Turns the decrypted customer_details JSON into the profile.
     */
    val adapterProfile: JsonAdapter<Profile> =
        moshi.adapter(Profile::class.java)

    val adapterCAFormData: JsonAdapter<CreditApplicationFormData> =
        moshi.adapter(CreditApplicationFormData::class.java)

    /**
     * Public IP copied into the form. It stays "NA" until a lookup finishes with a non-null,
     * non-empty result.
     */
    var ip = "NA"

    companion object {
        val TAG = FspCreditApplicationForm::class.java.simpleName

        /**
         * Sent as actionFlag with the request and compared with the reply's actionFlag, so only
         * the customer-info response updates the profile.
         */
        val GET_INFO = "get_info"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Every method that uses binding must run after this assignment.
        binding = FragmentFspApplicationBinding.inflate(inflater, container, false)

        // Inflate the layout for this fragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observers are registered before getCustomerInfo so that the Loading state and the reply
        // both reach handleDataResult.
        observe(fspViewModel.liveDataAny, ::handleDataResult)

        observeToast(fspViewModel.showToast)

        // Must be set before getCustomerInfo, which reads the store, customer and user ids from
        // the cache.
        cache = Cache.getInstance(requireContext())

        // The lookup runs on the main dispatcher, so ip is written on the same thread that the
        // Next click reads it from. The await suspends rather than blocks.
        CoroutineScope(Dispatchers.Main).launch {

            val utils = MainActivityUtils(requireContext())
            val deferredIP = utils.getMyPublicIpAsync()
            val result = deferredIP.await() // Wait for the result

            if (!result.isNullOrEmpty()) ip = result
        }

        val bundle = arguments
        getCustomerInfo()

        initListeners()
        initOnClick()

        // Precondition: the arguments must hold "fsp". A missing key, or JSON that parses to null,
        // throws at the !!. fspInfo is read only in generateCAForm, after Next is pressed.
        fspInfo = bundle?.getString("fsp")?.let { moshi.adapter(FspInfo::class.java).fromJson(it) }!!

        Timber.d(">>>> bundle arguments " + cache.getString("customer_info"))

    }

    private fun initOnClick() {

        binding.btnNext.setOnClickListener {

            // A failed check shows a snackbar message and leaves the screen unchanged.
            if (!areAllFieldsComplete()) {
                fspViewModel.showToastMessageString( "Please fill all required fields to proceed.")
                return@setOnClickListener
            }

            val creditApplicationFormData = generateCAForm()

            val bundle = Bundle()
            // The terms screen reads the form from "fsp_application". It is serialized with Gson,
            // not with adapterCAFormData.
            bundle.putString("fsp_application", Gson().toJson(creditApplicationFormData))

            // The terms fragment is added on top while this one is only hidden, with a back-stack
            // entry, so popping returns here with the typed values intact.
            val transaction = parentFragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
                .setCustomAnimations(
                    R.anim.slide_in_to_left,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_to_right,
                    R.anim.slide_out_to_right
                )
                .add(R.id.fragment_container_view, FspCreditApplicationTermsAndCondition::class.java, bundle, FspCreditApplicationTermsAndCondition.TAG)
                .hide(this)
                .addToBackStack(FspCreditApplicationTermsAndCondition.TAG)
                .commit()


        }
    }

    /**
     * Merges the profile from the KYC reply with the typed fields. Blank profile strings become
     * "N/A" through checkNullEmpty, while a few fields are copied raw and may stay null: the
     * mobile number, photo URLs, store name and ids.
     */
    private fun generateCAForm(): CreditApplicationFormData {

        val caFormData = CreditApplicationFormData()
        // A new UUID is made on each call, so every Next press yields a different s_id.
        caFormData.s_id = GeneralUtils.createUUID()
        caFormData.first_name = checkNullEmpty(profile.firstname)
        caFormData.middle_name = checkNullEmpty(profile.middlename)
        caFormData.last_name = checkNullEmpty(profile.lastname)

        caFormData.birthdate = checkNullEmpty(profile.birthdate)
        caFormData.gender = checkNullEmpty(profile.gender)
        caFormData.mobile_number = profile.contact_number
        caFormData.marital_status = checkNullEmpty(profile.marital_status)
        // Nationality falls back to "Filipino" when null or empty, and the country is fixed.
        caFormData.nationality = if (profile.nationality != null && profile.nationality != "") profile.nationality else "Filipino"

        caFormData.permanent_address = checkNullEmpty(profile.address)
        caFormData.zip_code = checkNullEmpty(profile.postal)
        caFormData.building_street_name = checkNullEmpty(profile.street_address)
        caFormData.house_building_number = checkNullEmpty(profile.business_building_no)
        caFormData.country = "Philippines"

        caFormData.id_card_front_photo_url = profile.uploaded_id_url
        caFormData.selfie_photo_url = profile.selfie_url

        caFormData.city_municipality = checkNullEmpty(profile.city)
        caFormData.city_municipality = checkNullEmpty(profile.city)
        caFormData.email = checkNullEmpty(profile.email)
        caFormData.province = checkNullEmpty(profile.province)
        caFormData.barangay = checkNullEmpty(profile.barangay)

        caFormData.id_type = checkNullEmpty(profile.id_type)
        caFormData.id_number = checkNullEmpty(profile.id_number)
        caFormData.tin = checkNullEmpty(profile.tin)
        caFormData.sss = checkNullEmpty(profile.sss)


        //EDITED FIELDS
        caFormData.birth_place = binding.etBirthPlace.text.toString()
        caFormData.maiden_name = binding.etMaidenName.text.toString()
        caFormData.home_ownership_type = view!!.findViewById<Spinner>(R.id.spinner_ownership).selectedItem.toString()
        // Empty home rent becomes 0.0, and other text is parsed. For example, "2500" gives 2500.0,
        // while "1,500" gives null.
        caFormData.home_rental_amount = if (binding.etHomeRent.text.toString() == "") "0.00".toDoubleOrNull() else binding.etHomeRent.text.toString().toDoubleOrNull()
        caFormData.length_of_stay_in_years = binding.etLengthStay.text.toString()


        //STORE INFO
        caFormData.store_name = profile.customer_name
        caFormData.store_address = checkNullEmpty(profile.address)
        caFormData.store_zip_code = checkNullEmpty(profile.business_postal)
        caFormData.store_house_building_number = checkNullEmpty(profile.business_building_no)
        caFormData.store_barangay = checkNullEmpty(profile.business_barangay)
        caFormData.store_city = checkNullEmpty(profile.business_city)
        caFormData.store_city_municipality = checkNullEmpty(profile.business_city)

        caFormData.store_building_street_name = checkNullEmpty(profile.business_street_address)
        caFormData.store_province =  checkNullEmpty(profile.business_province)
        caFormData.store_country = "Philippines"
        caFormData.how_long_store_opened_in_years = binding.etLengthStayBusiness.text.toString()
        caFormData.business_ownership_type = binding.spinnerOwnershipBusiness.selectedItem.toString()
        // There is no empty-text fallback here. areAllFieldsComplete already requires this field
        // to be non-empty, but non-numeric text still yields null.
        caFormData.business_rental_amount = binding.etBusingessRent.text.toString().toDoubleOrNull()
        // The device id comes from the cache key "android_id". The IP is whatever the lookup has
        // stored by the time Next is pressed.
        caFormData.device_id = cache.getString("android_id")
        caFormData.ip_address = ip
        caFormData.ip_address_location = "Philippines"
        caFormData.store_id = profile.store_id
        caFormData.customer_id = profile.customer_id
        caFormData.signature_link = ""
        caFormData.fsp_id = fspInfo.fsp_id
        caFormData.fsp_name = fspInfo.fsp_name

        Timber.d(">>>>>>" + Gson().toJson(caFormData))

        return caFormData

    }

    /**
     * Only null and exactly "" are replaced. null and "" both become "N/A", while " " stays " ".
     */
    private fun checkNullEmpty(str: String?): String {
        return if (str == null || str == "") "N/A" else str
    }

    /**
     * Fires the request without returning anything. The result comes back through liveDataAny into
     * handleDataResult.
     */
    private fun getCustomerInfo() {
        val params: HashMap<String, String> = HashMap()
        params["store_id"] = cache.getString(Cache.STORE_ID)
        params["customer_code"] = cache.getString(Cache.CACHE_CUSTOMER_CODE)
        params["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        params["mobile"] = "1"
        params["customer_id"] = cache.getString(Cache.CACHE_CUSTOMER_ID)
        params["db_identifier"] = Constants.DB_IDENTIFIER

        params["details"] = "true"
        params["is_kyc"] = "true"

        params["actionFlag"] = GET_INFO

        Timber.d("PARAMS ${Gson().toJson(params)}")
        fspViewModel.getCustomerInfo(params)
    }

    /**
     * Shows each SingleEvent from the view model as a long snackbar anchored on the root view.
     */
    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Snackbar.LENGTH_LONG)
    }

    private fun initListeners() {
        // Back pops the parent manager's back stack.
        binding.linBtnBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Loading shows a non-cancelable progress dialog, and both Success and DataError dismiss it.
     * Any other Resource state is ignored.
     */
    private fun handleDataResult (it: Resource<DynamicResponseAny> ) {

        when (it) {
            is Resource.Loading -> {

                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)

            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()

                it.data?.let {

                    Timber.d(">>DATA>>>>" + Gson().toJson(it))

                    if (it.actionFlag == GET_INFO) {
                        // The reply is accepted when status is "success" or j_return is non-empty.
                        // For example, status "failed" with one element is still parsed.
                        if ((it.status == "success") || (((it.j_return?.size) ?: 0) > 0)) {

                            // j_return is untyped, so it is round-tripped through JSON to get a
                            // typed List<Profile>. A null parse becomes an empty list, and only
                            // the first element is used.
                            val converted = moshi.adapter(List::class.java).toJson(it.j_return)
                            Timber.d("<>>>>>>>>>>>CONVERTED " + converted)
                            val type: ParameterizedType = Types.newParameterizedType(List::class.java, Profile::class.java)
                            val list: List<Profile> = moshi.adapter<List<Profile>>(type).fromJson(converted).orEmpty()
                            if (list.isNotEmpty()) {

                                // customer_details holds the encrypted profile JSON. When it is
                                // null, decryptValues is null and the !! below throws.
                                val decryptValues: String? = list[0].customer_details?.let { details ->
                                    EncryptionUtils.decrypt(details, this.context)
                                }
                                Timber.d(">>>>> decrypted >>> " + decryptValues)
                                // generateCAForm reads profile, so a Next pressed before this
                                // response builds the form from the empty profile.
                                profile = adapterProfile.fromJson(decryptValues!!)!!

                                applyProfileToForm(profile)
                            }

                        }
                    }

                }
            }
            is Resource.DataError -> {
                // Only a non-null errorCode produces a message. Otherwise the dialog is just
                // dismissed.
                ProgressDialogUtils.dismissDialog()
                val errorCode = it.errorCode
                if (errorCode != null) {
                    fspViewModel.showToastMessage(errorCode)
                }
            }
            else -> {}
        }
    }

    private fun applyProfileToForm(profile: Profile) {
        // A null middle name leaves a single space, so first "A", last "C" gives "A C", and middle
        // "B" gives "A B C". An empty middle name leaves two spaces.
        binding.tvFullName.text = "${profile.firstname}${if (profile.middlename != null) " ${profile.middlename} " else " "}${profile.lastname}"
        binding.tvDateBirth.text = profile.birthdate
        binding.tvEmail.text = profile.email
        binding.tvCivilStatus.text = profile.marital_status
        binding.tvContactNumber.text = profile.contact_number
        binding.tvPermanentAddress.text = profile.address
        // A null or empty barangay shows empty text instead of "null".
        binding.etStoreBarangay.text = "${if (profile.business_address_info?.barangay_name.isNullOrEmpty()) "" else profile.business_address_info?.barangay_name}"
        binding.tvStoreName.text = profile.customer_name
        binding.tvStoreAddress.text = profile.address
    }

    /**
     * Evaluates every rule without stopping early and returns false if any rule fails.
     */
    private fun areAllFieldsComplete(): Boolean {
        var isComplete = true

        // The spinner text is compared in lowercase, so a "Select" placeholder counts as no
        // choice.
        if (binding.spinnerOwnership.selectedItem.toString().lowercase() == "select") {
            isComplete = false
        }
        if (binding.spinnerOwnership.selectedItem.toString().lowercase() == "rented") {
            // For rented, only exactly "0.00" is rejected. "0" or empty text passes, and empty
            // home rent becomes 0.0 in generateCAForm.
            if (binding.etHomeRent.text.toString() == "0.00") {
                isComplete = false
            }
        }

        if (binding.etLengthStay.text.toString() == "") {
            isComplete = false
        }

        if (binding.spinnerOwnershipBusiness.selectedItem.toString().lowercase() == "select") {
            isComplete = false
        }
        if (binding.spinnerOwnershipBusiness.selectedItem.toString().lowercase() == "rented") {
            if (binding.etBusingessRent.text.toString() == "0.00") {
                isComplete = false
            }
        }
        if (binding.etLengthStayBusiness.text.toString() == "") {
            isComplete = false
        }

        if (binding.etBirthPlace.text.toString() == "") {
            isComplete = false
        }

        if (binding.etMaidenName.text.toString() == "") {
            isComplete = false
        }

        // Business rent must be non-empty whatever business ownership is selected, unlike home
        // rent.
        if (binding.etBusingessRent.text.toString() == "") {
            isComplete = false
        }

        return isComplete
    }
}
