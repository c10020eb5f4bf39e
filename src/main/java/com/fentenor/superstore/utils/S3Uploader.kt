/*
 * Uploads a list of local files to an S3 bucket on a background coroutine and reports to a
 * listener on the main thread. beginUpload shows a toast and stops on a null list; otherwise
 * uploadTaskOnBackground puts each file under a key built from directory, id and the file's name.
 * It reports a running count after each file, then hands the collected keys to onUploadComplete.
 * s3UploaderListener must be set before beginUpload, since it is dereferenced with !!.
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

class S3Uploader(val context: Context, val bucketName: String,
                     val directory: String, val id: String
)
{

    var s3UploaderListener: S3UploaderListener? = null

    fun beginUpload(filePaths: List<String>?) {
        if(filePaths==null){
            Toast.makeText(context, "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show()
            return
        }

        uploadTaskOnBackground(filePaths)
    }

    private fun uploadTaskOnBackground(filePaths: List<String>){
        GlobalScope.launch {

            val filenameArray: MutableList<String> = mutableListOf()

            try {
                for (i in filePaths.indices){

                    val filename_array: List<String> = filePaths[i].split("/")
                    // The key uses the text after the last slash, so "/sdcard/pics/b.jpg" with
                    // directory "img" and id "7" becomes "img/7_b.jpg".
                    val last: String = if(filename_array.isNotEmpty()){ filename_array.last() }else{ "${System.currentTimeMillis()}.jpg" }
                    val filePath = directory + "/" + id + "_" + last

                    val s3Client = S3Util.getS3Client(context)
                    val file = File(filePaths[i])
                    s3Client.putObject(PutObjectRequest(bucketName, filePath, file))
                    filenameArray.add(filePath)

                    withContext(Dispatchers.Main) {
                        // i+1 is the number of files uploaded so far, counting from 1.
                        s3UploaderListener!!.onUploadProgressUpdate(i+1)
                    }
                }
            } catch (exception: Exception) {
                // Any failure empties the list, so onUploadComplete gets no keys even if earlier
                // files were already stored.
                filenameArray.clear()
            }
            withContext(Dispatchers.Main) {
                s3UploaderListener!!.onUploadComplete(filenameArray)
            }
        }
    }
}
