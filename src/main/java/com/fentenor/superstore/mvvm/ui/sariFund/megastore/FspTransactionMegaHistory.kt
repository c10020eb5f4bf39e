/*
 * Shows a store's credit-transaction history for one FSP record passed in as JSON, and lets the
 * user filter it by customer and date range or ask for a history report. onViewCreated wires the
 * view model's two LiveData streams to handleDataResultAny and handleDataResultImage, builds the
 * dialogs, parses the argument, and runs the first fetch. Filter choices (customer and both dates)
 * live in the activity-scoped FSPViewModel, which getCreditTransaction and dialogReturn read when
 * building their request maps. Results return asynchronously through the observers, which tell
 * replies apart by their actionFlag.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentFspTransactionMegaHistoryBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CATransaction
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationData
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.FspInfo
import com.fentenor.superstore.mvvm.ui.sariFund.CaTransactionRecyclerViewAdapter
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel
import com.fentenor.superstore.mvvm.ui.sariFund.FspTransactionHistory
import com.fentenor.superstore.mvvm.ui.sariFund.TransactionHistoryRequest
import com.fentenor.superstore.mvvm.ui.ui_common.CustomerSearch
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.activity_result.ActivityResultConsolidator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import timber.log.Timber

/**
 * Hilt-injected fragment that also receives TransactionHistoryRequest's callback through
 * dialogReturn, so the request dialog can start a history request here.
 */
