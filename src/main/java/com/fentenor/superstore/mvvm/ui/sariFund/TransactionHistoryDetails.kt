/*
 * Shows one financing transaction in a dialog fragment and lets the user open its contract in the
 * in-app web view. The transaction comes in through the injected constructor, which also stores it
 * as JSON in the arguments. When the fragment is recreated through the no-argument constructor,
 * onAttach rebuilds the transaction from those arguments. onViewCreated subscribes to the
 * activity-scoped view model's liveDataAny and then fills the views. Tapping the contract label
 * either opens a fixed agreement page or asks the view model for a contract URL, and
 * handleDataResultAny opens that URL in WebBridge when a successful reply arrives.
 */
package com.fentenor.superstore.mvvm.ui.sariFund

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentFspTransactionHistoryDetailsBinding
import com.fentenor.superstore.javabridge.WebBridge
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CATransaction
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.HashMap
import javax.inject.Inject

@AndroidEntryPoint
class TransactionHistoryDetails() : Hilt_TransactionHistoryDetails() {

    private lateinit var binding: FragmentFspTransactionHistoryDetailsBinding
    private  var IS_ENABLE = false
    /**
     * Must be set before onViewCreated, because initComponents reads it. It is set either by the
     * injected constructor or by onAttach from the arguments.
     */
    lateinit var data: CATransaction

    private val moshi: Moshi = Moshi.Builder().build()
    /**
     * Scoped to the host activity, so this dialog reads the same selectedFsp and liveDataAny that
     * the activity's view model holds.
     */
    private val fspViewModel by activityViewModels<FSPViewModel>()

    @Inject constructor(dataT: CATransaction) : this() {
        data = dataT
        // Putting the transaction in the arguments lets it survive recreation, since a recreated
        // fragment gets only its saved arguments bundle and not constructor values.
        arguments = Bundle().apply { putString("data", moshi.adapter(CATransaction::class.java).toJson(dataT)) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Parsing is skipped when the constructor already set data. If the argument is missing or
        // Moshi returns null, data stays uninitialised.
        if (!::data.isInitialized) {
            arguments?.getString("data")?.let { moshi.adapter(CATransaction::class.java).fromJson(it) }?.let { data = it }
        }
    }

    companion object {
        private const val DATE_FROM = 0
        private const val DATE_TO = 1
        private const val GETURL = "get_url"
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFspTransactionHistoryDetailsBinding.inflate(inflater, container, false)
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Removes the dialog title bar. This is requested here, before the dialog's
                // content view is set.
                dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let { }
        // The subscription is made before initComponents, so the reply to a contract request made
        // later from the click handler is delivered to handleDataResultAny.
        observe(fspViewModel.liveDataAny, ::handleDataResultAny)
        initComponents()
    }


    /**
     * Shows a non-cancelable progress dialog while loading and dismisses it on success or error.
     * Success only navigates when actionFlag equals get_url and status is ok, so replies to other
     * actions that share liveDataAny just close the progress dialog. For example, a get_url reply
     * with status "error" opens nothing.
     */
    internal fun handleDataResultAny(resource: Resource<DynamicResponseAny>) {
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.let {
                    Timber.d(">>DATA>>>>${Gson().toJson(it)}")
                    if (it.actionFlag == GETURL && it.status=="ok") {
                        val intent = Intent(requireActivity(), WebBridge::class.java)
                        intent.putExtra("flag", "dynamic")
                        intent.putExtra("url", it.fsp_url)
                        startActivity(intent)
                        requireActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // An error with a null errorCode still dismisses the progress dialog but shows no
                // message.
                resource.errorCode?.let { fspViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    private fun initComponents() {
        binding.referenceNo.text = getString(R.string.reference_number_input,data.reference_number)
        binding.tvDescription.text = data.note
        binding.tvDate.text = data.created_at
        binding.tvAmount.text = data.amount
        binding.btnOk.setOnClickListener {
            dismiss()
        }

        // The contract label and the reference number are hidden together when reference_number is
        // null or empty, so the contract click handler can only be reached for transactions that
        // have one.
        data.reference_number?.let {
            if (it=="") {
                binding.tvContract.visibility = View.GONE
                binding.referenceNo.visibility = View.GONE
            } else {
                binding.tvContract.visibility = View.VISIBLE
                binding.referenceNo.visibility = View.VISIBLE
            }
        } ?: run {
            binding.tvContract.visibility = View.GONE
            binding.referenceNo.visibility = View.GONE
        }
        binding.tvContract.setOnClickListener {
            // Cebuana contracts are fetched from the server; others open the standard agreement page
            val isCebuana = fspViewModel.selectedFsp!!.fsp_name?.lowercase()?.contains("cebuana")
            if (isCebuana == true) {
                callFetchUrlContract()
            } else {
                val intent = Intent(requireActivity(), WebBridge::class.java)
                intent.putExtra("flag", "dynamic")
                intent.putExtra("url", "https://www.shop-portal.example/trust-receipt-financing-agreement")
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
            }
        }
    }


    private fun callFetchUrlContract() {
        val jsonMap = HashMap<String, Any>()
        // Both ids are sent as strings through toString. A null reference_id would be sent as the
        // text "null".
        jsonMap["fsp_id"] = fspViewModel.selectedFsp!!.fsp_id.toString()
        jsonMap["pw_availment_id"] = data.reference_id.toString()
        // handleDataResultAny matches this flag to recognise the reply to this request.
        jsonMap["actionFlag"] = GETURL
        Timber.d(">>>>json>>>${Gson().toJson(jsonMap)}")
        fspViewModel.getUrlContract(jsonMap)
    }

}
