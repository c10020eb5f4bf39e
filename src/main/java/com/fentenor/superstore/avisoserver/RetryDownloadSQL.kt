/*
 * Retries every download listed in the cached db_files_download_failed map, which uses the same
 * "name|||path" format as downloadPartialFile. Each success adds its temp file path to
 * db_files_downloaded, and each failure writes its entry back into the failed map. Both callbacks
 * bump a shared completed counter, and a broadcast with flag "sqldownload" and an empty message
 * goes out when that counter reaches the snapshot's entry count. If the failed map is empty, no
 * download starts and nothing is broadcast.
 */
package com.fentenor.superstore.avisoserver

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Main2Activity
import timber.log.Timber
import java.io.File

fun retryDownloadSQL(cache: Cache, context: Context){
    val type = object : TypeToken<HashMap<String, String>>() { }.type
    // This snapshot is read once and drives both the loop and the completion check. Later cache
    // writes do not change its size.
    val db_files_download_failed = Gson().fromJson<HashMap<String, String>>(cache.getString("db_files_download_failed", "{}"), type)
    var count = 0
    var completed = 0

    db_files_download_failed.forEach { key, _ ->
        count++
        // entries are stored as "<db name>|||<storage path>"
        val fbPathGZ = db_files_download_failed[key]!!.split("|||")[1]
        val db_name = db_files_download_failed[key]!!.split("|||")[0]
        val reference = Firebase.storage.reference
        val storage1 = reference.child(fbPathGZ)
        val storage1Downloaded = File.createTempFile(db_name, "sql")

        storage1.getFile(storage1Downloaded).addOnSuccessListener {
            var db_files_downloaded = Gson().fromJson<HashMap<String, String>>(cache.getString("db_files_downloaded", "{}"), type)
            Timber.d("DOWNLOADED FILE : $key > ${storage1Downloaded.absolutePath}")
            db_files_downloaded[key] = storage1Downloaded.absolutePath
            cache.save("db_files_downloaded",Gson().toJson(db_files_downloaded))
            Timber.d("callDownloadPartialFile COMPLETED "+storage1Downloaded.absolutePath)
            // Successes and failures share one counter; for example, with 3 failed entries the
            // broadcast fires on the third callback, whatever the outcomes were.
            if(++completed==db_files_download_failed.keys.size){
                val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                intent.putExtra("flag", "sqldownload")
                intent.putExtra("message", "")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }.addOnFailureListener{
            // The failed map is read from the cache again so the entry goes onto its current
            // contents, not onto the snapshot.
            var db_files_failed_saved = Gson().fromJson<HashMap<String, String>>(cache.getString("db_files_download_failed", "{}"), type)
            Timber.d("DOWNLOAD FAILED : $key > ${storage1Downloaded.absolutePath}")
            db_files_failed_saved[key] = db_files_download_failed[key]!!
            cache.save("db_files_download_failed",Gson().toJson(db_files_failed_saved))
            // This is the same completion check as in the success path, so a failure also counts
            // toward triggering the broadcast.
            if(++completed==db_files_download_failed.keys.size){
                val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                intent.putExtra("flag", "sqldownload")
                intent.putExtra("message", "")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }

    }
}
