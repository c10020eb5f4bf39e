/*
 * Submits an end-of-shift remittance JSON through Retrofit and reports every outcome to the
 * hosting fragment through BIRApiUtilsCallback, with the call flag passed back unchanged. The
 * fragment is cast to that interface at construction. postEndOfShift stores its payload before
 * sending, so retryPopup can resend the same object under the post flag. The stored payload is
 * cleared only when the server message reports success. successPopup and retryPopup are dialogs
 * that the caller opens after reading the callback result.
 */
package com.fentenor.superstore.BIR

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.ProgressDialogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BIRApiUtils(mContext: Context, fragment: Fragment) {

    private var mContext : Context
    private var fragment : Fragment
    /**
     * A fragment that does not implement BIRApiUtilsCallback makes this cast throw
     * ClassCastException when the object is built.
     */
    val callback : BIRApiUtilsCallback = fragment as BIRApiUtilsCallback
    private val cache: Cache = Cache.getInstance(mContext)

    init {
        this.mContext = mContext
        this.fragment = fragment
    }

    companion object {

        /**
         * These flags come back in birUtilsApiResult so the fragment can tell which call finished;
         * retryPopup acts only on POST_FLAG.
         */
        val GET_FLAG = "get"
        val POST_FLAG = "post"
        val PUT_FLAG = "put"
        val DELETE_FLAG = "delete"

    }

    interface BIRApiUtilsCallback {
        fun birUtilsApiResult(callFlag: String, str_return: String)
    }

    /**
     * Holds the last payload sent by postEndOfShift so it can be retried; it is set to null after
     * a success message, and Retry then reposts nothing.
     */
    private var postEndOfShiftJsonObnject: JsonObject? = null

    /**
     * The runnable runs only when OK is pressed, and strReturn is shown on its own line below the
     * fixed text.
     */
    fun successPopup(runnable: Runnable, strReturn: String){
        AlertDialog.Builder(mContext)
            .setTitle("Success")
            .setIcon(mContext.getDrawable(R.drawable.ic_order_received_check))
            .setMessage("Submit successful." + "\n${strReturn}")
            .setPositiveButton("OK",{dialogInterface: DialogInterface, i: Int ->
                runnable.run()
            })
            .show()
    }

    fun retryPopup(callFlag: String, str_return: String){
        AlertDialog.Builder(mContext)
            .setTitle("Failed")
            .setIcon(mContext.getDrawable(R.drawable.ic_cross))
            .setMessage("Unable to Submit." + "\n${str_return}")
            .setPositiveButton("Retry",{dialogInterface: DialogInterface, i: Int ->
                ProgressDialogUtils.showDialog("Submitting Please wait...", mContext)
                // Only the post flag has a stored payload to resend, and the same flag is passed
                // again so the result comes back through the same callback path.
                if (callFlag == POST_FLAG) {
                    postEndOfShiftJsonObnject?.let { postEndOfShift(it, POST_FLAG) }
                }
            })
            .setNegativeButton("Cancel", null)
            .show()
    }

    fun postEndOfShift(jsonObj: JsonObject, callFlag: String) {
        postEndOfShiftJsonObnject = jsonObj
        // The token is read from the cache under "mobile_token" on every call.
        val call = ApiClient.getClient(cache.getString("mobile_token"), mContext)
            .create(ApiInterface::class.java)
            .postEndOfShiftRemittance(jsonObj)
        // The enqueued call runs asynchronously, and Retrofit on Android delivers both callbacks
        // on the main thread.
        call!!.enqueue(object : Callback<Onres_Dynamic2?> {
            override fun onFailure(call: Call<Onres_Dynamic2?>?, t: Throwable) {
                // Network or conversion errors are reported with an "Error : " prefix, or with a
                // fixed text when the throwable has no message.
                if(t.localizedMessage != null) callback.birUtilsApiResult(callFlag, "Error : " + t.localizedMessage)
                else callback.birUtilsApiResult(callFlag, "Error : Fetch Failed.")
            }

            override fun onResponse(
                call: Call<Onres_Dynamic2?>?,
                response: Response<Onres_Dynamic2?>
            ) {
                // Retrofit returns a null body for non-2xx responses, so these are reported as a
                // failed fetch.
                if(response.body() != null){
                    response.body()?.apply {
                        // A non-empty alert takes precedence over message and is reported as an
                        // error.
                        if(this.alert != null && this.alert != ""){
                            callback.birUtilsApiResult(callFlag, "Error : " + this.alert)
                        }
                        else{
                            // Success is detected by the substring "successfully" in message. A
                            // message such as "Remittance posted successfully" clears the stored
                            // payload. Any other message is passed on unchanged without a prefix,
                            // and the payload is kept for retry.
                            if(message.length > 0 && message.contains("successfully")){
                                callback.birUtilsApiResult(callFlag, this.message)
                                postEndOfShiftJsonObnject = null
                            }
                            else
                                callback.birUtilsApiResult(callFlag, message)
                        }

                    }
                }
                else{
                    callback.birUtilsApiResult(callFlag, "Error : Fetch Failed.")
                }
            }

        })
    }
}
