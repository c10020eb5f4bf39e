/*
 * Shows one past sale's invoice number, total and product lines, and lets the user reprint, void
 * or return it. displayDetails loads the sale, and callButtonStatus decides which actions stay
 * available. Every button goes through confirmVoid, which refuses once a Z-reading exists today
 * and otherwise asks for confirmation. Void and return build a new record with BIRUtils and hand
 * it, with the original sale, to PrinterTask. On a background thread PrinterTask writes the
 * printout to external storage and, only on "success", stamps the original and saves both records.
 * After a successful return, SalesEntryFragment is opened with the customer and the return amount.
 */
package com.fentenor.superstore.BIR.transaction_history

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.superstore.BIR.BIRPrinterUtils
import com.fentenor.superstore.BIR.BIRUtils
import com.fentenor.superstore.BIR.dialog.ReturnExchangeModeDialog
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.fragment.salesentry_v2.SalesEntryFragment
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import java.io.Serializable
import java.util.Locale
import timber.log.Timber

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * These values equal the literal flag handed to PrinterTask by transactionReprintOR and the
 * pageFlag put in SalesEntryFragment's bundle after a return.
 */
const val TRANSACT_REPRINT = "trans_reprint"
const val TRANSACT_RETURN_PAGE = "trans_return_page"

/**
 * Implements DialogCallback so that ReturnExchangeModeDialog, shown by callReturnModeDialog, can
 * report the chosen mode. PrinterTask also calls onReturnExchangeModeDialogFinish directly.
 */
class TransactionHistoryDetails : Fragment(), ReturnExchangeModeDialog.DialogCallback {
    private var param1: String? = null
    private var param2: String? = null
    private var mContext: Context? = null
    /**
     * The sale on screen, set only by displayDetails. confirmVoid does nothing while it is null.
     * PrinterTask mutates this same object when a void or return succeeds.
     */
    private var soWithProduct2: SOWithProduct2? = null
    private var birUtils: BIRUtils? = null
    private var tv_or_num: TextView? = null
    private var tv_or_amt: TextView? = null
    var transactionHistoryDetailsAdapter: TransactionHistoryDetailsAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Return record built by continueReturning. onReturnExchangeModeDialogFinish dereferences it,
     * so it must be set before that callback runs.
     */
    private var return_so: SOWithProduct2? = null
    private var btn_return: Button? = null
    private var btn_void: Button? = null
    private var btn_reprint: Button? = null
    /**
     * Set only by displayDetails. createVoidFunction and onReturnExchangeModeDialogFinish
     * dereference it, so a sale must be displayed first.
     */
    private var cache: Cache? = null
    private var disc_type: TextView? = null

    private val s_id: String = GeneralUtils.createUUID()

    var mView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The keys are the same literals newInstance writes.
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    /**
     * mContext and birUtils are created here, so createVoidFunction and callReturnModeDialog only
     * work after the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("TransactionHistoryDetails initiated")
        mView = inflater.inflate(R.layout.fragment_transaction_history_details, container, false)
        recyclerView = mView!!.findViewById(R.id.recycler_view)
        tv_or_amt = mView!!.findViewById(R.id.tv_or_amt)
        tv_or_num = mView!!.findViewById(R.id.tv_or_num)
        mContext = activity
        birUtils = BIRUtils(mContext!!)
        val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(context)
        transactionHistoryDetailsAdapter = TransactionHistoryDetailsAdapter(mContext!!)
        recyclerView = mView?.findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = transactionHistoryDetailsAdapter
        btn_return = mView!!.findViewById(R.id.btn_return)
        btn_void = mView!!.findViewById(R.id.btn_void)
        btn_reprint = mView!!.findViewById(R.id.btn_reprint)

        // listeners
        btn_return!!.setOnClickListener {
            confirmVoid("return")
        }
        btn_void!!.setOnClickListener {
            confirmVoid("void")
        }

        btn_reprint!!.setOnClickListener {
            confirmVoid("reprint")
        }

        return mView
    }

    /**
     * If the view is not created yet (tv_or_amt is null), the sale and cache are still stored but
     * the list and labels stay empty. Button state is still applied through null-safe calls.
     */
    fun displayDetails(item: SOWithProduct2, cache: Cache) {
        this.cache = cache
        soWithProduct2 = item
        Timber.d("displayDetails >>> ${Gson().toJson(item)}")
        if (!(tv_or_amt == null)) {
            Timber.d("not null ${transactionHistoryDetailsAdapter!!.items}")
            // reset items from adapter
            transactionHistoryDetailsAdapter!!.items = ArrayList<ProductDetailForSO2>()
            tv_or_num!!.text = item.getSales_invoice_number()
            tv_or_amt!!.text = GeneralUtils.formatMoneyNoPHP(item.getTotal_amount().toDouble())
            val items = item.getProduct_details()!!
            items.addAll(transactionHistoryDetailsAdapter!!.items)
            transactionHistoryDetailsAdapter!!.items = items
            Timber.d("after ${transactionHistoryDetailsAdapter!!.items}")
        } else {
            Timber.d("NULLLLLL")
        }

        callButtonStatus(item)
    }

