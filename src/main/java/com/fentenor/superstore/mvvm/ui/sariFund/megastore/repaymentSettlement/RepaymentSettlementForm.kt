/*
 * Shows a repayment settlement form backed by the activity-scoped FSPViewModel. When the view is
 * created, it subscribes to the view model's liveDataAny and toast events, fills default labels
 * and wires the buttons. It then requests the outstanding balance for the first FSP id found in
 * the cache. The reply fills the collected and due totals and prefills the repayment field. Next
 * stores the amount and note on the shared view model before adding the review summary fragment
 * over this one, so that screen reads values set here.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSarifundRepaySettlementBinding
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationData
import com.fentenor.superstore.mvvm.ui.cashIn.CashIn
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel
import com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletAuth
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.observe
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class RepaymentSettlementForm : Hilt_RepaymentSettlementForm() {
    /**
     * activityViewModels hands every fragment in the same activity one instance, which is how
     * amounts set here reach the review screen.
     */
    private val fspViewModel: FSPViewModel by activityViewModels()
    private lateinit var binding: FragmentSarifundRepaySettlementBinding
    val moshi = Moshi.Builder().build()
    private lateinit var cache: Cache
    companion object {
        val TAG = "RepaymentSettlementForm"
        /**
         * Sent as actionFlag in the balance request and matched against the reply's actionFlag in
         * handleDataResult, so both uses must stay equal.
         */
        val GET_OUT_BALANCE = "get_out_balance"
        val POST_CA = "post_ca"
    }

    private var dialog: SariWalletAuth? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentSarifundRepaySettlementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every Resource posted on the shared liveDataAny goes to handleDataResult, including the
        // reply to the balance request made at the end of this method.
        observe(this, fspViewModel.liveDataAny, ::handleDataResult)
        observeToast(fspViewModel.showToast)

        // Must run before initView and fetchOutstandingBalance, which both read cache; reading the
        // lateinit field earlier would throw.
        cache = Cache.getInstance(requireContext())
        arguments
        initView()
        initOnClick()

        dialog = SariWalletAuth {
        }

        fetchOutstandingBalance()
    }

    /**
     * Loading opens a progress dialog that only Success and DataError dismiss; any other state
     * leaves it showing.
     */
    private fun handleDataResult(resource: Resource<DynamicResponseAny>){
        when(resource){
            is Resource.Loading -> {
                ProgressDialogUtils.showDialog("Loading. Please wait..", requireActivity(), false)
            }
            is Resource.Success -> {
                ProgressDialogUtils.dismissDialog()

                resource.data?.let { d->
                    Timber.d(">>DATA>>>>${Gson().toJson(d)}")
                    // Because liveDataAny is shared, replies carrying any other action flag are
                    // ignored by this screen.
                    when(d.actionFlag){
                        GET_OUT_BALANCE ->{
                            binding.run {
                                tvTotalCollected.text = requireContext().getString(R.string.amount_label, GeneralUtils.formatMoneyNoCurrency(d.total_collected) )
                                tvTotalLoanDue.text = requireContext().getString(R.string.amount_label, GeneralUtils.formatMoneyNoCurrency(d.total_outstanding_balance) )
                                etTotalRepayment.setText(d.total_collected.toString())

                                // Only a non-empty list replaces settledCustomer; a null or empty
                                // j_return leaves any earlier value in place.
                                d.j_return?.let { settled_loan ->
                                    if(settled_loan.size > 0){
                                        fspViewModel.settledCustomer = settled_loan
                                    }
                                }
                            }

                        }
                        else->{

                        }
                    }

                }


            }
            is Resource.DataError -> {
                ProgressDialogUtils.dismissDialog()
                when (resource.errorCode) {
                    401 -> {
                    }
                }

            }
            else -> {}
        }
    }

    private fun initView() = with(binding) {
        transferTo.text = "Sample Payee"

        tvWalletBalance.text = requireContext().getString(R.string.amount_label, "0.00")
        tvTotalLoanDue.text = requireContext().getString(R.string.amount_label, "0.00")
        tvTotalCollected.text = requireContext().getString(R.string.amount_label, "0.00")

        // The cached wallet amount is read with "0.00" passed as the default, then parsed and
        // formatted for the label.
        lblWalletBalance.text = requireContext().getString(R.string.amount_label,GeneralUtils.formatMoneyNoCurrency(cache.getString("wallet_amount","0.00").toDouble()))

        linPhp.setOnClickListener {
            Timber.d(">>>>>>>>>")
        }
    }

    private fun initOnClick() = with(binding) {
        // Back closes the whole activity rather than popping a fragment, then plays the
        // slide-right transition.
        linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        // CashIn is added on top and this fragment is hidden rather than replaced, so its fields
        // survive and popping the back stack shows it again.
        btnCashIn.setOnClickListener {
            parentFragmentManager.commit {
                setReorderingAllowed(true)
                setCustomAnimations(
                    R.anim.slide_in_to_left,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_to_right,
                    R.anim.slide_out_to_right
                )
                add(R.id.fragment_container_view, CashIn::class.java, null, CashIn.TAG)
                hide(this@RepaymentSettlementForm)
                addToBackStack(CashIn.TAG)
            }
        }

        btnNext.setOnClickListener {
            var amount = binding.etTotalRepayment.text.toString()

            // A blank field is treated as zero. Any text that fails to parse also counts as 0.0,
            // so "abc", "0" and "-5" all return without navigating, while "150.50" continues.
            if(amount == ""){
                amount = "0.00"
            }


            if((amount.toDoubleOrNull() ?: 0.0) <= 0){
                return@setOnClickListener
            }

            fspViewModel.run {
                // The raw field text is stored, so a value the check above accepted is passed on
                // unchanged.
                total_amount_to_settle = binding.etTotalRepayment.text.toString()
                repay_note = binding.etNote.text.toString()
            }

            val bundle = Bundle()
            bundle.putString("pageflag", "")
            parentFragmentManager.commit {
                setReorderingAllowed(true)
                setCustomAnimations(
                    R.anim.slide_in_to_left,
                    R.anim.slide_out_to_left,
                    R.anim.slide_in_to_right,
                    R.anim.slide_out_to_right
                )
                add(R.id.fragment_container_view,RepaymentSettlementReviewSummary::class.java , bundle, RepaymentSettlementReviewSummary.TAG)
                hide(this@RepaymentSettlementForm)
                addToBackStack(RepaymentSettlementReviewSummary.TAG)
            }
        }

    }


    /**
     * Toast events from the view model are shown on the root view, with this fragment passed as
     * the owner.
     */
    private fun observeToast(event: LiveData<SingleEvent<Any>>) =
        binding.root.showToast(this, event, 0)

    private fun applyView(caData: CreditApplicationData) {

    }

    private fun initListeners() = with(binding) {
        linBtnBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Reads the cached "fsp" entry as a JSON array of strings, with "[]" as the default. For a
     * cached ["12","34"], the request goes out with fsp_id "12", and the rest of the entries are
     * ignored.
     */
    private fun fetchOutstandingBalance() {
        val str = cache.getString("fsp", "[]")
        Timber.d("str >>>$str")
        val typeToken = object: TypeToken<ArrayList<String>>(){}.type
        val arrFSPResp = Gson().fromJson<ArrayList<String>>(str, typeToken)
        // With no FSP id cached, no request is made and the user sees a toast instead.
        if (arrFSPResp.size > 0) {
            val map = HashMap<String, String>()
            map.put("actionFlag", GET_OUT_BALANCE)
            map.put("db_identifier", Constants.getDbIdentifier())
            map.put("store_id", cache.getString("store_id"))
            map.put("user_id", cache.getString("user_id"))
            map.put("token", cache.getString("mobile_token"))
            map.put("fsp_id", arrFSPResp[0])

            // The reply arrives asynchronously on liveDataAny and is handled in handleDataResult
            // under the GET_OUT_BALANCE flag.
            fspViewModel.getOutstandingBalance(map)
        } else {
            fspViewModel.showToastMessageString("No Available FSP")
        }
    }
}
