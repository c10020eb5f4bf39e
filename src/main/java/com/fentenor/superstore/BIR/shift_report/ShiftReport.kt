/*
 * Runs the cashier's shift screen. It loads or creates today's cashier record, decides which of
 * the start and end buttons to show, and fills in starting cash, cash on hand and total sales.
 * Starting a shift saves the record locally after a confirmation dialog. Ending one needs all
 * sales bills synced, then posts a remittance built from the day's database totals, and the day is
 * marked ended locally only when the reply reports success. The cashierDaily record set in
 * initView is shared by the dialog, the end-of-day post and the API callback, so initView must run
 * before any of them.
 */
package com.fentenor.superstore.BIR.shift_report

import android.app.AlertDialog
import android.content.Context
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.BIR.CashierDaily
import com.fentenor.businesspack_db.model.BIR.XZReading
import com.fentenor.superstore.BIR.BIRApiUtils
import com.fentenor.superstore.BIR.BIRPrinterUtils
import com.fentenor.superstore.BIR.BIRUtils
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Textview_OpenSansBold
import com.fentenor.superstore.widget.Textview_OpenSansSemiBold

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Argument keys matching the literal strings written by newInstance and read in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Implements the API callback so the reply to the end-of-shift post comes back to
 * birUtilsApiResult on this fragment.
 */
class ShiftReport : Fragment(), BIRApiUtils.BIRApiUtilsCallback {

