/*
 * Downloads one SQL file from Firebase Storage into a temp file, looking up its storage path in
 * the cached db_files map. On success it records the local path under db_files_downloaded. On
 * failure it copies the original entry into db_files_download_failed, which is the map
 * retryDownloadSQL reads. In either case, when isAlreadyGot is true, it sends a local broadcast
 * with action Main2Activity.MESSAGE_NOTIF, flag "sqldownload" and the given message.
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

fun downloadPartialFile(cache: Cache, filename: String, isAlreadyGot: Boolean, message: String, context : Context){

    val type = object : TypeToken<HashMap<String, String>>() {}.type
    // A missing db_files key falls back to an empty JSON object, so a fresh cache yields an empty
    // map.
    val db_files = Gson().fromJson<HashMap<String, String>>(cache.getString("db_files", "{}"), type)

    // A filename with no db_files entry is skipped: nothing is downloaded, recorded or broadcast.
    if(db_files[filename]!=null){
        // entries are stored as "<db name>|||<storage path>"
        val fbPathGZ = db_files[filename]!!.split("|||")[1]
        val db_name = db_files[filename]!!.split("|||")[0]
        val reference = Firebase.storage.reference
        val storage1 = reference.child(fbPathGZ)
        // The suffix is used as given, so the name ends in "sql" with no dot. File.createTempFile
        // also rejects a prefix shorter than three characters.
        val storage1Downloaded = File.createTempFile(db_name, "sql")

        storage1.getFile(storage1Downloaded).addOnSuccessListener {
            // The map is read from the cache again inside the callback, so entries saved by other
            // downloads that finished earlier are kept.
            var db_files_downloaded = Gson().fromJson<HashMap<String, String>>(cache.getString("db_files_downloaded", "{}"), type)
            Timber.d("DOWNLOADED FILE : $filename > ${storage1Downloaded.absolutePath}")
            db_files_downloaded[filename] = storage1Downloaded.absolutePath
            cache.save("db_files_downloaded",Gson().toJson(db_files_downloaded))
            Timber.d("callDownloadPartialFile COMPLETED "+storage1Downloaded.absolutePath)

            if(isAlreadyGot){
                val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                intent.putExtra("flag", "sqldownload")
                intent.putExtra("message", message)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }.addOnFailureListener{
            // The raw "name|||path" value is stored here, not the temp path, so a later retry can
            // rebuild the storage reference from it.
            var db_files_download_failed = Gson().fromJson<HashMap<String, String>>(cache.getString("db_files_download_failed", "{}"), type)
            Timber.d("DOWNLOAD FAILED : $filename > ${storage1Downloaded.absolutePath}")
            db_files_download_failed[filename] = db_files[filename]!!
            cache.save("db_files_download_failed",Gson().toJson(db_files_download_failed))

            if(isAlreadyGot){
                val intent = Intent(Main2Activity.MESSAGE_NOTIF)
                intent.putExtra("flag", "sqldownload")
                intent.putExtra("message", message)
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }

}
