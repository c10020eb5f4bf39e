/*
 * Shows the result screen after a credit payment or loan application, choosing what to display
 * from the "status" fragment argument. onCreateView must run first so the lateinit binding exists
 * before onViewCreated wires the views. A "success" status reveals the payment panel, and "for
 * approval" reveals the loan-approval panel. Close ends the whole host activity with a slide
 * transition.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentPaymentStatusBinding
import com.fentenor.superstore.utils.GeneralUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaymentStatusFragment : Hilt_PaymentStatusFragment() {

    private lateinit var binding : FragmentPaymentStatusBinding

    companion object {
        val TAG = "PaymentStatusFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Finishing the activity, not just popping the fragment, takes the user out of the whole
        // flow.
        binding.btnClose.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(
                R.anim.to_right,
                R.anim.to_left
            )
        }

        // A missing status, or any value other than the two below, makes no panel visible here.
        when (requireArguments().getString("status")) {
            "success" -> {
                binding.linSuccess.visibility = View.VISIBLE
                binding.tvTransactionId.setText(getString(R.string.transaction_id, requireArguments().getString("transaction_id")))
                binding.tvTotalAmtPaid.setText(requireArguments().getString("amount"))
                // The transaction date comes from GeneralUtils.getDatestamp() at display time, not
                // from the arguments.
                binding.tvTransactionDate.setText(GeneralUtils.formatDateOnlyV2(GeneralUtils.getDatestamp()))
            }
            "for approval" -> {
                binding.linForApproval.visibility = View.VISIBLE
                binding.tvTotalLoanAmt.setText(requireArguments().getString("amount"))
                // The application date comes from the "created_at" argument.
                binding.tvApplicationDate.setText(GeneralUtils.formatDateOnly(requireArguments().getString("created_at")))
            }
        }
    }
}