    private var mView: View? = null
    private var param1: String? = null
    private var param2: String? = null
    lateinit var birUtils : BIRUtils
    lateinit var birApiUtils: BIRApiUtils
    /**
     * Set in initView to cash on hand less the starting cash; callEndDay sends this field, not the
     * on-screen ending cash, as the remittance amount.
     */
    var total_cash_on_hand : Double = 0.00; set(value) {field = value}
    private var total_extruck_collection : Double = 0.00; set(value) {field = value}
    /**
     * Today's cashier record. initView assigns it, then the start dialog or callEndDay fills it
     * in, and birUtils.startEndDay saves it.
     */
    lateinit var cashierDaily: CashierDaily
    lateinit var cache : Cache
    private var TAG = "ShiftReport"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_shift_report, container, false)
        return mView
    }

    /**
     * The helpers and cache are built here because they need a context, and initView reads all
     * three. The credit row and the void/return/valid row are hidden here, while the starting and
     * ending rows are shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        birUtils = BIRUtils(requireContext())
        birApiUtils = BIRApiUtils(requireContext(), this)
        cache = Cache.getInstance(requireContext())
        requireView().findViewById<LinearLayout>(R.id.lin_utang).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.lin_bir_voidreturnvalid).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.lin_starting).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.lin_ending).visibility = View.VISIBLE
        initView()
        initOnClick()
    }

    private fun initView() {
        cashierDaily = birUtils.getCashierDailyInfo()
        var totalSalesHash = birUtils.getTotalSalesHash()
        Timber.d("cashierDaily : ${Gson().toJson(cashierDaily)}")
        // A record with no user_id counts as absent. An existing record is replaced only when its
        // ending stamp is non-empty and falls on another day. A shift ended earlier today
        // therefore stays ended, and a shift still open from a previous day is kept.
        if (cashierDaily.user_id != null){
            if (cashierDaily.datestamp_ending != "" && !GeneralUtils.isDateSame(cashierDaily.datestamp_ending, GeneralUtils.getTimestamp())){
                Log.d(TAG, "NOT SAME DATE")
                //overwrite
                cashierDaily = birUtils.createNewCashierDaily()
            }
        } else {
            cashierDaily = birUtils.createNewCashierDaily()
        }

        // Each button stays visible only until its timestamp is set. For example, a record with a
        // starting stamp and an empty ending stamp shows only End Shift.
        requireView().findViewById<Button>(R.id.btn_start_shift).visibility = if (cashierDaily.datestamp_starting != null && cashierDaily.datestamp_starting!!.isNotEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<Button>(R.id.btn_end_shift).visibility = if (cashierDaily.datestamp_ending != null && cashierDaily.datestamp_ending!!.isNotEmpty()) View.GONE else View.VISIBLE

        // Cache flags override the stamps: a recorded remittance hides both buttons, and recorded
        // transactions hide Start Shift.
        if (cache.getString("has_remittance") == "true"){
            requireView().findViewById<Button>(R.id.btn_start_shift).visibility = View.GONE
            requireView().findViewById<Button>(R.id.btn_end_shift).visibility = View.GONE
        }
        if (cache.getString("has_transactions") == "true"){
            requireView().findViewById<Button>(R.id.btn_start_shift).visibility = View.GONE
        }

        // The field gets cash on hand less starting cash. The local of the same name declared
        // below shadows it and holds the full cash on hand, which is used for the display and the
        // ending cash field.
        total_cash_on_hand = birUtils.computeCashOnHandLessStarting(cashierDaily)
        // The cast throws if the hash has no Double under total_sales.
        val total_sales = totalSalesHash["total_sales"] as Double

        total_extruck_collection = birUtils.getTotalExtruckCollection(totalSalesHash)
        val total_cash_on_hand = birUtils.computeCashOnHand(cashierDaily)

        requireView().findViewById<EditText>(R.id.et_starting).setText(GeneralUtils.formatMoneyNoComma(cashierDaily.cash_starting))
        requireView().findViewById<Textview_OpenSansBold>(R.id.tv_total_cash_on_hand).text = GeneralUtils.formatMoney(total_cash_on_hand)
        requireView().findViewById<Textview_OpenSansBold>(R.id.tv_total_sales).text = GeneralUtils.formatMoney(total_sales)

        // Ending cash is pre-filled from the computed cash on hand and made non-focusable below,
        // so the value confirmed at end of shift is the computed one.
        requireView().findViewById<EditText>(R.id.et_ending).setText(GeneralUtils.formatMoneyNoComma(total_cash_on_hand))

        // The int overload of setFocusable exists only from API 26, so older versions use the
        // boolean form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            requireView().findViewById<EditText>(R.id.et_ending).setFocusable(View.NOT_FOCUSABLE)
        } else {
            requireView().findViewById<EditText>(R.id.et_ending).setFocusable(false)
        }

        requireView().findViewById<Textview_OpenSansSemiBold>(R.id.tv_cashier_name).text = cache.getString("firstname") + " " + cache.getString("lastname")
    }

    private fun initOnClick(){
        requireView().findViewById<Button>(R.id.btn_start_shift).setOnClickListener {
            if (requireView().findViewById<EditText>(R.id.et_starting).text.toString() == ""){
                Toast.makeText(requireContext(), "Please indicate your starting cash", Toast.LENGTH_SHORT).show()
            } else {
                confirmDialog("start")
            }
        }

        requireView().findViewById<Button>(R.id.btn_end_shift).setOnClickListener {
            // Ending is allowed only when checkSalesBillIfAllSync returns true; otherwise the
            // dialog never opens.
            if (birUtils.checkSalesBillIfAllSync()){
                confirmDialog("end")
            } else {
                Toast.makeText(requireContext(), "You need to sync all transaction first before ending your shift", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A flag of "start" builds the start message, and any other value is treated as end. Both
     * messages parse the field text again; for example, "1500" is shown as formatMoney(1500.0).
     */
    private fun confirmDialog(flag: String){
        var message = ""
        if (flag == "start"){
            message = "Starting Cash: ${GeneralUtils.formatMoney(requireView().findViewById<EditText>(R.id.et_starting).text.toString().toDouble())}" +
                "\n\nWould you like to START YOUR SHIFT?"
        } else {
            message = "Starting Cash: ${GeneralUtils.formatMoney(requireView().findViewById<EditText>(R.id.et_starting).text.toString().toDouble())}" +
                    "\nEnding Cash: ${GeneralUtils.formatMoney(requireView().findViewById<EditText>(R.id.et_ending).text.toString().toDouble())}" +
                    "\n\nReminder : Once you end your shift now, you can no longer transact Sales Entry on this day. You can continue your transaction on the next day."+
                    "\n\nWould you like to END YOUR SHIFT?"
        }

        // setCancelable(false) forces a choice between YES and CANCEL, and CANCEL leaves the
        // record unchanged.
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                "YES"
            ) { dialog, id ->
                if (flag == "start") {
                    // Start stores the starting cash and a timestamp, then saves through
                    // startEndDay. A return above zero shows the saved toast, and
                    // onSectionAttached(1) is called either way.
                    cashierDaily.cash_starting = requireView().findViewById<EditText>(R.id.et_starting).text.toString().toDouble()
                    cashierDaily.datestamp_starting = GeneralUtils.getTimestamp()
                    val startEndDay = birUtils.startEndDay(cashierDaily, "start")
                    if (startEndDay > 0){
                        Toast.makeText(requireContext(), "Successful save", Toast.LENGTH_SHORT).show()
                    }
                    (requireContext() as Main2Activity).onSectionAttached(1)
                } else {
                    // End does not save locally here. The record is marked ended only after a
                    // successful reply reaches birUtilsApiResult.
                    callEndDay()
                }
            }
            .setNegativeButton("CANCEL"
            ) { dialog, id ->
                // do nothing
            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Reads today's totals for the logged-in user and stamps cashierDaily with total sales, ending
     * cash and end time. It then posts a remittance built from them. birUtilsApiResult dismisses
     * the progress dialog opened here.
     */
    private fun callEndDay(){
        ProgressDialogUtils.showDialog("Please wait...", requireContext(), false)
        val dbHelper = DBHelper(Constants.getMPID(), requireContext())
        var hashmap : HashMap<String, Any> = HashMap()
        CoroutineScope(Dispatchers.Main).launch {
            // The query is keyed by the cached user_id and today's display date.
            hashmap =
                dbHelper.getTotalSalesOfCurrentDayFromDB(cache.getString("user_id"), GeneralUtils.getDateDisplay())
            withContext(Dispatchers.Main) {
                cashierDaily.total_sales = hashmap["total_sales"] as Double
                cashierDaily.cash_ending = requireView().findViewById<EditText>(R.id.et_ending).text.toString().toDouble()
                cashierDaily.datestamp_ending = GeneralUtils.getTimestamp()

                val listType = object : TypeToken<ArrayList<HashMap<String, Any>>>() {}.type
                val data = HashMap<String, Any>()
                // Each !! throws if the extruck info, employee_id, store_id or user_id is missing
                // from the cache.
                data["extruck_id"] = cache.extruckInfo?.extruck_id!!
                data["extruck_name"] = cache.extruckInfo?.extruck_name!!
                // amount is the field holding cash on hand less starting cash, while total_amount
                // is the day's total sales.
                data["amount"] = total_cash_on_hand
                data["loyalty_amount"] = hashmap["total_loyalty_payment"] as Double
                data["total_amount"] = cashierDaily.total_sales
                data["sales_agent_id"] = cache.getString("employee_id")!!
                data["sales_agent_name"] = cache.getString("firstname") + " " + cache.getString("lastname")
                data["store_id"] = cache.getString("store_id")!!
                data["db_identifier"] = Constants.DB_IDENTIFIER
                data["user_id"] = cache.getString("user_id")!!
                data["mobile"] = "1"
                // The payment hash is turned into its string form and parsed as a list of maps, so
                // it goes into the payload as a JSON array.
                data["payments"] = Gson().fromJson(hashmap["se_payment_hash"].toString(), listType)
                Timber.d("callEndOfDay >>> ${Gson().toJson(data)}")
                // Round-tripping through Gson turns the map into the JsonObject that
                // postEndOfShift takes. POST_FLAG lets the callback recognise the reply.
                val jsonData = Gson().fromJson(Gson().toJson(data), JsonObject::class.java)
                Timber.d("remittance${Gson().toJson(jsonData)}")
                birApiUtils.postEndOfShift(jsonData, BIRApiUtils.POST_FLAG)
            }
        }
    }

    /**
     * Fills the view from a stored shift reading. If the shift is null, each text is set to null.
     * The beginning-balance row is hidden, and the address and contact texts are cleared.
     */
    fun applyOnView(shift: XZReading?) {
        requireView().findViewById<LinearLayout>(R.id.lin_beginning_bal).visibility = View.GONE
        requireView().findViewById<Textview_OpenSansSemiBold>(R.id.tv_cashier_name).text = shift?.cashier
        requireView().findViewById<Textview_OpenSansSemiBold>(R.id.tv_cashier_address).text = ""
        requireView().findViewById<Textview_OpenSansSemiBold>(R.id.tv_cashier_contact).text = ""

        requireView().findViewById<Textview_OpenSansBold>(R.id.tv_void).text = shift?.trans_void_total
        requireView().findViewById<Textview_OpenSansBold>(R.id.tv_return).text = shift?.trans_return_total
        requireView().findViewById<Textview_OpenSansBold>(R.id.tv_valid).text = shift?.total_sales

        requireView().findViewById<Textview_OpenSansBold>(R.id.tv_total_cash_on_hand).text = shift?.accumulated_grand_total
        requireView().findViewById<Textview_OpenSansBold>(R.id.tv_starting_cash).text = shift?.balance_begin
        requireView().findViewById<Textview_OpenSansBold>(R.id.tv_total_sales).text = shift?.total_sales
        requireView().findViewById<Textview_OpenSansBold>(R.id.tv_total_utang).text = shift?.credit
        requireView().findViewById<Textview_OpenSansBold>(R.id.tv_total_cash_on_hand).text = shift?.cash
    }

    private fun initOnClickBIR(shift: XZReading?) {
    }

    /**
     * Each call gets a fresh s_id. reading_date takes the timestamp and date the day, the key the
     * Z reading collects the day's X readings by (getALLXreading).
     */
    private fun callEndShift(xzReading: XZReading?) {
        val timestamp: String = GeneralUtils.getTimestamp()
        xzReading?.s_id = GeneralUtils.createUUID()
        xzReading?.reading_date = timestamp
        xzReading?.date = GeneralUtils.getDatestamp()
        // Printing and saving continue in PrinterTask, which dismisses this progress dialog when
        // it finishes.
        ProgressDialogUtils.showDialog(getString(R.string.printing), context)
        PrinterTask(context, xzReading, this).execute()
    }

    override fun onAttach(context: Context){
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ShiftReport.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ShiftReport().apply {
                // The keys written here are the ones onCreate reads back into param1 and param2.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * First dismisses the dialog opened in callEndDay. The reply is checked by a case-insensitive
     * substring match; for example, "Remittance saved successfully" passes. On success, the
     * popup's runnable saves the record as ended and calls onSectionAttached(1). Otherwise, the
     * raw reply is shown in a toast.
     */
    override fun birUtilsApiResult(callFlag: String, str_return: String) {
        ProgressDialogUtils.dismissDialog()
        when(callFlag){
            BIRApiUtils.POST_FLAG -> {
                if (str_return.toLowerCase().contains("success")
                    || str_return.toLowerCase().contains("successfully")){
                    birApiUtils.successPopup(Runnable{
                        birUtils.startEndDay(cashierDaily, "end")
                        (requireContext() as Main2Activity).onSectionAttached(1)
                    }, str_return)
                } else {
                    Toast.makeText(requireContext(), str_return, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {

            }
        }

    }

    /**
     * Builds the reading text and writes it to storage in the background. Then, on the main
     * thread, it stores the reading, updates today's sales order reading status, redraws the
     * fragment and sends the text to the printer.
     */
    class PrinterTask(private val context: Context?, private val eoda: XZReading?, var shiftReport: ShiftReport) : AsyncTask<String, Void, PrinterTask.Wrapper>(){
        /**
         * Null when no context was given.
         */
        var printerUtils: BIRPrinterUtils? = if (context != null) BIRPrinterUtils(context) else null

        override fun onPostExecute(result: Wrapper) {
            super.onPostExecute(result)
            Timber.d("POST EXECUTE >>>>${result}")
            // A null status skips every branch, but the dialog is still dismissed below.
            result.status?.let {
                when(it){
                    "success" -> {
                        val helper = DBHelper(Constants.getMPID(), context)
                        val listObj = ArrayList<JsonObject>()
                        listObj.add(JsonParser().parse(Gson().toJson(eoda)).asJsonObject)
                        // The reading is stored as a one-element JSON list under the "xreading"
                        // type.
                        helper.insertXreading(listObj, "false", null, "xreading")
                        //update sales order reading status
                        val date_from = GeneralUtils.getDatestamp() + " 00:00:00"
                        val date_to = GeneralUtils.getDatestamp() + " 23:59:59"
                        helper.updateAllSalesOrdersReadingStatus(date_from, date_to, eoda!!.user_id)

                        val utils = if (context != null) BIRUtils(context) else null
                        val shift = utils?.getShiftReport("x-reading")
                        // The fragment is redrawn from the stored x-reading report, not from the
                        // reading just printed.
                        shiftReport.applyOnView(shift)
                        printerUtils!!.sendMessage(context!!, result.message!!)
                    }

                    "failed" -> {
                        Toast.makeText(context, "FAILED to write on  External storage.", Toast.LENGTH_SHORT).show()
                    }

                    "sd_error" -> {
                        Toast.makeText(context, "ERROR occurred when accessing External storage.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            ProgressDialogUtils.dismissDialog()

        }

        override fun doInBackground(vararg params: String?): Wrapper {

            // Builds the printable text from the reading; both context and reading must be
            // non-null here.
            val message: String? = printerUtils?.printReading(context!!, eoda!!)
            val wrapper = Wrapper()
            wrapper.message = message
            // The status from insertTextToSD selects the onPostExecute branch: "success", "failed"
            // or "sd_error".
            wrapper.status = printerUtils!!.insertTextToSD(message!!)
            return wrapper
        }

        /**
         * Carries the printed text and the storage result from the background step to the
         * main-thread step.
         */
        class Wrapper{
            var message: String? = null
            var status: String? = null
        }
    }
}