@AndroidEntryPoint
class FspTransactionMegaHistory : Hilt_FspTransactionMegaHistory(),
    TransactionHistoryRequest.DialogCallback {


    /**
     * One Moshi instance is shared for parsing the "fsp" argument and for converting raw
     * transaction maps into CATransaction objects.
     */
    val moshi = Moshi.Builder().build()
    /**
     * Scoped to the host activity, so the selected customer, dates, email and image fields written
     * here are the same ones other fragments of that activity see.
     */
    private val fspViewModel: FSPViewModel by activityViewModels()
    lateinit var adapter: CaTransactionRecyclerViewAdapter
    private lateinit var cache: Cache

    private lateinit var dialog: CustomerSearch
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var binding: FragmentFspTransactionMegaHistoryBinding
    private lateinit var fsp: FspInfo
    private lateinit var dialogHistoryRequest: TransactionHistoryRequest

    private fun applyView(caData: CreditApplicationData) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFspTransactionMegaHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both observers are tied to this fragment, and each handles Loading, Success and
        // DataError states for its own stream.
        observe(this, fspViewModel.liveDataAny, ::handleDataResultAny)
        observe(this, fspViewModel.liveData, ::handleDataResultImage)

        observeToast(fspViewModel.showToast)


        cache = Cache.getInstance(requireContext())
        // The customer picker's callback receives null for "all customers". It stores the choice,
        // updates the label, clears the list, then refetches, so results for the old customer
        // never mix with the new ones.
        dialog = CustomerSearch { customer ->
            Timber.d("selected >> " + Gson().toJson(customer))
            fspViewModel.selectedCustomer = customer
            if (customer == null) {
                binding.customerSelection.setText("ALL")
            } else {
                binding.customerSelection.setText(customer.customer_name)
            }
            adapter.updateItems(ArrayList())
            getCreditTransaction()
        }
        dialogHistoryRequest = TransactionHistoryRequest(this)

        val mArgs = arguments
        val fspJson = mArgs?.getString("fsp")
        // The fragment requires an "fsp" string argument holding FspInfo JSON. If it is missing or
        // the JSON parses to null, the non-null assertion throws during view creation.
        fsp = fspJson?.let { moshi.adapter(FspInfo::class.java).fromJson(it) }!!

        // Order matters: the recycler and adapter must exist before getCreditTransaction, and
        // initComponents must seed the view model dates before the first request reads them.
        initView()
        initRecyclerview()
        initOnClick()
        initComponents()
        getCreditTransaction()

    }

    private fun initView() {
        // Shows a zero balance until the first GET_TRANSACTION reply replaces it with
        // total_outstanding_balance.
        binding.tvOutstandingBalance.setText(
            requireContext().getString(
                R.string.amount_label,
                "0.00"
            )
        )
        binding.tvDueDate.setText(GeneralUtils.getDate(GeneralUtils.FORMAT_DAY_MONTH_YEAR, true))

    }

    private fun initComponents() {
        // Both date fields start at today in slash format, so the first request covers a single
        // day.
        binding.customerSelection.setText("ALL")
        binding.dateFrom.setText(GeneralUtils.getDate(GeneralUtils.FORMAT_DATE_SLASH, true))
        binding.dateTo.setText(GeneralUtils.getDate(GeneralUtils.FORMAT_DATE_SLASH, true))

        binding.dateTo.setOnClickListener {
            selectDate(DATE_TO, binding.dateTo.text.toString())
        }
        binding.dateFrom.setOnClickListener {
            selectDate(DATE_FROM, binding.dateFrom.text.toString())
        }

        // Copies the initial field text into the view model, because requests read the dates from
        // there, not from the views.
        fspViewModel.date_from = binding.dateFrom.text.toString()
        fspViewModel.date_to = binding.dateTo.text.toString()

    }

    /**
     * Opens a date picker seeded from the field's current text, split on "/" as month/day/year.
     * Any part that is missing, not positive or unparsable falls back to today's value. Example:
     * text with parts "3", "15", "2" for year seeds month 3 and day 15, while a year of 0 or less
     * is replaced by the current year.
     */
    private fun selectDate(mode: Int, date: String?) {
        val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())
        var month = 0
        var day = 0
        var year = 0
        if (!date.isNullOrEmpty()) {
            val dates = date.split("/")
            if (dates.size >= 3) {
                month = GeneralUtils.getIntVal(dates[0])
                day = GeneralUtils.getIntVal(dates[1])
                year = GeneralUtils.getIntVal(dates[2])
            }
        }
        if (month <= 0) month = calendar.get(Calendar.MONTH) + 1
        if (day <= 0) day = calendar.get(Calendar.DAY_OF_MONTH)
        if (year <= 0) year = calendar.get(Calendar.YEAR)
        // On selection the chosen date is written to the matching field and copied into the view
        // model. Nothing is fetched here; the user must press the filter button.
        val dateSetDo =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                if (mode == DATE_FROM) {
                    binding.dateFrom.setText(GeneralUtils.getDate(monthOfYear, dayOfMonth, year))
                    fspViewModel.date_from = binding.dateFrom.text.toString()
                    Timber.d("date :" + fspViewModel.date_from)

                } else {
                    binding.dateTo.setText(GeneralUtils.getDate(monthOfYear, dayOfMonth, year))
                    fspViewModel.date_to = binding.dateTo.text.toString()
                    Timber.d("date :" + fspViewModel.date_to)
                }
                Timber.d("Date : " + month + " " + dayOfMonth + " " + year);
            }
        // date picker dialog
        val datePickerDialog = DatePickerDialog(
            context!!, dateSetDo,
            year, month - 1, day
        )
        // The back key and outside taps won't dismiss the picker; only its own buttons close it.
        datePickerDialog.setCancelable(false)
        datePickerDialog.show()
    }

    private fun initRecyclerview() {
        // A one-span vertical grid behaves as a single-column list. It fits the
        // LinearLayoutManager field because GridLayoutManager extends it.
        mLayoutManager =
            GridLayoutManager(requireContext(), 1, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerview).setLayoutManager(mLayoutManager)

        // Starts empty; items are appended by handleDataResultAny. The item click handler does
        // nothing.
        adapter =
            CaTransactionRecyclerViewAdapter(
                requireContext(), ArrayList(),
                TAG
            ) { data ->


            }

        adapter.onAttachedToRecyclerView(binding.recyclerview)
        binding.recyclerview.setAdapter(adapter);

        // With nested scrolling off, the list's scroll doesn't hand off to an enclosing scrolling
        // parent.
        binding.recyclerview.setNestedScrollingEnabled(false);
    }

    private fun initOnClick() {

        // Back closes the whole activity, not just this fragment, and plays the slide-out
        // animation.
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left);
        }
        binding.customerSelection.setOnClickListener {

            dialog.show(childFragmentManager, "")
        }
        binding.btnRequest.setOnClickListener {

            dialogHistoryRequest.show(childFragmentManager, "")
        }

        // Clears before fetching because the GET_TRANSACTION handler appends rather than replaces.
        binding.btnFilter.setOnClickListener {
            adapter.updateItems(ArrayList())
            getCreditTransaction()
        }

    }

    /**
     * Builds the first-page request (page 1, limit 5) for the current filters and hands it to the
     * view model; the reply arrives in handleDataResultAny as GET_TRANSACTION.
     */
    private fun getCreditTransaction() {
        val map: HashMap<String, String> = HashMap()
        map["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        map["token"] = cache.getString(Cache.CACHE_TOKEN)
        map["db_identifier"] = Constants.getDbIdentifier()
        map["store_id"] = cache.getString(Cache.STORE_ID)
        // Dates are read from the view model in the MM/dd/yyyy form the fields display and pass
        // through formatDateStamp with that pattern.
        map["start_date"] =
            GeneralUtils.formatDateStamp("MM/dd/yyyy", fspViewModel.date_from)
        map["end_date"] = GeneralUtils.formatDateStamp("MM/dd/yyyy", fspViewModel.date_to)
        map["mobile"] = "1"
        map["page"] = "1"
        map["limit"] = "5"
        map["details"] = "true"
        map["actionFlag"] = GET_TRANSACTION

        // customer_id is sent only when a customer is selected; leaving it out requests all
        // customers.
        fspViewModel.selectedCustomer?.let {
            map["customer_id"] = fspViewModel.selectedCustomer?.customer_id!!
        }

        // credit_id and fsp_id are added only when the parsed FspInfo has them, so a null value is
        // never sent as the text "null".
        fsp.credit_id?.let{
            map["credit_id"] = fsp.credit_id.toString()
        }

        fsp.fsp_id?.let{
            map["fsp_id"] = fsp.fsp_id.toString()
        }



        Timber.d(">>>>json>>>" + Gson().toJson(map))
        fspViewModel.getCaTransactionList(
            map
        )
    }


    /**
     * Posts the bitmap to the ImageView's message queue, so it is applied on the UI thread after
     * any pending layout.
     */
    private fun displayImage(filestring: Bitmap) {
        requireView().findViewById<ImageView>(R.id.comp_rep).post({
            requireView().findViewById<ImageView>(R.id.comp_rep).setImageBitmap(filestring)
        })

    }

    /**
     * Hooks the view model's single-use toast events to the root view, so each message shows once
     * for this fragment's lifecycle.
     */
    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.let {
            it.root.showToast(
                this,
                event,
                Toast.LENGTH_SHORT
            )
        }
    }

    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

    }

    private fun handleDataResultAny(resource: Resource<DynamicResponseAny>) {
        if (resource is Resource.Loading) {
            // Shows a modal progress dialog on Loading. Every Success or DataError dismisses it,
            // so a reply that is neither leaves it showing.
            ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
        } else if (resource is Resource.Success) {
            ProgressDialogUtils.dismissDialog()
            resource.data?.let { data ->

                Timber.d(">>DATA>>>>" + Gson().toJson(data));

                when (data.actionFlag) {
                    GET_TRANSACTION -> {
                        // A null or empty j_return clears the list and stops, so the outstanding
                        // balance keeps its previous text.
                        if (data.j_return != null && data.j_return!!.isNotEmpty().not()
                            || data.j_return == null
                        ) {
                            adapter.updateItems(ArrayList())
                            return
                        }
                        // newest first
                        val list = data.j_return?.sortedWith(
                            compareByDescending { it["created_at"] as Comparable<*>? }
                        )

                        // The sorted maps are written back to JSON and read again as
                        // List<CATransaction>, which converts untyped maps into typed rows.
                        val json = moshi.adapter(List::class.java).toJson(list)
                        val listMyData = moshi.adapter<List<CATransaction>>(
                            Types.newParameterizedType(
                                List::class.java,
                                CATransaction::class.java
                            )
                        ).fromJson(json)!!

                        binding.tvOutstandingBalance.text =
                            requireContext().getString(
                                R.string.amount_label,
                                data.total_outstanding_balance
                            )
                        val temp: MutableList<CATransaction> = arrayListOf()
                        temp.addAll(listMyData)

                        // Appends rather than replaces; every caller of getCreditTransaction
                        // except the first load clears the adapter beforehand.
                        adapter.appendItems(temp)
                    }
                    POST_CA -> {
                        // A failed POST_CA with a message shows it and keeps the screen open. A
                        // failure without a message does nothing. Success shows any message, then
                        // closes the activity.
                        if (data.status != "success" && data.message != null) {
                            fspViewModel.showToastMessageString(data.message.toString())
                            return
                        }
                        if (data.status == "success") {

                            if (data.message != null) {
                                fspViewModel.showToastMessageString(data.message.toString())
                            }

                            requireActivity().finish()
                            requireActivity().overridePendingTransition(
                                R.anim.to_right,
                                R.anim.to_left
                            )
                        }
                    }
                }


            }


        } else if (resource is Resource.DataError) {
            ProgressDialogUtils.dismissDialog()
            // An error code is turned into an Int and shown through the view model's code-based
            // toast; a null code shows nothing.
            resource.errorCode?.toInt()?.let { fspViewModel.showToastMessage(it) }
        }
    }

    /**
     * Handles the image-upload reply: the message is always toasted, the decoded imageString is
     * shown only on success, and the file at imageSignature is deleted either way.
     */
    private fun handleDataResultImage(resource: Resource<DynamicResponse>) {
        if (resource is Resource.Loading) {
            ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
        } else if (resource is Resource.Success) {
            ProgressDialogUtils.dismissDialog()
            resource.data?.let { data ->

                Timber.d(">>DATA>>>>" + Gson().toJson(data));
                fspViewModel.showToastMessageString(data.message.toString())
                if (data.status == "success") {
                    val bm = GeneralUtils.decodeBase64(fspViewModel.imageString)

                    displayImage(bm)
                }
                val file = File(fspViewModel.imageSignature)
                file.delete()

            }


        } else if (resource is Resource.DataError) {
            ProgressDialogUtils.dismissDialog()
            resource.errorCode?.toInt()?.let { fspViewModel.showToastMessage(it) }
        }
    }

    /**
     * DATE_FROM and DATE_TO select which field selectDate writes. GET_TRANSACTION and POST_CA are
     * the actionFlag values matched in handleDataResultAny.
     */
    companion object {
        val TAG = "FspTransactionMegaHistory"
        private const val DATE_FROM = 0
        private const val DATE_TO = 1
        val GET_TRANSACTION = "get_transaction"
        val POST_CA = "post_ca"
    }

    /**
     * Created as a property initializer, so registration happens when the fragment is constructed,
     * before any lifecycle callback.
     */
    protected var activityLauncher: ActivityResultConsolidator<Intent, ActivityResult> =
        ActivityResultConsolidator.registerActivityForResult(this)

    /**
     * Called by TransactionHistoryRequest to ask for the history report. It uses the current date
     * range, the view model's email and a 20-item page, with the date_from and date_to keys
     * instead of start_date and end_date.
     */
    override fun dialogReturn(action: String, tag: String) {
        val dateFrom =
            GeneralUtils.formatDateStamp("MM/dd/yyyy", fspViewModel.date_from)
        val dateTo =
            GeneralUtils.formatDateStamp("MM/dd/yyyy", fspViewModel.date_to)

        Timber.d("date from : " + dateFrom)
        Timber.d("date to : " + dateTo)

        val map: HashMap<String, String> = HashMap()

        map["user_id"] = cache.getString(Cache.CACHE_USER_ID)
        map["token"] = cache.getString(Cache.CACHE_TOKEN)
        map["db_identifier"] = Constants.getDbIdentifier()
        map["store_id"] = cache.getString(Cache.STORE_ID)
        // Unlike getCreditTransaction, fsp_id is always sent here, so a null id goes out as the
        // text "null".
        map["fsp_id"] = fsp.fsp_id.toString()
        map["mobile"] = "1"
        map["page"] = "1"
        map["limit"] = "20"
        map["details"] = "true"
        map["date_from"] = dateFrom
        map["date_to"] = dateTo
        map["email"] = fspViewModel.email
        map["actionFlag"] = FspTransactionHistory.GET_TRANSACTION_HISTORY

        Timber.d(">>>>json>>>" + Gson().toJson(map))
        fspViewModel.requestCaTransactionHistory(
            map
        )
    }


}
