package com.fentenor.superstore.fragment.salesentry_v2

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.DecimalDigitsInputFilterUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold
import timber.log.Timber
import java.util.Locale

class SalesCashFragmentV2 : Fragment(), CustomerApiUtils.CustomerApiUtilsCallBack, VoucherApiUtils.VoucherApiUtilsCallBack {

    // Views
    private lateinit var cardLoyalty: MaterialCardView
    private lateinit var cardVoucher: MaterialCardView
    private lateinit var cardPacoins: MaterialCardView
    private lateinit var voucherCount: TextView
    private lateinit var voucher: TextView
    private lateinit var loyalty_points: TextView
    private lateinit var lin_switchtabs: LinearLayout
    private lateinit var tv_pacoins_amount_mega_loyalty: TextView
    private lateinit var text_loyalty_apply: EditText
    private lateinit var tv_loyalty_code: TextView
    private lateinit var tv_pacoins_amount_mega_voucher: TextView
    private lateinit var tv_pacoins_amount_mega: TextView
    private lateinit var breakdown_less: LinearLayout
    private lateinit var name: TextView
    private lateinit var number: TextView

    private lateinit var lin_promo_less: LinearLayout
    private lateinit var promoLabel: Textview_OpenSansSemiBold
    private lateinit var txt_promo_less: TextView
    private lateinit var switch_loyalty: Switch
    private lateinit var customerHash: HashMap<String, String>

    private var customer: Customer? = null

    private var sname = ""

    private var pageFlag: String? = null

    // Fills the loyalty, voucher, loan and promo-discount views from the selected customer and its payment hash.
    private fun applyCustomer(ret: ArrayList<Customer>) {
        // Only the first customer in the list is used, and an empty list throws here.
        customer = ret[0]

        // For companies whose name contains "selecta", points are entered as whole numbers. Other
        // companies get a decimal filter instead.
        if (getCache().getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
            text_loyalty_apply.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            // This is the digit count before the decimal point plus one. For example, "1234.50"
            // gives 4 + 1 = 5, and it is passed with 2 to the filter.
            val decimalPlaces = customer!!.loyalty_points.split(".").toTypedArray()[0].length + 1
            text_loyalty_apply.filters = arrayOf<InputFilter>(DecimalDigitsInputFilterUtils(decimalPlaces, 2))
        }


        text_loyalty_apply.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // When the loyalty card is checked, a click is performed on it first. computeLess
                // below runs only if the card is still checked after that.
                if (cardLoyalty.isChecked) {
                    cardLoyalty.performClick()
                }
                // Calling setText here fires this watcher again. An emptied field therefore
                // becomes "0" instead of staying blank.
                if (text_loyalty_apply.text.toString() == "") {
                    text_loyalty_apply.setText("0")
                }

                // This throws NumberFormatException if loyalty_points is not a plain number.
                val loyalty_amount = customer!!.loyalty_points.toDouble()
                val loyalty_apply_amount = if (text_loyalty_apply.text.toString() == "" || text_loyalty_apply.text.toString() == ".") {
                    0.00
                } else {
                    text_loyalty_apply.text.toString().toDouble()
                }

                // Clamp the entered amount to the customer's available points
                if (loyalty_apply_amount > loyalty_amount) {
                    if (getCache().getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
                        text_loyalty_apply.setText(loyalty_amount.toInt().toString())
                    } else {
                        text_loyalty_apply.setText(GeneralUtils.formatMoneyNoComma(loyalty_amount))
                    }
                    // This puts the cursor back at the end after the text is replaced.
                    text_loyalty_apply.setSelection(text_loyalty_apply.text.toString().length)
                }

                if (cardLoyalty.isChecked) {
                    computeLess(
                        cardLoyalty,
                        cardLoyalty.isChecked,
                        cardVoucher.isChecked,
                        cardPacoins.isChecked,
                        false
                    )
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
        })

