/*
 * Builds receipt text for sales invoices and X/Z readings, sends it to a paired Bluetooth receipt
 * printer, and appends text to files on external storage. printOrder loads dashboard settings,
 * sets the shared characterLimit, loads the license JSON from a raw resource and joins header,
 * items, VAT and footer sections from BIRSalesInvoiceUtils. When asked to print, sendMessage shows
 * a progress dialog, picks the first paired device whose name fits the selected model, then 500 ms
 * later hands the text to that model's printer class. The companion's bluetoothDevice,
 * characterLimit and dashboardSettingsHash are shared by every instance.
 */
package com.fentenor.superstore.BIR

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import com.android.print.sdk.PrinterInstance
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.couchDB.DomainConstants
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.BIR.License
import com.fentenor.businesspack_db.model.BIR.XZReading
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import com.fentenor.superstore.utils.printer_epson.PrinterEpson
import com.fentenor.superstore.utils.printer_generic.PrinterGeneric
import com.fentenor.superstore.utils.printer_honeywell.PrinterHoneywell
import com.fentenor.superstore.utils.printer_t12.PrinterT12

import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Reader
import java.io.StringWriter
import java.io.Writer
import java.util.ArrayList
import java.util.HashMap

import timber.log.Timber

/**
 * The constructor context is used only by the instance createSampleLicense(); every other method
 * works with the context passed to it.
 */
class BIRPrinterUtils(private val mContext: Context) {

    private var dbHelper: DBHelper? = null
    /**
     * Copied into BIRSalesInvoiceUtils.trainingMode on each printOrder call.
     */
    var training_mode = false
    /**
     * Starts empty, which matches no model: characterLimit then falls to 32 and
     * callDesignatedPrinter prints nothing until settings are loaded.
     */
    private var selected_printer: String? = ""
    private var printer_width: String = ""
    /**
     * Reset at the start of printOrder and printReading, so it holds only the most recently built
     * text.
     */
    private var mess: String = ""
    private var license: License = License()
    var printCopyOf = "customer"

    /**
     * Settings are read for the cached "user_id"; a missing key falls back to the generic printer
     * and "2 inches".
     */
    private fun getPrinterSettingsFromDB(context: Context) {
        val cache = Cache.getInstance(context)
        val dashboardSettings = DBHelper(Constants.getMPID(), context).getDashboardSettings(cache.getString("user_id"))
        selected_printer = dashboardSettings["selected_printer"] ?: PRINTER_GENERIC
        printer_width = dashboardSettings["printer_width"] ?: "2 inches"
    }

    /**
     * Settings are reloaded on every lookup, so a model change in the dashboard applies to the
     * next print.
     */
    private fun getBluetoothDevice(context: Context) {
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val pairedDevices = mBluetoothAdapter.bondedDevices
        getPrinterSettingsFromDB(context)


        // Text expected in the paired device name for the selected printer model
        var printerString = "Printer"

        // The string is matched against paired device names; an unknown model gives "", which
        // every non-null name contains, so the first named paired device is chosen.
        when (selected_printer) {
            PRINTER_GENERIC -> printerString = "Printer"
            PRINTER_T12 -> printerString = "T12"
            PRINTER_HONEYWELL -> printerString = "PR2"
            PRINTER_EPSON ->  printerString = "TM"
            else -> printerString = ""
        }



        // Cleared before the search so a device found in an earlier call is not reused when no
        // current device matches.
        bluetoothDevice = null
        for (device in pairedDevices) {
            // Matching is a case-insensitive substring test and the first paired device that
            // matches wins. If none matches, bluetoothDevice stays null.
            if(device.name?.lowercase()?.contains(printerString.lowercase()) == true){
                Timber.d(printerString+ ">>>>>>>>>>>>>>>>>>"+ device.name+ "  "+ device.type)
                bluetoothDevice = device
                break
            }
        }

        checkCharacterLimitBasedOnDefinedDevice()

    }


