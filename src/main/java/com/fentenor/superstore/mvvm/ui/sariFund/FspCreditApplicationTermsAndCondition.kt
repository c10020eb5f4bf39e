/*
 * Shows the agreement and signing step of a credit application: the form arrives as JSON in the
 * fragment arguments, is decoded into caForm, and is finally sent through fspViewModel.submitCa.
 * Tapping the signature placeholder opens CaptureSignature, and the returned signature is uploaded
 * with uploadImage. handleDataResultImage then shows the signature and brings back the agreement
 * section. Ticking the checkbox enables the submit button, which posts the form with the signature
 * link held in the view model. Results from the view model's two LiveData streams drive progress
 * dialogs and toasts, and a successful post closes the host activity.
 */
package com.fentenor.superstore.mvvm.ui.sariFund

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData

import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.picasso.Picasso
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.activity.CaptureSignature
import com.fentenor.superstore.databinding.FragmentFspApplicationTcBinding
import com.fentenor.superstore.javabridge.WebBridge
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationFormData
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import timber.log.Timber

/**
 * Hilt injects this fragment through the generated base class, which is why it extends
 * Hilt_FspCreditApplicationTermsAndCondition rather than Fragment directly.
 */
@AndroidEntryPoint
class FspCreditApplicationTermsAndCondition : Hilt_FspCreditApplicationTermsAndCondition() {
    private lateinit var binding: FragmentFspApplicationTcBinding
    /**
     * Shared Moshi instance, used both to decode the form argument and to turn the untyped
     * GET_INFO list into SOWithProduct objects.
     */
    val moshi: Moshi = Moshi.Builder().build()
    private val fspViewModel: FSPViewModel by viewModels()
    private lateinit var cache: Cache
    private lateinit var caForm: CreditApplicationFormData
    /**
     * Created when the fragment is constructed; callSignature later launches the capture activity
     * through it and receives the result in a callback.
     */
    protected var activityLauncher: ActivityResultConsolidator<Intent, ActivityResult> =
        ActivityResultConsolidator.registerActivityForResult(this)

    companion object{
        val TAG = "FspCreditApplicationTermsAndCondition"
        // Sent as action_flag in requests; handleDataResultAny reads the echoed actionFlag to
        // choose which branch handles a response.
        val GET_INFO = "get_info"
        val POST_CA = "post_ca"
    }
    /**
     * Only read for its size in a log line inside callSignature.
     */
    private val signaturePath: ArrayList<String> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFspApplicationTcBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observers are attached before getOrderRequest and the click handlers run, so no
        // view-model emission triggered from this screen is missed.
        observe(this, fspViewModel.liveDataAny,::handleDataResultAny)
        observe(this,fspViewModel.liveData,::handleDataResultImage)
        observeToast(fspViewModel.showToast)
        cache = Cache.getInstance(requireContext())
        // If the "fsp_application" argument is absent or fails to parse, jsonCaForm is null and
        // the !! on the next line throws, so this screen cannot open without a valid form.
        val jsonCaForm = arguments?.getString("fsp_application")?.let { moshi.adapter(CreditApplicationFormData::class.java).fromJson(it) }
        caForm = jsonCaForm!!

        getOrderRequest()
        initListeners()

        requireView().findViewById<TextView>(R.id.tv_sign_name).text = "${cache.getString("firstname")} ${cache.getString("lastname")}"
        // Left blank until a signature upload succeeds, when handleDataResultImage fills in the
        // timestamp.
        requireView().findViewById<TextView>(R.id.signed_date).text = ""

        initOnClick()
        // The placeholder image is also the tap target that starts signature capture in
        // initOnClick.
        Picasso.get().load(R.drawable.sign_here).placeholder(R.drawable.sign_here)
            .error(R.drawable.sign_here).into(binding.incSign.compRep)

        // The name is lowercased before the check, so the match ignores case; when fsp_name is
        // null both safe calls give null, the test fails and the else branch runs.
        if (caForm.fsp_name?.lowercase()?.contains("cebuana") == true){
            binding.tvTitle.text = "Loan Facility Agreement"
            binding.linTrCebuana.visibility = View.VISIBLE
            binding.linTr1sari.visibility = View.GONE
            loadHtmlLoanAgreement()
        }else{
            binding.linTrCebuana.visibility = View.GONE
            binding.linTr1sari.visibility = View.VISIBLE
        }

