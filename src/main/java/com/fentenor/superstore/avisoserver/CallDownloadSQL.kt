/*
 * Hands a received push notification and its context straight on to PackEventNotification.runSql2,
 * unchanged.
 */
package com.fentenor.superstore.avisoserver

import android.content.Context
import com.ibm.cloud.eventnotifications.destination.android.ENSimplePushNotification

suspend fun callDownloadSQL(message: ENSimplePushNotification, context : Context){
    PackEventNotification.runSql2(message, context)
}
