/*
 * Handles the result of the photo-taking activity by passing an OK result's intent to
 * callAppendImage with the code 1.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import android.app.Activity
import androidx.activity.result.ActivityResult

internal class TakePhotoResultCallback(
    private val fragment: PacreditLoanFormPagerFragment,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result?.resultCode == Activity.RESULT_OK) {
            val intent = checkNotNull(result.data)
            // Code 1 marks a taken photo, while PickPhotoResultCallback passes 2; results that are
            // not OK are ignored.
            fragment.callAppendImage(1, intent)
        }
    }
}
