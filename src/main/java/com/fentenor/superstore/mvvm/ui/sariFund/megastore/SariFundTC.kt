/*
 * Shows a terms-and-conditions screen where a store signs and then opts in to the FSP selected in
 * the shared FSPViewModel. Tapping the signature area launches CaptureSignature, and its result is
 * uploaded through fspViewModel.uploadImage. The upload reply reaches handleDataResultImage, which
 * shows the signature and the terms again. Ticking the checkbox enables submit, and agreeFsp sends
 * the opt-in. Its reply reaches handleDataResultAny, which closes the host activity on success.
 * State such as selectedFsp, imageSignature and imageString lives in the activity-scoped view
 * model.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.activity.CaptureSignature
import com.fentenor.superstore.databinding.FragmentFspSarifundTcBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CATransaction
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.FspInfo
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import timber.log.Timber

@AndroidEntryPoint
class SariFundTC : Hilt_SariFundTC() {

    private lateinit var binding: FragmentFspSarifundTcBinding
    private lateinit var cache: Cache
    /**
     * Scoped to the host activity, so values set by other screens of that activity, such as
     * selectedFsp, are visible here.
     */
    private val fspViewModel: FSPViewModel by activityViewModels()
    private var mLayoutManager: GridLayoutManager? = null
    /**
     * Registered as a field initializer, so the launcher exists from construction, before any
     * click can call callSignature.
     */
    protected var activityLauncher: ActivityResultConsolidator<Intent, ActivityResult> = ActivityResultConsolidator.registerActivityForResult(this)
    private val signaturePath = ArrayList<String>()
    lateinit var mHandler: Handler
    private val moshi = Moshi.Builder().build()
    companion object {
        private const val DATE_FROM = 0
        private const val DATE_TO = 1
        val TAG = "SariFundTC"
        val POST_OPTIN = "post_optin"
    }

    lateinit var data: CATransaction

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentFspSarifundTcBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observe ViewModel data
        observe(fspViewModel.liveDataAny, ::handleDataResultAny)
        // liveData carries the signature-upload reply, while liveDataAny carries the opt-in reply.
        observe(fspViewModel.liveData, ::handleDataResultImage)
        observeToast(fspViewModel.showToast)

        // Initialize utilities
        cache = Cache.getInstance(requireContext())

        // Setup listeners
        initListeners()

        // Extract arguments if needed
        arguments?.let {
            if (it.containsKey("description") && it.containsKey("productRequest")) {
                val moshi = Moshi.Builder().build()
                moshi.adapter(ProductRequest::class.java)
            }
        }
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>){
        binding.root.showToast(
           this,
           event,
           Toast.LENGTH_SHORT)
    }

    private fun initListeners() {
        // Submit's enabled state mirrors the checkbox only when the checkbox is clicked;
        // displayImage sets it back to disabled without touching the checkbox.
        binding.chkAgree.setOnClickListener {
            binding.btnSubmit.isEnabled = binding.chkAgree.isChecked
        }
        binding.linBtnBack.setOnClickListener {
            callBackBtn()
        }
        binding.btnSubmit.setOnClickListener {
                // With no selectedFsp in the view model the tap does nothing.
                fspViewModel.selectedFsp?.let { agreeFsp(it) }
        }

        binding.incSign.compRep.setOnClickListener {
            // Hides the terms while signing; only a successful upload shows them again via
            // displayImage.
            binding.linTc.visibility = View.GONE
            callSignature()
        }
    }

    fun handleDataResultImage(resource: Resource<DynamicResponse>) {
        when(resource) {
            is Resource.Loading -> {
                // The dialog stays up until a Success or DataError arrives; other states leave it
                // unchanged.
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.also {
                    Timber.d(">>DATA>>>>"+Gson().toJson(it))

                    // The server message is toasted for both success and failure.
                    fspViewModel.showToastMessageString(it.message.toString())
                    // Any status other than exactly "success" clears imageSignature, so a later
                    // agreeFsp would send an empty signature_url.
                    if(it.status != "success"){
                        binding.linTc.visibility = View.GONE
                        fspViewModel.imageSignature = ""
                    }else{
                         // The image is decoded from fspViewModel.imageString, not from the
                         // response body.
                         val bitmap = GeneralUtils.decodeBase64(fspViewModel.imageString)
                        displayImage(bitmap)
                    }
                    // Removes the file at imageSignature once the upload reply arrives, whichever
                    // branch ran.
                    File(fspViewModel.imageSignature).delete()
                    // The signed date is stamped with the current time on both outcomes.
                    requireView().findViewById<TextView>(R.id.signed_date).text = GeneralUtils.getTimestamp()
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                resource.errorCode?.let {
                    fspViewModel.showToastMessage(it)
                }
            }
            else -> {}
        }
    }

    fun handleDataResultAny(resource: Resource<DynamicResponseAny>) {
        when(resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.also {
                    Timber.d(">>DATA>>>>"+Gson().toJson(it))
                    // Only replies whose actionFlag equals POST_OPTIN are acted on; others just
                    // dismiss the dialog.
                    when(it.actionFlag){
                        POST_OPTIN -> {
                            // A failure with a message is toasted. If that message contains
                            // "already opted" (case-sensitive), the screen closes. Otherwise it
                            // stays open for another try, and the return skips the success branch.
                            // A failure with a null message matches neither branch and shows
                            // nothing.
                            if(it.status != "success" && it.message != null){
                                fspViewModel.showToastMessageString(it.message)
                                if(it.message.contains("already opted")){
                                    requireActivity().finish()
                                    requireActivity().overridePendingTransition(R.anim.to_right,R.anim.to_left)
                                }
                                return
                            }

                            // On success the host activity finishes with the same slide animation
                            // used by the back button.
                            if(it.status == "success"){
                                it.message?.let { message ->
                                    fspViewModel.showToastMessageString(message)
                                }
                                requireActivity().finish()
                                requireActivity().overridePendingTransition(R.anim.to_right,R.anim.to_left)
                            }
                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                resource.errorCode?.let {
                    fspViewModel.showToastMessage(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Submit is shown but disabled, so the user must click the checkbox again after signing even
     * if it was already ticked.
     */
    private fun displayImage(filestring : Bitmap){
        binding.btnSubmit.visibility = View.VISIBLE
        binding.btnSubmit.isEnabled = false
        binding.linTc.visibility = View.VISIBLE
        binding.incSign.linSignature.visibility = View.VISIBLE
        // post defers setting the bitmap until after the visibility changes above are queued, on
        // the view's next message-loop pass.
        requireView().findViewById<ImageView>(R.id.comp_rep).post { requireView().findViewById<ImageView>(R.id.comp_rep).setImageBitmap(filestring) }
    }
    private fun callSignature() {
        val intent =  Intent(requireActivity(), CaptureSignature::class.java)
        // The lambda runs when CaptureSignature returns; results other than RESULT_OK are ignored.
        activityLauncher.launch(intent){
            if(it.resultCode==Activity.RESULT_OK){
                Timber.d("TI :" + it.data)
                val str=it.data?.extras!!.getString("status")
                if(it.data == null) return@launch
                // The "done" status is compared case-insensitively, so "DONE" also proceeds.
                if("done".equals(str,true)){
                    val str_image = it.data?.extras!!.getString("filestring")
                    val signature = it.data?.extras!!.getString("file_path")
                    Timber.d("str_image $str_image")
                    Timber.d("signature  ${it.data?.extras!!.getString("file_path")}")
                    Timber.d("signaturePath ${signaturePath.size}")
                    // Sends the saved file path and base64 string; the reply comes back through
                    // liveData to handleDataResultImage.
                    fspViewModel.uploadImage(signature!!, requireContext(), str_image!!)

                }

            }
        }
    }

    /**
     * Leaves without sending anything, closing the host activity with a right-slide transition.
     */
    private fun callBackBtn() {

        Timber.d(">>>>>>>>>>>>>")
        requireActivity().finish()
        requireActivity().overridePendingTransition(R.anim.to_right,R.anim.to_left)
    }
    /**
     * Builds the opt-in form; its reply arrives on liveDataAny and is handled by
     * handleDataResultAny.
     */
    private fun agreeFsp(fsp: FspInfo){
        val param = java.util.HashMap<String, String>()
        // User id, token and store id are read from the shared Cache obtained in onViewCreated.
        param["user_id"] = cache.getString("user_id")
        param["token"] = cache.getString("mobile_token")
        param["db_identifier"] = Constants.getDbIdentifier()
        param["mobile"] = "1"
        param["limit"] = "20"
        param["actionFlag"] = "agree_fsp"
        param["store_id"] = cache.getString("store_id")
        param["is_accepted"] = "true"
        // Holds whatever signature reference the view model has, which is empty after a failed
        // upload.
        param["signature_url"] = fspViewModel.imageSignature
        param["fsp_id"] = fsp.fsp_id.toString()
        // This is the actionFlag value sent, and it matches the POST_OPTIN branch in
        // handleDataResultAny.
        param["actionFlag"] = POST_OPTIN
        this.fspViewModel.agreeFsp(param)

    }

}
