/*
 * A stateless (Int) -> Unit callback that debug-logs each upload progress value.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import timber.log.Timber

internal object UploadProgressLogger : Function1<Int, Unit>{
    override fun invoke(progress: Int) {
        Timber.d("Upload Progress:$progress")
    }
}
