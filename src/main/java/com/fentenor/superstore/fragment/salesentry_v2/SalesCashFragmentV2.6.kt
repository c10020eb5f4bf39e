package com.fentenor.superstore.fragment.salesentry_v2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.fragment.voucher.VoucherSelection
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold
import java.text.DecimalFormat

// This file shows part 6 of 9 of the class SalesCashFragmentV2. This part handles
// recreating promo payments for a sale, computing the change, opening vouchers, and
// handling the results of the voucher, promo and customer lookups. It uses these members
// declared in other parts:
//   val binding: FragmentSalesCashBinding
//   val customerApiUtils: CustomerApiUtils
//   private fun applyCustomer(ret: ArrayList<Customer>)
//   private fun computeLess(cardview: MaterialCardView?, isLoyalty: Boolean, isVoucher: Boolean, isPacoins: Boolean, isPromoDiscount: Boolean)
class SalesCashFragmentV2 : Fragment(), CustomerApiUtils.CustomerApiUtilsCallBack, VoucherApiUtils.VoucherApiUtilsCallBack {

    private lateinit var promoLabel: Textview_OpenSansSemiBold
    private lateinit var name: TextView
    private lateinit var number: TextView
    private lateinit var totalAmtTxt: TextView
    private lateinit var cardVoucher: MaterialCardView
    private lateinit var cardPacoins: MaterialCardView
    private lateinit var cardLoyalty: MaterialCardView
    private lateinit var adapter: SalesCashPromoRvAdapter
    private var customer: Customer? = null
    private var sname: String = ""
    private var isLoading: Int = 0
    private var cash = 0.00
    private var change = 0.00
    private var amount = 0.00

    private lateinit var listSales: ArrayList<Sales>
    private lateinit var customerHash: HashMap<String, String>
    private var voucherList: ArrayList<Voucher>? = null
    private var total_promo_discount = 0.00
    lateinit var voucherApiUtils: VoucherApiUtils
    private var pageFlag: String? = null

    // Rebuilds the promo entries of the payments, spreading the total promo discount over the promos
    private fun recreatePromoForpayments(hash: HashMap<String, Any>): HashMap<String, Any> {
        // The total promo discount is a budget spent on promos in list order. With a total of 150
        // and promos worth 100 and 80, the first gets 100, the second gets the remaining 50, and
        // any later promo gets 0.00.
        var total = 0.00
        total += total_promo_discount
        val promoListType = object : TypeToken<ArrayList<Promo>>() {}.type
        val paymentListType = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
        val promoText = customerHash["promos"]
        val payments = ArrayList<Any>()

        // Round-trips hash["payments"] through JSON to get a typed list of maps, whatever form the
        // stored value has.
        val arPayment = Gson().fromJson<ArrayList<HashMap<String, Any>>>(
            Gson().toJson(hash["payments"]),
            paymentListType
        )

        for (i in arPayment) {
            // Keeps the existing non-promo payments and drops earlier promo entries, so rebuilding
            // does not duplicate them.
            if (i.containsKey("payment_type") && !i.containsValue("promo")) {
                payments.add(i)
            }
        }

        val ar = Gson().fromJson<ArrayList<Promo>>(promoText, promoListType)

        if (ar != null) {
            for (i in ar) {
                // Next-transaction promos get no payment entry and no share of the budget, but
                // they stay in ar and are written back to "promos".
                if (i.availability.lowercase() == "next transaction") continue

                val payment = HashMap<String, Any>()
                val discount =
                    if (!i.total_promo_discount.isNullOrEmpty()) i.total_promo_discount!!.toDouble() else 0.00
                var newDiscount = "0.00"
                // Free-item promos keep newDiscount at "0.00", so they add no payment and their
                // discount is left unchanged.
                if (i.free_item.isNullOrEmpty()) {
                    if (discount > 0.00 && total >= discount) {
                        newDiscount = GeneralUtils.formatMoneyNoComma(discount)
                        total -= discount
                        i.total_promo_discount = newDiscount
                    } else if (total > 0.00) {
                        newDiscount = GeneralUtils.formatMoneyNoComma(total)
                        i.total_promo_discount = newDiscount
                        total = 0.00
                    }
                }
                payment["payment_type"] = "promo"
                payment["promo_id"] = i.promo_id
                payment["amount"] = newDiscount
                // Promos whose amount stays "0.00" are left out of the payments.
                if (payment["amount"] != "0.00") payments.add(payment)
            }
            // Payments are replaced only when the promos parse. Otherwise hash is returned
            // unchanged.
            hash["payments"] = payments
            hash["promos"] = Gson().toJson(ar)
        }

        return hash
    }

    private fun computeChange(cash: Double) {
        this.cash = cash
        // Change is clamped at zero when the cash is short, then rounded to two decimals. For
        // example, 500 - 432.567 gives 67.43.
        change = this.cash - amount
        if (change < 0) change = 0.00

        val df = DecimalFormat("#.00")
        change = df.format(change).toDouble()

        binding.change.text = GeneralUtils.formatMoneyNoCurrency(change)
    }

