/*
 * Shows the confirmation screen after a repayment settlement, filling its read-only fields from
 * the activity-scoped FSPViewModel, the app settings config and the fragment arguments.
 * onCreateView inflates the binding first, because onViewCreated and every helper it calls read
 * binding. onViewCreated then hooks toast events, reads the reference number, fills the view and
 * wires clicks. Both the back and done buttons close the host activity with a slide animation.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentSarifundRepaySettlementSuccessBinding
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationData
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.showToast
import com.fentenor.superstore.utils.GeneralUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RepaymentSettlementReviewSuccess : Hilt_RepaymentSettlementReviewSuccess() {

    private lateinit var binding: FragmentSarifundRepaySettlementSuccessBinding

    private lateinit var cache: Cache
    private var json: DynamicResponseAny? = null
    /**
     * Scoped to the host activity, so this screen reads the same instance, including
     * total_amount_to_settle, that other fragments in that activity hold.
     */
    private val fspViewModel: FSPViewModel by activityViewModels()

    val moshi: Moshi = Moshi.Builder().build()

    /**
     * Keeps "-" only until onViewCreated overwrites it from the arguments.
     */
    var refNum: String = "-"


    companion object {
        val TAG = "RepaymentSettlementReviewSuccess"

        val GET_TRANSACTION = "get_transaction"
        val POST_CA = "post_ca"

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSarifundRepaySettlementSuccessBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeToast(fspViewModel.showToast)
        cache = Cache.getInstance(requireContext())

        // The !! throws if the fragment has no arguments bundle; a missing "refNum" key yields the
        // text "null", since toString is called on a null String?.
        refNum = arguments!!.getString("refNum").toString()


        initView()

        initOnClick()


    }

    private fun initView() {


        val mBalance = GeneralUtils.formatMoneyNoCurrency(fspViewModel.total_amount_to_settle.toDouble())

        binding.tvBankName.text = "AUB"
        binding.tvAccountName.text = "Example Merchant"
        binding.tvAccountNumber.text = Constants.getSettingsConfig().receiving_account_number
        binding.tvTotalAmount.text = mBalance
        binding.tvReferenceNo.text = refNum
        // Shows the device's current date at the moment the view is built.
        binding.tvDate.text = GeneralUtils.getDateToday()

    }


    private fun applyView(caData: CreditApplicationData) {

    }

    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            // Called right after finish so the exit uses these slide animations.
            requireActivity().overridePendingTransition(
                R.anim.to_right,
                R.anim.to_left
            )
        }

        binding.done.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(
                R.anim.to_right,
                R.anim.to_left
            )
        }
    }


    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, 0)
    }


    private fun initListeners() {
        //back button
        binding.linBtnBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }


}