    /**
     * Visibility and clickability are reset first because the same fragment shows different sales
     * in turn. A non-empty void number hides Return and leaves Void visible but not clickable.
     * Otherwise, a return number, or a return amount other than "" or exactly "0.00", hides Void
     * and disables Return. For example, return amount "12.50" with no void number gives an
     * inactive Return button only.
     */
    private fun callButtonStatus(item: SOWithProduct2) {
        // initialize
        btn_return?.visibility = View.VISIBLE
        btn_void?.visibility = View.VISIBLE
        btn_void?.isClickable = true
        btn_return?.isClickable = true

        if (item.getSales_invoice_void_number() != null && item.getSales_invoice_void_number() != "") {
            btn_return?.visibility = View.GONE
            btn_void?.visibility = View.VISIBLE
            btn_void?.isClickable = false
        } else if (item.getSales_invoice_return_number() != null && item.getSales_invoice_return_number() != ""
            || item.getReturn_amount() != "" && item.getReturn_amount() != "0.00"
        ) {
            btn_void?.visibility = View.GONE
            btn_return?.visibility = View.VISIBLE
            btn_return?.isClickable = false
        }
    }

    /**
     * Shared gate for the flags "reprint", "void", "return" and "accept_return". The Z-reading
     * check runs before anything else, so no action is possible once today's reading exists. The
     * message upper-cases the flag, so "void" asks "...want to VOID this transaction?".
     */
    private fun confirmVoid(flag: String) {
        // Initialize
        val birUtils = BIRUtils(mContext!!)
        val zreadingExist = birUtils.zreadingExistToday()
        if (zreadingExist) {
            Toast.makeText(mContext!!, getString(R.string.trans_ended), Toast.LENGTH_LONG).show()
            return
        }

        if (soWithProduct2 == null) {
            return
        }

        var message = "Are you sure you want to ${flag.uppercase(Locale.getDefault())} this transaction?"

        if (flag == "accept_return") {
            message = "Are you sure you want to CONTINUE RETURNING selected items of this transaction?"
        }

        val builder: AlertDialog.Builder = AlertDialog.Builder(mContext)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton("YES") { dialog, id ->
                when (flag) {
                    "reprint" -> {
                        transactionReprintOR()
                    }

                    "void" -> {
                        createVoidFunction(flag)
                    }

                    "return" -> {
                        // Swaps the main button bar for the return bar. The adapter then shows
                        // checkboxes so items can be chosen.
                        requireView().findViewById<LinearLayout>(R.id.lin_main_btns).visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.lin_return_btns).visibility = View.VISIBLE

                        applyListenersForReturnBtns()
                    }

                    "accept_return" -> {
                        continueReturning()
                    }
                }
            }
            .setNegativeButton("NO") { dialog, id ->
                // Do nothing
            }
        val alert: AlertDialog = builder.create()
        alert.show()
    }


    /*
     * Reprint the OR of the current transaction
     */
    private fun transactionReprintOR() {
        // The same sale is passed as both the printed record and the original. PrinterTask's
        // "trans_reprint" branch changes nothing, so a reprint only writes and sends the text.
        PrinterTask(
            mContext!!,
            soWithProduct2!!,
            soWithProduct2!!,
            "trans_reprint"
        ).execute()
    }

    /**
     * Called only with flag "void". A new id and a void invoice number for the current user are
     * generated before printing. The record is sent with the original so PrinterTask can link the
     * two on success.
     */
    private fun createVoidFunction(flag: String) {
        val s_idVoidSale: String = GeneralUtils.createUUID()
        val generatedVoidSalesInvoice: String? =
            birUtils?.generateSalesInvoiceVOIDOR(cache!!.getString("user_id"))

        val voidSalesInvoiceJson = birUtils?.createVoidSalesInvoice(soWithProduct2!!, flag)
        voidSalesInvoiceJson!!.cashier = cache!!.getString("user")
        voidSalesInvoiceJson.id = s_idVoidSale
        voidSalesInvoiceJson.sales_type2 = "void"
        // This is the link from the void record back to the original. On success, PrinterTask sets
        // the reverse link from the original to this record's id.
        voidSalesInvoiceJson.bir_reference_s_id =
            soWithProduct2!!.getId() //reference of original sale invoice
        voidSalesInvoiceJson.sales_invoice_void_number = generatedVoidSalesInvoice
        voidSalesInvoiceJson.dated_at = GeneralUtils.getTimestamp()

        // The original sale is changed in memory and in the local database only when
        // PrinterTask gets "success".

        PrinterTask(
            mContext!!,
            voidSalesInvoiceJson,
            soWithProduct2!!,
            "void_sales_entry"
        ).execute()
    }

    /*
     * Return transaction flow
     */
    private fun continueReturning() {
        val s_idRet: String = GeneralUtils.createUUID()
        // The checked items from the adapter. The !! below throws if the adapter returns null.
        var selectedItemsForReturn: ArrayList<ProductDetailForSO2>? = transactionHistoryDetailsAdapter?.selectedItem

        val birUtils = BIRUtils(requireContext())

        return_so = birUtils.createReturnJson(soWithProduct2!!, selectedItemsForReturn!!)
        return_so!!.id = s_idRet
        return_so!!.sales_type2 = "return"
        // The return record gets its own id, a return invoice number, a back-reference to the
        // original sale and a timestamp, mirroring the void flow.
        return_so!!.sales_invoice_return_number = birUtils.generateSalesInvoiceRETURNOR()
        return_so!!.bir_reference_s_id = soWithProduct2!!.getId()
        return_so!!.dated_at = GeneralUtils.getTimestamp()

        // The original sale is updated by PrinterTask only when it gets "success".

        PrinterTask(
            mContext!!,
            return_so!!,
            soWithProduct2!!,
            "return_sales_entry"
        ).execute()
    }

    /**
     * Inner class, so it reads and refreshes fragment state (soWithProduct2, callButtonStatus, the
     * return callback). so_ret_void is the record that is printed and saved, and so2 is the
     * original sale. dbHelperFlag picks the print layout and the save branch.
     */
    inner class PrinterTask(
        private val context: Context,
        private val so_ret_void: SOWithProduct2,
        private val so2: SOWithProduct2,
        private val dbHelperFlag: String
    ) : AsyncTask<String?, String?, PrinterTask.Wrapper>() {
        /**
         * Carries the print text and the storage status from doInBackground to onPostExecute.
         */
        inner class Wrapper {
            var message: String? = null
            var status: String? = null
        }

        val printerUtils: BIRPrinterUtils = BIRPrinterUtils(context)

        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the UI thread before the background work. onPostExecute dismisses the dialog
            // whatever the status.
            ProgressDialogUtils.showDialog("Saving...", context)
        }

        override fun doInBackground(vararg params: String?): Wrapper {
            // Set before every printOrder call. The returned text is what gets written to storage
            // and later sent.
            printerUtils.printCopyOf = "accounting"

            // returns text/message
            val message = printerUtils.printOrder(
                context,
                so_ret_void,
                dbHelperFlag,
                false
            )

            // insert to sd card
            val statusField = printerUtils.insertTextToSD(message)

            // Only "success" saves anything. With "failed", "sd_error" or any other status, the
            // original sale and the database stay untouched, so the action can be tried again.
            when (statusField) {
                "success" -> {
                    val birUtils = BIRUtils(context)
                    when {
                        dbHelperFlag == "void_sales_entry" -> {
                            // The original is stamped in memory first, then the new record is
                            // inserted, then the original is updated locally. Callers pass
                            // soWithProduct2 as so2, so callButtonStatus in onPostExecute sees the
                            // new number.
                            so2.setSales_invoice_void_number(so_ret_void.getSales_invoice_void_number()) // update made to the original sale invoice
                            so2.setBir_reference_s_id(so_ret_void.getId()) // update made to the original sale invoice
                            birUtils.insertReturnVoidSalesInvoice(so_ret_void)
                            // update in local
                            birUtils.updateSalesInvoiceReference(so2)
                        }

                        dbHelperFlag == "return_sales_entry" -> {
                            so2.setSales_invoice_return_number(so_ret_void.getSales_invoice_return_number()) // update made to the original sale invoice
                            so2.setBir_reference_s_id(so_ret_void.getId()) // update made to the original sale invoice
                            birUtils.insertReturnVoidSalesInvoice(so_ret_void)
                            // update in local
                            birUtils.updateSalesInvoiceReference(so2)
                        }

                        // A successful reprint stores nothing.
                        dbHelperFlag.equals("trans_reprint") -> {

                        }
                    }
                }
            }

            return Wrapper().also {
                it.message = message
                it.status = statusField
            }
        }

        /**
         * Maps the status to user feedback. A successful return opens Sales Entry, a successful
         * void shows a toast, and a reprint shows neither. Any success also sends the print text
         * through sendMessage.
         */
        override fun onPostExecute(result: Wrapper) {
            Timber.d("POST EXECUTE >>>>$result")
            result.status?.let {
                when (it) {
                    "failed" -> {
                        Toast.makeText(
                            context,
                            "FAILED to write on  External storage.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    "sd_error" -> {
                        Toast.makeText(
                            context,
                            "ERROR occurred when accessing External storage.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    "success" -> {
                        // open sales entry after a return, toast after a void
                        if (dbHelperFlag == "return_sales_entry") {
                            // Skips the mode dialog and goes straight to the added-item flow. This
                            // relies on return_so, which continueReturning sets before starting
                            // this task.
                            onReturnExchangeModeDialogFinish("return_added_item")
                        } else if (dbHelperFlag == "void_sales_entry") {
                            Toast.makeText(context, "Successful.", Toast.LENGTH_SHORT).show()
                        }

                        result.message?.let {
                            printerUtils.sendMessage(context, it)
                        }
                    }
                    else -> {}
                }
            }

            ProgressDialogUtils.dismissDialog()

            // callButtonStatus
            callButtonStatus(soWithProduct2!!)
        }
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment TransactionHistoryDetails.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            TransactionHistoryDetails().apply {
                // These keys must stay equal to the literals read in onCreate.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Shows the return-mode dialog with this fragment as callback. Before onCreateView, mContext
     * is null and nothing is shown.
     */
    fun callReturnModeDialog() {
        val returnDialog = mContext?.let { ReturnExchangeModeDialog(it, this) }
        returnDialog?.setCancelable(false)
        returnDialog?.show()
    }

    /**
     * Enters selection mode. Continue goes back through confirmVoid, so the Z-reading check runs
     * again. Cancel hides the checkboxes and restores the main button bar.
     */
    private fun applyListenersForReturnBtns() {
        transactionHistoryDetailsAdapter?.showCheckbox(true)

        val btn_cont_return = requireView().findViewById<Button>(R.id.btn_cont_return)
        btn_cont_return.setOnClickListener {
            confirmVoid("accept_return")
        }

        val btn_cancel = requireView().findViewById<Button>(R.id.btn_cancel)
        btn_cancel.setOnClickListener {
            transactionHistoryDetailsAdapter?.showCheckbox(false)

            requireView().findViewById<LinearLayout>(R.id.lin_main_btns).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.lin_return_btns).visibility = View.GONE
        }
    }

    /**
     * Builds Sales Entry arguments from return_so. amount keeps the raw total's sign, while
     * return_amount formats its absolute value. For example, a total of -150.5 gives amount
     * "-150.5" and a return_amount formatted from 150.5. The option "return_cm" currently does
     * nothing.
     */
    override fun onReturnExchangeModeDialogFinish(option: String) {
        var params: HashMap<String, String>?
        params = hashMapOf()
        params["amount"] = return_so!!.getTotal_amount().toString()
        params["customer_id"] = return_so!!.getCustomer_id()
        params["customer_name"] = return_so!!.getCustomer_name()
        params["return_amount"] =
            GeneralUtils.formatMoneyNoComma(Math.abs(return_so!!.getTotal_amount()))
        params["remarks"] = ""
        params["store_id"] = cache!!.getString("store_id")

        when (option) {
            "return_cm" -> {}
            "return_added_item" -> {
                Timber.d("parmas >> ${params}")
                // open Sales Entry Fragment
                val salesEntryFragment: SalesEntryFragment = SalesEntryFragment()

                val bundle = Bundle()
                // Works because HashMap implements Serializable. The cast of context below throws
                // unless the host activity is Main2Activity.
                bundle.putSerializable("bundle_customer", params as Serializable)
                bundle.putString("pageFlag", "trans_return_page")
                salesEntryFragment.arguments = bundle

                (context as Main2Activity).supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, salesEntryFragment)
                    .addToBackStack("SalesEntryFragment")
                    .commit()

                // Dismisses the progress dialog again, because this path can run from
                // onPostExecute before that method's own dismiss call.
                ProgressDialogUtils.dismissDialog()
            }
        }
    }
}
