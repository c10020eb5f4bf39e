/*
 * Shows the payment instructions for one of two channels. The channel is chosen by the "pageflag"
 * string argument, which CashIn supplies when it adds this fragment. Once the view exists,
 * onViewCreated reads that argument, makes either the AUB section or the Cebuana section visible,
 * and wires the back button. The binding must be inflated in onCreateView before onViewCreated
 * runs, since both helpers read it.
 */
package com.fentenor.superstore.mvvm.ui.cashIn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LiveData
import com.squareup.moshi.Moshi
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.databinding.FragmentBankInstructionBinding
import com.fentenor.superstore.mvvm.utils.SingleEvent
import com.fentenor.superstore.mvvm.utils.showToast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BankInstructions: Hilt_BankInstructions() {
    private lateinit var binding: FragmentBankInstructionBinding
    private lateinit var cache: Cache
    private lateinit var pageflag: String
    val moshi = Moshi.Builder().build()

    companion object {
        val TAG = "BankInstructions"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBankInstructionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        cache = Cache.getInstance(requireContext())
        // Becomes the text "null" when no page flag was passed
        pageflag = arguments?.getString("pageflag").toString()
        initView()
        initOnClick()
    }

    private fun initView() {
        with(binding) {
            // Only an exact "AUB" shows the AUB section; any other value, "CEBUANA" or the "null"
            // text included, shows the Cebuana section. The section not chosen keeps whatever
            // visibility the layout gives it.
            if (pageflag == "AUB") {
                linAub.visibility = View.VISIBLE
            } else {
                linCebuana.visibility = View.VISIBLE
            }
        }
    }

    private fun initOnClick() {
        binding.linBtnBack.setOnClickListener {
            // When CashIn's add-and-hide transaction is the top back stack entry, popping it
            // removes this page and shows CashIn again.
            requireActivity().supportFragmentManager.popBackStack()
            requireActivity().overridePendingTransition(R.anim.to_right, R.anim.to_left)
        }
    }

    private fun observeToast(event: LiveData<SingleEvent<Any>>) {
        binding.root.showToast(this, event, Toast.LENGTH_SHORT)
    }
}
