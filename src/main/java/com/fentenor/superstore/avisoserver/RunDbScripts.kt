/*
 * Runs every downloaded database script recorded in the cache in key order, then clears the
 * download records and broadcasts completion. The db_files_downloaded cache entry holds a JSON map
 * from key to file path. Each path that is a regular file is executed through DBHelper and then
 * deleted. Afterwards the three download-tracking cache entries are reset, the progress dialog is
 * dismissed, and Main2Activity.MESSAGE_NOTIF is broadcast locally. The return value reports
 * whether that broadcast matched any receiver.
 */
package com.fentenor.superstore.avisoserver

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.Main2Activity
import com.fentenor.superstore.utils.ProgressDialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.util.HashMap
import java.util.LinkedHashMap

// Run All DB Scripts
internal  suspend fun runDbScripts(applicationContext: Context): Boolean{
    delay(500)
    val cache = Cache.getInstance(applicationContext)

    val type = object : TypeToken<HashMap<String, String>>() {}.getType()
    val gson = Gson()
    val hashMap: HashMap<String,String> =
        gson.fromJson(cache.getString("db_files_downloaded", "{}"), type)

    val sortedHashMap = LinkedHashMap<String, String>()
    val db = DBHelper.getInstance(Constants.getMPID(), applicationContext)

    // Keys sort as strings, so key "10" runs before key "2".
    hashMap.entries.sortedBy { it.key }
        .forEach { sortedHashMap[it.key] = it.value }

    var site_index = 1
    for ((key, value) in sortedHashMap) {
        val file = File(value)

        if (file.isFile) {
            Timber.d(
                "update dialog"
            )
            // showDialog touches the UI, so it runs on the main dispatcher, while the script work
            // stays on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                ProgressDialogUtils.showDialog(
                    "Updating Please wait..", applicationContext, false
                )
            }
            delay(500)
            Timber.d("run db script")
            db.rundbscript(file)
            Timber.d("runSql2 IS FILE AND EXECURED " + file.path)
            file.delete()
        }else {
            Timber.d("runSql2 NOT FILE ")
        }
        site_index++
    }

    cache.save("db_files_downloaded", "{}")
    cache.save("db_files_download_failed", "{}")
    cache.save("db_files", "{}")

    ProgressDialogUtils.dismissDialog()

    val map = HashMap<String, String>()
    map.put("actionName", "done")
    val receiver: Intent = Intent(Main2Activity.MESSAGE_NOTIF)
    receiver.putExtra("flag", "sqldownload_update")
    receiver.putExtra("message", Gson().toJson(map))
    return LocalBroadcastManager.getInstance(applicationContext)
        .sendBroadcast(receiver)
}
