/*
 * Shows the receipt screen after a repayment. It fills the labels from repayment data held in the
 * activity-scoped FSPViewModel, and it closes the activity on back, on done, or after a successful
 * repayment post. The fragment observes the view model's liveDataAny stream. handleDataResultAny
 * shows or dismisses a progress dialog, turns the response's j_return list back into JSON with
 * Moshi, and decodes it according to actionFlag. A CA transaction result stores selectCAInfo and
 * refreshes the labels, and a customer result only stores selectedCustomer. The arguments must
 * carry reference_id and reference_code.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore.microRepayment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSarifundRepaySuccessBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CAInfo
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.ProgressDialogUtils

import dagger.hilt.android.AndroidEntryPoint

import java.lang.reflect.ParameterizedType

import timber.log.Timber

@AndroidEntryPoint
class SariFundRepaySuccess : Hilt_SariFundRepaySuccess() {

    /**
     * Scoped to the host activity, so selectedCustomer, selectCAInfo and submittedRepayment are
     * shared with the other screens in that activity.
     */
    private val fspViewModel: FSPViewModel by activityViewModels()
    private val moshi = Moshi.Builder().build()

    private var mLayoutManager: GridLayoutManager? = null
    lateinit var mHandler: Handler
    private var cache: Cache? = null


    private var reference_id = ""
    /**
     * Filled from the arguments in onViewCreated and shown as the reference number by updateView.
     */
    private var reference_code = ""


    companion object {
        val TAG = SariFundRepaySuccess::class.java.simpleName
        /**
         * Compared against actionFlag on each successful response to choose how its j_return
         * payload is decoded.
         */
        const val GET_CUSTOMER = "get_customer"
        const val GET_CA_TRANSACTION = "get_ca_transaction"
        const val POST_REPAYMENT = "post_repayment"

    }

    lateinit var binding : FragmentSarifundRepaySuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSarifundRepaySuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // With this fragment as the lifecycle owner, each Resource emitted on liveDataAny goes to
        // handleDataResultAny.
        observe(this, fspViewModel.liveDataAny, ::handleDataResultAny)

        observeToast(fspViewModel.showToast)
        cache = Cache.getInstance(requireContext())

        Timber.d("params " + fspViewModel.submittedRepayment)

        initOnClick()

        if (arguments != null){
            val bundle = requireArguments()

            Timber.d("JSON $bundle") // a Bundle is logged as it prints itself (Gson cannot read its fields)
            // The !! throws if arguments exist but lack this key, so callers must pass both
            // reference_id and reference_code.
            reference_id = bundle.getString("reference_id")!!
            reference_code = bundle.getString("reference_code")!!

            if (bundle.containsKey("description") && bundle.containsKey("productRequest")) {
                val moshi = Moshi.Builder().build()
                val productRequestAdapter: JsonAdapter<ProductRequest> = moshi.adapter(ProductRequest::class.java)

            }

        }
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        showToast(binding.root, this, event, 0)
    }

    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
        binding.done.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

    }

    fun handleDataResultAny(dataResult: Resource<DynamicResponseAny>) {
        // Built for the untyped list so that j_return can be written back to JSON text, which the
        // typed list adapters below then parse.
        val adapterInstance: JsonAdapter<List<Any>> = moshi.adapter<List<Any>>(MutableList::class.java)
        when (dataResult) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()

                dataResult.data?.let { dataPagedDto ->
                    Timber.d(">>DATA>>>>${Gson().toJson(dataPagedDto)}")

                    // Repayment responses are handled even without a j_return payload
                    if (dataPagedDto.actionFlag == POST_REPAYMENT || !dataPagedDto.j_return.isNullOrEmpty()) {
                        // The text is only used by the CA and customer branches, which run only
                        // when j_return is non-empty.
                        val json = adapterInstance.toJson(dataPagedDto.j_return)

                        when (dataPagedDto.actionFlag) {
                            GET_CA_TRANSACTION -> {
                                val type: ParameterizedType = Types.newParameterizedType(List::class.java, CAInfo::class.java)
                                val adapter: JsonAdapter<List<CAInfo>> = moshi.adapter(type)
                                // If the JSON parses to null, the !! throws. If it is an empty
                                // list, results[0] throws, and only the first element is kept.
                                val results: List<CAInfo> = adapter.fromJson(json)!!
                                fspViewModel.selectCAInfo = results[0]
                                // updateView also reads selectedCustomer, so the store name
                                // appears only if a customer was stored before this CA result
                                // arrived.
                                updateView()
                            }
                            GET_CUSTOMER -> {
                                val type: ParameterizedType = Types.newParameterizedType(List::class.java, Customer::class.java)
                                val adapter: JsonAdapter<List<Customer>> = moshi.adapter(type)
                                val results: List<Customer> = adapter.fromJson(json)!!
                                // No updateView call here, so the labels keep the old store name
                                // until the next CA transaction result refreshes them.
                                fspViewModel.selectedCustomer = results[0]
                            }
                            POST_REPAYMENT -> {
                                // Uses a substring match, so a status of "success" or "successful"
                                // passes, while a null or other status leaves the screen open. The
                                // message must be non-null because of the !!.
                                if (dataPagedDto.status?.contains("success") == true){
                                    fspViewModel.showToastMessageString(dataPagedDto.message!!)
                                    requireActivity().finish()
                                    requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
                                }
                            }
                        }
                    }
                }

            }

            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // The error code is handed to the view model, which emits it on the showToast
                // event this fragment observes.
                dataResult.errorCode?.let { errorStr -> fspViewModel.showToastMessage(errorStr) }
            }
            else -> {}
        }
    }

    /**
     * Copies the shared view model state into the labels. A missing map key or a null field is
     * passed straight to the TextView, which then shows no text.
     */
    private fun updateView() {
        binding.tvStoreName.text = fspViewModel.selectedCustomer?.customer_name
        // Reads keys of the submittedRepayment map: "amount" fills the amount label and "cash"
        // fills the payment method label.
        binding.tvAmount.text = fspViewModel.submittedRepayment["amount"]
        binding.tvDueDate.text = fspViewModel.selectCAInfo?.due_date
        binding.tvPaymentMethod.text = fspViewModel.submittedRepayment["cash"]
        binding.tvTotalAmountDue.text = fspViewModel.selectCAInfo?.outstanding_balance
        binding.tvReferenceNo.text = reference_code
    }

}
