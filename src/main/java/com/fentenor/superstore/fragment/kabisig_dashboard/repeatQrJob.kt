/*
 * Runs an endless loop that waits one interval, moves a cached timestamp five minutes forward and
 * redraws the customer QR image from it. The timestamp is stored in the fragment cache under
 * customer_timestamp, so each pass builds on the last saved value. The loop ends only when the
 * coroutine is cancelled.
 */
package com.fentenor.superstore.fragment.kabisig_dashboard

import android.widget.ImageView
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.BarcodeViewerUtils
import com.fentenor.superstore.utils.GeneralUtils
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay

internal suspend fun KabisigDashboardFragment.repeatQrJob(timeInterval: Long) {
    // Because of this first wait, the QR is not regenerated the moment the job starts.
    delay(timeInterval)

    while (true) {
        // Move the stored QR timestamp forward by five minutes and regenerate the code
        val startDate =
            cache?.getString("customer_timestamp", GeneralUtils.getEpoch().toString())!!
        val timestamp = GeneralUtils.getDateStampEpoch(startDate.toLong())
        val newQrCode = Calendar.getInstance(Locale.getDefault())
        newQrCode.timeInMillis = timestamp
        newQrCode.add(Calendar.MINUTE, 5)
        cache?.save("customer_timestamp", newQrCode.getTimeInMillis().toString())

        val epochSeconds = newQrCode.getTimeInMillis().toString()

        var barcode = ""
        // The default payload joins the customer code, the new millisecond timestamp and the
        // customer id with underscores, in the form code_millis_id.
        barcode = cache?.getString("customer_code") + "_"+epochSeconds+"_" +
                cache?.getString("customer_id")

        // A non-empty pw_id replaces the whole payload with pw_id_millis, which drops the customer
        // code and id.
        if (cache?.getString("pw_id") != null) {
            if (cache?.getString("pw_id") != "") {
                barcode = cache?.getString("pw_id")+"_"+ epochSeconds
            }
        }

        BarcodeViewerUtils.setBarcodeToImage(
            mContext,
            barcode,
            requireView().findViewById<ImageView?>(R.id.iv_qr),
            "qrcode_160"
        )

        delay(timeInterval)
    }
}
