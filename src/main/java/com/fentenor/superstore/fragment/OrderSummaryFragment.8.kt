package com.fentenor.superstore.fragment

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.ReturnItem
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.businesspack_db.model.promo.Promo
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.activity.CustomerSearchActivity
import com.fentenor.superstore.adapter.ReturnItemsAdapter
import com.fentenor.superstore.dialog.SummaryItemDialog
import com.fentenor.superstore.fragment.kabisig_order_booking_v2.KabisigOrderBookingFragment
import com.fentenor.superstore.fragment.order_booking_v2.OrderBookingFragment
import com.fentenor.superstore.fragment.order_booking_v2.SalesOrderSummaryAdapter
import com.fentenor.superstore.fragment.voucher.VoucherApiUtils
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.ReturnSlipCacheUtils
import com.fentenor.superstore.utils.SalesOrderUtils
import com.fentenor.superstore.widget.Edittext_SourceSansProRegular
import java.io.File
import org.matomo.sdk.extra.TrackHelper
import timber.log.Timber

/**
 * Order summary screen: hands the reviewed order back to the booking screen, submits it, saves it
 * as a draft or deletes a stored draft.
 */
class OrderSummaryFragment : Fragment(), View.OnClickListener, SalesOrderSummaryAdapter.AdapterCallback, SalesOrderUtils.AdapterCallback, SummaryItemDialog.DialogCallback, VoucherApiUtils.VoucherApiUtilsCallBack {

    companion object

    private lateinit var salesOrderUtils: SalesOrderUtils

    var salesList: ArrayList<Sales> = ArrayList()
    var salesList_SELECTED: ArrayList<Sales> = ArrayList()
    private val free_list_ctr: ArrayList<Sales> = ArrayList()
    var customer: HashMap<String, String>? = null
    private var list_ctr_return:ArrayList<ReturnItem> = ArrayList()
    private var dataReturnAdapter: ReturnItemsAdapter? = null

    private var contact_number: String? = ""
    private var address: String? = ""
    private var pageFlag : String?  = null
    var cache: Cache? = null
    private var discountmap: List<HashMap<String, String>> = ArrayList()
    private var temp_total = 0.0