    /**
     * The device lookup runs at once on the calling thread; the actual print is queued, so this
     * returns before anything is printed.
     */
    fun sendMessage(sContext: Context, message: String) {

        if (ProgressDialogUtils.getmProgress() != null) {
            ProgressDialogUtils.dismissDialog()
            ProgressDialogUtils.showDialog("Printing..", sContext)
        } else {
            ProgressDialogUtils.showDialog("Printing..", sContext)
        }

        getBluetoothDevice(sContext)
        checkCharacterLimitBasedOnDefinedDevice()



        // Handler() binds to the calling thread's Looper, so sendMessage must be called from a
        // thread that has one, such as the main thread.
        Handler().postDelayed(Runnable {
            callDesignatedPrinter(sContext, message)
        }, 500)


    }

    /**
     * Each Bluetooth model requires a matched paired device; if selected_printer fits no branch,
     * nothing is printed.
     */
    private fun callDesignatedPrinter(mContext: Context, message: String) {
        when (selected_printer) {
            PRINTER_T12 -> {

                if(!checkBluetoothDevice(mContext)) {
                    return
                }

                val printerT12 = PrinterT12()
                printerT12.setBluetoothDevice(bluetoothDevice)
                printerT12.createInstance(mContext, message, null, null);

            }
            PRINTER_HONEYWELL -> {

                if(!checkBluetoothDevice(mContext)) {
                    return
                }

                val printerHoneywell = PrinterHoneywell()
                printerHoneywell.setBluetoothDevice(bluetoothDevice)
                printerHoneywell.createInstance(mContext, message, null, null)

            }
            PRINTER_EPSON -> {

                if(!checkBluetoothDevice(mContext)) {
                    return
                }

                val printerEpson = PrinterEpson()
                printerEpson.setBluetoothDevice(bluetoothDevice)
                // This is the companion value captured from Main2Activity.bluetoothService when
                // the companion was first initialised, not the current one.
                printerEpson.setBluetoothService(bluetoothService)
                printerEpson.createInstance(mContext, message, null, null);

            }
            PRINTER_GENERIC -> {

                val printerGeneric = PrinterGeneric()
                // If the app-wide service is already connected, its device is adopted and the text
                // printed through it, ignoring the paired-name match found earlier.
                if(Main2Activity.bluetoothService != null) {
                    // 3 = connected
                    if(Main2Activity.bluetoothService.getState() == 3) {
                        bluetoothDevice = Main2Activity.bluetoothService.getBluetoothDevice()
                        printerGeneric.setBluetoothDevice(bluetoothDevice)
                        printerGeneric.setBluetoothService(Main2Activity.bluetoothService)
                        PrinterGeneric.printText(message)
                        return
                    }
                }



                // Otherwise the generic path falls back to the device found by name matching.
                if(!checkBluetoothDevice(mContext)) {
                    return
                }

                printerGeneric.setBluetoothDevice(bluetoothDevice)
                printerGeneric.createInstance(mContext, message, null)

            }


        }
    }

    /**
     * On failure it also closes the progress dialog opened by sendMessage and shows the
     * no_device_found toast.
     */
    private fun checkBluetoothDevice(sContext: Context): Boolean {
        if (bluetoothDevice == null) {
            ProgressDialogUtils.dismissDialog()
            Toast.makeText(sContext, sContext.getString(R.string.no_device_found), Toast.LENGTH_SHORT).show()
            return false
        } else {
            return true
        }
    }

    /**
     * Examples: Honeywell gives 32, Epson 45, generic at "3 inches" 47; T12 at any width and
     * generic at "2 inches" both give 32.
     */
    private fun checkCharacterLimitBasedOnDefinedDevice() {
        if(selected_printer == PRINTER_HONEYWELL) {
            characterLimit = 32
        } else if(selected_printer == PRINTER_EPSON) {
            characterLimit = 45
        } else {
            if(printer_width == "3 inches"  && selected_printer == PRINTER_GENERIC) {
                characterLimit = 47
            } else {
                characterLimit = 32
            }
        }
    }

