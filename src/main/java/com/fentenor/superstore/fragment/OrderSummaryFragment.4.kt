package com.fentenor.superstore.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.ReturnItem
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.instore_voucher.Voucher
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.order_booking_v2.SalesOrderSummaryAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.SalesOrderUtils
import com.fentenor.superstore.widget.Btn_RobotoBold
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import com.fentenor.superstore.widget.Textview_RobotoBold
import com.fentenor.superstore.widget.Textview_RobotoMedium
import java.lang.reflect.Type
import java.util.Locale
import timber.log.Timber

class OrderSummaryFragment : Fragment(), View.OnClickListener, SalesOrderSummaryAdapter.AdapterCallback, SalesOrderUtils.AdapterCallback, SummaryItemDialog.DialogCallback, VoucherApiUtils.VoucherApiUtilsCallBack {

    private var bundle: Bundle? = null
    private var contact_number: String? = null
    private var address: String? = null
    var cache: Cache? = null
    @JvmField
    var salesList_SELECTED = ArrayList<Sales>()
    private val free_list_ctr = ArrayList<Sales>()
    private var list_ctr = ArrayList<Sales>()
    private val returnList = ArrayList<ReturnItem>()
    private var list_ctr_return = ArrayList<ReturnItem>()
    private var pageFlag: String? = null
    private var draft_index: String? = null
    private var total_selected_vouchers = 0.00

    private var selectedVouchers = ArrayList<Voucher>()

    private var discountmap: List<HashMap<String, String>> = ArrayList()

    @JvmField
    var salesList = ArrayList<Sales>()

    lateinit var mContext: Context

    var customer: HashMap<String, String>? = null

    /**
     * The handler uses the main looper so the computation runs on the UI thread.
     */
    private var summaryHandler = Handler(Looper.getMainLooper())
    lateinit var computeRunnable: Runnable

    private fun allowApply(): Boolean {
        // Cards can be applied only when the card option amount is above zero.
        return if (discountmap.size > 0) computeCardOption() > 0.00 else computeCardOption() > 0.00
    }

    fun setChecked(checkCard: MaterialCardView) {
        checkCard.isChecked = !checkCard.isChecked
    }

    // Debounces the total computation so rapid changes trigger it only once
    internal fun computeTotalVat2() {
        Timber.d("trigger runner>>>>>>>>>>>>>>>>>>>>>>>>>>")
        // Removing the pending run before posting restarts the 500 ms wait, so only the last call
        // in a burst computes. computeRunnable must be assigned before the first call.
        summaryHandler.removeCallbacks(computeRunnable)
        summaryHandler.postDelayed(computeRunnable, 500L)
        Timber.d("done trigger runner>>>>>>>>>>>>>>>>>>>>>>>>>>")
    }

    private fun applyBundle() {

        pageFlag = bundle!!.getString("pageFlag")

        if (pageFlag == "return_order") {
            requireView().findViewById<Btn_RobotoBold>(R.id.btn_save_draft).setVisibility(View.GONE)
            requireView().findViewById<RelativeLayout>(R.id.rel_vat).setVisibility(View.GONE)
            requireView().findViewById<RelativeLayout>(R.id.rel_total).setVisibility(View.GONE)
            requireView().findViewById<Textview_RobotoMedium>(R.id.lbl_price).setVisibility(View.GONE)

            val activity = mContext as Main2Activity?
            activity!!.changeTitle(17)

            requireView().findViewById<Textview_RobotoBold>(R.id.lbl_head1).setText("Return Summary")

            val arg_object1 = bundle!!.getSerializable("HashMap")

            val return_gson = Gson()
            val return_json = return_gson.toJson(arg_object1)
            Timber.d("RETURN JSON :" + return_json)

            // This cast is unchecked, so a wrong element type surfaces only when an item is used.
            @Suppress("UNCHECKED_CAST") val return_map = arg_object1 as HashMap<String, ReturnItem>

            for ((_, value) in return_map) {
                Timber.d("Return Item : " + value)
                returnList.add(value)
                list_ctr_return.add(value)
            }
        } else {
            val arg_object = bundle!!.getSerializable("HashMapString")
            val type: Type = object : TypeToken<HashMap<String?, Sales?>?>() {}.type
            val gson = Gson()

            // The extra is parsed from its toString(), so it must hold JSON text of a String to
            // Sales map.
            val gsonMap: HashMap<String, Sales> = gson.fromJson(arg_object.toString(), type)

            // The lists are cleared before refilling so that applying the bundle again does not
            // duplicate items.
            salesList.clear()
            salesList_SELECTED.clear()

            draft_index = bundle!!.getString("draft_index")

            Timber.d("SALES JSON :" + gson.toJson(gsonMap))

            for ((_, value) in gsonMap) {
                Timber.d("SALES : " + value)
                salesList.add(value)
                list_ctr.add(value)
            }

            // for free items
            if (bundle!!.getSerializable("free_list_ctr") != null) {
                val arg_object2 = bundle!!.getSerializable("free_list_ctr")

                @Suppress("UNCHECKED_CAST") val map1 = arg_object2 as MutableMap<String, Sales>?

                for ((_, value) in map1!!) {
                    // Free items are flagged and appended after the paid items in salesList. They
                    // are also kept apart in free_list_ctr.
                    value.setIs_free_item(true)
                    salesList.add(value) // add to one list
                    free_list_ctr.add(value)
                }
            }
        }

        // Every later customer!! access throws if this extra is missing, including on the return
        // path.
        @Suppress("UNCHECKED_CAST")
        customer = bundle!!.getSerializable("bundle_customer") as HashMap<String, String>?
        applyLoyaltyPoints()
        applyPacoins()

        populateAdapter(true)

        if (bundle?.getString("remarks") != null) {
            requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_remarks).setText(
                bundle!!.getString("remarks")
            )
        }

