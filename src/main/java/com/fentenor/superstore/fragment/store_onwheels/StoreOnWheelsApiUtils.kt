/*
 * Wraps the store-on-wheels REST calls (list, create, update, delete, stock and sales lookups) and
 * reports every outcome to the hosting fragment as a (callFlag, string) pair. Each public method
 * reads the mobile token from Cache, builds an ApiInterface client with it, and enqueues the
 * request asynchronously, so results arrive later through StoreOnWheelsApiUtilsCallBack rather
 * than as return values. Every failure path sends a string beginning with "Error", so the receiver
 * tells success from failure by that prefix. List-style fetches send more than one callback per
 * request, the extra ones under flags made by appending a suffix to callFlag.
 */
package com.fentenor.superstore.fragment.store_onwheels

import android.content.Context

import androidx.fragment.app.Fragment

import com.google.gson.JsonObject
import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment must implement StoreOnWheelsApiUtilsCallBack, because the init block casts it and a
 * fragment that does not will throw ClassCastException when this object is constructed.
 */
class StoreOnWheelsApiUtils(private var mContext: Context, private var fragment: Fragment) {

    val TAG = "StoreOnWheelsApiUtils"

    /**
     * Each request reads the token, store id and user id from this cache at call time, so values
     * changed between calls are picked up by the next request.
     */
    val cache: Cache = Cache.getInstance(mContext)
    /**
     * Has no initializer here and is assigned by the cast in the init block at the end of the
     * class.
     */
    val callback: StoreOnWheelsApiUtilsCallBack

    /**
     * The single channel for every result of this class; callFlag tells the receiver which request
     * the string belongs to.
     */
    interface StoreOnWheelsApiUtilsCallBack {
        /**
         * str_return holds either the server's result text or an error message starting with
         * "Error"; one request may trigger several calls with different flags.
         */
        fun storeOnWheelsApiUtilsResult(callFlag: String, str_return: String)
    }