    /**
     * Always returns the assembled text; it is sent to the printer only when saveToDBFlag is true.
     * characterLimit is refreshed before any section is built.
     */
    fun printOrder(mContext: Context, salesOrder: SOWithProduct2, flag: String, saveToDBFlag: Boolean): String{
        Timber.d( "printOrder>>>salesOrder\t" + Gson().toJson(salesOrder) )

        mess = ""


        val cache = Cache.getInstance(mContext)
        dbHelper = DBHelper(Constants.getMPID(), mContext)
        // Stored in the shared companion map, so the latest user's settings are seen by every
        // instance.
        dashboardSettingsHash = dbHelper!!.getDashboardSettings(cache.getString("user_id"))
        getPrinterSettingsFromDB(mContext)
        checkCharacterLimitBasedOnDefinedDevice()

        salesOrder.terms

        // The license is reparsed from the raw resource on every call and passed to the header
        // builder.
        license = createSampleLicense(context = mContext)
        val birSalesInvoiceUtils = BIRSalesInvoiceUtils(mContext)
        birSalesInvoiceUtils.setFlag(flag)
        birSalesInvoiceUtils.setPrinterCopyOf(
            printCopyOf)
        birSalesInvoiceUtils.trainingMode = training_mode

        // Sections are appended in a fixed order: header, item lines, VAT summary, footer.
        mess += birSalesInvoiceUtils.createHeaderBIR( license, salesOrder)
        mess += birSalesInvoiceUtils.createItemBodyBIR( salesOrder)
        mess += birSalesInvoiceUtils.createVatInfo( salesOrder)
        mess += birSalesInvoiceUtils.createFooterBIR()

        Timber.d("PRINT SALES INVOICE \n" + mess)


        if(saveToDBFlag) {
            sendMessage(mContext, mess)
        }

        return mess

    }


    /**
     * The file name is the current datestamp, so all calls with the same stamp append to one
     * SuperStore/<stamp>.txt file. "sd_success" becomes "success"; "sd_error" and "sd_failed" pass
     * through unchanged.
     */
    fun insertTextToSD( mess: String): String{

        val fileName: String = GeneralUtils.getDatestamp()
        var result = writeInSDCard(

                mess, fileName)
        if(result == "sd_success") {
            Timber.d("insertTextToSD \n" + mess)
            result = "success"
        }

        return result

    }




    /**
     * Builds the reading text only and never sends it to a printer; it replaces whatever mess
     * held.
     */
    fun printReading(mContext: Context, xzReading: XZReading): String{
        Timber.d( "printOrder>>>salesOrder\t" + Gson().toJson(xzReading) )

        mess = ""
        val birREadingUtils = BIRXZReadingUtils()


        mess = birREadingUtils.createStringReadingForPrint( mContext,xzReading)

        return mess
    }

    /**
     * Unlike the companion version, this also stores the result in the license field.
     */
    fun createSampleLicense(): License {
        license = Companion.createSampleLicense(mContext)
        return license
    }