        // This sets contact_number and address from the customer map. The bundle values read just
        // below overwrite them when present, so this call must stay first.
        callCustomerInfo()

        if (bundle!!.getString("contact_number") != null) {
            contact_number = bundle!!.getString("contact_number")
        }

        if (bundle!!.getString("address") != null) {
            address = bundle!!.getString("address")
        }

        // edit order
        if (draft_index != null && draft_index != "") {
            requireView().findViewById<Btn_RobotoBold>(R.id.btn_delete_order).setVisibility(View.VISIBLE)
            Timber.d("CUSTOMERPRICETYPE>>>>" + customer!!["price_type"])

            if (PolicyChecker.policy.getKabisig() != "true") {
                (mContext as Main2Activity?)!!.setPriceType(customer!!["price_type"])
                changeItemPrices()
            }
        } else {
            requireView().findViewById<Btn_RobotoBold>(R.id.btn_delete_order).setVisibility(View.GONE)
        }

        // A non-empty invoice value hides the VAT row. A null or empty value checks the invoice
        // box instead.
        if (customer!!["w_sales_invoice"] != null) {
            if (customer!!["w_sales_invoice"] != "") {
                requireView().findViewById<RelativeLayout>(R.id.rel_vat).setVisibility(View.GONE)
            } else {
               requireView().findViewById<CheckBox>(R.id.chk_w_invoice).setChecked(true)
            }
        } else {
            requireView().findViewById<CheckBox>(R.id.chk_w_invoice).setChecked(true)
        }

        // This needs a non-null "company" entry in the cache. The cards are pre-checked only when
        // their flag is exactly "true".
        if (!cache!!.getString("company")!!.lowercase(Locale.getDefault()).contains("selecta")
            || PolicyChecker.policy.getKabisig() == "true"
        ) {
            if (customer!!["loyalty_enabled"] != null) {
                if (customer!!["loyalty_enabled"] == "true") {
                    requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).setChecked(true)
                }
            }

