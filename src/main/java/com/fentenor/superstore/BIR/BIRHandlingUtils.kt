/*
 * Checks the device's e-journal state against the license data while a progress dialog is shown.
 * verifyDeviceStatus shows the dialog, runs checkViewEjournals on the IO dispatcher and then
 * dismisses the dialog on Main. checkViewEjournals reads the license row through DBHelper and the
 * newest file in the SuperStore folder on external storage.
 */
package com.fentenor.superstore.BIR

import android.content.Context
import android.os.Environment
import android.util.Log
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Constants
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BIRHandlingUtils(mContext: Context) {

    private val mcontext = mContext
    /**
     * DBHelper is opened for the MPID returned by Constants.
     */
    var dbHelper = DBHelper(Constants.getMPID(), mContext)

    fun verifyDeviceStatus(){
        ProgressDialogUtils.showDialog("Verifiying Device Status ...", mcontext, false)

        // A new scope is created for each call and is not tied to any lifecycle. Database and file
        // work stays off the main thread, and dismissal switches back to Main because dialogs must
        // be handled on the UI thread.
        CoroutineScope(Dispatchers.IO).launch {
            checkViewEjournals(mcontext)
            withContext(Dispatchers.Main) { ProgressDialogUtils.dismissDialog() }
        }
    }

    suspend fun checkViewEjournals(mcontext: Context) {

        // An empty last_date_modified is treated as the license having no recorded date.
        val license = dbHelper.getLicense(null)
        val listFIles = ejournalFileAvailable()

        if(listFIles.size > 0 && license.last_date_modified != ""){
            val fileLastDateEpoch = GeneralUtils.getDateEpoch(listFIles[0].lastModified())
            val BirLastDateFromDbEPoch = GeneralUtils.getDateEpoch(license.last_date_modified)
            return
        }
        else{
            if (license.last_date_modified == ""){
                return
            }
        }
    }

    private fun checkTransactionAllSynced(): Boolean {
        val initialDate = GeneralUtils.getDatestamp()
        return true

    }

    private fun ejournalFileAvailable(): ArrayList<File> {
        val arrList = ArrayList<File>()
        try {
            // When external storage is not mounted, the method returns an empty list.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val directory = File(Environment.getExternalStorageDirectory().toString() + File.separator + "SuperStore" + "/")
                //create the directory if it does not exist yet
                if (!directory.exists()) {
                    // On a newly created folder, listFiles gives an empty array, so the list comes
                    // back empty.
                    directory.mkdirs()
                }

                // listFiles can return null for an unreadable path. Sorting null then throws,
                // which the catch turns into an empty result.
                val files = directory.listFiles()
                // newest file first; only the most recently modified one is returned
                val sortedFiles = files.sortedByDescending { it.lastModified() }

                if(sortedFiles.size > 0)
                    // The list holds at most one file. For example, with files modified at 100 and
                    // 200, only the file modified at 200 is returned.
                    arrList.add(sortedFiles[0])

                return arrList
            }
        } catch (e: Exception) {
            // Any failure is logged, and control falls through to return the list as it stands.
            Log.v("sssss", "Error: $e")
            e.printStackTrace()
        }
        return arrList
    }
}
