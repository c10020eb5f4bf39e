package com.fentenor.superstore.fragment

import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.model.ReturnItem
import com.fentenor.businesspack_db.model.ReturnSlip
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.instore_voucher.Voucher
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.kabisig_order_booking_v2.KabisigOrderBookingFragment
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment
import com.fentenor.superstore.fragment.order_booking_v2.SalesOrderSummaryAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.SalesOrderUtils
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import timber.log.Timber
import java.util.Locale

/**
 * Summary screen that builds the order memo and return slip payloads from the selected sales lines
 * and the chosen customer.
 */
class OrderSummaryFragment : Fragment(), View.OnClickListener, SalesOrderSummaryAdapter.AdapterCallback, SalesOrderUtils.AdapterCallback, SummaryItemDialog.DialogCallback, VoucherApiUtils.VoucherApiUtilsCallBack {

    private lateinit var salesOrderUtils: SalesOrderUtils
    private val free_list_ctr = ArrayList<Sales>()

    lateinit var salesList: ArrayList<Sales>
    lateinit var salesList_SELECTED: ArrayList<Sales>
    private lateinit var list_ctr_return: ArrayList<ReturnItem>
    var customer : HashMap<String, String>? = null
    private lateinit var S_ID: String
    private var total: Double = 0.0
    private var vat: Double = 0.0
    private var vatable_sales: Double = 0.0
    private var total_discounted_amount: Double = 0.0
    private var weight: Double = 0.0
    private var contact_number: String? = null
    private var address: String? = null
    private lateinit var discountmap : List<HashMap<String, String>>
    var cache: Cache? = null
    private var draft_index: String? = null

    private fun createReturnSlipHashmap() : HashMap<String, Any?>{

        var totalQuantity = 0.0
        var totalSrp = 0.0

        // Quantity and amount are strings parsed as doubles; a non-numeric value throws
        // NumberFormatException, and an empty list gives "0.0" totals.
        for(r in list_ctr_return){
            totalQuantity += r.quantity.toDouble()
            totalSrp += r.amount.toDouble()
        }

        var params = HashMap<String, String>()

        val returnSlip = ReturnSlip().apply {
            // Blank customer fields become null instead of being sent as empty strings; the
            // customer map must be set, or the !! throws.
            setFrom(if(customer!!["customer_id"] == "") null else customer!!["customer_id"])
            setTo("")
            setTo_type("")
            setFrom_company_id(if(customer!!["company_id"] == "") null else customer!!["company_id"])
            setFrom_customer_id(if(customer!!["customer_id"] == "") null else customer!!["customer_id"])
            setFrom_company_name( if(customer!!["company_name"] == "") null else customer!!["company_name"])
            setFrom_branch_id(if(customer!!["branch_id"] == "") null else customer!!["branch_id"])
            setFrom_branch_name(customer!!["branch_name"])
            setFrom_type("contacts")
            setFrom_name(if(customer!!["company_name"] == "") null else customer!!["company_name"])
            setFrom_address(customer!!["default_address"])
            setReturn_date(GeneralUtils.getTimestamp())
            setSales_agent_id(cache!!.getString("employee_id"))
            setRemarks(requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_remarks)!!.text.toString())
            setStatus("New")
            setSubmitted_by(cache!!.getString("user_id"))
            setTotal_quantity(totalQuantity.toString())
            setTotal_srp(totalSrp.toString())
            setReturn_items(list_ctr_return)
            setProduct_details(list_ctr_return)
            setDb_identifier(Constants.getDbIdentifier())
            setUser_id(cache!!.getString("user_id"))
            setIs_consignment("false")
            setProcess_type("Customer")
            setSubsidiary(cache!!.getString("company"))
        }

