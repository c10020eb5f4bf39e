/*
 * WorkManager job that only writes a debug log line and returns success, so WorkManager marks it
 * finished and does not retry it.
 */
package com.fentenor.superstore.avisoserver

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

class AvisoWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    override fun doWork(): Result {
        Log.d(TAG, "Performing long running task in scheduled job")
        return Result.success()
    }

    companion object {
        private const val TAG = "AvisoWorker"

    }
}
