/*
 * Offers two payment-option cards, cardOtc and cardOb. Picking a card clears both borders, gives
 * the chosen card the yellow border and shows its channel row: linCebuana for "otc" and linAub for
 * "ob". Tapping a channel row adds BankInstructions to the same container with a "pageflag" of
 * "AUB" or "CEBUANA". It also hides this fragment and records the transaction on the back stack,
 * so going back returns here. The screen opens with the "otc" card selected.
 */
package com.fentenor.superstore.mvvm.ui.cashIn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentCashinBinding
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationData
import com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel
import com.fentenor.superstore.mvvm.ui.sariFund.FspCreditApplicationForm
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CashIn: Hilt_CashIn() {
    private lateinit var binding: FragmentCashinBinding
    private lateinit var cache: Cache
    val moshi = Moshi.Builder().build()

    companion object {
        val TAG = "CashIn"
        val GET_TRANSACTION = "get_transaction"
        val POST_CA = "post_ca"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCashinBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading fspViewModel here creates the fragment-scoped FSPViewModel through the
        // viewModels delegate on first access.
        observeToast(fspViewModel.showToast)
        cache = Cache.getInstance(requireContext())
        val bundle = arguments
        initView()
        initOnClick()
        // Sets the initial selection to match a tap on cardOtc: the otc card is highlighted and
        // only the Cebuana row is visible.
        binding.linCardOtc.background = requireContext().getDrawable(R.drawable.border_rectangle_round_yellow_17)
        hideshowListItems("otc")
    }

    private fun applyView(caData: CreditApplicationData) {}

    private val fspViewModel: FSPViewModel by viewModels<FSPViewModel>()

    private fun initView() {}

    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }

        binding.cardOtc.setOnClickListener {
            // Clearing both borders before highlighting one leaves exactly one card marked,
            // whichever card was selected before.
            restPaymentOptionColor()
            hideshowListItems("otc")
            binding.linCardOtc.background = requireContext().getDrawable(R.drawable.border_rectangle_round_yellow_17)
        }

        binding.cardOb.setOnClickListener {
            restPaymentOptionColor()
            hideshowListItems("ob")
            binding.linCardOb.background = requireContext().getDrawable(R.drawable.border_rectangle_round_yellow_17)
        }

        binding.linAub.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("pageflag", "AUB")

            // With reordering allowed, the fragment manager can optimise the add and hide as one
            // operation. The first animation pair plays on commit and the second pair plays when
            // the entry is popped.
            val tran = parentFragmentManager.beginTransaction()
            tran.setReorderingAllowed(true)
            tran.setCustomAnimations(R.anim.slide_in_to_left, R.anim.slide_out_to_left, R.anim.slide_in_to_right, R.anim.slide_out_to_right)

            // Using add plus hide rather than replace keeps this fragment's view alive underneath,
            // so the card selection is still there when the entry is popped.
            tran.add(R.id.fragment_container_view, BankInstructions::class.java, bundle, BankInstructions.TAG)
            tran.hide(this)
            tran.addToBackStack(FspCreditApplicationForm.TAG)
            tran.commit()
        }

        binding.linCebuana.setOnClickListener {
            val bundle = Bundle()
            // Same transaction as the linAub handler, with only the flag differing.
            bundle.putString("pageflag", "CEBUANA")

            val tran = parentFragmentManager.beginTransaction()
            tran.setReorderingAllowed(true)
            tran.setCustomAnimations(R.anim.slide_in_to_left, R.anim.slide_out_to_left, R.anim.slide_in_to_right, R.anim.slide_out_to_right)

            tran.add(R.id.fragment_container_view, BankInstructions::class.java, bundle, BankInstructions.TAG)
            tran.hide(this)
            tran.addToBackStack(FspCreditApplicationForm.TAG)
            tran.commit()
        }

    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }

    /**
     * Both rows are hidden first so that exactly one is visible after each call. "ob" shows
     * linAub, and any other flag, "otc" included, shows linCebuana.
     */
    private fun hideshowListItems(flag: String) {
        with (binding) {
            linAub.visibility = View.GONE
            linCebuana.visibility = View.GONE

            if (flag == "ob") {
                linAub.visibility = View.VISIBLE
            } else {
                linCebuana.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Restores the plain rounded border on both cards, and each caller then sets the yellow border
     * on the chosen card.
     */
    private fun restPaymentOptionColor() {
        with (binding) {
            linCardOtc.background = requireContext().getDrawable(R.drawable.border_rectangle_round_17)
            linCardOb.background = requireContext().getDrawable(R.drawable.border_rectangle_round_17)
        }
    }

    private fun initListeners() {
        binding.linBtnBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }
}
