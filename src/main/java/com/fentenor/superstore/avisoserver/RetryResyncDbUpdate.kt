/*
 * Retries the SQL download, handing PackEventNotification the application context.
 */
package com.fentenor.superstore.avisoserver

import android.content.Context

// Retry Resync Database Update
suspend fun retryResyncDbUpdate(context: Context){
    PackEventNotification.retryDownloadSQL(context.applicationContext)
}
