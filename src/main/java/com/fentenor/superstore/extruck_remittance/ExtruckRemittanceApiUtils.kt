/*
 * Wraps two Retrofit calls for remittances, a fetch and an update, each on a client built with the
 * cached mobile_token, and turns every outcome into one string passed to the hosting fragment
 * through ApiUtilsCallback. Each result carries the caller's flag, so the fragment can tell which
 * request produced it. Results arrive later, from the enqueue callbacks. The two dialog helpers
 * let the fragment confirm a success or resend a failed update. A retry with PUT_FLAG reuses the
 * body stored by the last putExtruckRemittance call, so that call must come first.
 */
package com.fentenor.superstore.extruck_remittance

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.R
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.ProgressDialogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ExtruckRemittanceApiUtils(
    private val mContext: Context,
    private val fragment: Fragment
) {

    val cache = Cache.getInstance(mContext)

    interface ApiUtilsCallback {
        fun extruckRemittanceApiResult(callFlag: String, str_return: String)
    }
    /**
     * The cast runs at construction, so a fragment that does not implement ApiUtilsCallback makes
     * the constructor throw ClassCastException.
     */
    val callback: ApiUtilsCallback = fragment as ApiUtilsCallback

    /**
     * The runnable runs only when the user presses OK, and strReturn is shown under the fixed
     * success text.
     */
    fun successPopup(runnable: Runnable, strReturn: String) {
        AlertDialog.Builder(mContext)
            .setTitle("Success")
            .setIcon(mContext.getDrawable(R.drawable.ic_order_received_check))
            .setMessage("Submit successful.\n$strReturn")
            .setPositiveButton("OK") { _, _ ->
                runnable.run()
            }
            .show()
    }

    fun retryPopup(callFlag: String, str_return: String) {
        AlertDialog.Builder(mContext)
            .setTitle("Failed")
            .setIcon(mContext.getDrawable(R.drawable.ic_cross))
            .setMessage("Unable to submit Remittance.\n$str_return")
            .setPositiveButton("Retry") { _, _ ->
                ProgressDialogUtils.showDialog("Submitting Please wait...", mContext)
                // The progress dialog is shown before the request is sent again, and the fragment
                // is left to dismiss it when its result callback fires.
                when (callFlag) {
                    POST_FLAG -> {}
                    // This resends selectedPutJsonObj, so it throws
                    // UninitializedPropertyAccessException if putExtruckRemittance has never been
                    // called on this instance.
                    PUT_FLAG -> putExtruckRemittance(selectedPutJsonObj, callFlag)
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * The hash is passed unchanged to ApiInterface.getExtruckRemittances, and a new client is
     * built on every call.
     */
    fun getExtruckRemittances(callFlag: String, hash: HashMap<String, String>) {
        val apiInterface = ApiClient.getClient(
            cache.getString("mobile_token"), mContext
        ).create(ApiInterface::class.java)

        val call = apiInterface.getExtruckRemittances(hash)
        call.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                response.let {
                    if (it.body() != null) {
                        val jsonResponse = it.body()
                        // Alert on response needed.
                        if (!jsonResponse!!.alert.isNullOrEmpty() && !jsonResponse!!.alert.equals("")) {
                            callback.extruckRemittanceApiResult(callFlag, "Error : ${jsonResponse!!.alert}")
                        }
                        else {
                            val str_result: String = it.body()!!.stringResult
                            // If stringResult is empty, neither callback fires, so the caller
                            // hears nothing back from this request.
                            if (str_result.length > 0) {
                                // Pass the result and its total item count back to the caller
                                callback.extruckRemittanceApiResult(callFlag, it.body()!!.stringResult)
                                // A second callback reports the total with a suffixed flag, so a
                                // call made with "get" produces "get" and then "get_total".
                                callback.extruckRemittanceApiResult(callFlag + "_total", it.body()!!.total_items)
                            }
                        }
                    }
                    else {
                        // Retrofit leaves body() null for a non-2xx response, so any HTTP error
                        // status ends up here.
                        callback.extruckRemittanceApiResult(callFlag, "Error : Fetch Failed.")
                    }
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                // Network or conversion failures land here, and the exception message is used when
                // there is one.
                if (t.localizedMessage != null) {
                    callback.extruckRemittanceApiResult(callFlag, "Error : ${t.localizedMessage}")
                }
                else {
                    callback.extruckRemittanceApiResult(callFlag, "Error : Fetch Failed.")
                }
            }
        })
    }

    /**
     * The flags are plain strings that come back unchanged as callFlag in results, plus "_total"
     * for fetch counts.
     */
    companion object {
        val GET_FLAG = "get"
        val POST_FLAG = "post"
        val PUT_FLAG = "put"
        val DELETE_FLAG = "delete"
    }

    /**
     * Holds the body of the most recent update so that retryPopup can send it again.
     */
    lateinit var selectedPutJsonObj: JsonObject
    fun putExtruckRemittance(jsonObject: JsonObject, callFlag: String) {
        selectedPutJsonObj = jsonObject
        val apiInterface = ApiClient.getClient(
            cache.getString("mobile_token"), mContext
        ).create(ApiInterface::class.java)

        val call = apiInterface.putExtruckRemittances(selectedPutJsonObj)
        call.enqueue(object : Callback<Onres_Dynamic2> {
            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {
                response.let {
                    if (it.body() != null) {
                        val jsonResponse = it.body()

                        // Alert on response needed.
                        if (!jsonResponse!!.alert.isNullOrEmpty() && !jsonResponse!!.alert.equals("")) {
                            callback.extruckRemittanceApiResult(callFlag, "Error :  ${jsonResponse!!.alert}")
                        }
                        else {
                            // The status counts as success if it contains "success" anywhere, and
                            // a null status counts as a failure.
                            if (jsonResponse.status?.contains("success") == true) {
                                // A non-empty message is preferred; otherwise stringReturn is
                                // reported.
                                if (!jsonResponse.message.isNullOrEmpty() && !jsonResponse.message.equals("") ) {
                                    callback.extruckRemittanceApiResult(callFlag, jsonResponse.message)
                                }
                                else {
                                    callback.extruckRemittanceApiResult(callFlag, jsonResponse.stringReturn)
                                }
                            }
                            else {
                                // A status without "success" and with no alert is reported as the
                                // text "Error" followed directly by stringReturn.
                                callback.extruckRemittanceApiResult(callFlag, "Error"+ jsonResponse.stringReturn)
                            }
                        }
                    }
                    else {
                        callback.extruckRemittanceApiResult(callFlag, "Error : Submit Failed.")
                    }

                }

            }

            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                if (t.localizedMessage != null) {
                    callback.extruckRemittanceApiResult(callFlag, "Error : ${t.localizedMessage}")
                }
                else {
                    callback.extruckRemittanceApiResult(callFlag, "Error : Submit Failed.")
                }
            }
        })
    }

}
