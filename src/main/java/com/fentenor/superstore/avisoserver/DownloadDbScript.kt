/*
 * Downloads a SQL script named by a push notification's payload from Firebase Storage into a
 * temporary file and runs it against the local database. The payload is parsed as JSON, and its
 * storageRef value selects the storage path. The download task is returned at once, while its
 * listeners finish the work later: success runs the script, and both success and failure remove
 * the temporary file.
 */
package com.fentenor.superstore.avisoserver

import android.content.Context
import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.StorageTask
import com.google.firebase.storage.ktx.storage
import com.ibm.cloud.eventnotifications.destination.android.ENSimplePushNotification
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.superstore.Constants
import com.fentenor.superstore.utils.GeneralUtils
import timber.log.Timber
import java.io.File

internal suspend fun downloadDbScript(context: Context, message: ENSimplePushNotification): StorageTask<FileDownloadTask.TaskSnapshot> {
    val payload = message.payload
    Timber.d("PACKNORIF callDownloadSQL >>>>$payload")
    val jo = GeneralUtils.getJsonObject(
        payload.toString(),
    )

    val flag = jo["flag"].asString

    Log.d(PackEventNotification.TAG, "PAYLOAD :$payload")
    val STORAGE_REFERENCE = jo["storageRef"].asString
    val ON_RECEIVE = jo["onReceive"].asString
    val ON_SUCCESS = jo["onSuccess"].asString

    Log.d(PackEventNotification.TAG, "STORAGE_REFERENCE :$STORAGE_REFERENCE")

    val storage = Firebase.storage
    val pathReference = storage.reference.child(STORAGE_REFERENCE)

    // createTempFile places the file in the default temp directory and appends the suffix exactly
    // as given, with no dot added.
    val localFile = File.createTempFile("dbscript", "sql")

    val task = pathReference.getFile(localFile)
        .addOnSuccessListener {
            Log.d(PackEventNotification.TAG, "DATABASE SCRIPT CREATED!!!")
            val db = DBHelper.getInstance(Constants.getMPID(), context)
            // The finally block deletes the temporary file even when running the script throws.
            try {
                db.rundbscript(localFile)
            } finally {
                localFile.delete()
            }
        }.addOnFailureListener {
            Timber.d("Error ${it.message}")
            localFile.delete()
        }

    return task
}
