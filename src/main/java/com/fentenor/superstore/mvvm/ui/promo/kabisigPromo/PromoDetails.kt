/*
 * Shows one promo passed in as JSON arguments: its title, text and poster, an optional list of
 * qualifiers, and the store's primary settlement account. From here the user either sends items
 * back to the previous screen or opts in through an agreement form. onViewCreated parses the promo
 * first, then wires the clicks, builds the view, subscribes to the activity-scoped view model,
 * requests the account list and listens for the agreement result. setUpView and the click handlers
 * all read promo, so parsing must come first. The opt-in path runs from AgreementForm's AGREE
 * result to agreePromo, which posts consent, and then to handleDataResultAgreement. On success
 * that handler either pops back with DONE_REFRESH or opens TrustedDevicePage.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.picasso.Picasso
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.bulletinbundle.BulletinBundleAdapter
import com.fentenor.superstore.databinding.FragmentPromoDetailsBinding
import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import com.fentenor.superstore.mvvm.data.dto.promo.Qualifiers
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementsAccount
import com.fentenor.superstore.mvvm.ui.promo.TrustedDevicePage
import com.fentenor.superstore.mvvm.ui.storeSettlements.StoreSettlements
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

/**
 * Implements the adapter callback so a tapped row in the qualifier list reaches itemOnclick, which
 * hands the qualifier to the previous screen.
 */
@AndroidEntryPoint
class PromoDetails : Hilt_PromoDetails(), BulletinBundleAdapter.AdapterCallback {

    private lateinit var binding: FragmentPromoDetailsBinding
    /**
     * Holds the fragment arguments. Title, qualifiers and the promo JSON are all read from it.
     */
    private lateinit var bundle: Bundle
    private lateinit var cache: Cache
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Set only when the arguments carry "promo_string". setUpView, the click handlers and
     * agreePromo all read it, so that argument is a precondition for showing this fragment.
     */
    private lateinit var promo: KabisigPromo

     /**
      * A single Moshi instance serves three jobs: parsing the promo argument, encoding promo.items
      * for the bulletin button, and re-parsing the untyped account response.
      */
     private val moshi = Moshi.Builder().build()

     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentPromoDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are required here; a fragment created without them throws at this point.
        bundle = arguments!!

        cache = Cache.getInstance(requireContext())
        // In this class the helper is only used to read the "has_trusted" flag after an offline
        // promo is accepted.
        dbHelper = DBHelper(Constants.getMPID(), requireContext())

        if (bundle.getString("promo_string") != null){
            val s = bundle.getString("promo_string")
            // The result is forced non-null, so JSON that decodes to null throws instead of
            // leaving promo unset.
            promo = moshi.adapter<KabisigPromo>(KabisigPromo::class.java)
                .fromJson(s)!!
            Timber.d(">>> ${Gson().toJson(promo)}")

        }


