package com.fentenor.superstore.fragment

import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.instore_voucher.Voucher
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.businesspack_db.model.promo.Qualifier
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.kabisig_order_booking_v2.KabisigOrderBookingFragment
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment
import com.fentenor.superstore.fragment.order_booking_v2.SalesOrderSummaryAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.SalesOrderUtils
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import timber.log.Timber

class OrderSummaryFragment : Fragment(), View.OnClickListener,
    SalesOrderUtils.AdapterCallback, SalesOrderSummaryAdapter.AdapterCallback, SummaryItemDialog.DialogCallback, VoucherApiUtils.VoucherApiUtilsCallBack {

    var dataAdapter: SalesOrderSummaryAdapter? = null
    var salesList = ArrayList<Sales>()
    private val free_list_ctr: ArrayList<Sales> = ArrayList()
    private var list_ctr: ArrayList<Sales> = ArrayList()
    private var total_discounted_amount: Double = 0.00

    // vouchers
    private var selectedVouchers = arrayListOf<Voucher>()

    // promos
    private lateinit var selectedPromoHash: HashMap<String, Promo>
    private lateinit var selectedQualifierHash: HashMap<String, Qualifier>

    private var draft_index: String? = null

    private fun computePayments(input: HashMap<String, Any>): HashMap<String, Any> {

        val payments = arrayListOf<HashMap<String, Any>>()
        var payload = input

        var total_payment: Double
        var payment: HashMap<String, Any>
        var total_voucher: String
        var vouchers: ArrayList<Voucher>

        var total_loan: String
        var total_loyalty: String

        // Each payment source below adds onto total_payment in a fixed order: vouchers, PaCoins,
        // promos, then loyalty. Each capped source only covers what the earlier ones left. payload
        // is the caller's map itself, so the caller sees these writes.
        payload["total_payment"] = "0.00"
        // Vouchers count as applied if any one of the switch, the "applied" tag or the checked
        // card says so.
        if (requireView().findViewById<Switch>(R.id.switch_voucher).isChecked() ||
            requireView().findViewById<TextView>(R.id.tv_voucher_amount).getTag() == "applied" ||
            requireView().findViewById<MaterialCardView>(R.id.cardVoucher).isChecked()
        ) {
            total_payment = payload["total_payment"].toString().toDouble()
            var leftToPay = total_discounted_amount - total_payment
            var voucherTotalAmount =
                if ((leftToPay - GeneralUtils.getDoubleVal(requireView().findViewById<TextView>(R.id.tv_voucher_amount).text.toString().replace(",", ""))) < 0) {
                    GeneralUtils.formatMoneyNoComma(leftToPay)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_voucher_amount).text.toString()
                        .replace(",", "")
                }
            total_payment = total_payment + voucherTotalAmount.toDouble()
            var final_payment = GeneralUtils.formatMoneyNoComma(total_payment)

            total_voucher = GeneralUtils.formatMoneyNoComma(voucherTotalAmount.toDouble())
            payload["voucher_transaction_amount"] = total_voucher
            payload["total_voucher"] = total_voucher
            payload["total_payment"] = final_payment


            // Fixed-amount vouchers draw from this pool in selection order, each taking its
            // balance (or price_off when balance is null or empty) until the pool runs low. For
            // example, a pool of 300 with two 200 vouchers gives 200 to the first, leaving 100,
            // and 100 to the second.
            var leftToAllocate: Double = voucherTotalAmount.toDouble()

            vouchers = ArrayList()
            for (it in selectedVouchers) {
                // A price_off of "0" marks a percentage voucher. Its amount is that percent of the
                // summed unit_amt over salesList and does not draw from leftToAllocate. For
                // example, unit_amt 100 and 50 at 10 percent gives 15.0.
                if(it.price_off.equals("0")){
                    var total_amount = 0.0
                    salesList.forEach { sales ->
                        total_amount += sales.unit_amt.toDouble()
                    }
                    it.amount = (total_amount * (it.percent_discount.toDouble() / 100)).toString()
                }else{
                    var dobV = it.price_off.toDouble()
                    if(it.balance != null && it.balance != "") {
                        dobV = it.balance.toDouble()
                    }
                    Timber.d(">>>> leftToPay $leftToAllocate")
                    Timber.d(">>>> dobV $dobV")
                    if (dobV > 0 && (leftToAllocate >= dobV)) {
                        it.amount = GeneralUtils.formatMoneyNoComma(dobV)
                        leftToAllocate -= dobV
                    } else if (leftToAllocate > 0) {
                        it.amount = GeneralUtils.formatMoneyNoComma(leftToAllocate)
                    } else {
                        it.amount = "0.00"
                    }
                }


                payment = hashMapOf()
                payment["payment_type"] = "voucher"
                payment["voucher_id"] = it.voucher_id
                payment["amount"] = it.amount
                payments.add(payment)
                vouchers.add(it)
            }
            payload.put("vouchers", vouchers)
        } else {
            payload.put("vouchers", ArrayList<Voucher>())
            payload["total_voucher"] = "0.00"
        }


        // PaCoins are recorded as a "loan" payment, capped at what remains after vouchers.
        if (requireView().findViewById<MaterialCardView>(R.id.cardPacoins).isChecked()) {
            payment = hashMapOf()
            total_payment = payload["total_payment"].toString().toDouble()
            var leftToPay = total_discounted_amount - total_payment
            val paCoinsApplied =
                if ((leftToPay - GeneralUtils.getDoubleVal(requireView().findViewById<TextView>(R.id.tv_pacoins_amount).text.toString())) < 0) {
                    GeneralUtils.formatMoneyNoComma(leftToPay)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_pacoins_amount).text.toString()
                }

            total_payment = total_payment + paCoinsApplied.toDouble()
            val final_payment = GeneralUtils.formatMoneyNoComma(total_payment)

            total_loan = GeneralUtils.formatMoneyNoComma(paCoinsApplied.toDouble())
            payment["payment_type"] = "loan"
            payment["amount"] = total_loan
            payload.put("total_loan", total_loan)
            payload["total_payment"] = final_payment

            payments.add(payment)
        } else {
            payload.put("total_loan", "0.00")
        }

        var total_promo_discount = 0.0
        var total_promo_sales = 0.0
        var promo_scope: Promo
        var promo_qualifier: Qualifier

        val selected_promos: ArrayList<Promo> = arrayListOf()

        for ((key, _) in selectedPromoHash) {
            promo_scope = selectedPromoHash[key]!!
            // Every key in selectedPromoHash needs an entry in selectedQualifierHash, or this
            // throws. Both maps must be initialised before computePayments runs.
            promo_qualifier = selectedQualifierHash[key]!!

            // Next transaction promos only add to the promo voucher amount
            if (promo_scope.availability.lowercase(Locale.getDefault()) == "next transaction") {
                total_promo_sales += promo_qualifier.amount
                payment = hashMapOf()
                payment["amount"] = GeneralUtils.formatMoneyNoComma(promo_qualifier.amount)
                payment["promo_id"] = key
            }

            // Add payments for on transaction promos if discount_amount was provided / && Sale discount
            else if ((promo_qualifier.amount > 0) || (promo_scope.discount_type.lowercase(
                    Locale.ROOT
                ) == "sale")
            ) {
                // Only "on transaction" promos produce a payment entry here.
                if (promo_scope.availability.lowercase(Locale.getDefault()) != "on transaction") {
                    continue
                }
                payment = hashMapOf()
                var discount = promo_qualifier.amount

                // The discount source depends on discount_type. "sale" uses the promo's
                // total_promo_discount, "percent discount" uses the qualifier's discount_amount,
                // and anything else uses the qualifier's amount.
                if (promo_scope.discount_type.lowercase(Locale.ROOT) == "sale") {
                    discount = promo_scope.total_promo_discount.toDouble()
                }
                if (promo_scope.discount_type.lowercase(Locale.ROOT) == "percent discount") {
                    discount = promo_qualifier.discount_amount
                }

                // Unlike vouchers, PaCoins and loyalty, the promo discount is added to
                // total_payment without capping it at what is left to pay.
                total_payment = payload["total_payment"].toString().toDouble()
                total_payment += discount

                val final_payment = GeneralUtils.formatMoneyNoComma(total_payment)
                val total_promo_ammount = GeneralUtils.formatMoneyNoComma(discount)
                total_promo_discount += discount

                payment["promo_id"] = key
                payment["payment_type"] = "promo"
                payment["amount"] = total_promo_ammount

                payload["total_payment"] = final_payment
                payments.add(payment)
            }
        }
        // Every selected promo goes into the payload, including those skipped above by
        // availability.
        selected_promos.addAll(selectedPromoHash.values)



        // Total discount from on transaction promos
        payload["total_promo_discount"] =
            GeneralUtils.formatMoneyNoComma(total_promo_discount)

        // Total of promo where availability = next transaction
        payload["promo_voucher_amount"] =
            GeneralUtils.formatMoneyNoComma(total_promo_sales)

        payload.put("promos", selected_promos)

        // Loyalty is applied last, capped at what remains after vouchers, PaCoins and promos.
        if (requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked()
        ) {
            payment = hashMapOf()
            total_payment = payload["total_payment"].toString().toDouble()
            var leftToPay = total_discounted_amount - total_payment

            val loyaltyApplied =
                if ((leftToPay - GeneralUtils.getDoubleVal(requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString())) < 0) {
                    GeneralUtils.formatMoneyNoComma(leftToPay)
                } else {
                    requireView().findViewById<EditText>(R.id.text_loyalty_apply).text.toString()
                }

            total_payment = total_payment + loyaltyApplied.toDouble()
            val final_payment = GeneralUtils.formatMoneyNoComma(total_payment)

            total_loyalty = GeneralUtils.formatMoneyNoComma(loyaltyApplied.toDouble())
            payment["payment_type"] = "loyalty"
            payment["amount"] = total_loyalty
            payload.put("total_loyalty", total_loyalty)
            payload["total_payment"] = final_payment

            payments.add(payment)


        } else {
            payload.put("total_loyalty", "0.00")
        }

        payload.put("payments", payments)



        return payload
    }


    private fun populateAdapter(isPreview: Boolean) {
        // The adapter and RecyclerView setup happen once. Later calls only push new items.
        if (dataAdapter == null) {
            val linearLayoutManager = LinearLayoutManager(requireContext(), 1, false)
            dataAdapter = SalesOrderSummaryAdapter(mContext, this)
            requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview)
                .layoutManager = linearLayoutManager as RecyclerView.LayoutManager
            requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview).adapter =
                dataAdapter as RecyclerView.Adapter<*>
            requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.lvSOItemsPreview).isNestedScrollingEnabled =
                false
        }

        Timber.d(">>>SALESLITS : >" + salesList.size)

        // Deep copy of the sales list through Gson
        val type: Type = object : TypeToken<ArrayList<Sales>>() {}.type
        // The adapter gets fresh Sales objects, so changes made through it do not touch salesList.
        val res: ArrayList<Sales> = Gson().fromJson(Gson().toJson(salesList), type)
        dataAdapter?.updateItems(res)
    }

    fun removeOnTheList(position: Int) {
        val sales = salesList[position]
        val inFreeItemList = sales.is_free_item

        Timber.d("removeOnTheList >> $position")
        Timber.d("array deleted>> " + Gson().toJson(sales))

        // The kabisig policy is stored as a string, so it is compared with "true".
        if (PolicyChecker.policy.kabisig == "true") {
            // Draft mode applies only when draft_index is neither null nor empty.
            val isDraftMode = draft_index != null && draft_index != ""

            KabisigOrderBookingFragment.deleteFromSummary(sales, isDraftMode)
        } else {
            OrderBookingFragment.deleteFromSummary(sales)
        }

        if (inFreeItemList) {
            // Only the first counter entry with the same sku is removed. The break is needed
            // because the index range was fixed before removeAt shrank the list.
            for (i in 0 until free_list_ctr.size) {
                if (free_list_ctr[i].sku == sales.sku) {
                    free_list_ctr.removeAt(i)
                    break
                }
            }
        } else {
            for (i in 0 until list_ctr.size) {
                if (list_ctr[i].sku == sales.sku) {
                    list_ctr.removeAt(i)
                    break
                }
            }
        }
    }
}
