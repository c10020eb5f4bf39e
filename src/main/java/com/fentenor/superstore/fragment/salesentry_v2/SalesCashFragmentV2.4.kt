package com.fentenor.superstore.fragment.salesentry_v2

import android.app.Activity
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils
import java.util.Locale
import timber.log.Timber

class SalesCashFragmentV2 : Fragment(), CustomerApiUtils.CustomerApiUtilsCallBack, VoucherApiUtils.VoucherApiUtilsCallBack {
    private lateinit var cardLoyalty: MaterialCardView
    private lateinit var cardVoucher: MaterialCardView
    private lateinit var cardPacoins: MaterialCardView
    private lateinit var text_loyalty_apply: EditText
    private var total_amount = 0.0

    private var cash = 0.0
    private var change = 0.0
    private var allowEpay = false
    private var discount = 0.0

    private var pageFlag: String? = null

    private lateinit var mWatcherLoyalty : MutableWatcher
    private val ACTION_LOYALTY = ""

    private lateinit var name: TextView

    private fun setupScan() {
        mWatcherLoyalty = MutableWatcher(ACTION_LOYALTY)
        mHandler = Handler()

        // The focused view is taken once, at setup, not on each click.
        val view_ = view?.findFocus()
        // Keeps the soft keyboard from opening when the scan field gains focus, so the field takes
        // scanner input.
        if (Build.VERSION.SDK_INT >= 21) {
            binding.scanCodeLoyalty.showSoftInputOnFocus = false
        }
        binding.scanCodeLoyalty.setOnClickListener {
            GeneralUtils.hideKeyboard(view!!.findViewById<EditText>(R.id.scan_code_loyalty))

            val imm = context!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)

            // Also hide the keyboard of the view that had focus when the scan field was set up
            if (view_ != null) {
                val imm = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view_.windowToken, 0)
            }
        }
        binding.scanCodeLoyalty.setBackgroundColor(context!!.resources.getColor(R.color.bg_grey_dark))
        binding.scanCodeLoyalty.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                GeneralUtils.hideKeyboard(v)
                // Green while focused and grey otherwise shows whether the scan field will receive
                // input.
                binding.scanCodeLoyalty.setBackgroundColor(context!!.resources.getColor(R.color.green_button))
            } else {
                binding.scanCodeLoyalty.setBackgroundColor(context!!.resources.getColor(R.color.bg_grey_dark))
            }
        }
        binding.scanCodeLoyalty.addTextChangedListener(mWatcherLoyalty)

        // The watcher is turned on only after it is attached to the scan field.
        mWatcherLoyalty.setActive(true)
    }

    private fun initListeners() {
        binding.btnBack.setOnClickListener { parentFragmentManager.popBackStack() }

        binding.btnFooterPay.setOnClickListener {
            if (fieldIsComplete()) {
                donePopup(true)
            }
        }

        binding.btnFooterPrint.setOnClickListener {
            if (fieldIsComplete()) {
                donePopup(false)
            }
        }

        // E-payments start hidden and appear only after a payment-type change with allowEpay set.
        binding.linEpayments.visibility = View.GONE

        // Switching payment type always resets cash and change, so no amount from the previous
        // type carries over.
        binding.paymentGroup.setOnPositionChangedListener { position ->
            cash = 0.0
            change = 0.0
            binding.name.error = null
           // Position 1 hides the cash and change rows and clears the cash field; e-payments stay
           // hidden there when allowEpay is false.
           if (position == 1) {
               if(!allowEpay) {
                   binding.linEpayments.visibility = View.GONE
                   binding.linLineBelowEpayments.visibility = View.GONE
               }
               binding.relCash.visibility = View.GONE
               binding.relChange.visibility = View.GONE
               binding.cash.setText("")
               binding.discount.requestFocus()
           } else {
               // Every other position shows the cash and change rows, and shows e-payments only
               // when allowEpay is true.
               if(allowEpay) {
                   binding.linEpayments.visibility = View.VISIBLE
                   binding.linLineBelowEpayments.visibility = View.VISIBLE
               }
               binding.relCash.visibility = View.VISIBLE
               binding.relChange.visibility = View.VISIBLE
               binding.cash.requestFocus()
           }
        }

        binding.linVoucher.setOnClickListener {
            // On the "ExtruckSalesEntry2" page this click does nothing, so the card keeps its
            // state.
            if(pageFlag != "ExtruckSalesEntry2"){
                // With nothing left to pay the card is forced off and computeLess is not called.
                if(total_amount <= 0){
                    Toast.makeText(context, "Amount Already (${total_amount})", Toast.LENGTH_SHORT).show()
                    cardVoucher.isChecked = false
                }else{
                    // The card is toggled first, so computeLess receives the new checked state.
                    cardVoucher.isChecked = !cardVoucher.isChecked
                    computeLess(cardVoucher, cardLoyalty.isChecked, cardVoucher.isChecked, cardPacoins.isChecked, false)
                }
            }

        }

        binding.linPacoins.setOnClickListener {
            if(pageFlag != "ExtruckSalesEntry2"){
                if(total_amount <= 0){
                    Toast.makeText(context, "Amount Already (${total_amount})", Toast.LENGTH_SHORT).show()
                    cardPacoins.isChecked = false
                }else{
                    Timber.d(">>>>pasok carpacons slick")
                    cardPacoins.isChecked = !cardPacoins.isChecked
                    computeLess(cardPacoins, cardLoyalty.isChecked,  cardVoucher.isChecked, cardPacoins.isChecked, false)
                }
            }

        }

        binding.linLoyalty.setOnClickListener {
            // The entered amount is normalised only when the card is about to be turned on.
            if(!cardLoyalty.isChecked) {
                // A lone "." or a zero amount leaves the card off and ends the click before the
                // toggle below.
                if(text_loyalty_apply.text.toString() == "." || text_loyalty_apply.text.toString().toDouble() == 0.00){
                    text_loyalty_apply.setText("0")
                    cardLoyalty.isChecked = false
                    return@setOnClickListener
                } else {
                    // For a matching company the amount is cut to a whole number, e.g. "12.75"
                    // becomes "12".
                    if ( cache.getString("company").lowercase(Locale.getDefault()).contains("selecta") ) {
                        text_loyalty_apply.setText(text_loyalty_apply.text.toString().toDouble().toInt().toString())
                    } else {
                        text_loyalty_apply.setText(GeneralUtils.formatMoneyNoComma(text_loyalty_apply.text.toString().toDouble()))
                    }
                    // Puts the cursor back at the end after the text is rewritten.
                    text_loyalty_apply.setSelection(text_loyalty_apply.text.toString().length)
                }
            }

            if(pageFlag != "ExtruckSalesEntry2"){
                if(total_amount <= 0){
                    Toast.makeText(context, "Amount Already (${total_amount})", Toast.LENGTH_SHORT).show()
                    cardLoyalty.isChecked = false
                }else{
                    cardLoyalty.isChecked = !cardLoyalty.isChecked
                    computeLess(cardLoyalty, cardLoyalty.isChecked, cardVoucher.isChecked, cardPacoins.isChecked, false)
                }
            }

        }

        binding.textVoucher.setOnClickListener {
            goToVouchers()
        }
    }

}