        // The listener is already attached, so this initial value goes through the watcher and its
        // clamp. For "selecta", "150" is shown as "150.0".
        if (getCache().getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
            text_loyalty_apply.setText(customer!!.loyalty_points.toDouble().toString())
        } else {
            text_loyalty_apply.setText(customer!!.loyalty_points)
        }

        sname = customer!!.customer_name

        name.text = customer!!.customer_name
        number.text = customer!!.contact_number


        Timber.d("CUSTOMER HASH >>> " + Gson().toJson(customerHash))
        Timber.d("CUSTOMER API >>> " + Gson().toJson(customer))

        if (!checkIfAllowToUtang()) {
            // INVISIBLE keeps the tab row's space in the layout.
            lin_switchtabs.visibility = View.INVISIBLE
        }

        loyalty_points.text = customer!!.loyalty_points

        tv_pacoins_amount_mega_loyalty.text =
            "${customer!!.loyalty_points} pts"
        // This throws if the fragment has no context.
        tv_loyalty_code.text = context!!.resources.getString(R.string.loyalty_code, customer!!.customer_code)

        if (customerHash.isNotEmpty()) {

            Timber.d(">>>>>>>> 1192 >> ${Gson().toJson(customerHash)}")

            // A non-empty "payments" entry means a saved breakdown exists. Each saved total below
            // is restored from the hash instead of from the customer.
            if (customerHash.containsKey("payments") && customerHash["payments"] != "[]") {
                Timber.d(">>>>>>>> 1194")

                val type = object : TypeToken<ArrayList<Any>>() {}.type

                // Zero is matched as the literal strings "0.00", "0.0" and "". Any other spelling
                // of zero, such as "0", still shows the row.
                if (customerHash.containsKey("total_promo_discount") && customerHash["total_promo_discount"] != null && customerHash["total_promo_discount"] != "0.00" && customerHash["total_promo_discount"] != "0.0" && customerHash["total_promo_discount"] != "") {
                    breakdown_less.visibility = View.VISIBLE
                    lin_promo_less.visibility = View.VISIBLE
                    txt_promo_less.text = GeneralUtils.formatMoneyNoCurrency(customerHash["total_promo_discount"]!!.toDouble())
                    Timber.d(">>>>> total_promo_discount")
                    // No card is passed here, and the final true marks this as the promo-discount
                    // recalculation.
                    computeLess(null, cardLoyalty.isChecked,cardVoucher.isChecked,cardPacoins.isChecked,true)
                } else {
                    Timber.d(">>>>> total_promo_discount ELSE")
                }

                if (customerHash.containsKey("total_voucher") && customerHash["total_voucher"] != null && customerHash["total_voucher"] != "0.00" && customerHash["total_voucher"] != "0.0" && customerHash["total_voucher"] != "") {
                    promoLabel.visibility = View.VISIBLE
                    cardVoucher.visibility = View.VISIBLE
                    val voucherCountJson = customerHash["vouchers"]
                    // Gson returns null when "vouchers" is absent, and the count is then left
                    // unchanged.
                    val voucherCount = Gson().fromJson<ArrayList<Any>>(voucherCountJson, type)
                    if (voucherCount != null) {
                        this.voucherCount.text = voucherCount.size.toString()
                    }

                    tv_pacoins_amount_mega_voucher.text = customerHash["total_voucher"]
                    // The card is checked before computeLess, so the isChecked value passed in is
                    // already true.
                    cardVoucher.isChecked = true
                    voucher.text = customerHash["total_voucher"]
                    computeLess(
                        cardVoucher,
                        cardLoyalty.isChecked,
                        cardVoucher.isChecked,
                        cardPacoins.isChecked,
                        false
                    )
                }

                if (customerHash.containsKey("total_loan") && customerHash["total_loan"] != null && customerHash["total_loan"] != "0.00" && customerHash["total_loan"] != "0.0" && customerHash["total_loan"] != "") {
                    tv_pacoins_amount_mega.text = customerHash["total_loan"]
                    cardPacoins.visibility = View.VISIBLE
                    cardPacoins.isChecked = true
                    // true is passed directly for the pacoins card rather than read back from the
                    // view.
                    computeLess(
                        cardPacoins,
                        cardLoyalty.isChecked,
                        cardVoucher.isChecked,
                        true,
                        false
                    )

                    Timber.d("Enter Here coz custoemr hash has it >> ${customerHash["total_loan"]}")
                }

                if (customerHash.containsKey("total_loyalty") && customerHash["total_loyalty"] != null && customerHash["total_loyalty"] != "0.00" && customerHash["total_loyalty"] != "0.0" && customerHash["total_loyalty"] != "") {
                    // The saved loyalty total is capped at the customer's current points. For
                    // example, a saved 500 with only 300 points shows 300.
                    var total_loyalty = customerHash["total_loyalty"]?.toDouble() ?: 0.0
                    val loyalty_point_limit = customer!!.loyalty_points.toDouble()
                    if (loyalty_point_limit < total_loyalty) {
                        total_loyalty = loyalty_point_limit
                    }
                    tv_pacoins_amount_mega_loyalty.text = ": $total_loyalty"
                    tv_loyalty_code.text = context!!.resources.getString(R.string.loyalty_code,  customerHash["customer_code"])
                    cardLoyalty.visibility = View.VISIBLE
                    // The amount field is shown only when opened from "SalesEntryFragment".
                    if (pageFlag == "SalesEntryFragment") {
                        text_loyalty_apply.visibility = View.VISIBLE
                    }
                    cardLoyalty.isChecked = true
                    switch_loyalty.isChecked = true
                    computeLess(
                        cardLoyalty,
                        cardLoyalty.isChecked,
                        cardVoucher.isChecked,
                        cardPacoins.isChecked,
                        false
                    )
                }
            } else {

                // When there is no saved breakdown, "ExtruckSalesEntry2" leaves the loyalty and
                // pacoins cards untouched.
                if (pageFlag == "ExtruckSalesEntry2") return
                if (customer!!.loyalty_points != "0.00" && customer!!.loyalty_points != "0.0") {
                    if (!getCache().getString("company").lowercase(Locale.getDefault()).contains("selecta")) {
                        cardLoyalty.visibility = View.VISIBLE
                        if (pageFlag == "SalesEntryFragment") {
                            text_loyalty_apply.visibility = View.VISIBLE
                        }
                    }
                }
                if (customer!!.loan_amount != null && customer!!.loan_amount != "") {
                    Timber.d("customer append pacoins")
                    tv_pacoins_amount_mega.text = customer!!.loan_amount
                    // The pacoins card appears only for companies whose name contains "unilever"
                    // and whose loan is non-zero. The loan text is still set for every company.
                    if (getCache().getString("company").lowercase(Locale.getDefault()).contains("unilever")) {
                        if (customer!!.loan_amount != "0.00" && customer!!.loan_amount != "0.0") {
                            Timber.d(">>> enter here")
                            cardPacoins.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else {
            // An empty hash takes this path, which uses the customer's own points and loan only.
            if (customer!!.loyalty_points != "0.00" && customer!!.loyalty_points != "0.0") {
                if (!getCache().getString("company").lowercase(Locale.getDefault())
                        .contains("selecta")) {
                    cardLoyalty.visibility = View.VISIBLE
                    if (pageFlag == "SalesEntryFragment") {
                        text_loyalty_apply.visibility = View.VISIBLE
                    }
                }
            }
            if (customer!!.loan_amount != null && customer!!.loan_amount != "") {
                tv_pacoins_amount_mega.text =  customer!!.loan_amount
                if (getCache().getString("company").lowercase(Locale.getDefault())
                        .contains("unilever")) {
                    if (customer!!.loan_amount != "0.00" && customer!!.loan_amount != "0.0") {
                        cardLoyalty.visibility = View.VISIBLE
                        if (pageFlag == "SalesEntryFragment") {
                            text_loyalty_apply.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }


    }
}
