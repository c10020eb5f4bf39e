/*
 * Shows the credit summary and transaction list for one financing provider, which arrives as a
 * JSON string in the "fsp" argument. onViewCreated subscribes to two activity-scoped view-model
 * streams, parses and stores the provider, fills placeholder values, and sends the first
 * transaction request. Responses on liveDataAny are routed by their actionFlag in
 * handleDataResultAny, which fills the summary and the list. The request dialog reports back
 * through dialogReturn, which sends a history request with a date range and email. Results on
 * liveData decode the view model's base64 image and delete the signature file.
 */
package com.fentenor.superstore.mvvm.ui.sariFund

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentFspTransactionHistoryBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CATransaction
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationData
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationFormData
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.FspInfo
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.CustomLinearLayoutManager
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.HashMap
import timber.log.Timber

@AndroidEntryPoint
class FspTransactionHistory : Hilt_FspTransactionHistory(), TransactionHistoryRequest.DialogCallback {

    /**
     * Scoped to the host activity, so selectedFsp, date_from, date_to, email, imageString and
     * imageSignature are shared with other screens of the same activity.
     */
    private val fspViewModel: FSPViewModel by activityViewModels()

    lateinit var adapter: CaTransactionRecyclerViewAdapter
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var cache: Cache
    private lateinit var binding: FragmentFspTransactionHistoryBinding
    private lateinit var dialog: TransactionHistoryRequest
    private var caForm: CreditApplicationFormData? = null
    /**
     * Assigned in onViewCreated before any request is built; getCreditTransaction and dialogReturn
     * read its ids, so they must not run before that assignment.
     */
    private lateinit var fsp: FspInfo

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFspTransactionHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // liveDataAny carries JSON responses told apart by actionFlag; liveData carries the image
        // result handled by handleDataResultImage.
        observe(this, fspViewModel.liveDataAny, ::handleDataResultAny)
        observe(this, fspViewModel.liveData, ::handleDataResultImage)
        observeToast(fspViewModel.showToast)
        cache = Cache.getInstance(requireContext())
        dialog = TransactionHistoryRequest(this)

        // A missing "fsp" argument, or JSON that Moshi parses to null, makes the !! below throw,
        // so the caller must always supply a valid provider string.
        val fspString = arguments?.getString("fsp")
        fsp = fspString?.let {
            // moshi is a property initialised at construction, so it is already built when this
            // runs.
            val adapter = moshi.adapter(FspInfo::class.java)
            adapter.fromJson(fspString)
        }!!
        fspViewModel.selectedFsp = fsp