    private var selectedPromoHash = HashMap<String, Promo>()
    private var draft_index: String? = null

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_submit -> {
                // The policy flag is a string, so only the exact text "true" selects the Kabisig
                // flow.
                if(PolicyChecker.policy.kabisig == "true") {
                    val et_remarks = requireView().findViewById(R.id.et_remarks) as Edittext_SourceSansProRegular
                    KabisigOrderBookingFragment.setRemarks(et_remarks.text.toString())
                } else{
                    // customer must be set before this runs. The two card states are stored as the
                    // strings "true" or "false".
                    customer!!["price_type"] = Main2Activity.retWsSpinnerSelected
                    customer!!["loyalty_enabled"] = requireView().findViewById<MaterialCardView>(R.id.cardLoyalty).isChecked.toString()
                    customer!!["loan_enabled"] = requireView().findViewById<MaterialCardView>(R.id.cardPacoins).isChecked.toString()

                    // A customer picked from search is passed unchanged. A walk-in with a null or
                    // empty id takes its name from the typed field instead.
                    if (customer!!["customer_id"] != null && customer!!["customer_id"] != "") {
                        OrderBookingFragment.setCustomer(customer)
                    } else {
                        val et_customername = requireView().findViewById(R.id.customer_name) as Edittext_SourceSansProRegular
                        customer!!["customer_name"] = et_customername.text.toString()
                        OrderBookingFragment.setCustomer(customer)
                    }
                    val et_remarks = requireView().findViewById(R.id.et_remarks) as Edittext_SourceSansProRegular
                    OrderBookingFragment.setRemarks(et_remarks.text.toString())
                    OrderBookingFragment.setAddress(address)
                    OrderBookingFragment.setContact_number(contact_number)
                }
                // Runs for both flows, after the values are handed over, so the booking screen
                // reads the updated values.
                requireFragmentManager().popBackStack()
            }
            R.id.btn_submit_order -> {
                // This check runs first. Offline with any promo selected, the user is sent to the
                // remove-promo dialog before the empty-order check.
                if (!isConnectedToInternet(requireContext()) && selectedPromoHash.size > 0) {
                    showRemovePromoDialog()
                    return
                }

                // Submitting uses the selected list, while saving a draft checks the full
                // salesList.
                if(salesList_SELECTED.size == 0){
                    Toast.makeText(mContext, "Order Item empty", Toast.LENGTH_SHORT).show()
                    return
                }

                // When the setting requires a customer, a name made only of spaces counts as
                // empty.
                if(Constants.SETTINGS_CONFIG.buttons.order_required_customer){
                    val customerName = requireView().findViewById<Edittext_SourceSansProRegular>(R.id.customer_name)
                    if(customerName.text.toString().trim() == ""){
                        Toast.makeText(mContext, "Customer Name is empty", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                val alertDialog = AlertDialog.Builder(activity)
                alertDialog.setTitle("Confirmation")
                alertDialog.setMessage("Are you sure you want to Continue?")
                alertDialog.setPositiveButton("YES") { _, _ ->
                    if(customer!!["company_name"] != null && customer!!["company_name"] == ""){
                        val et_customerName : Edittext_SourceSansProRegular? = requireView().findViewById(R.id.customer_name)
                        if(et_customerName?.text.toString().trim() != ""){
                            customer!!["company_name"] = et_customerName!!.text.toString()
                        }
                    }


                    // With a PO attachment, the file is uploaded and no memo is created here.
                    if(customer!!["po_attachment"] != null && customer!!["po_attachment"] != ""){
                        //upload first the file to the server
                        ProgressDialogUtils.showDialog("Uploading,\nPlease wait.", mContext)
                        val filePath = customer!!["po_attachment"]
                        val file = File(filePath!!)

                        Timber.d("upload to server call :" + filePath)
                        uploadToServerCoroutines(filePath, file.name)
                    } else{
                        // Return orders take their items from the return adapter, which must
                        // already be set.
                        if (pageFlag == "return_order"){
                            list_ctr_return = dataReturnAdapter!!.getlistReturn()
                            createReturnMemo()
                        } else {
                            createOrderMemo()

                            // A new UUID is generated only after the order memo is created.
                            GeneralUtils.createUUID()

                            //analytics
                            TrackHelper.track()
                                .dimension(5, GeneralUtils.getTimestamp())
                                .dimension(6,cache?.getString("is_connected", "false"))
                                .dimension(3,cache?.getString("store_type", ""))
                                .dimension(4,"Superstore")
                                .dimension(7,cache?.getString("store_id") ?: null)
                                .event("Create Order", "Submit Order")
                                .path("/OrderSummaryFragment")
                                .with((activity as Main2Activity?)?.getBusinessPackApplication()?.tracker)
                        }
                    }



                }
                alertDialog.setNegativeButton(android.R.string.no) { _, _ ->
                    //do nothing just close the dialog
                }
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                alertDialog.show()
            }
            R.id.btn_draft_order -> {

                if(salesList.size == 0){
                    Toast.makeText(mContext, "Order Item empty", Toast.LENGTH_SHORT).show()
                    return
                }

                callToDraft("draft")




            }
            R.id.btn_delete_order -> {
                val alertDialog = AlertDialog.Builder(mContext)
                alertDialog.setTitle("Confirmation")
                alertDialog.setMessage("Are you sure you want to DELETE this order?")
                alertDialog.setPositiveButton("YES") { _, _ ->
                    //delete draft from cache
                    (mContext as Main2Activity).deleteOrderFromCache(draft_index!!.toInt(), "ordermemo")

                    if (PolicyChecker.policy.kabisig == "true"){
                        KabisigOrderBookingFragment.clearCart(true)
                    }
                }
                alertDialog.setNegativeButton(android.R.string.no) { _, _ ->
                    //do nothing just close the dialog
                }
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert)
                alertDialog.show()

            }
            R.id.customerEdit -> {
                val customer = Intent(activity, CustomerSearchActivity::class.java)
                customer.putExtra("pageFlag", "order_summary")
                customer.putExtra("page_flag", "orderSummary")
                // Request code 103 identifies this customer search result.
                startActivityForResult(customer, 103)
                (context as Main2Activity).overridePendingTransition(R.anim.from_right_to_left, R.anim.from_left_to_right)
            }
            else -> {
            }
        }
    }

