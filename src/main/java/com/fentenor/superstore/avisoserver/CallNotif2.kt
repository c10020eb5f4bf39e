/*
 * Turns a push notification into JSON and passes it to
 * PackEventNotification.callDownloadPartialFile, together with a flag for whether the map already
 * holds totalWorkers entries.
 */
package com.fentenor.superstore.avisoserver

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ibm.cloud.eventnotifications.destination.android.ENSimplePushNotification
import com.fentenor.superstore.Cache

suspend fun callNotif2(context: Context, cache : Cache, filename : String, message : ENSimplePushNotification, jsonObject: JsonObject, myHashmap: HashMap<String, String>, totalWorkers: Int){
    val message = Gson().toJson(message)
    // True only when the key count equals totalWorkers exactly; for example, 3 keys with
    // totalWorkers 3 gives true, and 2 keys gives false.
    val isAlreadyGot = myHashmap.keys.size==totalWorkers
    PackEventNotification.callDownloadPartialFile(context, cache, filename, message, jsonObject, isAlreadyGot)
}