        // Order matters: initView needs cache from above, and the request must go out last so that
        // the adapter exists when its result is appended.
        initView()
        initRecyclerview()
        initOnClick()
        getCreditTransaction()
    }

    private fun initView() {
        // Placeholders stay until a successful get_transaction response calls applyView.
        binding.tvMaxCreditLimit.text = "0.00"
        binding.tvAvailableCredit.text = "0.00"
        binding.tvOutstandingBalance.text = "0.00"
        binding.tvRebateUsedInTransaction.text = "0.00"
        binding.tvUnusedRebate.text = "0.00"
        binding.tvCreditFrom.text =
            requireContext().getString(R.string.available_credit_from, cache.getString("main_store_name", ""))
    }

    /**
     * Each amount goes through formatMoneyNoPHP and then into the price_label template.
     * Outstanding balance fills three fields: outstanding balance, amount due and amount after
     * due. due_date is shown unformatted.
     */
    private fun applyView(caData: CreditApplicationData) {
        binding.tvMaxCreditLimit.text =
            requireContext().getString(R.string.price_label, GeneralUtils.formatMoneyNoPHP(caData.credit_limit))
        binding.tvAvailableCredit.text =
            requireContext().getString(R.string.price_label, GeneralUtils.formatMoneyNoPHP(caData.available_credit))
        binding.tvOutstandingBalance.text = requireContext().getString(
            R.string.price_label,
            GeneralUtils.formatMoneyNoPHP(caData.outstanding_balance)
        )
        binding.tvCreditFrom.text =
            requireContext().getString(R.string.available_credit_from, cache.getString("main_store_name", ""))
        binding.tvAmountDueDate.text = caData.due_date
        binding.tvRebateAmt.text =
            requireContext().getString(R.string.price_label, GeneralUtils.formatMoneyNoPHP(caData.tentative_rebate))
        binding.tvRebateUsedInTransaction.text = requireContext().getString(
            R.string.price_label,
            GeneralUtils.formatMoneyNoPHP(caData.earned_rebate_used)
        )
        binding.tvUnusedRebate.text =
            requireContext().getString(R.string.price_label, GeneralUtils.formatMoneyNoPHP(caData.unused_rebate))
        binding.tvRebateEarnedAmt.text = requireContext().getString(
            R.string.price_label,
            GeneralUtils.formatMoneyNoPHP(caData.total_earned_rebate)
        )
        binding.tvAmountDue.text = requireContext().getString(
            R.string.price_label,
            GeneralUtils.formatMoneyNoPHP(caData.outstanding_balance)
        )
        binding.tvAmountAfterDue.text = requireContext().getString(
            R.string.price_label,
            GeneralUtils.formatMoneyNoPHP(caData.outstanding_balance)
        )
    }


    private fun initRecyclerview() {
        mLayoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        binding.recyclerview.layoutManager = CustomLinearLayoutManager(requireContext())
        // Tapping a row logs the item as JSON and opens TransactionHistoryDetails as a child
        // dialog.
        adapter = CaTransactionRecyclerViewAdapter(
            requireContext(),
            mutableListOf(),
            TAG,
            {
                Timber.d("dat : ${Gson().toJson(it)}")
                TransactionHistoryDetails(it).show(childFragmentManager, TAG)
            }
        )
        adapter.onAttachedToRecyclerView(binding.recyclerview)
        binding.recyclerview.adapter = adapter
        // With nested scrolling off, the list does not take scroll gestures for itself, so
        // scrolling is left to the enclosing layout.
        binding.recyclerview.isNestedScrollingEnabled = false
        binding.recyclerview.setHasFixedSize(true)
    }

    private fun initOnClick(){
        // Back closes the whole host activity, not just this fragment, and uses the slide
        // animation.
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
        binding.btnRequest.setOnClickListener {
            // The dialog was built with this fragment as its callback, so its result arrives in
            // dialogReturn.
            dialog.show(childFragmentManager, "")
        }
    }

    /**
     * Asks for the first page of at most 20 records, with details. The GET_TRANSACTION flag sends
     * the response to that branch of handleDataResultAny. The token is left out of the logged
     * copy.
     */
    private fun getCreditTransaction() {
        val data = HashMap<String, String>()
        data["user_id"] = cache.getString("user_id")
        data["token"] = cache.getString("mobile_token")
        data["db_identifier"] = Constants.getDbIdentifier()
        data["store_id"] = cache.getString("store_id")
        data["fsp_id"] = fsp.fsp_id.toString()
        data["credit_id"] = fsp.credit_id.toString()
        data["credit_application_id"] = fsp.credit_application_id.toString()
        data["mobile"] = "1"
        data["page"] = "1"
        data["limit"] = "20"
        data["details"] = "true"
        data["actionFlag"] = GET_TRANSACTION
        Timber.d(">>>>json>>>" + Gson().toJson(data.filterKeys { it != "token" }))
        fspViewModel.getCaTransaction(data)
    }

    /**
     * Posting to the ImageView's queue sets the bitmap after the current UI pass. view!! throws if
     * the fragment's view has already been destroyed.
     */
    private fun displayImage(filestring: Bitmap) {
        view!!.findViewById<ImageView>(R.id.comp_rep).post {
            view!!.findViewById<ImageView>(R.id.comp_rep).setImageBitmap(filestring)
        }
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, 0)
    }


    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Loading shows a progress dialog that cannot be cancelled. Success and DataError both dismiss
     * it. Other states are ignored.
     */
    fun handleDataResultAny(resource: Resource<DynamicResponseAny>) {
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.let {
                    Timber.d(">>DATA>>>>${Gson().toJson(it)}")
                    when (it.actionFlag) {
                        GET_TRANSACTION -> {
                            // Proceeds only when the server returned at least one record. Only
                            // the first record is read below.
                            if (!it.j_return.isNullOrEmpty()) {
                                // newest entries first
                                val newlist = it.j_return?.sortedWith(compareByDescending { dt ->
                                    dt["created_at"] as Comparable<*>?
                                })
                                // The server records arrive as a list of maps. They are written
                                // back to JSON with an untyped List adapter and then read again as
                                // typed CreditApplicationData.
                                val jsonAdapter = moshi.adapter(List::class.java)
                                val convert = jsonAdapter.toJson(newlist)
                                Timber.d("<>>>>>>>>>>>CONVERTED $convert")
                                val listType =
                                    Types.newParameterizedType(List::class.java, CreditApplicationData::class.java)
                                val adapterTrans = moshi.adapter<List<CreditApplicationData>>(listType)
                                val data = adapterTrans.fromJson(convert)
                                // After the descending sort this is the record with the latest
                                // created_at. With compareByDescending, records whose created_at
                                // is null sort after every non-null value.
                                val caData = data!![0]
                                applyView(caData)
                                val caTransactionList = arrayListOf<CATransaction>()
                                caData.transactions?.let { it1 -> caTransactionList.addAll(it1) }
                                val params = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                // notifyDataSetChanged below redraws the whole list after the
                                // items are added.
                                adapter.appendItems(caTransactionList)
                                binding.recyclerview.layoutParams = params
                                binding.recyclerview.isNestedScrollingEnabled = false
                                adapter.notifyDataSetChanged()
                            }
                        }
                        POST_CA -> {
                            // Three outcomes: failure with a message shows it and stops; failure
                            // with a null message does nothing; success shows any message and
                            // closes the activity.
                            if (it.status != "success" && it.message != null) {
                                fspViewModel.showToastMessageString(it.message)
                                return
                            }
                            if (it.status == "success") {
                                it.message?.let { it1 -> fspViewModel.showToastMessageString(it1) }
                                requireActivity().finish()
                                requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
                            }
                        }
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // Only a non-null errorCode is shown; otherwise the error passes silently once the
                // dialog is dismissed.
                resource.errorCode?.let { fspViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    fun handleDataResultImage(resource: Resource<DynamicResponse>) {
        when (resource) {
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.let {
                    Timber.d(">>DATA>>>>${Gson().toJson(it)}")
                    // The server message is shown whatever the status; only success decodes and
                    // shows the image.
                    fspViewModel.showToastMessageString(it.message.toString())
                    if (it.status == "success") {
                        val bitmap = GeneralUtils.decodeBase64(fspViewModel.imageString)
                        displayImage(bitmap)
                    }
                    // Runs whenever data is present, so the signature file is removed after both
                    // successful and failed uploads.
                    File(fspViewModel.imageSignature).delete()
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                resource.errorCode?.let { fspViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Also used as the tag for the detail dialog.
         */
        val TAG = "FspTransactionHistory"
        val GET_TRANSACTION = "get_transaction"
        /**
         * handleDataResultAny has no branch for this flag, so such a response only dismisses the
         * progress dialog and is logged.
         */
        val GET_TRANSACTION_HISTORY = "get_transaction_history"
        val POST_CA = "post_ca"
    }

    val moshi = Moshi.Builder().build()

    protected var activityLauncher: ActivityResultConsolidator<Intent, ActivityResult> =
        ActivityResultConsolidator.registerActivityForResult(this)

    /**
     * Ignores action and tag. It reuses the same base fields as getCreditTransaction, adding
     * date_from, date_to and email, which are read from the shared view model when the callback
     * fires.
     */
    override fun dialogReturn(action: String, tag: String) {
        // Both dates are formatted as MM/dd/yyyy before sending.
        val dateFrom = GeneralUtils.formatDateStamp("MM/dd/yyyy", fspViewModel.date_from)
        val dateTo = GeneralUtils.formatDateStamp("MM/dd/yyyy", fspViewModel.date_to)
        Timber.d("date from : $dateFrom")
        Timber.d("date to : $dateTo")
        val data = HashMap<String, String>()
        data["user_id"] = cache.getString("user_id")
        data["token"] = cache.getString("mobile_token")
        data["db_identifier"] = Constants.getDbIdentifier()
        data["store_id"] = cache.getString("store_id")
        data["fsp_id"] = fsp.fsp_id.toString()
        data["credit_id"] = fsp.credit_id.toString()
        data["credit_application_id"] = fsp.credit_application_id.toString()
        data["mobile"] = "1"
        data["page"] = "1"
        data["limit"] = "20"
        data["details"] = "true"
        data["date_from"] = dateFrom
        data["date_to"] = dateTo
        data["email"] = fspViewModel.email
        data["actionFlag"] = GET_TRANSACTION_HISTORY
        // The token is again dropped from the logged copy only; the request map still carries it.
        Timber.d(">>>>json>>>" + Gson().toJson(data.filterKeys { it != "token" }))
        fspViewModel.requestCaTransactionHistory(data)
    }
}