        // The view is built only after promo is parsed. Observers are registered before
        // getAccoutnNumber so its Loading and Success states are handled.
        initOnlick()
        setUpView()
        initObservers()
        getAccoutnNumber()
        initFragmentListeners()
    }
    private lateinit var dbHelper: DBHelper

    /**
     * Scoped to the host activity, so its LiveData outlives this fragment and is shared with other
     * fragments of the same activity.
     */
    private val kabisigPromoPageViewModel: KabisigPromoPageViewModel by activityViewModels()
    private  fun initObservers(){
        // Agreement responses and account-list responses arrive on separate LiveData streams, each
        // with its own handler.
        observe(kabisigPromoPageViewModel.liveDataAgreement, ::handleDataResultAgreement)
        observe(kabisigPromoPageViewModel.getNumberLiveData, ::handleGetAccountNumber)
    }


    /**
     * Publishes the tapped qualifier, which may be null, under "qualifiers" on the activity's
     * fragment manager, then pops back so whoever listens for ADD_TO_CART receives it.
     */
    override fun itemOnclick(qualifier: Qualifiers?) {
        requireActivity().supportFragmentManager.setFragmentResult(
            ADD_TO_CART,
            bundleOf("qualifiers" to qualifier)
        )
        requireActivity().supportFragmentManager.popBackStack()
    }
    /**
     * Requests only the first page of at most two accounts for the cached store.
     * handleGetAccountNumber then looks for the primary one among them.
     */
    fun getAccoutnNumber(){
        val params = HashMap<String, String>()
        params["store_id"] = cache.getString(Cache.STORE_ID)
        params["limit"] = "2"
        params["page"] = "1"
        params["is_mobile"] = "true"
        kabisigPromoPageViewModel.getAccountNumberPDApi(params)
    }

    fun initOnlick(){

        // Pops this entry and plays the right-sliding exit animation.
        binding.btnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)

        }

        // Passes the promo's offline flag to AgreementForm. Using add plus hide, instead of
        // replace, keeps this fragment and its view alive, so the AGREE listener stays registered
        // and pressing back restores the screen.
        binding.linUnderstand.setOnClickListener {
            val bNewBundle = Bundle()
            bNewBundle.putBoolean("isOffline", promo.is_offline)

            parentFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(
                    R.anim.slide_in_to_left,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_to_right,
                    R.anim.slide_out_to_right
                )
                .add(R.id.fragment_container_view, AgreementForm::class.java, bNewBundle, AgreementForm.TAG)
                .hide(this)
                .addToBackStack(AgreementForm.TAG)
                .commit()
        }
        // Opens the settlement editor the same way: this screen is kept hidden beneath it and
        // returns on back.
        binding.linEditSettlement.setOnClickListener {

            parentFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .setCustomAnimations(
                    R.anim.slide_in_to_left,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_to_right,
                    R.anim.slide_out_to_right
                )
                .add(R.id.fragment_container_view, StoreSettlements::class.java, null, StoreSettlements.TAG)
                .hide(this)
                .addToBackStack(StoreSettlements.TAG)
                .commit()
        }

        // Encodes promo.items as JSON text with an untyped List adapter and returns it under
        // "participating_items" to the ADD_TO_CART_NON_BUNDLE listener before closing.
        binding.bulletinBtn.setOnClickListener {
            val adapter: JsonAdapter<List<*>> = moshi.adapter(List::class.java)

            val itemsJson = adapter.toJson(promo.items)

            requireActivity().supportFragmentManager.setFragmentResult(
                ADD_TO_CART_NON_BUNDLE,
                bundleOf("participating_items" to itemsJson)
            )
            requireActivity().supportFragmentManager.popBackStack()
        }
    }


    fun setUpView(){
        // The title comes from the arguments, not from promo, and falls back to a fixed message.
        if (bundle.getString(KEY_TITLE) != null) {
            binding.bulletinMsgTitleTxtview.text = bundle.getString(KEY_TITLE)
        } else {
            binding.bulletinMsgTitleTxtview.text = "Nothing to show."
        }


        // A non-blank description wins over text. If both are null or empty, the layout's own text
        // stays.
        if (promo.description != null && promo.description != "") {
            binding.bulletinMsgTxtview.text = promo.description
        } else if(promo.text != null && promo.text != "") {
            binding.bulletinMsgTxtview.text = promo.text
        }

        // Both branches end with the same drawable; without a URL it is loaded directly. With a
        // URL it also serves as placeholder and error image.
        if (promo.img_url != null && promo.img_url != "") {
            Picasso.get()
                .load(promo.img_url)
                .fit()
                .placeholder(R.drawable.morning_img)
                .error(R.drawable.morning_img)
                .into(binding.bulletinPosterImgView)
        } else {
            Picasso.get()
                .load(R.drawable.morning_img)
                .fit()
                .placeholder(R.drawable.morning_img)
                .error(R.drawable.morning_img)
                .into(binding.bulletinPosterImgView)
        }




        // The qualifier list appears only when the arguments carry qualifier JSON and the kabisig
        // policy value is exactly the string "true".
        if (bundle.getString(KEY_QUALIFIERS) != null && PolicyChecker.getPolicy().kabisig == "true") {
            binding.recyclerview.visibility = View.VISIBLE
            val type1 = object : TypeToken<ArrayList<Qualifiers>>() {}.type
            var kabisigList = ArrayList<Qualifiers>()

            // The empty list created above is replaced by the parsed one.
            kabisigList = Gson().fromJson(bundle.getString(KEY_QUALIFIERS), type1)
            val adapter = BulletinBundleAdapter(requireActivity(), requireContext(), kabisigList, this)
            binding.recyclerview.layoutManager = LinearLayoutManagerWrapper(requireContext())
            binding.recyclerview.adapter = adapter
        }


        // With kabisig on, the opt-in row is hidden and the bulletin button shows only for a
        // non-empty item list. Otherwise the opt-in state is shown.
        val iskabisig =  PolicyChecker.getPolicy().kabisig == "true"

        if(iskabisig){
            binding.linUnderstand.visibility = View.GONE
            if (promo.items != null){
                if (promo.items!!.isNotEmpty()){
                    binding.bulletinBtn.visibility = View.VISIBLE
                }
            }
        } else {
            // An accepted promo gets a checked, disabled checkbox and an unclickable row, so it
            // cannot be agreed to twice.
            if (promo.is_accepted){
                binding.linUnderstand.isClickable = false
                binding.chkUnderstand.isChecked = true
                binding.chkUnderstand.isEnabled = false

                binding.optinDate.visibility = View.VISIBLE
                // accepted_at is reformatted from a 24-hour ISO-style pattern to a 12-hour one
                // with an AM/PM marker. If it is null, the date line is shown with no text.
                promo.accepted_at?.let { acceptedAt ->
                    binding.optinDate.text = "Promo Joined: ${GeneralUtils.formatDynamicDateTime(acceptedAt,"yyyy-MM-dd'T'HH:mm:ss","yyyy-MM-dd hh:mm a")}"
                }
            } else {
                // For a promo not yet accepted, the checkbox row appears only when consent is
                // required.
                if (promo.with_consent) {
                    binding.lincheckbox.visibility = View.VISIBLE
                } else {
                    binding.lincheckbox.visibility = View.GONE

                }
            }
        }

        // The settlement section appears only for promos that have a promo_id.
        if (promo.promo_id != null){
            binding.linSettlement.visibility = View.VISIBLE
        }
        // This runs after the policy branch, so its result wins. Category and Brand promos always
        // hide the button; other types show it whenever kabisig is on, even if items is empty.
        if (promo.item_type == "Category" || promo.item_type == "Brand"){
            binding.bulletinBtn.visibility = View.GONE
        } else {
            if (PolicyChecker.policy.kabisig == "true"){
                binding.bulletinBtn.visibility = View.VISIBLE
            }
        }

        // Shows "-" as the account until handleGetAccountNumber finds a primary one.
        binding.tvThispromo.setText(requireContext().getString(R.string.this_promo_will, "-"))


    }


    /**
     * On success, the untyped response is re-read as settlement accounts, and the sentence is
     * filled with the primary account's number. If the first entry has no accounts, or none is
     * primary, the text stays "-".
     */
    fun handleGetAccountNumber(result: Resource<DynamicResponseAny>){
        when (result) {
            is Resource.Loading ->{
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success ->{
                result.data?.let { data ->

                    ProgressDialogUtils.dismissDialog()

                    // Only the first element of the returned list is inspected.
                    if(data.j_return!![0]["accounts"] == null) {
                    } else {

                        // Re-serialize the untyped response so it can be parsed into settlement accounts
                        val converted = moshi.adapter(List::class.java).toJson(data.j_return!!)

                        Timber.d("<>>>>>>>>>>>CONVERTED $converted")
                        val dataType = Types.newParameterizedType(List::class.java, SettlementsAccount::class.java)
                        val adapter: JsonAdapter<List<SettlementsAccount>> = moshi.adapter(dataType)
                        val j_result = adapter.fromJson(converted)!!


                        // An empty accounts list leaves the placeholder text in place.
                        if (j_result[0].accounts!!.isNotEmpty()){

                            // If several accounts are marked primary, the last one in the list
                            // sets the text.
                            for (item in j_result[0].accounts!!) {
                                if (item.is_primary == true){
                                    binding.tvThispromo.setText(requireContext().getString(R.string.this_promo_will, item.account_number))
                                }
                            }

                        }
                    }


                }

            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // The numeric error code is converted to an Int and passed to the view model for
                // its toast.
                result.errorCode?.let { kabisigPromoPageViewModel.showToastMessage(it.toInt())}

            }
            else -> {}
        }
    }

    /**
     * Reacts to the consent post made by agreePromo. Any other outcome only dismisses the progress
     * dialog.
     */
    fun handleDataResultAgreement(result: Resource<DynamicResponseAny>){
        when (result) {
            is Resource.Loading ->{
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success ->{
                ProgressDialogUtils.dismissDialog()
                result.data?.let { data ->

                    Timber.d(">>>ASDASD>>DATA>>>>${Gson().toJson(data)}")
                    // Acts only when the response echoes POST_AGREE, the same actionFlag that
                    // agreePromo sends.
                    if (data.actionFlag == POST_AGREE) {

                        Timber.d("message :${data.message}")
                        if (data.message != null) {
                            // Success is recognised by the message containing "successfully",
                            // ignoring case. Any other message does nothing further.
                            if (data.message!!.lowercase().contains("successfully")) {

                                Timber.d(">>>>HEHRE")

                                kabisigPromoPageViewModel.showToastMessageString(data.message)
                                kabisigPromoPageViewModel.clearAgreement()

                                // An offline promo also needs a trusted device. If the app flag is
                                // not "true", the user goes to TrustedDevicePage, and the early
                                // return skips both the pop and the refresh result.
                                if (promo.is_offline){
                                    if (dbHelper.getAppData("has_trusted") != "true"){
                                        goToTrustedDevice()
                                        return
                                    } else {
                                        // Pops this screen, then publishes DONE_REFRESH on the
                                        // activity's fragment manager so the previous screen can
                                        // reload.
                                        requireActivity().supportFragmentManager.popBackStack()
                                        requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)

                                        requireActivity().supportFragmentManager.setFragmentResult(
                                            DONE_REFRESH,
                                            bundleOf("bundleKey" to "result")
                                        )
                                    }
                                } else {
                                    requireActivity().supportFragmentManager.popBackStack()
                                    requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)

                                    requireActivity().supportFragmentManager.setFragmentResult(
                                        DONE_REFRESH,
                                        bundleOf("bundleKey" to "result")
                                    )
                                }
                            }
                        }

                    }


                }

            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                result.errorCode?.let { kabisigPromoPageViewModel.showToastMessage(it.toInt())}

            }
            else -> {}
        }
    }
    private fun initFragmentListeners() {

        // Registered on the activity's fragment manager with this fragment's view as lifecycle
        // owner, so AgreementForm's result still arrives while this fragment is hidden under it. A
        // later registration for AGREE replaces this one.
        requireActivity().supportFragmentManager.setFragmentResultListener(AgreementForm.AGREE, viewLifecycleOwner) { key, bundle ->
            Timber.d("setFragmentResultListener $key $bundle")
            // Each AGREE result from AgreementForm triggers a new consent post.
            agreePromo()
        }

    }

    /**
     * Builds the consent request from cached session values and promo ids. promo_id takes
     * precedence over bulletin_id and marks the consent as "store"; a bulletin alone marks it
     * "distributor". With neither, no id or consent_type is sent.
     */
    private fun agreePromo(){

        // Re-read here because this runs from a result listener, not from onViewCreated.
        cache = Cache.getInstance(requireContext())
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["mobile"] = "1"
        params["user_id"] = cache.getString("user_id")
        params["store_id"] = cache.getString("store_id")
        params["actionFlag"] = POST_AGREE
        params["token"] = cache.getString("mobile_token")
        params["is_accepted"] = "true"
        if (promo.promo_id != null){
            params["promo_id"] = promo.promo_id!!
            params["consent_type"] = "store"
        } else if (promo.bulletin_id != null){
            params["bulletin_id"] = promo.bulletin_id!!
            params["consent_type"] = "distributor"
        }
        // distribution_id, principal and principal_id are each sent only when present.
        if (promo.distribution_id != null){
            params["distribution_id"] = promo.distribution_id!!
        }

        if (promo.principal != null){
            params["principal"] = promo.principal!!
        }

        if (promo.principal_id != null){
            params["principal_id"] = promo.principal_id!!
        }

        Timber.d("PARAMS ${Gson().toJson(params)}")
        // The response comes back through liveDataAgreement to handleDataResultAgreement.
        kabisigPromoPageViewModel.postConsent(params)
    }

    /**
     * Adds TrustedDevicePage on top and hides this screen, with no fragment tag and an empty
     * back-stack name.
     */
    private fun goToTrustedDevice(){
        parentFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .setCustomAnimations(
                R.anim.slide_in_to_left,
                R.anim.slide_out_to_left,
                R.anim.slide_in_to_right,
                R.anim.slide_out_to_right
            )
            .add(R.id.fragment_container_view, TrustedDevicePage::class.java, null, null)
            .hide(this)
            .addToBackStack("")
            .commit()
    }
    /**
     * Keys shared with other screens: argument keys, the consent actionFlag, and the
     * fragment-result keys this screen publishes.
     */
    companion object {
         val TAG = "PromoDetails"

        val KEY_IMG_URL = "img_url"
        val KEY_TITLE = "title"
        val KEY_TXT = "description"
        val KEY_QUALIFIERS = "bulletin_qualifiers"


         /**
          * Used both as the request's actionFlag and as the flag a response must carry to be
          * handled.
          */
         val POST_AGREE = "post_agree"
         val DONE_REFRESH = "done_refresh"

        /**
         * ADD_TO_CART carries a single qualifier, while ADD_TO_CART_NON_BUNDLE carries the promo's
         * items as JSON text.
         */
        val ADD_TO_CART = "add_to_cart"
        val ADD_TO_CART_NON_BUNDLE = "add_to_cart_non_bundle"

    }
}