        val type = object : TypeToken<HashMap<String, Any?>>() {}.type
        // Round-tripping through Gson turns the slip into a plain map keyed by its serialized
        // field names; by default Gson drops null fields, so ids nulled above are absent rather
        // than null.
        return Gson().fromJson(Gson().toJson(returnSlip), type)
    }

    private fun createOrderMemo() {

        // The progress dialog is shown only while the activity is not finishing, so it is never
        // attached to a closing window.
        if(!requireActivity().isFinishing) run {
            ProgressDialogUtils.showDialog("Sending Order Memo,\n Please wait.", mContext)
        }

        var params = (mContext as Main2Activity).createOrderMemoHashmap(salesList_SELECTED, customer, false, free_list_ctr, false, null)
        // Sent as the string "true" or "false" from the checkbox state.
        params["is_invoice"] = requireView().findViewById<CheckBox>(R.id.chk_w_invoice)!!.isChecked.toString()
        params["is_vat"] = if(customer!!["is_vat"] != null && customer!!["is_vat"] != "") customer!!["is_vat"].toString() else false
        params["sales_invoice_number"] = ""
        params["is_walkin"] = "false"
        params["client_po"] = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.poET)!!.text.toString()

        if(customer!!["is_vat"]?.lowercase(Locale.getDefault()) == "true"){
            params["total_vat"] = vat
            params["vatable_sales"] = total - vat
        } else {
            params["total_vat"] = 0.0
            params["vatable_sales"] = total
        }

        // total_order_memo is sent only when discounts apply; otherwise the key is absent.
        if(discountmap.isNotEmpty())
            params["total_order_memo"] = total_discounted_amount

        params["total_weight"] = weight
        params["sold_type"] = ""
        params["tin"] = ""
        params["business_type"] = ""
        params["remarks"] = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.et_remarks)!!.text.toString()
        params["s_id"] = S_ID
        params["mobile"] = 1
        params["db_doc_type"] = "Sales Order"
        params["app_version"] = GeneralUtils.getVersionName(activity)
        params["vatable_sales"] = vatable_sales
        params["total_vat"] = vat
        params["store_id"] = cache!!.getString("store_id")
        params["warehouse_id"] = cache!!.getString("warehouse_id")
        params["sales_type2"] = "order"
        params["contact_number"] = contact_number
        params["address"] = address
        params["customer_code"] = customer!!["customer_code"].toString()
        params["vouchers"] = ArrayList<HashMap<String, Any>>()

        // Platform-specific values are written after the shared defaults so they override them;
        // under Kabisig, store, contact and customer identity come from the cached store while
        // store and warehouse ids come from the selected customer.
        if(PolicyChecker.policy.getKabisig() == "true"){
            params["store_id"] = customer!!["store_id"]
            params["contact_number"] = cache!!.getString("contact_number")
            params["address"] = cache!!.getString("store_address")
            params["warehouse_id"] = customer!!["super_store_warehouse_id"]
            params["customer_name"] = cache!!.getString("store_name")
            params["delivery_address"] = cache!!.getString("store_address")
            params["customer_id"] = cache!!.getString("customer_id")
            params["customer_code"] = cache!!.getString("customer_code")
            params["platform"] = "kabisig"
            params = computePayments(params)
        } else {
            // Only the first matching policy sets the platform; a salesman with cached extruck
            // info other than "{}" is sent as "extruck" instead of "agent".
            if (PolicyChecker.policy.getSales_man() == "true"){
                params["platform"] = "agent"
                if(cache!!.getString("extruck_info") != "{}")
                    params["platform"] = "extruck"
                if(Constants.DB_IDENTIFIER == "UNILEVER")
                    // Outside Kabisig, payments are computed only for the UNILEVER db identifier.
                    params = computePayments(params)
            } else if (PolicyChecker.policy.getInstore() == "true" || PolicyChecker.policy.getInstore_admin() == "true"){
                params["platform"] = "instore"
                if(Constants.DB_IDENTIFIER == "UNILEVER")
                    params = computePayments(params)
            } else if (PolicyChecker.policy.getDelivery_man() == "true"){
                params["platform"] = "delivery"
            }

            params["customer_name"] = customer!!["company_name"]
        }

        // An empty customer id is sent as null
        if(params["customer_id"] != null && params["customer_id"] == "")
            params["customer_id"] = null

        params["page_flag"] = "post_sales_order"
        params["device_id"] = cache?.getString("android_id", "")

        Timber.d("JSON DISCOUMT MAP ON SUBMIT :" + Gson().toJson(discountmap))
        Timber.d("JSON ON SUBMIT:" + Gson().toJson(params))
        // The memo is stored locally first and the returned record is what gets synced.
        val product = salesOrderUtils.saveOrderMemoToDB(params)
        salesOrderUtils.syncSalesV2(product)

        // With every line selected, the cart is cleared only under the Kabisig policy; with a
        // partial selection, only the submitted lines are removed.
        if(salesList_SELECTED.size == salesList.size){
            if(PolicyChecker.policy.getKabisig() == "true")
                KabisigOrderBookingFragment.clearCart(draft_index != null && draft_index != "")
        } else {
            removeAllSelected()
        }

        // A submitted draft is removed from the cache; draft_index must hold an integer string or
        // toInt throws.
        if(draft_index != null && draft_index != "")
            (mContext as Main2Activity).deleteOrderFromCache(draft_index!!.toInt(),"ordermemo")

    }

    private fun removeAllSelected() {

        if(PolicyChecker.policy.getKabisig() == "true")
            // The flag tells Kabisig whether the lines came from a saved draft.
            KabisigOrderBookingFragment.deleteBulk(salesList_SELECTED, draft_index != null && draft_index != "")
        else
            OrderBookingFragment.deleteBulk(salesList_SELECTED)

    }

    /**
     * Yields at most one voucher, or an empty list when none is cached; malformed JSON makes Gson
     * throw.
     */
    private fun getVoucherFromCache(): ArrayList<Voucher> {
        var list = ArrayList<Voucher>()

        if(cache!!.getString("voucher_info","") != "") {
            var gson = Gson()
            list.add(gson.fromJson(cache!!.getString("voucher_info"), Voucher::class.java))
        }

        return list
    }


}