        Timber.d(">>>> bundle arguments ${arguments}")
    }

    private fun initOnClick(){
        binding.chkAgree.setOnClickListener {
            // Reads the state after the toggle, so the button stays in step with the checkbox on
            // every click.
            binding.btnSubmit.isEnabled = binding.chkAgree.isChecked
        }
        spanTextView(binding.tvLinkTc)

        binding.btnSubmit.setOnClickListener{
            Timber.d(">>>> submit")
            // Also guards submission if the button was somehow enabled while the box is unticked.
            if(!binding.chkAgree.isChecked) return@setOnClickListener
            submitApplicationForm()
        }
        binding.incSign.compRep.setOnClickListener {
            // Hides the agreement section while signing; it only becomes visible again through
            // displayImage after a successful upload.
            binding.linTc.visibility = View.GONE
            callSignature()
        }
    }

    private fun spanTextView(view: TextView) {
        val ss = SpannableStringBuilder("I read and agree to the ")
        ss.append("Terms and Condition")

        // A single url variable is captured by both click handlers. Each handler sets it before
        // use, and if fsp_name matches neither keyword it stays empty and the terms tap opens
        // nothing.
        var url = ""
        val tcLink = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (caForm.fsp_name?.lowercase()?.contains("1sari") == true){
                    url = "https://www.lender.example/trust-receipt-financing-agreement"
                }else if (caForm.fsp_name?.lowercase()?.contains("cebuana") == true){
                    url = "file:///android_asset/cebuana_tc.html"
                }
                if (url != "") {
                    val intent = Intent(requireActivity(), WebBridge::class.java)
                    intent.putExtra("flag", "dynamic")
                    intent.putExtra("url", url)
                    startActivity(intent)
                    requireActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
                }
            }
        }
        // Makes only the last 19 characters, the "Terms and Condition" phrase, clickable.
        ss.setSpan(tcLink, ss.length - "Terms and Condition".length, ss.length, 0)


        // The privacy-policy link is appended unless fsp_name contains the keyword checked here,
        // and it is also appended when fsp_name is null.
        if(caForm.fsp_name?.lowercase()?.contains("1sari") != true){
            ss.append(" and ")
            // The prefix is 24 characters and the terms phrase 19, so index 43 is where " and "
            // starts; this colours just those 5 characters, since the span is set before "Privacy
            // Policy" is appended.
            ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.font_label_black)), 43, ss.length, 0)
            ss.append("Privacy Policy")

            val privacyPoilicy = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    url = "file:///android_asset/packworks_privacy_policy.html"
                    if (url != "") {
                        val intent = Intent(requireActivity(), WebBridge::class.java)
                        intent.putExtra("flag", "dynamic")
                        intent.putExtra("url", url)
                        startActivity(intent)
                        requireActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
                    }
                }
            }

            ss.setSpan(privacyPoilicy, ss.length - "Privacy Policy".length, ss.length, 0)
        }



        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = ss
    }
    private fun loadHtmlLoanAgreement() {
        binding.trWebView.webViewClient = WebViewClient()
        val webSettings: WebSettings = binding.trWebView.settings
        // JavaScript, DOM storage and file access are turned on for the bundled asset page loaded
        // below, which is shown zoomable with wide-viewport fitting.
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setSupportZoom(true)
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.allowFileAccess = true
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.mediaPlaybackRequiresUserGesture = false

        // Skips showing the dialog when the activity is already finishing.
        if (!requireActivity().isFinishing) {
            ProgressDialogUtils.showDialog("Loading....",requireActivity())
        }
        binding.trWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, weburl: String?) {
                // The dialog is dismissed 300 ms after the page finishes, on the main thread's
                // Handler.
                Handler().postDelayed({ ProgressDialogUtils.dismissDialog() }, 300)
            }
        }
        val url = "file:///android_asset/cebuana_loan_agreement.html"
        Timber.d("URL : $url")
        binding.trWebView.loadUrl(url)
    }

    private fun callSignature(){
        val intent = Intent(requireActivity(), CaptureSignature::class.java)
        // The callback only acts on RESULT_OK with status "done"; any other outcome leaves the
        // screen unchanged, apart from the agreement section that was hidden before launch.
        activityLauncher.launch(intent) {
            if (it.resultCode == Activity.RESULT_OK) {
                Timber.d("TI :${it.data}")
                val extra = it.data!!.extras!!
                val resultStatus: String? = extra.getString("status")
                if (it.data != null) {
                    if (resultStatus.equals("done", ignoreCase = true) ) {
                        val strImage = extra.getString("filestring")
                        var signature = extra.getString("file_path")
                        Timber.d("str_image $strImage")
                        Timber.d("signature  ${extra.getString("file_path")}")
                        Timber.d("signaturePath ${signaturePath.size}")

                        // The upload's outcome comes back through fspViewModel.liveData into
                        // handleDataResultImage.
                        fspViewModel.uploadImage(signature!!, requireContext(), strImage!!)

                    }
                }
            }
        }
    }

    private fun submitApplicationForm(){
        val map: HashMap<String, String> =
            HashMap()
        map["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        map["token"] = cache.getString(Cache.CACHE_TOKEN)
        map["db_identifier"] = Constants.getDbIdentifier()
        map["store_id"] = cache.getString(Cache.STORE_ID)
        map["mobile"] = "1"
        map["limit"] = "20"
        map["details"] = "true"
        map["action_flag"] = GET_INFO

        // imageSignature holds whatever the last upload left there, and it is reset to an empty
        // string when an upload reports failure.
        caForm.signature_link = fspViewModel.imageSignature
        caForm.db_identifier = Constants.getDbIdentifier()
        caForm.user_id = cache.getString(Cache.CACHE_USER_ID)
        caForm.actionFlag = POST_CA
        caForm.id_card_front_photo_url = caForm.id_card_front_photo_url
        caForm.mobile_number = caForm.mobile_number
        caForm.selfie_photo_url = caForm.selfie_photo_url
        Timber.d(">>>>json>>>${Gson().toJson(caForm)}")

        // The response arrives in handleDataResultAny under the POST_CA action flag.
        fspViewModel.submitCa(caForm)
    }

    /**
     * Called only after a successful upload, with the bitmap decoded from the view model's base64
     * image string.
     */
    private fun displayImage(filestring: Bitmap) {

        binding.btnSubmit.setText(R.string.submit)
        binding.btnSubmit.visibility = View.VISIBLE
        // Submit starts disabled even though the agreement is visible again; the next checkbox
        // click re-evaluates it.
        binding.btnSubmit.isEnabled = false
        binding.linTc.visibility = View.VISIBLE
        binding.incSign.linSignature.visibility = View.VISIBLE
        // Posting defers setting the bitmap until the ImageView has been laid out after its
        // container became visible.
        requireView().findViewById<ImageView>(R.id.comp_rep).post {
            requireView().findViewById<ImageView>(R.id.comp_rep).setImageBitmap(filestring)
        }
    }

    /**
     * Builds request parameters keyed by sales_entry_id when that argument exists, otherwise by
     * sales_order_id. If neither is present it returns before adding anything else.
     */
    private fun getOrderRequest(){
        val map: HashMap<String, String> = HashMap()
        val orderId = arguments?.getString("sales_entry_id")
        if(orderId != null){
            map["sales_type2"] = "entry"
            map["sales_entry_id"] = orderId
        }else{
            val orderId = arguments?.getString("sales_order_id") ?: return
            map["sales_type2"] = "order"
            map["sales_order_id"] = orderId
        }
        map["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        map["token"] = cache.getString(Cache.CACHE_TOKEN)
        map["db_identifier"] = Constants.getDbIdentifier()
        map["store_id"] = cache.getString(Cache.STORE_ID)
        map["mobile"] = "1"
        map["limit"] = "20"
        map["details"] = "true"
        map["action_flag"] = GET_INFO
        // customer_id is included only when the kabisig policy value is the string "true".
        if (PolicyChecker.policy.kabisig == "true") map["customer_id"] = cache.getString(Cache.CACHE_CUSTOMER_ID)
    }

    private fun applyOrderInfo(ord: SOWithProduct){
    }
    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        // Messages pushed through the view model's showToast event appear anchored to this
        // fragment's root view.
        showToast(binding.root, this, event, 0)
    }

    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            // Pops this fragment and returns to the previous entry in the parent back stack.
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Handles both GET_INFO and POST_CA responses from liveDataAny. Loading shows a
     * non-cancellable dialog, and Success and DataError both dismiss it.
     */
    private fun handleDataResultAny(it: Resource<DynamicResponseAny>) {
        when (it) {

            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                it.data?.also {
                    Timber.d(">>DATA>>>>${Gson().toJson(it)}")
                    when (it.actionFlag) {
                        GET_INFO -> {

                            // Proceeds on a success status or on any non-empty j_return, even when
                            // the status is not "success".
                            if (it.status == "success" || (it.j_return != null && it.j_return?.size!! > 0)) {
                                val newList =
                                    it.j_return?.sortedWith(compareByDescending<Map<String, Any>> { it["dated_at"] as Comparable<Any?>? })
                                // Round-trips the list of maps through JSON so Moshi can rebuild
                                // it as typed SOWithProduct objects.
                                val json = moshi.adapter(List::class.java).toJson(newList)
                                Timber.d("<>>>>>>>>>>>CONVERTED $json")

                                val myModelList: List<SOWithProduct> = moshi.adapter<List<SOWithProduct>>(
                                    Types.newParameterizedType(List::class.java, SOWithProduct::class.java)
                                ).fromJson(json)!!
                                if(myModelList.isNotEmpty()) applyOrderInfo(myModelList[0])

                            }

                        }
                        POST_CA -> {
                            // On success the message is toasted and the host activity closes with
                            // a slide-out animation.
                            if (it.status == "success"){
                                it.message?.let { msg -> fspViewModel.showToastMessageString(msg) }
                                requireActivity().finish()
                                requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
                            } else {
                                it.message?.let { msg ->
                                    fspViewModel.showToastMessageString(msg)
                                    // A failure whose message contains "already opted" also closes
                                    // the activity; any other failure just shows the message and
                                    // leaves the user on the screen.
                                    if (msg.contains("already opted")){
                                        requireActivity().finish()
                                        requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
                                    }
                                }
                            }

                        }
                        else -> {}
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // Only shows a toast when the error carries a code; otherwise the error passes
                // silently after the dialog closes.
                it.errorCode?.let { it1 -> fspViewModel.showToastMessage(it1) }
            }
            else -> {}
        }
    }

    private fun handleDataResultImage(it: Resource<DynamicResponse>) {
        when (it) {

            is Resource.Loading -> {
                // update ui state to loading
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                // update ui state to display data
                ProgressDialogUtils.dismissDialog()
                it.data?.let {
                    Timber.d(">>DATA>>>>${Gson().toJson(it)}")

                    // The server message is toasted for both outcomes; with no message, the toast
                    // shows the text "null".
                    fspViewModel.showToastMessageString(it.message.toString())
                    if(it.status != "success"){
                        binding.linTc.visibility = View.GONE
                        // Clears the stored signature link, so a later submit sends an empty
                        // signature_link.
                        fspViewModel.imageSignature = ""
                    }
                    else{
                        val bmp = GeneralUtils.decodeBase64(fspViewModel.imageString)
                        displayImage(bmp)
                    }

                    // Deletes the file at the path stored in imageSignature, then stamps the
                    // signed date, whether the upload succeeded or failed.
                    File(fspViewModel.imageSignature).delete()
                    requireView().findViewById<TextView>(R.id.signed_date).text = GeneralUtils.getTimestamp()
                }

            }

            is Resource.DataError -> {
                // update ui state to display error
                ProgressDialogUtils.dismissDialog()
                it.errorCode?.let { it1 -> fspViewModel.showToastMessage(it1) }
            }

            else -> {}
        }
    }

}
