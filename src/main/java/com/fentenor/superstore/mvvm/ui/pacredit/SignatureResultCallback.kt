/*
 * Handles the signature activity's result: when the result is OK and "status" equals "done",
 * ignoring case, the Base64 "filestring" extra is decoded into a Bitmap and shown.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import com.fentenor.superstore.utils.GeneralUtils

internal class SignatureResultCallback(
    private val fragment: PacreditLoanFormPagerFragment,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result?.resultCode == Activity.RESULT_OK) {
            val intent = checkNotNull(result.data)
            // A missing intent or missing extras throws IllegalStateException.
            val data = checkNotNull(intent.extras)
            // A missing status is null, so equals returns false and nothing is shown.
            if(data.getString("status").equals("done", ignoreCase = true)) {
                // The decoded image may be null, and displayImage receives it as it is.
                val img: Bitmap? = GeneralUtils.decodeBase64(data.getString("filestring"))
                fragment.displayImage(img)
            }
        }
    }
}