    private fun goToVouchers() {
        if (customer == null) return
        val selection = VoucherSelection()
        val args = Bundle()
        // Strips thousands separators from the shown total before parsing, so "1,234.50" becomes
        // 1234.50.
        args.putDouble("total_order", totalAmtTxt.text.toString().replace(",", "").toDouble())
        customer?.let {
            args.putString("customer_code", it.customer_code)
            args.putString("customer_id", it.customer_id)
        }
        selection.arguments = args
        val fm2 = requireActivity().supportFragmentManager
        val tx2 = fm2.beginTransaction()
        tx2.add(R.id.fragment_container, selection)
        // On the back stack, so Back returns to this screen.
        tx2.addToBackStack(VoucherSelection::class.simpleName)
        tx2.commit()
    }

    override fun voucherApiUtilsResult(callFlag: String, str_return: String) {
        // isLoading counts pending promo and voucher calls. The dialog closes only when the last
        // one returns.
        --isLoading
        if (isLoading == 0) ProgressDialogUtils.dismissDialog()

        val ar = Gson().fromJson<ArrayList<Voucher>>(str_return, object : TypeToken<ArrayList<Voucher>>() {}.type)

        binding.availableVouchers.text = "${ar.size}"
        voucherList = ar
    }

    override fun customerPromoApiResult(
        returnString: String,
        params: HashMap<String, String>,
        isTrusted: Boolean
    ) {
        --isLoading
        if (isLoading == 0) ProgressDialogUtils.dismissDialog()

        val promoList = Gson().fromJson<ArrayList<Promo>>(
            returnString,
            object : TypeToken<ArrayList<Promo>>() {}.type
        )
        val arSelectedPromo = ArrayList<Any>()
        val nexttransactionPromo = ArrayList<Promo>()
        val currentTransactionPromo = ArrayList<Promo>()
        var total = 0.00
        // Only promos that qualify for the current cart items are kept.
        val hash = MainActivityUtils(requireContext()).getAllPromoQualifiedBasedOnCartItems(
            promoList, listSales
        )["selectedPromoHash"] as HashMap<String, Promo>?

        if (hash != null && hash.isNotEmpty()) {
            for (i in hash) {
                if (i.value.availability.lowercase() == "next transaction") {
                    nexttransactionPromo.add(i.value)
                } else {
                    currentTransactionPromo.add(i.value)
                }
                // Every selected promo, including next-transaction ones, is stored in "promos" and
                // counted in the total discount.
                arSelectedPromo.add(i.value)
                total += if (i.value.total_promo_discount != null) i.value.total_promo_discount!!.toDouble()
                else 0.00
            }

            if (!currentTransactionPromo.isNullOrEmpty()) {
                promoLabel.visibility = View.VISIBLE
                binding.linPromo.visibility = View.VISIBLE
            } else {
                binding.linPromo.visibility = View.GONE
            }

            adapter.updateItems(currentTransactionPromo)
            countVouchers(nexttransactionPromo)
            customerHash["promos"] = Gson().toJson(arSelectedPromo)
            customerHash["total_promo_discount"] = total.toString()
            // Recomputes the amount due with the promo discount applied, keeping the current
            // loyalty, voucher and pacoins choices.
            computeLess(
                null,
                cardLoyalty.isChecked,
                cardVoucher.isChecked,
                cardPacoins.isChecked,
                true
            )
        }

    }

    private fun countVouchers(vouchers: ArrayList<Promo>) {
        var totalAmount = 0.00
        // The section is shown when vouchers exist and is never hidden here. The text is updated
        // even for zero.
        if (!vouchers.isNullOrEmpty()) {
            binding.linQualifiedVoucher.visibility = View.VISIBLE
        }
        for (i in vouchers) {
            totalAmount += i.promo_voucher_amount.toDouble()
        }
        binding.noOfVoucher.text = "Order is qualified to receive (${vouchers.size}) FREE VOUCHER"
        binding.voucherTotalAmount.text = "Amount: $totalAmount"
    }

    override fun customerApiResult(
        status: String,
        ret: ArrayList<Customer>,
        params: HashMap<String, String>
    ) {
        // Closes the dialog whatever the isLoading count is.
        ProgressDialogUtils.dismissDialog()
        if (ret.size != 0) {
            // The customer is replaced only when the result has a non-empty id.
            if (ret[0].customer_id != "") customer = ret[0]
            sname = customer!!.customer_name
            binding.name.text = customer!!.customer_name
            binding.number.text = customer!!.contact_number
            applyCustomer(ret)
            // Results from the local lookup hide the loyalty, voucher and pacoins options.
            if (params.containsKey("action_flag") && params["action_flag"] == "local") {
                binding.linLoyaltyInfo.visibility = View.GONE
                cardLoyalty.visibility = View.GONE
                cardVoucher.visibility = View.GONE
                cardPacoins.visibility = View.GONE
            }
            customerHash["customer_id"] = ret[0].customer_id
            customerHash["customer_id"]?.let {
                // Each counter increment is matched by the decrement in the matching result
                // callback.
                isLoading++
                customerApiUtils.callPromoApi(it)

                // Vouchers are not fetched for the ExtruckSalesEntry2 page flag.
                if (pageFlag != "ExtruckSalesEntry2") {
                    isLoading++
                    voucherApiUtils.getVouchers(
                        customer!!.customer_id,
                        customer!!.customer_code,
                        VoucherApiUtils.GET_FLAG
                    )
                }
            }
        } else {
            // Falls back to the local lookup once. Setting action_flag keeps a failed local call
            // from retrying again and marks its results as local.
            if (!params.containsKey("action_flag") && status == CustomerApiUtils.API_FAILED) {
                params["action_flag"] = "local"
                customerApiUtils.callLocalGetCustomer(params)
            }
        }
    }

}
