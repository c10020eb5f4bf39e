/*
 * Uploads local files to an S3 bucket and reports results to a listener on the main thread.
 * beginUpload rejects a null list, then a coroutine uploads the files one by one, calling
 * onUploadProgressUpdate after each success and onUploadComplete once at the end; the listener
 * must be set beforehand.
 */
package com.fentenor.superstore.utils

import android.content.Context
import android.widget.Toast
import com.amazonaws.services.s3.model.PutObjectRequest
import com.fentenor.superstore.Interface.S3UploaderListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class S3Downloader(
    val context: Context,
    val bucketName: String,
    val directory: String,
    val id:String
) {

    var s3UploaderListener: S3UploaderListener? = null

    fun beginUpload(filePaths: List<String>?) {
        if (filePaths==null){
            Toast.makeText(context, "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show()
            return
        }
        uploadTaskOnBackground(filePaths)
    }

    private fun uploadTaskOnBackground(filePaths: List<String>) {
        GlobalScope.launch {
            val awsKeyPaths = arrayListOf<String>()
            for(index in filePaths.indices) {
                val split  = filePaths[index].split("/")
                val filename = if(split.isNotEmpty()){
                    split[split.size - 1]
                }else{
                    "${System.currentTimeMillis()}.jpg"
                }
                // Example: directory "photos", id "7" and "/sdcard/a.jpg" give the key
                // "photos/7_a.jpg".
                val path = "$directory/${id}_${filename}"
                val s3 = S3Util.getS3Client(context)
                val file  = File(filePaths[index])

                try {
                    val request = PutObjectRequest(bucketName, path, file)
                    // putObject blocks, so it runs on the launch's default background dispatcher,
                    // not on Main.
                    s3.putObject(request)
                    awsKeyPaths.add(path)
                    withContext(Dispatchers.Main) {
                        // Passes the 1-based count of files uploaded so far, for example 2 after
                        // the second file.
                        s3UploaderListener!!.onUploadProgressUpdate(index + 1)
                    }
                }catch (ex: java.lang.Exception) {
                    // a failed upload discards every key collected so far
                    awsKeyPaths.clear()
                    // Stops at the first failure, so onUploadComplete then receives an empty list.
                    break
                }
            }

            withContext(Dispatchers.Main) {
                s3UploaderListener!!.onUploadComplete(awsKeyPaths)
            }
        }
    }
}