    /**
     * flag "draft" or "draft_logout" saves with status draft. Any other flag saves as pending. The
     * flag is also written to page_from and _type.
     */
    private fun callToDraft(flag : String) {
        if(customer!!["company_name"] != null && customer!!["company_name"] == ""){
            val et_customerName : Edittext_SourceSansProRegular? = requireView().findViewById(R.id.customer_name)
            if(et_customerName?.text.toString().trim() != ""){
                customer!!["company_name"] = et_customerName!!.text.toString()
            }
        }

        //saved draft order memo in ordermemo type -> draft
        val mainHashMap = (mContext as Main2Activity).createOrderMemoHashmap(salesList, customer, false, free_list_ctr, false, null) as HashMap<String, Any?>

        mainHashMap["is_invoice"] = requireView().findViewById<CheckBox>(R.id.chk_w_invoice)?.isChecked.toString()
        mainHashMap["sales_invoice_number"] = ""
        mainHashMap["is_walkin"] = "false"
        // The discounted temp_total replaces the memo total only when discounts exist.
        if (discountmap.isNotEmpty()){
            mainHashMap["total_order_memo"] = temp_total
        }
        Timber.d("SPINNERSELECTED>>>>" + Main2Activity.retWsSpinnerSelected)
        mainHashMap["customer_name"] = customer!!["company_name"]
        mainHashMap["price_type"] = Main2Activity.retWsSpinnerSelected

        mainHashMap["loan_amount"] = customer!!["loan_amount"]
        mainHashMap["loyalty_enabled"] = requireView().findViewById<MaterialCardView>(R.id.cardLoyalty)?.isChecked.toString()
        mainHashMap["loan_enabled"] = requireView().findViewById<MaterialCardView>(R.id.cardPacoins)?.isChecked.toString()
        mainHashMap["sold_type"] = ""
        mainHashMap["tin"] = ""
        mainHashMap["business_type"] = ""

        val et_remarks : Edittext_SourceSansProRegular? = requireView().findViewById(R.id.et_remarks)
        mainHashMap["remarks"] = et_remarks?.text.toString()

        mainHashMap["address"] = address
        mainHashMap["contact_number"] = contact_number
        mainHashMap["page_from"] = flag
        mainHashMap["_type"] = flag
        // _api copies whatever dated_at the memo builder produced.
        mainHashMap["_api"] = mainHashMap["dated_at"]
        if (flag == "draft" || flag == "draft_logout"){
            mainHashMap["_status"] = "draft"
            mainHashMap["draft_type"] = "order_booking"
        } else {
            mainHashMap["_status"] = "pending"
        }

        // In return mode a separate return-slip map is built and cached. The order map built above
        // is not saved in this branch.
        if (pageFlag == "return_order"){
            mainHashMap.apply {

                val mainHashMap = createReturnSlipHashmap()

                mainHashMap.apply {
                    mainHashMap["type"] = "ReturnSlip"
                    mainHashMap["priority"] = "Normal"
                    mainHashMap["is_mobile"] = "true"
                    mainHashMap["from_name"] = customer!!["firstname"] + " " + customer!!["lastname"]
                    mainHashMap["submitted_by_name"] = cache!!.getString("firstname") + " " + cache!!.getString("lastname")
                    mainHashMap["_type"] = "returnslip"

                }
                ReturnSlipCacheUtils.saveToCache(mContext, mainHashMap)
            }
        } else{
            //check if draft is already in db
            if(draft_index != null && draft_index != ""){
                //delete first the draft memo from cache
                if (flag == "draft_logout"){
                    (mContext as Main2Activity).deleteOrderFromCache(draft_index!!.toInt(), "ordermemo_logout")
                } else{
                    (mContext as Main2Activity).deleteOrderFromCache(draft_index!!.toInt(), "ordermemo")
                }
            }

            // Serialising and parsing again turns the HashMap into the JsonObject that draftToDB
            // takes.
            val jsonStr = Gson().toJson(mainHashMap)
            val jsonObject: JsonObject = JsonParser.parseString(jsonStr).asJsonObject
            salesOrderUtils.draftToDB(jsonObject)

            if (PolicyChecker.policy.kabisig == "true"){
                // Passes true when an existing draft was being edited.
                KabisigOrderBookingFragment.clearCart(draft_index != null && draft_index != "")
            }
            (mContext as Main2Activity).saveOrderToCache(mainHashMap, false)
            // Logout happens only after the draft is written to the DB and the cache.
            if (flag == "draft_logout"){
                (mContext as Main2Activity).forceLogout()
            }

        }
    }

    /**
     * insertToDraft takes a list, so the single object is wrapped; the logged value is the row
     * count it returns.
     */
    private fun saveToDB(jsonobj: JsonObject){
        val jsondata = ArrayList<JsonObject>()
        jsondata.add(jsonobj)
        Timber.d("Inserted inserDraftToDB : (" + DBHelper(Constants.getMPID(),mContext).insertToDraft(jsondata) + ") rows")
    }

}
