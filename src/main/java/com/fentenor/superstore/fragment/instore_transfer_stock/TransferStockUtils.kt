/*
 * Runs the stock-transfer network calls for a hosting fragment and reports every outcome back to
 * it as a string through `TransferStockUtilsCallBack`. The two fetch methods add user and store
 * parameters from `Cache` and queue `getTransferStocks`. They deliver the result under the
 * caller's flag and the item total under that flag plus "_total". `postTransfer` stamps a body
 * once and keeps it in `submittedTransferStockObject`, so `retryPopup` can resend the same object.
 * `successPopup` clears it, which lets the next submission be stamped anew.
 */
package com.fentenor.superstore.fragment.instore_transfer_stock

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.MainActivityUtils
import com.fentenor.superstore.utils.ProgressDialogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment is cast to the callback interface when the object is built, so a fragment that does
 * not implement it makes construction throw ClassCastException.
 */
class TransferStockUtils(private var mContext: Context, private var fragment: Fragment) {
    /**
     * A non-null value means a stamped submission is pending. `postTransfer` sets it and the OK
     * button of `successPopup` clears it.
     */
    private var submittedTransferStockObject: JsonObject? = null
    private val TAG = "TransferStockUtils"
    val callback: TransferStockUtilsCallBack = fragment as TransferStockUtilsCallBack

    /**
     * These are the `callFlag` values that callers pass; `retryPopup` resends only for
     * `POST_FLAG`.
     */
    companion object {
        val GET_FLAG_DETAIL = "get_detail"
        val GET_FLAG = "get"
        val POST_FLAG = "post"
        val PUT_FLAG = "put"
        val DELETE_FLAG = "delete"
    }

    val cache = Cache.getInstance(mContext)
    /**
     * Built once at construction with the token cached at that moment; only `postTransfer` uses
     * it.
     */
    val apiService = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(
        ApiInterface::class.java)

    fun getSubmittedTransferStockObject(): JsonObject? {
        return submittedTransferStockObject
    }

    fun setSubmittedTransferStockObject(submittedTransferStockObject: JsonObject?) {
        this.submittedTransferStockObject = submittedTransferStockObject
    }

    /**
     * Writes four keys into the caller's map, replacing any values already under those keys,
     * before queuing the request. A successful response gives two callbacks: the result under
     * `callFlag`, then the total under `callFlag` plus "_total".
     */
    fun getTransfer(hash: HashMap<String, String>, callFlag: String) {
        hash.put("db_identifier", Constants.DB_IDENTIFIER)
        hash.put("mobile", "1")
        hash.put("user_id", cache.getString("user_id"))
        hash.put("store_id", cache.getString("store_id"))
        val call = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface::class.java).getTransferStocks(hash)
        call.enqueue(object : Callback<Onres_Dynamic> {
            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                // Failures report the throwable's message where there is one, otherwise a fixed
                // text; both start with "Error".
                if (t.localizedMessage != null) {
                    callback.transferStockUtilsResult(callFlag, "Error : ${t.localizedMessage}")
                } else {
                    callback.transferStockUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                if (response.body() != null) {
                    val responseObject = response.body()!!
                    // A null or empty alert means the server reported no error; any other alert
                    // text becomes an "Error" string.
                    if (responseObject.alert == null || responseObject.alert == "") {
                        // With no alert and an empty `stringResult`, no callback is made at all.
                        if (responseObject.stringResult.length > 0) {
                            callback.transferStockUtilsResult(callFlag, responseObject.stringResult)
                            // For example, `callFlag` "get" sends the total under "get_total".
                            callback.transferStockUtilsResult(callFlag + "_total", responseObject.total_items)
                        }
                    } else {
                        callback.transferStockUtilsResult(callFlag, "Error : ${responseObject.alert}")
                    }
                } else {
                    callback.transferStockUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }
        })
    }

    /**
     * Sends the same parameters to the same `getTransferStocks` endpoint as `getTransfer`; results
     * are told apart only by the `callFlag` the caller passes, such as `GET_FLAG_DETAIL`.
     */
    fun getTransferDetails(hash: HashMap<String, String>, callFlag: String) {
        hash.put("db_identifier", Constants.DB_IDENTIFIER)
        hash.put("mobile", "1")
        hash.put("user_id", cache.getString("user_id"))
        hash.put("store_id", cache.getString("store_id"))
        val call = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface::class.java).getTransferStocks(hash)
        call.enqueue(object : Callback<Onres_Dynamic> {
            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                if (t.localizedMessage != null) {
                    callback.transferStockUtilsResult(callFlag, "Error : ${t.localizedMessage}")
                } else {
                    callback.transferStockUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                if (response.body() != null) {
                    val responseObject = response.body()!!
                    if (responseObject.alert == null || responseObject.alert == "") {
                        if (responseObject.stringResult.length > 0) {
                            callback.transferStockUtilsResult(callFlag, responseObject.stringResult)
                            callback.transferStockUtilsResult(callFlag + "_total", responseObject.total_items)
                        }
                    } else {
                        callback.transferStockUtilsResult(callFlag, "Error : ${responseObject.alert}")
                    }
                } else {
                    callback.transferStockUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }
        })
    }

