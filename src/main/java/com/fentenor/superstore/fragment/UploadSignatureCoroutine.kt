/*
 * After an upload, records the signer's name under "signed_by" in customer and closes the progress
 * dialog.
 */
package com.fentenor.superstore.fragment

import com.fentenor.superstore.utils.ProgressDialogUtils

import java.io.File

import timber.log.Timber

fun OrderSummaryFragment.uploadSignatureCoroutine(file: File, signed_name: String) {
    Timber.d("Upload Done. " + file.name)
    // The !! throws if customer is null.
    customer!!.put("signed_by", signed_name)
    ProgressDialogUtils.dismissDialog()
}
