/*
 * Shows the details of one settlement: a header with date, account, amount and reference, and a
 * list of its entries. onViewCreated reads these from the fragment arguments, where the entries
 * arrive as a JSON string parsed with Moshi, and fills the views through initComponents. When a
 * "pageFlag" argument is present, it also requests the settlement details from
 * SettlementsViewModel. handleDataResult receives that result through liveDetailsData and
 * overwrites the header and the adapter's list with the first returned record.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSettlementHistoryDetailsBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementDetails
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.StoreSettlementsEntries
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt entry point lets the viewModels() delegate supply an injected SettlementsViewModel.
 */
@AndroidEntryPoint
class SettlementHistoryDetails : Hilt_SettlementHistoryDetails() {
    private lateinit var binding : FragmentSettlementHistoryDetailsBinding
    private val settlementsViewModel: SettlementsViewModel by viewModels()
    private lateinit var cache : Cache

    /**
     * Starts empty and is replaced in onViewCreated before initComponents hands it to the adapter.
     */
    private var transactions = mutableListOf<StoreSettlementsEntries>()
    private lateinit var settlement_date : String
    private lateinit var settlement_account : String
    private lateinit var settled_amount : String
    private lateinit var payment_reference : String

    private val moshi: Moshi = Moshi.Builder().build()
    /**
     * Assigned only in initComponents; handleDataResult relies on it being set before a Success
     * result arrives.
     */
    lateinit var adapter : HistoryDetailsAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettlementHistoryDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val bundle = arguments
        // Builds the MutableList<StoreSettlementsEntries> type so Moshi can parse the
        // "transactions" JSON array into entries.
        val type = Types.newParameterizedType(MutableList::class.java, StoreSettlementsEntries::class.java)
        val itemAdapter = moshi.adapter<MutableList<StoreSettlementsEntries>>(type)
        cache = Cache.getInstance(requireContext())
        // The observer is registered before any fetch below, so the details result reaches
        // handleDataResult.
        observe(this, settlementsViewModel.liveDetailsData, ::handleDataResult)
        // Arguments must be present, because bundle!! throws otherwise; a missing "transactions"
        // string gives an empty list.
        transactions = if (bundle!!.getString("transactions") != null) {
            bundle.getString("transactions")?.let { itemAdapter.fromJson(it) }!!
        } else {
            mutableListOf()
        }
        // Any missing header argument becomes an empty string, so the later text assignments never
        // see null.
        settlement_date = bundle.getString("settlement_date") ?: ""
        settlement_account = bundle.getString("settlement_account") ?: ""
        settled_amount = bundle.getString("amount") ?: ""
        payment_reference = bundle.getString("payment_reference") ?: ""
        // The fetch runs only when both "pageFlag" and "settlementId" are present; otherwise the
        // screen shows only the passed arguments.
        if(bundle.getString("pageFlag") != null){
            bundle.getString("settlementId")?.let { getSettlementsDetail(it) }
        }
        initComponents()
    }

    private fun initComponents(){
        binding.linBtnBack.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
            // Runs after the pop so the back navigation uses the to_right/to_left animations.
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
        // The "T" is turned into a space, so "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd HH:mm:ss"
        // before formatDateOnly.
        binding.tvDate?.text = GeneralUtils.formatDateOnly(settlement_date.replace("T"," "))

        // Every entry is expected to carry a settled amount
        for(item in transactions) {
            item.amount_settled!!.toDouble()
        }

        binding.tvAmountSettled.text = settled_amount
        binding.tvAccount.text = settlement_account
        binding.tvRefererence.text = "Ref no. $payment_reference"

        binding.historyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = HistoryDetailsAdapter(transactions)
        adapter.onAttachedToRecyclerView(binding.historyRecyclerView)
        binding.historyRecyclerView.adapter = adapter
    }

    private fun handleDataResult(resource: Resource<SettlementDetails>) {
        when(resource) {
            is Resource.Loading -> {
                // Passing false is the dialog's third option; Success or DataError dismisses it.
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()
                resource.data?.let {
                    if (it.data.isEmpty()) {

                    } else {
                        val data = it.data.first()
                        // The match ignores case, so "GCash" gives "Gcash: <account no>"; any
                        // other method, including an unknown one, is labelled "Maya". A null
                        // payment_method throws.
                        val paymentMethod: String = if(data.payment_method!!.lowercase() == "gcash")
                            "Gcash: ${data.payment_account_no}"
                        else
                            "Maya: ${data.payment_account_no}"

                        binding.tvDate.text = GeneralUtils.formatDateOnly(data.settlement_date.replace("T"," "))
                        // Unlike the argument path, this amount goes through formatMoney before
                        // display.
                        binding.tvAmountSettled.text = GeneralUtils.formatMoney(data.total_settled)
                        binding.tvAccount.text = paymentMethod
                        binding.tvRefererence.text = "Ref no. ${data.payment_reference}"

                        // Replaces the list shown by the adapter created in initComponents with
                        // the fetched record's entries.
                        adapter.updateData(data.transactions as MutableList<StoreSettlementsEntries>)
                    }
                }
            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                // Only a non-null errorCode produces a toast.
                resource.errorCode?.let { settlementsViewModel.showToastMessage(it) }
            }
            else -> {}
        }
    }

    private fun getSettlementsDetail(id: String) {
        var params = hashMapOf<String,String>()
        // The request sends the token saved in Cache along with the settlement id.
        params["token"] = cache.getString(Cache.CACHE_TOKEN)
        params["settlement_history_id"] = id

        settlementsViewModel.getSettlementsDetails(params)
    }
}