    /**
     * Stamping happens only while no submission is pending. A retry passes the stored object
     * itself, so the guard skips stamping and the same `s_id` is sent again.
     */
    fun postTransfer(jsonobjct: JsonObject, callFlag: String) {
        if (submittedTransferStockObject == null) {
            jsonobjct.addProperty("db_identifier", Constants.DB_IDENTIFIER)
            jsonobjct.addProperty("mobile", "1")
            jsonobjct.addProperty("user_id", cache.getString("user_id"))
            jsonobjct.addProperty("store_id", cache.getString("store_id"))
            // A caller-supplied `transfer_type` is kept; only a missing one gets the default.
            if (!jsonobjct.has("transfer_type")) {
                jsonobjct.addProperty("transfer_type", "extruck_transfer")
            }
            jsonobjct.addProperty("warehouse_db_name", cache.getString("warehouse_db_name"))
            // A fresh UUID is made for each new submission and stays the same across retries of
            // it.
            jsonobjct.addProperty("s_id", GeneralUtils.createUUID())
            jsonobjct.addProperty("document_db_name", cache.getString("document_db_name"))
            // `sales_agent_info` is removed before the object is stored and sent.
            jsonobjct.remove("sales_agent_info")
            submittedTransferStockObject = jsonobjct
        }

        // for store on wheels
        val mainActivityUtils = MainActivityUtils(mContext)
        // The `product_details` array is parsed into JSON objects before sending; this list is
        // used only after a successful response.
        val inventoryList: List<JsonObject> = Gson().fromJson(jsonobjct.get("product_details"), object: TypeToken<List<JsonObject>>(){}.type)

        val call = apiService.postTransfer(jsonobjct)
        call.enqueue(object : Callback<Onres_Dynamic2> {
            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                if (t.localizedMessage != null) {
                    callback.transferStockUtilsResult(callFlag, "Error : ${t.localizedMessage}")
                } else {
                    callback.transferStockUtilsResult(callFlag, "Error : Submit Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {
                if (response.body() != null) {
                    val responseObject = response.body()!!
                    if (responseObject.alert == null || responseObject.alert == "") {
                        // This is a substring match, so a status such as "partial_success" also
                        // counts. A null status fails the check and goes to the error branch.
                        if (responseObject.status?.contains("success") == true) {
                            // A non-empty `message` takes priority over `stringReturn` as the
                            // success text.
                            if (responseObject.message != null && responseObject.message != "") {
                                callback.transferStockUtilsResult(callFlag, responseObject.message)
                            } else {
                                callback.transferStockUtilsResult(callFlag, responseObject.stringReturn)
                            }

                            // The store-on-wheels inventory is updated only after the success text
                            // has been delivered to the callback.
                            mainActivityUtils.updateStoreOnWheelsInv(inventoryList)
                        } else {
                            // The "Error" prefix is joined to `stringReturn` with no separator.
                            callback.transferStockUtilsResult(callFlag, "Error" + responseObject.stringReturn)
                        }
                    } else {
                        callback.transferStockUtilsResult(callFlag, "Error :  ${responseObject.alert}")
                    }
                } else {
                    callback.transferStockUtilsResult(callFlag, "Error : Submit Failed.")
                }
            }
        })
    }

    /**
     * Pressing OK clears the pending submission, so the next `postTransfer` call stamps a new body
     * with a new `s_id`, then runs the caller's runnable.
     */
    fun successPopup(runnable: Runnable, strReturn: String) {
        AlertDialog.Builder(mContext)
            .setTitle("Success")
            .setIcon(mContext.getDrawable(R.drawable.ic_order_received_check))
            .setMessage("Transferring Stocks successful.\n" + strReturn)
            .setPositiveButton("OK") { _, _ ->
                submittedTransferStockObject = null
                runnable.run()
            }
            .show()
    }

    /**
     * Cancel leaves `submittedTransferStockObject` set. Retry shows a progress dialog and then
     * resends only for `POST_FLAG`.
     */
    fun retryPopup(callFlag: String, str_return: String) {
        AlertDialog.Builder(mContext)
            .setTitle("Failed")
            .setIcon(mContext.getDrawable(R.drawable.ic_cross))
            .setMessage("Unable to submit Transfer Stocks.\n" + str_return)
            .setPositiveButton("Retry") { _, _ ->
                ProgressDialogUtils.showDialog("Submitting Please wait...", mContext)
                when (callFlag) {
                    POST_FLAG -> {
                        // The `!!` needs a pending submission, meaning `postTransfer` has run and
                        // `successPopup` has not yet cleared it.
                        postTransfer(submittedTransferStockObject!!, POST_FLAG)
                    }
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * The single method receives the flag of the call and either the result text or a message
     * starting with "Error".
     */
    interface TransferStockUtilsCallBack {
        fun transferStockUtilsResult(callFlag: String, str_return: String)
    }
}
