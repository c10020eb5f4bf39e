/*
 * Handles the result of the photo-pick activity by passing an OK result's intent to
 * callAppendImage with the code 2.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class PickPhotoResultCallback(
    private val fragment: PacreditLoanFormPagerFragment,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result?.resultCode == Activity.RESULT_OK) {
            // Results other than RESULT_OK are ignored, and an OK result without an intent throws
            // IllegalStateException.
            val intent = checkNotNull(result.data)
            fragment.callAppendImage(2, intent)
        }
    }
}