    /**
     * On success with a non-empty stringResult this sends two callbacks in order: the result under
     * callFlag, then total_items under callFlag + "_total". If there is no alert and stringResult
     * is empty, no callback is made.
     */
    fun getStoreOnWheels(callFlag: String) {

        val query = HashMap<String, String>()

        var db_identifier = Constants.getDbIdentifier()
        query["db_identifier"] = db_identifier
        // store_id and user_id come from the cache, so the list is scoped to whatever store and
        // user were saved there.
        val store_id = cache.getString("store_id")
        query["store_id"] = store_id
        val user_id = cache.getString("user_id")
        query["user_id"] = user_id
        query["is_detailed"] = "true"
        query["mobile"] = "1"

        var mobile_token = cache.getString("mobile_token")

        // A new client is built per call so the current token is always the one sent.
        val apiService = ApiClient.getClient(mobile_token, mContext).create(ApiInterface::class.java)
        apiService.getStoreOnWheels(query).enqueue(object: Callback<Onres_Dynamic> {

            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                // onFailure covers transport errors where no response arrived; localizedMessage
                // can be null, hence the fixed fallback text.
                if (t.localizedMessage != null) {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : ${t.localizedMessage}")
                } else {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                // Retrofit gives a null body for non-2xx responses, so HTTP errors end up in the
                // else branch as a generic failure.
                if (response.body() != null) {

                    var dr = response.body()!!
                    // A non-empty alert wins over any result data in the same response and is
                    // reported as an error.
                    if (dr.alert != null && dr.alert != "") {

                        callback.storeOnWheelsApiUtilsResult(callFlag, "Error : ${dr.alert}")

                    } else {

                        if (dr.stringResult.isNotEmpty()) {

                            callback.storeOnWheelsApiUtilsResult(callFlag, dr.stringResult)
                            // For example, callFlag "get" produces a second callback with flag
                            // "get_total" carrying the item count.
                            callback.storeOnWheelsApiUtilsResult("${callFlag}_total", dr.total_items)
                        }
                    }

                } else {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }
        })
    }

    /**
     * Sends the caller-built JsonObject as-is. The result is one callback: the alert as an error,
     * otherwise the message or stringReturn when status contains "success", otherwise an error
     * built from stringReturn.
     */
    fun postStoreWheels(storeOnWheelInfo: JsonObject, callFlag: String) {

        var mobile_token = cache.getString("mobile_token")
        val apiService = ApiClient.getClient(mobile_token, mContext).create(ApiInterface::class.java)
        apiService.postStoreOnWheels(storeOnWheelInfo).enqueue(object: Callback<Onres_Dynamic2> {

            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                if (t.localizedMessage != null) {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : ${t.localizedMessage}")
                } else {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : Submit Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {

                if (response.body() != null) {

                    var dr = response.body()!!
                    if (dr.alert != null && dr.alert != "") {

                        callback.storeOnWheelsApiUtilsResult(callFlag, "Error :  ${dr.alert}")
                    } else {

                        // Any status containing "success" counts, such as "success" or
                        // "partial_success". A null status counts as not successful.
                        if (dr.status?.contains("success") == true) {

                            // A non-empty message is preferred; stringReturn is the fallback
                            // success text.
                            if (dr.message != null && dr.message != "") {
                                callback.storeOnWheelsApiUtilsResult(callFlag, dr.message)
                            } else {
                                callback.storeOnWheelsApiUtilsResult(callFlag, dr.stringReturn)
                            }

                        } else {
                            // stringReturn is appended directly after "Error" with no separator,
                            // so the receiver sees exactly the server text after the prefix.
                            callback.storeOnWheelsApiUtilsResult(callFlag, "Error${dr.stringReturn}")
                        }
                    }

                } else {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : Submit Failed.")
                }
            }
        })
    }

    /**
     * Handles the response exactly like postStoreWheels; only the endpoint differs, so changes to
     * result handling must be made in both.
     */
    fun putStoreWheels(storeOnWheelInfo: JsonObject, callFlag: String) {

        var mobile_token = cache.getString("mobile_token")
        val apiService = ApiClient.getClient(mobile_token, mContext).create(ApiInterface::class.java)
        apiService.putStoreOnWheels(storeOnWheelInfo).enqueue(object: Callback<Onres_Dynamic2> {

            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                if (t.localizedMessage != null) {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : ${t.localizedMessage}")
                } else {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : Submit Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {

                if (response.body() != null) {

                    var dr = response.body()!!
                    if (dr.alert != null && dr.alert != "") {

                        callback.storeOnWheelsApiUtilsResult(callFlag, "Error :  ${dr.alert}")
                    } else {

                        if (dr.status?.contains("success") == true) {

                            if (dr.message != null && dr.message != "") {
                                callback.storeOnWheelsApiUtilsResult(callFlag, dr.message)
                            } else {
                                callback.storeOnWheelsApiUtilsResult(callFlag, dr.stringReturn)
                            }

                        } else {
                            callback.storeOnWheelsApiUtilsResult(callFlag, "Error${dr.stringReturn}")
                        }
                    }

                } else {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : Submit Failed.")
                }
            }
        })
    }

    /**
     * Only extruck_id from the given record identifies what to delete; the other fields are the
     * same request context sent by the list fetch.
     */
    fun deleteStoreOnWheels(storeOnWheels: StoreOnWheels, callFlag: String) {

        val postInfo = HashMap<String, String>()

        var db_identifier = Constants.getDbIdentifier()
        postInfo["db_identifier"] = db_identifier
        // Passes an empty default for user_id, unlike the list fetch, which reads it without one.
        postInfo["user_id"] = cache.getString("user_id", "")
        postInfo["mobile"] = "1"

        postInfo["extruck_id"] = storeOnWheels.extruck_id

        var mobile_token = cache.getString("mobile_token")
        val apiService = ApiClient.getClient(mobile_token, mContext).create(ApiInterface::class.java)
        apiService.deleteStoreOnWheels(postInfo).enqueue(object: Callback<Onres_Dynamic2> {

            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                if (t.localizedMessage != null) {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : ${t.localizedMessage}")
                } else {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : Delete Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {

                if (response.body() != null) {

                    var dr = response.body()!!
                    if (dr.alert != null && dr.alert != "") {

                        callback.storeOnWheelsApiUtilsResult(callFlag, "Error :  ${dr.alert}")
                    } else {

                        if (dr.status?.contains("success") == true) {

                            if (dr.message != null && dr.message != "") {
                                callback.storeOnWheelsApiUtilsResult(callFlag, dr.message)
                            } else {
                                callback.storeOnWheelsApiUtilsResult(callFlag, dr.stringReturn)
                            }

                        } else {
                            callback.storeOnWheelsApiUtilsResult(callFlag, "Error${dr.stringReturn}")
                        }
                    }

                } else {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : Delete Failed.")
                }
            }
        })
    }

    /**
     * The caller supplies the full parameter map; unlike getStoreOnWheels, nothing is added here,
     * so db_identifier and similar keys must already be in params.
     */
    fun getWheelStock(callFlag: String, params: HashMap<String, Any?>) {

        var mobile_token = cache.getString("mobile_token")
        val apiService = ApiClient.getClient(mobile_token, mContext).create(ApiInterface::class.java)
        // Uses the store inventory endpoint; result handling is the same as getStoreOnWheels,
        // including the "_total" follow-up callback.
        apiService.getStoreInventoryDynamic(params).enqueue(object: Callback<Onres_Dynamic> {

            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                if (t.localizedMessage != null) {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : ${t.localizedMessage}")
                } else {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {

                if (response.body() != null) {

                    var dr = response.body()!!
                    if (dr.alert != null && dr.alert != "") {

                        callback.storeOnWheelsApiUtilsResult(callFlag, "Error : ${dr.alert}")

                    } else {

                        if (dr.stringResult.isNotEmpty()) {

                            callback.storeOnWheelsApiUtilsResult(callFlag, dr.stringResult)
                            callback.storeOnWheelsApiUtilsResult("${callFlag}_total", dr.total_items)
                        }
                    }

                } else {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }
        })
    }

    /**
     * Sends up to four callbacks per successful request, in this order: result, "_total",
     * "_totalSales", "_totalIncome".
     */
    fun getWheelSales(callFlag: String, params: HashMap<String, String>) {

        var mobile_token = cache.getString("mobile_token")
        val apiService = ApiClient.getClient(mobile_token, mContext).create(ApiInterface::class.java)
        // Sales are read through the booking entries endpoint with the caller's params unchanged.
        apiService.getBookingEntries(params).enqueue(object: Callback<Onres_Dynamic> {

            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                if (t.localizedMessage != null) {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : ${t.localizedMessage}")
                } else {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {

                if (response.body() != null) {

                    var dr = response.body()!!
                    if (dr.alert != null && dr.alert != "") {

                        callback.storeOnWheelsApiUtilsResult(callFlag, "Error : ${dr.alert}")

                    } else {

                        if (dr.stringResult.isNotEmpty()) {

                            callback.storeOnWheelsApiUtilsResult(callFlag, dr.stringResult)
                            callback.storeOnWheelsApiUtilsResult("${callFlag}_total", dr.total_items)
                            // total_amount is reported under the "_totalSales" suffix, not
                            // "_totalAmount".
                            callback.storeOnWheelsApiUtilsResult("${callFlag}_totalSales", dr.total_amount)
                            callback.storeOnWheelsApiUtilsResult("${callFlag}_totalIncome", dr.total_income)
                        }
                    }

                } else {
                    callback.storeOnWheelsApiUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }
        })
    }

    /**
     * Flags the fragment passes as callFlag and compares against in its callback.
     */
    companion object {

        val GET_FLAG = "get"
        val GET_INV_FLAG = "get_inventory"
        val POST_FLAG = "post"
        val PUT_FLAG = "put"
        val DELETE_FLAG = "delete"
        val GET_SALES_FLAG = "get_sales"
        /**
         * The GET_SALES_FLAG_* values are GET_SALES_FLAG plus the suffixes getWheelSales appends,
         * so a receiver can match the follow-up callbacks by equality when it passes
         * GET_SALES_FLAG.
         */
        val GET_SALES_FLAG_INCOME = "get_sales_totalIncome"
        val GET_SALES_FLAG_TOTAL = "get_sales_total"
        val GET_SALES_FLAG_SALES = "get_sales_totalSales"
    }

    init {
        // The cast is unchecked until runtime, which is why the fragment's type matters at
        // construction.
        callback = fragment as StoreOnWheelsApiUtilsCallBack
    }
}