    /**
     * Returns every entry in the SuperStore folder, newest modification first. If storage is not
     * mounted or listing throws, for example when the folder is missing and listFiles gives null,
     * the list comes back empty.
     */
    fun getAllFilenames(): ArrayList<File> {
        val fileList: ArrayList<File> = ArrayList()
        try {
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val root = File(Environment.getExternalStorageDirectory().toString() + File.separator + "SuperStore/")

                val files = root.listFiles()

                val sortedFiles = files.sortedWith(compareByDescending { it.lastModified() })

                Timber.d( "FILELIST : " + files)

                for (file in sortedFiles) {
                    Timber.d( "file last modified : " + file.lastModified())
                    fileList.add(file)
                }

            }
        } catch (e: Exception) {
            Log.v("marlo", "Error: $e")
            e.printStackTrace()
        }
        return fileList
    }


    /**
     * Writes into a per-day subfolder, SuperStore/<datestamp>/<fileName>.txt under
     * DomainConstants.EXTERNAL_PATH, creating folders and file as needed.
     */
    private fun writeInExternalStorage( messageToWrite: String, fileName: String): String{
        try {
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val root = File(DomainConstants.EXTERNAL_PATH + "/SuperStore/")
                if (!root.exists()) {
                    root.mkdirs()
                }
                val directoryDate = File(
                    DomainConstants.EXTERNAL_PATH + "/SuperStore/" + GeneralUtils.getDatestamp())
                if (!directoryDate.exists()) {
                    directoryDate.mkdirs()
                }

                val gPath = File(DomainConstants.EXTERNAL_PATH + "/SuperStore/" + GeneralUtils.getDatestamp() +
                        "/" + fileName + ".txt")
                if (!gPath.exists()) {
                    gPath.createNewFile()
                }
                // Opened in append mode, so each call adds to the end of the file, followed by
                // "\n\r".
                val fw = FileOutputStream(gPath, true)

                try {
                    val myOutWriter = OutputStreamWriter(fw)
                    try {
                        myOutWriter.append(messageToWrite)
                        myOutWriter.append("\n\r")
                    } finally {
                        myOutWriter.close()
                    }
                } finally {
                    fw.close()
                }
            } else {
                // "sd_error" means storage was not mounted; "sd_failed" means an exception was
                // thrown while writing.
                return "sd_error"
            }

        } catch (e: IOException) {
            Log.v("ERROR IO", "Error: $e")
            e.printStackTrace()
            return "sd_failed"


        } catch (e: Exception) {
            Log.v("ERROR E", "Error: $e")
            e.printStackTrace()
            return "sd_failed"

        }

        return "sd_success"
    }

    /**
     * Same return codes as writeInExternalStorage, but the file sits directly in SuperStore under
     * the external storage root, with no date subfolder.
     */
    private fun writeInSDCard(messageToWrite: String, fileName: String): String{
        try {
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val root =
                    File(Environment.getExternalStorageDirectory().toString() + File.separator + "SuperStore/")
                if (!root.exists()) {
                    root.mkdirs()
                }
                val directoryDate = root.listFiles()

                val gPath =
                    File(Environment.getExternalStorageDirectory().toString() + File.separator + "SuperStore/" + fileName + ".txt")
                if (!gPath.exists()) {
                    gPath.createNewFile()
                }
                // Append mode: repeated writes to one name accumulate, each followed by "\n\r".
                val fw = FileOutputStream(gPath, true)

                try {
                    val myOutWriter = OutputStreamWriter(fw)
                    try {
                        myOutWriter.append(messageToWrite)
                        myOutWriter.append("\n\r")
                    } finally {
                        myOutWriter.close()
                    }
                } finally {
                    fw.close()
                }
            } else {
                return "sd_error"
            }

        } catch (e: IOException) {
            Log.v("WRTIE", "Error: $e")
            e.printStackTrace()
            return "sd_failed"


        } catch (e: Exception) {
            Log.v("adrian", "Error: $e")
            e.printStackTrace()
            return "sd_failed"
        }

        return "sd_success"
    }


    class BadPrinterStateException(message: String?) : Exception(message) {
        companion object {
            const val serialVersionUID: Long = 1L
        }
    }

    /**
     * Members here are static across all instances, so concurrent prints share one device and one
     * character limit.
     */
    companion object {
        private val mContext: Context? = null
        var mPrinter: PrinterInstance? = null
        private val isConnected = false
        private val description = ""
        private val stat_sku=""
        private val stat_imv: ImageView? = null


        /**
         * Set by getBluetoothDevice's name match, or replaced by the connected service's device in
         * the generic path.
         */
        var bluetoothDevice: BluetoothDevice? = null

        const val PRINTER_T12 = "T12"
        const val PRINTER_HONEYWELL = "Honeywell"
        const val PRINTER_EPSON = "Epson TM-m30 Series"
        const val PRINTER_GENERIC = "Generic Printers"

        @JvmField
        var characterLimit  = 32

        private val bluetoothService = Main2Activity.bluetoothService

        /**
         * Filled by printOrder from the dashboard settings of the cached user.
         */
        internal var dashboardSettingsHash: HashMap<String, String> = HashMap()


        /**
         * Reads R.raw.license as UTF-8 text and parses it with Gson into a License. A read error
         * is only logged, so whatever text was read before it is what gets parsed.
         */
        fun createSampleLicense(context: Context): License {

            val inputStream : InputStream
            val writer : Writer


            inputStream = context.resources.openRawResource(R.raw.license)
            writer = StringWriter()
            val buffer = CharArray(1024)

            try {
                val reader: Reader= BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                var n: Int
                // read() returns -1 at end of stream; also{} stores each chunk's length in n so
                // only that many chars from the 1024-char buffer are written.
                while (reader.read(buffer).also { n = it } != -1) {
                    writer.write(buffer, 0, n)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            val jsonString = writer.toString()

            val gson = Gson()
            // An anonymous TypeToken subclass keeps the full License type for Gson.
            val type = object : TypeToken<License>() {}.type
            val license: License = gson.fromJson(jsonString, type)

            return license


        }


    }
}