            if (customer!!["loan_enabled"] != null) {
                if (customer!!["loan_enabled"] == "true") {
                    requireView().findViewById<MaterialCardView>(R.id.cardPacoins).setChecked(true)
                }
            }
        }

        if (Constants.DB_IDENTIFIER == "UNILEVER") {
            if (PolicyChecker.policy.getKabisig() != "true") {
                // A null customer_id also passes this check, since only "" is excluded.
                if (customer!!["customer_id"] != "") {
                    fetchCustomer()
                }
            }
        }

        // The total is scheduled last so that it sees every list and card state set above.
        computeTotalVat2()
    }

    private fun callCustomerInfo() {
        val c_name: String?
        val c_address: String
        val c_code: String?

        //CHECK FOR SCHEMES BELOW
        if (customer!!["customer_name"] != null && customer!!["customer_name"] != "") {
            c_name = customer!!["customer_name"]
        } else if (customer!!["company_name"] == "") {
            if (customer!!["branch_name"] == "") {
                c_name = customer!!["firstname"] + " " + customer!!["lastname"]
            } else {
                c_name = customer!!["branch_name"]
            }
        } else {
            c_name = customer!!["company_name"]
        }

        // Address order is city, company city, default address, then the customer's full name.
        if (customer!!["default_address_city"] != null && customer!!["default_address_city"] != "") {
            c_address = customer!!["default_address_city"]!!
        } else if (customer!!["company_city"] != null && customer!!["company_city"] != "") {
            c_address = customer!!["company_city"]!!
        } else if (customer!!["default_address"] != null && customer!!["default_address"] != "") {
            c_address = customer!!["default_address"]!!
        } else {
            c_address = customer!!["firstname"] + " " + customer!!["lastname"]
        }

        c_code = customer!!["default_address"]
        requireView().findViewById<Edittext_SourceSansProRegular?>(R.id.customer_name)!!.setText(c_name)
        contact_number = customer!!["contact_number"]
        address = customer!!["address"]

        // The switch shows "0.0" when the voucher is missing or empty.
        if (customer!!["voucher"] != null) {
            if (!customer!!["voucher"].equals("")) {
                requireView().findViewById<Switch>(R.id.switch_voucher)
                    .setText(customer!!["voucher"])
            } else {
                requireView().findViewById<Switch>(R.id.switch_voucher).setText("0.0")
            }
        } else {
            requireView().findViewById<Switch>(R.id.switch_voucher).setText("0.0")
        }

        if (PolicyChecker.policy.getKabisig() != "true") {
            applyLoyaltyPoints()
            // The click goes through the card's click handler rather than setting the state
            // directly.
            if (requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked()) {
                requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).performClick()
            }
            applyPacoins()

            // A name of " " comes from the fallback with empty first and last names and is treated
            // as no customer.
            if (c_name != " " && c_name != null) {
                // The price alert shows when the selected price type differs from the customer's.
                // While visible it shows only for new orders, and otherwise always.
                if (Main2Activity.retWsSpinnerSelected != customer!!["price_type"]) {
                    if (this@OrderSummaryFragment.isVisible) {
                        if (draft_index == null || draft_index == "") {
                            changePriceAlert()
                        }
                    } else {
                        changePriceAlert()
                    }
                }
            }
        }

        if (Constants.SETTINGS_CONFIG != null) {
            run {
                // When both label flags are set, the city is written last and wins.
                if (Constants.SETTINGS_CONFIG.labels.directory_address_only) {
                    requireView().findViewById<TextView?>(R.id.customer_id)!!.setText(c_code)
                }
                if (Constants.SETTINGS_CONFIG.labels.directory_address_city) {
                    requireView().findViewById<TextView?>(R.id.customer_id)!!.setText(c_address)
                }
            }
        }
    }

    companion object {
        private fun onVoucherClick(fragment: OrderSummaryFragment, v: View) {
            // A voucher is applied only when the card is unchecked and the card option amount is
            // positive. Any other click removes every selected voucher and resets the total to
            // 0.00.
            if (!fragment.requireView().findViewById<MaterialCardView>(R.id.cardVoucher).isChecked && fragment.allowApply()) {
                fragment.requireView().findViewById<TextView>(R.id.tv_voucher_amount).setTag("applied")
                fragment.requireView().findViewById<Switch>(R.id.switch_voucher).setChecked(true)
                fragment.requireView().findViewById<MaterialCardView>(R.id.cardVoucher).isChecked = true
            } else {
                fragment.selectedVouchers.clear()
                fragment.total_selected_vouchers = 0.00
                fragment.applySelectedVoucher(fragment.selectedVouchers)
                fragment.requireView().findViewById<TextView>(R.id.tv_voucher_amount).setTag("")
                fragment.requireView().findViewById<Switch>(R.id.switch_voucher).setChecked(false)
                fragment.requireView().findViewById<MaterialCardView>(R.id.cardVoucher).isChecked = false
            }

            fragment.computeTotalVat2()
        }

        private fun onPacoinsClick(fragment: OrderSummaryFragment, v: View) {
            // The card can become checked only when allowApply() holds. Unchecking always
            // succeeds.
            fragment.requireView().findViewById<MaterialCardView>(R.id.cardPacoins).isChecked = !fragment.requireView().findViewById<MaterialCardView>(R.id.cardPacoins).isChecked && fragment.allowApply()
            fragment.computeTotalVat2()
        }
    }
}
