/*
 * Wraps the sales-agent REST calls (create, update, list, delete) in asynchronous Retrofit
 * requests and reports each outcome to the owning fragment as one string through
 * SaleAgentApiUtilsCallBack. Each method builds a client with the cached mobile token and enqueues
 * the request. Its callbacks turn network failures, missing bodies, server alerts and status into
 * a message. The callFlag passed in is handed back unchanged, so the fragment can tell which
 * request answered, since results arrive asynchronously and in no guaranteed order.
 */
package com.fentenor.superstore.fragment.salesagent

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.model.storeonwheels.SalesAgent
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.fragment.store_onwheels.AddEditStoreOnWheelsFragment
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SalesAgentApiUtils(private var mContext: Context, private var fragment: Fragment) {

    val TAG = "SalesAgentApiUtils"
    val cache: Cache = Cache.getInstance(mContext)
    /**
     * The cast runs at construction, so a fragment that does not implement
     * SaleAgentApiUtilsCallBack throws ClassCastException here, before any request is made.
     */
    val callback = fragment as SaleAgentApiUtilsCallBack

    /**
     * Callers pass these values as callFlag; this class only echoes callFlag back and never
     * branches on it.
     */
    companion object {
        val GET_FLAG = "get"
        val POST_FLAG = "post"
        val PUT_FLAG = "put"
        val DELETE_FLAG = "delete"
    }

    fun postSalesAgent(salesAgent: JsonObject, callFlag: String) {
        // Every request reads the token from the cache at call time, so a token saved after this
        // object is built is still used.
        val retrofit = ApiClient.getClient(cache.getString("mobile_token"), mContext)
        val call = retrofit.create(ApiInterface::class.java).postSalesAgent(salesAgent)
        call.enqueue(object : Callback<Onres_Dynamic2> {
            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                // A throwable without a message has a null localizedMessage, so a fixed fallback
                // text is sent instead.
                if(t.localizedMessage != null) {
                    callback.saleAgentApiUtilsResult(callFlag, "Error :  " +t.localizedMessage)
                } else {
                    callback.saleAgentApiUtilsResult(callFlag, "Error :  Submission Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {
                var res = response.body()
                if(res != null) {
                    // A non-empty alert wins over status and message; only post prefixes it with
                    // "Alert :", while put and delete report alerts with "Error :".
                    if(res?.alert != null && res?.alert != "") {
                        callback.saleAgentApiUtilsResult(callFlag, "Alert :  " +res?.alert)
                    } else {
                        // Success is a substring test on status, so any status containing
                        // "success" counts; status is expected to be non-null here because of the
                        // !! operator.
                        if(res?.status!!.contains("success")) {
                            // Only an exactly empty stringReturn falls back to message, e.g.
                            // stringReturn "" and message "Saved" sends "Saved".
                            var str_return = if(res?.stringReturn != "") res?.stringReturn else res?.message
                            callback.saleAgentApiUtilsResult(callFlag, str_return!!)
                        } else {
                            var str_return = if(res?.stringReturn != "") res?.stringReturn else res?.message
                            // The chosen text is appended straight after "Error" with no
                            // separator, so callers see e.g. "ErrorDuplicate".
                            callback.saleAgentApiUtilsResult(callFlag,"Error" +str_return)
                        }
                    }
                } else {
                    // Retrofit gives a null body for non-2xx responses as well as for an empty
                    // one, so HTTP errors end up in this branch.
                    callback.saleAgentApiUtilsResult(callFlag, "Error :  Submission Failed.")
                }
            }
        })
    }

    /**
     * Follows the same flow as postSalesAgent against the update endpoint, differing only in the
     * alert prefix.
     */
    fun putSalesAgent(salesAgent: JsonObject, callFlag: String) {
        val retrofit = ApiClient.getClient(cache.getString("mobile_token"), mContext)
        val call = retrofit.create(ApiInterface::class.java).putSalesAgent(salesAgent)
        call.enqueue(object : Callback<Onres_Dynamic2> {
            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                if(t.localizedMessage != null) {
                    callback.saleAgentApiUtilsResult(callFlag, "Error :  " +t.localizedMessage)
                } else {
                    callback.saleAgentApiUtilsResult(callFlag, "Error :  Submission Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {
                var res = response.body()
                if(res != null) {
                    if(res?.alert != null && res?.alert != "") {
                        callback.saleAgentApiUtilsResult(callFlag, "Error :  " +res?.alert)
                    } else {
                        if(res?.status!!.contains("success")) {
                            var str_return = if(res?.stringReturn != "") res?.stringReturn else res?.message
                            callback.saleAgentApiUtilsResult(callFlag, str_return!!)
                        } else {
                            var str_return = if(res?.stringReturn != "") res?.stringReturn else res?.message
                            callback.saleAgentApiUtilsResult(callFlag,"Error" +str_return)
                        }
                    }
                } else {
                    callback.saleAgentApiUtilsResult(callFlag, "Error :  Submission Failed.")
                }
            }
        })
    }

    /**
     * Builds the query map from the cache, Constants and the sales agent position in the settings
     * config, then sends the server's raw result text to the callback.
     */
    fun getSalesAgent(page: Int, callFlag: String, tagFlag: String) {
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["user_id"] = cache.getString("user_id")
        params["is_detailed"] = "true"
        params["mobile"] = "1"
        params["position"] = Constants.getSettingsConfig().sales_agent.position_id
        params["store_id"] = cache.getString("store_id")
        // The extra filter is added only when the request comes from AddEditStoreOnWheelsFragment,
        // identified by comparing tagFlag with that fragment's TAG.
        if(tagFlag == AddEditStoreOnWheelsFragment.TAG) {
            params["is_not_extruck"] = "true"
        }

        val retrofit = ApiClient.getClient(cache.getString("mobile_token"), mContext)
        val call = retrofit.create(ApiInterface::class.java).getSalesAgent(params)

        call.enqueue(object : Callback<Onres_Dynamic> {
            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                if(t.localizedMessage != null) {
                    // Fetch errors use "Error : " with one space, while the submit methods use two
                    // spaces, so any prefix check in a caller must allow for both.
                    callback.saleAgentApiUtilsResult(callFlag, "Error : " +t.localizedMessage)
                } else {
                    callback.saleAgentApiUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                var res = response.body()
                if(res != null) {
                    if(res?.alert != null && res?.alert != "") {
                        callback.saleAgentApiUtilsResult(callFlag, "Error : " +res?.alert)
                    } else {
                        // stringResult is passed through unparsed; the fragment must decode it,
                        // and an empty string is reported as a fetch failure.
                        if(res.stringResult.length > 0) {
                            callback.saleAgentApiUtilsResult(callFlag, res.stringResult)
                        } else {
                            callback.saleAgentApiUtilsResult(callFlag, "Error : Fetch Failed.")
                        }
                    }
                } else {
                    callback.saleAgentApiUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }
        })
    }

    /**
     * The agent is identified by its user_id, sent under the "_id" key, alongside the acting
     * user's own user_id from the cache.
     */
    fun deleteSalesAgent(salesAgent: SalesAgent, callFlag: String) {
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["user_id"] = cache.getString("user_id")
        params["_id"] = salesAgent.user_id
        params["mobile"] = "1"

        val retrofit = ApiClient.getClient(cache.getString("mobile_token"), mContext)
        val call = retrofit.create(ApiInterface::class.java).deleteSalesAgent(params)
        call.enqueue(object : Callback<Onres_Dynamic2> {
            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                if(t.localizedMessage != null) {
                    callback.saleAgentApiUtilsResult(callFlag, "Error :  " +t.localizedMessage)
                } else {
                    callback.saleAgentApiUtilsResult(callFlag, "Error :  Submission Failed.")
                }
            }

            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {
                var res = response.body()
                if(res != null) {
                    if(res?.alert != null && res?.alert != "") {
                        callback.saleAgentApiUtilsResult(callFlag, "Error :  " +res?.alert)
                    } else {
                        if(res?.status!!.contains("success")) {
                            var str_return = if(res?.stringReturn != "") res?.stringReturn else res?.message
                            callback.saleAgentApiUtilsResult(callFlag, str_return!!)
                        } else {
                            var str_return = if(res?.stringReturn != "") res?.stringReturn else res?.message
                            callback.saleAgentApiUtilsResult(callFlag,"Error" +str_return)
                        }
                    }
                } else {
                    callback.saleAgentApiUtilsResult(callFlag, "Error :  Submission Failed.")
                }
            }
        })
    }

    /**
     * Success and error both arrive as plain strings, so implementers tell them apart only by the
     * "Error" or "Alert" prefixes built above.
     */
    interface SaleAgentApiUtilsCallBack {
        fun saleAgentApiUtilsResult(callFlag: String, str_return: String)
    }
}
