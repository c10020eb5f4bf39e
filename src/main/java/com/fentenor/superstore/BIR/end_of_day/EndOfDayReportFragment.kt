/*
 * Displays the current z-reading totals and, when the button is pressed, prints, saves and records
 * that reading as the end of day. onViewCreated fetches the report once and shows it, and
 * callEndDay restamps that same XZReading and hands it to PrinterTask. PrinterTask renders and
 * saves the printout off the main thread. Afterward, on the main thread, it either stores the
 * reading, updates the license, prints and switches section, or closes the progress dialog with a
 * toast.
 */
package com.fentenor.superstore.BIR.end_of_day

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.BIR.XZReading
import com.fentenor.superstore.BIR.BIRPrinterUtils
import com.fentenor.superstore.BIR.BIRUtils
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.widget.Textview_OpenSansBold

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class EndOfDayReportFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_end_of_day_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both values are null when the fragment has no context, and applyOnView then sets null
        // text on each field.
        val birUtils = context?.let { BIRUtils(it) }
        val eod = birUtils?.getShiftReport("z-reading")

        Timber.d(">>>>>>EOD >>>>>> ${Gson().toJson(eod)}")
        applyOnView(eod)



        // The click captures this single eod instance, so each press restamps and resends the same
        // object.
        view.findViewById<Button>(R.id.btn_eod).setOnClickListener {
            callEndDay(eod)
        }
    }

    /**
     * Each field is set through safe calls: with no view nothing changes, and a null eod writes
     * null text to all four fields.
     */
    fun applyOnView(eod: XZReading?){
        view?.findViewById<Textview_OpenSansBold>(R.id.total_transaction)?.text =  eod?.eod_no_total_transaction
        view?.findViewById<Textview_OpenSansBold>(R.id.total_sales)?.text =  eod?.total_sales
        view?.findViewById<Textview_OpenSansBold>(R.id.total_utang)?.text =  eod?.credit
        view?.findViewById<Textview_OpenSansBold>(R.id.total_cash)?.text =  eod?.cash
    }

    private fun callEndDay(eod: XZReading?) {
        // reading_date takes the timestamp and date the day, the key zreadingExistToday compares.
        // A fresh s_id makes each press its own record.
        val newTimeStamp = GeneralUtils.getTimestamp()
        eod?.s_id = GeneralUtils.createUUID()
        eod?.reading_date = newTimeStamp
        eod?.date = GeneralUtils.getDatestamp()
        PrinterTask(context, eod,this).execute()
    }

    /**
     * Holds the context, reading and fragment for the task's lifetime. The DBHelper, BIRUtils and
     * BIRPrinterUtils are built at construction, which needs a non-null context because of
     * contexta!!.
     */
    class PrinterTask(contextG: Context?, eod: XZReading?, eodFraga: EndOfDayReportFragment) : AsyncTask<String, Void, PrinterTask.Wrapper>() {
        private var contexta: Context? =  contextG
        private  var eoda: XZReading? = eod
        private  var eodFrag: EndOfDayReportFragment =  eodFraga
        val dbHelper = DBHelper(Constants.getMPID(), contexta)
        val birUtils = BIRUtils(contexta!!)
        var printerUtils = contexta?.let { BIRPrinterUtils(it) }


        /**
         * Runs on the main thread after doInBackground. On success the reading is turned into a
         * JsonObject through a Gson round trip. The license is updated first, then the reading is
         * stored as a one-element list tagged zreading, and last the printed text goes to the
         * printer.
         */
        override fun onPostExecute(result: Wrapper) {
            super.onPostExecute(result)
            Timber.d("POST EXECUTE >>>>$result")
            when(result.status){
                "success" -> {
                    val list = arrayListOf<JsonObject>()
                    list.add(JsonParser().parse(Gson().toJson(eoda)).asJsonObject)
                    birUtils.updateLicense(eoda)
                    dbHelper.insertXreading(list, "false", null, "zreading")
                    printerUtils!!.sendMessage(contexta!! ,result.message!!)
                    callsync()
                }
                "failed", "sd_failed" -> {
                    ProgressDialogUtils.dismissDialog()
                    Toast.makeText(contexta, "FAILED to write on  External storage.", Toast.LENGTH_SHORT).show()
                }
                "sd_error" -> {
                    ProgressDialogUtils.dismissDialog()
                    Toast.makeText(contexta, "ERROR occurred when accessing External storage.", Toast.LENGTH_SHORT).show()
                }
            }
        }

        /**
         * Waits 3000 ms on the main thread, then closes the progress dialog and switches section.
         * The cast requires the task's context to be a Main2Activity.
         */
        private fun callsync() {
            CoroutineScope(Dispatchers.Main).launch {
                delay(3000)
                ProgressDialogUtils.dismissDialog()
                Timber.d("starting to backpressed")
                (contexta as Main2Activity).onSectionAttached(55)

            }
        }

        override fun doInBackground(vararg p0: String?): Wrapper {
            // A dialog can only be made on the main thread, not on this background one.
            Handler(Looper.getMainLooper()).post { ProgressDialogUtils.showDialog("Printing and Saving...", contexta, false) }
            // printReading returns the printout text. That text is saved to storage here and sent
            // to the printer in onPostExecute, and the result of the save becomes the status.
            val result = printerUtils?.printReading(contexta!!, eoda!!)
            val wrapper = Wrapper()
            wrapper.message = result
            wrapper.status = printerUtils!!.insertTextToSD(result!!)
            return wrapper
        }

        class Wrapper {
            /**
             * message holds the printed text. status holds the storage result: "success", "sd_failed"
             * or "sd_error".
             */
            var message: String? = null
            var status: String? = null

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        /**
         * Stores both strings in the arguments bundle, which onCreate reads back into param1 and
         * param2.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                EndOfDayReportFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
