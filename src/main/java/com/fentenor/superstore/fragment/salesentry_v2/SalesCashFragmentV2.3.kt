package com.fentenor.superstore.fragment.salesentry_v2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils
import com.fentenor.superstore.widget.TabSwitchButton
import timber.log.Timber

/**
 * Cash sale entry screen. It recomputes totals, change and deductions whenever the cash or
 * discount field is edited.
 */
class SalesCashFragmentV2 : Fragment(),
    CustomerApiUtils.CustomerApiUtilsCallBack,
    VoucherApiUtils.VoucherApiUtilsCallBack {

    private lateinit var cardVoucher: MaterialCardView
    private lateinit var cardPacoins: MaterialCardView
    private lateinit var cardLoyalty: MaterialCardView
    private lateinit var discountTxt: TextView
    private lateinit var totalAmtTxt: TextView
    private lateinit var cashTxt: TextView
    private lateinit var txt_less: TextView
    private lateinit var breakdown_less: LinearLayout
    private lateinit var lin_promo_less: LinearLayout
    private lateinit var txt_promo_less: TextView

    private var discount: Double = 0.0
    private var total_amount: Double = 0.0
    private var cash: Double = 0.0
    /**
     * Values are strings. The discount watcher reads the "total_promo_discount" key from here.
     */
    private var customerHash: HashMap<String, String> = HashMap()


    private fun initListeners() {
        binding.cancel.setOnClickListener {
            requireActivity().finish()
        }

        binding.doneForDelivery.setOnClickListener {
            // A blank due date only sets a field error. The screen stays open whether or not a
            // date is given.
            if (TextUtils.isEmpty(binding.dueDate.text.toString())) {
                binding.dueDate.error = "Please specify a due date"
                Timber.d("asdfghjk")
            }
        }

        binding.doneForPickup.setOnClickListener {
            requireActivity().finish()
        }

        // Every click marks the sale "PAID" and hides the due date, whichever segment is tapped.
        binding.tabswitchTab.setOnClickListener(TabSwitchButton.OnClickListenerSegmentedButton {
            binding.paymentStatus.text = "PAID"
            binding.parentDueDate.visibility = View.GONE
        })

        cardVoucher.setOnClickListener {
            // Checking the voucher card recomputes with no source card. Unchecking only shows the
            // select button again and does not recompute.
            if (cardVoucher.isChecked) {
                binding.btnSelectVoucher.visibility = View.GONE
                computeLess(
                    null,
                    cardLoyalty.isChecked,
                    cardVoucher.isChecked,
                    cardPacoins.isChecked,
                    false
                )
            } else {
                binding.btnSelectVoucher.visibility = View.VISIBLE
            }
        }

        cardPacoins.setOnClickListener {
        }

        cardLoyalty.setOnClickListener {
        }

        binding.btnSelectVoucher.setOnClickListener {
        }

        binding.cash.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                Timber.d("HERE!!!")
                // Input made only of leading zeros followed by a digit (e.g. "01") is cleared
                if (Regex("[0]+[0-9]").matches(s.toString())) {
                    binding.cash.setText("")
                } else {
                    computeChange(GeneralUtils.getDoubleVal(s.toString()))
                }
            }
        })

        binding.discount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Same rule as the cash field: a whole entry like "00", "05" or "007" is wiped,
                // while "0" or "010" passes. Clearing re-enters this watcher with "", which takes
                // the compute branch.
                if (Regex("[0]+[0-9]").matches(s.toString())) {
                    binding.discount.setText("")
                } else {
                    val disc = GeneralUtils.getDoubleVal(s.toString())
                    var txtLess = 0.0
                    if (!txt_less.text.isEmpty()) {
                        // Thousands separators are stripped before parsing, e.g. "1,250.00"
                        // becomes 1250.0.
                        txtLess = txt_less.text.toString().replace(",", "").toDouble()
                    }
                    // Example: subamount 500 and disc 50 give a total of 450.
                    val d = subamount - disc
                    total_amount = d
                    amount = d
                    // This value comes from discountTxt's text, not from disc.
                    discount = if (discountTxt.text.isNotEmpty()) discountTxt.text.toString().replace(",", "").toDouble() else 0.0
                    binding.totalAmt.setText(GeneralUtils.formatMoneyNoCurrency(amount))

                    // Change is recomputed only when cash holds something other than "" or "0".
                    if (cashTxt.text.toString() != "") {
                        if (cashTxt.text.toString() != "0") {
                            val cash: Double = GeneralUtils.getDoubleVal(cashTxt.text.toString())
                            computeChange(cash)
                        }
                    }
                    // Example: subamount 500, disc 450 and txt_less 100 give 50 - 100 = -50, so
                    // the discount is rolled back and the total returns to 500.
                    if (d - txtLess < 0.0) {
                        discount = 0.0
                        total_amount = subamount
                        amount = subamount
                        discountTxt.setText("")
                        discountTxt.error = "Must be less than or equals total amt"
                        totalAmtTxt.setText(
                            GeneralUtils.getDoubleVal(subamount.toString())
                                .toString()
                        )
                    }

                    // The promo row appears only for a present, non-empty value other than "0.00"
                    // or "0.0".
                    if (customerHash.containsKey("total_promo_discount") && customerHash["total_promo_discount"] != null &&
                        customerHash["total_promo_discount"] != "0.00" && customerHash["total_promo_discount"] != "0.0" &&
                        customerHash["total_promo_discount"] != ""
                    ) {
                        breakdown_less.visibility = View.VISIBLE
                        lin_promo_less.visibility = View.VISIBLE
                        val total_promo_discount = customerHash["total_promo_discount"]
                        // The condition above ensures the value is non-null.
                        txt_promo_less.text = GeneralUtils.formatMoneyNoCurrency(total_promo_discount!!.toDouble())

                        Timber.d(">>>>> total_promo_discount")
                        // This is the only call that passes true as the last argument.
                        computeLess(
                            null,
                            cardLoyalty.isChecked,
                            cardVoucher.isChecked,
                            cardPacoins.isChecked,
                            true
                        )
                    }

                    // Each checked card triggers its own computeLess, in the order loyalty,
                    // voucher, pacoins. With several cards checked, it runs once per card.
                    if (cardLoyalty.isChecked) {
                        computeLess(
                            cardLoyalty,
                            cardLoyalty.isChecked,
                            cardVoucher.isChecked,
                            cardPacoins.isChecked,
                            false
                        )
                        discountTxt.isEnabled = true
                        cardLoyalty.isChecked = true
                    }

                    if (cardVoucher.isChecked) {
                        computeLess(
                            cardVoucher,
                            cardLoyalty.isChecked,
                            cardVoucher.isChecked,
                            cardPacoins.isChecked,
                            false
                        )
                        discountTxt.isEnabled = true
                    }
                    if (cardPacoins.isChecked) {
                        computeLess(
                            cardPacoins,
                            cardLoyalty.isChecked,
                            cardVoucher.isChecked,
                            cardPacoins.isChecked,
                            false
                        )
                        discountTxt.isEnabled = true
                    }
                    // With no card checked, computeLess still runs once so the deductions are
                    // refreshed.
                    if (!cardPacoins.isChecked && !cardVoucher.isChecked && !cardLoyalty.isChecked) {
                        computeLess(
                            cardPacoins,
                            cardLoyalty.isChecked,
                            cardVoucher.isChecked,
                            cardPacoins.isChecked,
                            false
                        )
                        discountTxt.isEnabled = true
                    }
                }
            }
        })
    }
}
