/*
 * A fragment form that takes a product description and posts it as a ProductRequest through an
 * activity-scoped ProductRequestViewModel. Store, customer and user ids come from the Cache, and
 * the s_id is fixed for each fragment instance. Results come back through the view model's
 * liveData into handleDataResult. That method drives a progress dialog, shows error toasts and, on
 * success, shows a popup whose OK pops the back stack. The submitPending flag survives recreation
 * and limits handling to results of this form's own submit.
 */
package com.fentenor.superstore.mvvm.ui.productRequest

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentProductRequestFormBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class ProductRequestForm : Hilt_ProductRequestForm() {

    /**
     * Scoped to the host activity, so liveData is shared with other screens there;
     * handleDataResult filters on actionFlag for this reason.
     */
    private  val productRequestViewModel: ProductRequestViewModel by activityViewModels()
    lateinit var binding: FragmentProductRequestFormBinding
    private val moshi = Moshi.Builder().build()

    lateinit var  adapter: ProductRequestAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    private var mPage = 1
    private lateinit var cache: Cache
    /**
     * Generated once per instance and not saved in state, so repeated submits send the same s_id,
     * but a recreated fragment gets a new one.
     */
    private var s_id = GeneralUtils.createUUID()
    private var submitPending = false
    /**
     * Assigned in verifyInputs; running submitReqRun before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createdProductRequest: ProductRequest

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductRequestFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before any click can reach verifyInputs, which reads store, customer and
        // user ids from it.
        cache = Cache.getInstance(requireContext())
        // A form recreated while its submit was pending still takes that submit's result.
        if (savedInstanceState != null) submitPending = savedInstanceState.getBoolean("submitPending")

        initObservers()
        initRecyclerview()
        initListeners()

        val args = arguments
        if (args != null) {

            // Logs the description argument, or an empty string when it is null or empty.
            Timber.d(">>>>>>> ${if (args.getString("description") != null && args.getString("description").toString() != "") args.getString("description").toString() else ""}")

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read back in onViewCreated.
        outState.putBoolean("submitPending", submitPending)
    }

    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            callBackBtn()
        }

        binding.btnSubmit.setOnClickListener {
            verifyInputs()
        }
    }

    private fun callBackBtn(){
        requireActivity().supportFragmentManager.popBackStack()
        // Applies the slide animations to the pop.
        requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
    }

    private fun verifyInputs() {
        // Only the description is required, and the check uses isEmpty, so text of just spaces
        // such as "  " passes.
        if(binding.etItemDescription.text.isEmpty()) {
            Toast.makeText(requireContext(), "Please fill all required fields",  Toast.LENGTH_SHORT).show()
        } else {
            // actionFlag is set to POST_PRODUCT so the response can be matched in
            // handleDataResult.
            createdProductRequest = ProductRequest(
                description = binding.etItemDescription.text.toString(),
                store_id = cache.getString("store_id"),
                s_id = s_id,
                actionFlag = POST_PRODUCT,
                db_identifier = Constants.getDbIdentifier(),
                mobile = "1",
                customer_id = cache.getString("customer_id"),
                user_id = cache.getString("user_id")
            )
            submitReqRun.run()
        }
    }

    /**
     * The flag is set before posting, so a result delivered right away still passes the
     * submitPending check.
     */
    var submitReqRun: Runnable = Runnable {
        submitPending = true
        productRequestViewModel.postProductRequest(createdProductRequest)
    }

    fun callProductRequest(){
    }

    companion object {
        const val TAG = "ProductRequestForm"
        const val POST_PRODUCT = "post_product"
    }

    private fun initRecyclerview() {
        mLayoutManager = LinearLayoutManager(context)
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener(mLayoutManager) {
            override fun onLoadMore() {
                mPage = 1
            }
        }
    }

    /**
     * Passed to successPopup so that tapping OK leaves the form.
     */
    var returnRun: Runnable = Runnable {
        callBackBtn()
    }

    private fun initObservers() {
        observe(this,productRequestViewModel.liveData, ::handleDataResult)
    }

    fun handleDataResult(it: Resource<DynamicResponseAny>) {
        when (it) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(),false)
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // With no error code, the dialog closes and no message is shown.
                val code = it.errorCode?.toInt()
                if (code != null) {
                    productRequestViewModel.showToastMessage(code)
                }
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                val data = it.data
                if (data != null) {
                    // Ignores responses meant for other actions on the shared view model, and
                    // results not produced by a submit from this form.
                    if(data.actionFlag == POST_PRODUCT && submitPending) {
                        // Only status "error" counts as failure; any other status, null included,
                        // opens the success popup. For example, status "ok" with message "Saved"
                        // shows "Submit successful.\nSaved".
                        if (data.status != null && data.status == "error") {
                            Toast.makeText(requireContext(), "Error :" + data.message.toString(),
                                Toast.LENGTH_SHORT).show()
                        }else {
                            successPopup(returnRun, data.message.toString())
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Not cancelable, so the dialog closes only through OK, which runs the given runnable.
     */
    fun successPopup(runnable: Runnable, strReturn: String) {
        AlertDialog.Builder(context)
            .setIcon(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_order_received_check))
            .setCancelable(false)
            .setTitle("Success")
            .setMessage("Submit successful.\n$strReturn")
            .setPositiveButton("OK") { _, _ ->
                runnable.run()
            }.show()
    }

    /**
     * Not cancelable, so the empty cancel listener never fires; Retry runs runnable1 and then
     * closes the dialog.
     */
    fun retryPopup(runnable1: Runnable, runnable2: Runnable, strReturn: String, callFlag: String) {
        AlertDialog.Builder(context)
            .setIcon(AppCompatResources.getDrawable(requireContext(),R.drawable.ic_cross))
            .setCancelable(false)
            .setTitle("Failed")
            .setMessage("Unable to submit your Request.\nError : $strReturn")
            .setPositiveButton("Retry") { dialog, _ ->
                runnable1.run()
                // The dismiss comes after runnable1 returns, so the dialog stays shown while
                // runnable1 runs.
                dialog.dismiss()
            }.setOnCancelListener {
            }.show()
    }



}
