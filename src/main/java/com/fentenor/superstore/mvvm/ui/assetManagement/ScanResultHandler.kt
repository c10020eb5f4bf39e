/*
 * Handles the scanner activity's result. On RESULT_OK it shows the scanned-data panel, cleans the
 * barcode and serial number extras, and asks the page to look up that asset. Any other result code
 * is ignored.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult

class ScanResultHandler(private val page: AssetReportAssignPage) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            page.binding.relScannedData.visibility = View.VISIBLE

            // Strip the group separator character that some scanners append
            var barcode = result.data!!.extras!!.get("barcode").toString()
            if (barcode.contains("\u001D")) barcode = barcode.replace("\u001D", "")

            // The serial number is cleaned the same way as the barcode, so both reach getAsset
            // without that character.
            var serialNumber = result.data!!.extras!!.get("serialNumber").toString()
            if (serialNumber.contains("\u001D")) serialNumber = serialNumber.replace("\u001D", "")

            page.getAsset(barcode, serialNumber)
        }
    }
}
