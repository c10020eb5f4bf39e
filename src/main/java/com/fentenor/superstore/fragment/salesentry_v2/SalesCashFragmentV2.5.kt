package com.fentenor.superstore.fragment.salesentry_v2

import android.app.AlertDialog
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.superstore.R
import com.fentenor.superstore.adapter.DirectoryReycleViewAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.mvvm.data.dto.kabisigVoucher.Voucher
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.apiUtils.CustomerApiUtils
import com.fentenor.superstore.widget.TabSwitchButton
import java.util.Locale
import timber.log.Timber

class SalesCashFragmentV2 : Fragment(), CustomerApiUtils.CustomerApiUtilsCallBack,
    VoucherApiUtils.VoucherApiUtilsCallBack {


    private lateinit var cardVoucher: MaterialCardView

    private var total_promo_discount: Double = 0.0

    private var total_amount: Double = 0.0
    private var total_voucher: Double = 0.0
    private var total_loyalty: Double = 0.0
    private var total_loan: Double = 0.0
    private var amount = 0.0
    private var cash = 0.0
    private var discount = 0.0
    private var change = 0.0
    private var sname = ""
    private var customer: Customer? = null
    private var customerHash: HashMap<String, String> = HashMap()
    private lateinit var cashTxt: TextView
    private lateinit var name: TextView
    private lateinit var voucher: TextView
    private lateinit var mWatcherLoyalty: MutableWatcher

    var scanTaskLoyalty: Runnable = Runnable { runScanTaskLoyalty() }
    private fun runScanTaskLoyalty() {
        // The watcher stays inactive while the field is read and cleared, so the setText("") below
        // runs with it switched off.
        mWatcherLoyalty.setActive(false)
        val scan_code = view!!.findViewById<EditText> (R.id.scan_code_loyalty).text.toString()
        // The scanned text must contain an underscore, or this indexing throws; the part before
        // the first underscore is the loyalty code used below.
        val loyaltyType = scan_code.split("_")[1]
        val loyaltyCode = scan_code.split("_")[0]
        view!!.findViewById<EditText>(R.id.scan_code_loyalty).setText("")
        mWatcherLoyalty.setActive(true)
        callCustomerLoyalty(loyaltyCode)
    }

    private fun callCustomerLoyalty(code: String?) {
        if (code == null || code =="") return

        // Loyalty lookups are refused once nothing remains to pay.
        if(amount <= 0 ){
            Toast.makeText(context, "Amount Already (${amount})",
                Toast.LENGTH_SHORT).show()
            return
        }

        if(code.isNotEmpty()){
            customerApiUtils.callApi(code, "")
        }
    }

    /**
     * On tab 0, at least one of cash, less or discount must be filled. On either tab, cash below
     * amount is accepted only when sname holds a customer.
     */
    private fun fieldIsComplete(): Boolean{
        return if(binding.tabswitchTab.selectedButtonIndex == 0){
            if(binding.cash.text.toString().isEmpty() && binding.txtLess.text.toString().isEmpty() && binding.discount.text.toString().isEmpty()){
                binding.cash.error = "Must enter Value"
                return false
            }
            if(cash < amount){
                if(sname == ""){
                    GeneralUtils.hideKeyboard(view)
                    Toast.makeText(context, context!!.resources.getString(R.string.customer_info_is_required), Toast.LENGTH_LONG).show()
                    binding.name.error = resources.getString(R.string.customer_info_is_required)
                    return false
                }else{
                    return true
                }
            }else{
                return true
            }

        }else{
            if(cash < amount){
                if(sname == ""){
                    GeneralUtils.hideKeyboard(view)
                    Toast.makeText(context, context!!.resources.getString(R.string.customer_info_is_required), Toast.LENGTH_LONG).show()
                    binding.name.error = context!!.resources.getString(R.string.customer_info_is_required)
                    return false
                }else{
                    return true
                }
            }else{
                return true
            }

        }
    }
    private fun donePopup(isDelivery: Boolean){
        var data = hashMapOf<String, Any?>()
        data["cash"] = cash
        data["change"] = change
        data["discount"] = discount
        data["name"] = binding.name.text
        data["number"] = binding.number.text
        data["si_number"] = binding.siNumber.text.toString()
        data["payment_type"] = "Cash"
        data["amount"] = amount
        data["cashTxt"] = if (binding.cash.text.toString() == "") "0.00" else binding.cash.text.toString()
        data["delivery"] = if(isDelivery) "yes" else "no"
        data["total_loyalty"] = total_loyalty
        data["total_voucher"] = total_voucher
        data["total_loan"] = total_loan
        data["total_promo_discount"] = total_promo_discount
        data["total_amount"] = total_amount
        data["net_amount"] = amount

        //CREATING payments
        data = createPaymentHash(data)
        if (customerHash.contains("total_promo_voucher")) data["total_promo_voucher"] = customerHash["total_promo_voucher"] as String
        if (customerHash.contains("vouchers")){
            // Vouchers go into the payments only while the voucher card is checked.
            if(this.cardVoucher.isChecked) {
                data = recreateVouchers(data, customerHash)
            }
        }
        if (customerHash.contains("promos")){
            data = recreatePromoForpayments(data)!!
        }


        if (cache.getString("employee_id") != null) {
            val sales_agent_id = cache.getString("employee_id")
            data["sales_agent_id"] = sales_agent_id as Any
        }
        // Set after the cached employee_id, so a sales_agent_id from customerHash wins over it.
        if (customerHash["sales_agent_id"] != null) {
            data["sales_agent_id"] = customerHash["sales_agent_id"] as Any
        }

        if (customer != null) {
            // Only a blank id or code on the customer is filled from customerHash; an existing
            // value is kept.
            if (customer!!.customer_id == "" && customerHash.contains("customer_id") && customerHash["customer_id"] != "") {
                customer!!.customer_id = customerHash["customer_id"]
            }
            if (customer!!.customer_code == "" && customerHash.contains("customer_code") && customerHash["customer_code"] != "") {
                customer!!.customer_code = customerHash["customer_code"]
            }

            val customer: HashMap<String, String> = DirectoryReycleViewAdapter.createCustomerHash(this.customer)
            data["customer"] = customer
        }

        // The label defaults to "FOR PICKUP", is blanked when the sales_man policy is "true", and
        // isDelivery overrides both.
        var delivery = "FOR PICKUP"
        if(PolicyChecker.getPolicy().sales_man != null){
            if(PolicyChecker.getPolicy().sales_man.equals("true")) delivery = ""
        }
        if (isDelivery) delivery = "FOR DELIVERY"

        // Totals above 999999 get the stronger warning.
        val message = if (this.total_amount > 999999) "This will impact your sales. Are you sure this is correct? " else "Are you sure you want to Continue?"
        AlertDialog.Builder(context)
            .setTitle("Confirmation $delivery")
            .setMessage(message)
            .setPositiveButton("YES") { _, _ ->
                val binding = view!!.findViewById<TabSwitchButton>(R.id.tabswitch_tab)
                when (binding.selectedButtonIndex) {
                    0 -> {
                        // On tab 0 an empty cashTxt sends the sale as Credit; every other tab is
                        // always Credit. Either way this replaces the "Cash" set earlier.
                        if (cashTxt.text.toString().isNotEmpty()) {
                            data["payment_type"] = "Cash"
                            setFragmentResult("cashCreditFinish", bundleOf("data" to data))
                            parentFragmentManager.popBackStack()
                        }else{
                            data["payment_type"] = "Credit"
                            setFragmentResult("cashCreditFinish", bundleOf("data" to data))
                            parentFragmentManager.popBackStack()
                        }
                    }
                    else -> {
                        data["payment_type"] = "Credit"
                        setFragmentResult("cashCreditFinish", bundleOf("data" to data))
                        parentFragmentManager.popBackStack()
                    }
                }
            }
            .setNegativeButton(android.R.string.no, null)
            .setIcon(android.R.drawable.ic_dialog_alert).show()
    }

    /**
     * Adds loyalty, loan and cash entries in that order, each only when positive. total_payment
     * counts cash alone: amount 150 with cash 200 gives a cash entry of 150 and total_payment 150,
     * and cash 80 gives 80.
     */
    private fun createPaymentHash(itemDatas: HashMap<String, Any?>): HashMap<String, Any?>{
        var netCash = 0.0
        var payments = ArrayList<HashMap<String, Any?>>()

        if(this.total_loyalty>0){
            val item = HashMap<String, Any?>()
            item["payment_type"] = "loyalty"
            item["amount"] = GeneralUtils.formatMoneyNoComma(this.total_loyalty)
            // Unless extruck_info is exactly "{}", the entry is flagged is_entry.
            if (cache.getString("extruck_info") != "{}") {
                item["is_entry"] = true
            }
            payments.add(item)
        }

        if(this.total_loan>0){
            val item = HashMap<String, Any?>()
            item["payment_type"] = "loan"
            item["amount"] = GeneralUtils.formatMoneyNoComma(this.total_loan)
            if (cache.getString("extruck_info") != "{}") {
                item["is_entry"] = true
            }
            payments.add(item)
        }

        if(this.amount>0){
            if(this.cash > 0){
                // the cash payment never exceeds the amount due
                if(this.cash >= this.amount){
                    val item = HashMap<String, Any?>()
                    item["payment_type"] = "cash"
                    item["amount"] = GeneralUtils.formatMoneyNoComma(this.amount)
                    payments.add(item)
                    netCash += this.amount
                    if (cache.getString("extruck_info") != "{}") {
                        item["is_entry"] = true
                    }
                }else{
                    val item = HashMap<String, Any?>()
                    item["payment_type"] = "cash"
                    item["amount"] = GeneralUtils.formatMoneyNoComma(this.cash)
                    if (cache.getString("extruck_info") != "{}") {
                        item["is_entry"] = true
                    }

                    payments.add(item)
                    netCash += this.cash
                }
            }
        }

        itemDatas["payments"] = payments
        itemDatas["total_payment"] = GeneralUtils.round(netCash,2)
        return itemDatas
    }

    /**
     * Keeps the non-voucher payments, then appends one voucher payment per voucher, sharing
     * total_voucher across them in list order. With total_voucher 300 and balances 200, 150 and
     * 50, the amounts are 200, 100 and "0.00".
     */
    private fun recreateVouchers(itemDatas: HashMap<String, Any?>, customerHash: HashMap<String, String>): HashMap<String, Any?>{
        var amount = 0.0
        // start from the total of the vouchers
        amount += this.total_voucher

        // create the payment hash of vouchers
        val json_vouchers = customerHash["vouchers"]
        var vouchers = java.util.ArrayList<HashMap<String, Any?>>()
        // The payments are serialized before anything is rewritten, so the filter below works on a
        // copy parsed back from this JSON.
        val voucherObject = Gson().toJson(itemDatas["payments"])
        val type = object : TypeToken<java.util.ArrayList<Voucher>>() {}.type
        var oldArray: java.util.ArrayList<Voucher>? = Gson().fromJson(json_vouchers, type)

        Timber.d("oldArray : ${Gson().toJson(oldArray)}")
        // move "sari-yuda" vouchers to the end of the list
        oldArray?.let { array ->
            val voucher = java.util.ArrayList<Voucher>(array)
            for (i in voucher.indices) {
                // voucher_type must not be null for any voucher.
                when(voucher[i].voucher_type!!.lowercase(Locale.ROOT)) {
                    "sari-yuda" -> {
                        val temp = voucher.removeAt(i)
                        voucher.add(temp)
                    }
                }
            }
            array.clear()
            array.addAll(voucher)
        }

        Timber.d("newArray : ${Gson().toJson(oldArray)}")
        oldArray?.let { voucher ->

            vouchers = java.util.ArrayList<HashMap<String, Any?>>()
            val type2 = object : TypeToken<java.util.ArrayList<HashMap<String, Any?>>>() {}.type
            val payments: java.util.ArrayList<HashMap<String, Any?>> = Gson().fromJson<java.util.ArrayList<HashMap<String, Any?>>>(voucherObject.toString(), type2)!!
            for (payment in payments) {
                // An entry with any value equal to "voucher" is dropped, so earlier voucher
                // entries are replaced rather than repeated.
                if (payment.containsKey("payment_type") && !payment.containsValue("voucher")) {
                    vouchers.add(payment)
                }
            }
            for (i in voucher.indices) {
                val vouch = voucher[i]
                val temp = HashMap<String, Any?>()
                if (vouch.price_off != null && vouch.price_off == "" || vouch.price_off == "0") {
                    // keep the voucher's current amount
                } else {
                    val voucher_amount =
                        if (vouch.price_off != null) vouch.price_off!!.toDouble() else 0.0
                    var main_price = voucher_amount

                    if(vouch.balance!= null && vouch.balance != ""){
                        // A non-empty balance takes precedence over price_off as the voucher's
                        // value.
                        main_price = vouch.balance!!.toDouble()
                    }

                    // use the full voucher value while the remaining amount covers it,
                    // otherwise use whatever amount remains
                    if (main_price > 0 && amount >= main_price) {
                        vouch.amount = GeneralUtils.formatMoneyNoComma(main_price)
                        amount -= main_price
                    } else if (amount > 0.0) {
                        vouch.amount = GeneralUtils.formatMoneyNoComma(amount)
                        amount = 0.0
                    } else {
                        vouch.amount = "0.00"
                    }
                }
                // Every voucher gets an entry, including those whose amount was left unchanged
                // above.
                temp["payment_type"] = "voucher"
                temp["voucher_id"] = vouch.voucher_id
                temp["amount"] = vouch.amount
                vouchers.add(temp)
            }
            itemDatas["payments"] = vouchers
            // Serialized after the loop, so the stored vouchers carry the amounts just allotted.
            val vou = Gson().toJson(oldArray)
            itemDatas["vouchers"] = vou
        }

        return itemDatas
    }


}
