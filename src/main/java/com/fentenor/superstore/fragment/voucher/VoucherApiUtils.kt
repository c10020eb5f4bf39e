/*
 * Fetches a customer's claimed vouchers from the REST API and passes each outcome to a fragment as
 * a string. The constructor casts the fragment to VoucherApiUtilsCallBack, and setupCallbacks
 * repeats that cast when the fragment changes. Both getVouchers overloads build the same parameter
 * map and enqueue the request on a client made from the cached mobile_token. They then report
 * either the response's stringResult or a message beginning "Error : ", tagged with the caller's
 * callFlag.
 */
package com.fentenor.superstore.fragment.voucher

import android.content.Context
import androidx.fragment.app.Fragment
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VoucherApiUtils(private var mContext: Context, private var fragment: Fragment) {

    val TAG = "VoucherApiUtils"

    val cache: Cache = Cache.getInstance(mContext)
    /**
     * Cast at construction, so a fragment that does not implement VoucherApiUtilsCallBack throws
     * ClassCastException before any request is made.
     */
    var callback: VoucherApiUtilsCallBack = fragment as VoucherApiUtilsCallBack

    /**
     * callFlag is passed back unchanged, so one fragment can tell which of several pending
     * requests a result belongs to.
     */
    interface VoucherApiUtilsCallBack {
        fun voucherApiUtilsResult(callFlag: String, str_return: String)
    }

    companion object {
        val GET_FLAG = "get"
        val POST_FLAG = "post"
        val PUT_FLAG = "put"
        val DELETE_FLAG = "delete"
    }

    /**
     * Names the fragment the requests are made for.
     */
    fun setupCallbacks(fragment: Fragment) {
        this.fragment = fragment
        // Later results go to this fragment; it throws ClassCastException if the fragment lacks
        // the interface.
        this.callback = fragment as VoucherApiUtilsCallBack
    }

    /**
     * store, customer and user identifiers all come from the Cache, so they must be stored before
     * this is called.
     */
    fun getVouchers(page: Int, callFlag: String) {
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.DB_IDENTIFIER
        params["mobile"] = "1"
        params["store_id"] = cache.getString("store_id")
        params["customer_code"] = cache.getString("customer_code")
        params["user_id"] = cache.getString("user_id")
        params["customer_id"] = cache.getString("customer_id")
        params["status"] = "Claimed"
        params["is_code"] = "true"
        params["is_detailed"] = "true"
        // A client is built for every call, so a mobile_token changed in the cache takes effect on
        // the next request.
        val rest = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface::class.java)
        rest.getVoucher(params).enqueue(object : retrofit2.Callback<Onres_Dynamic> {
            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                if(response.body() != null) {
                    val res = response.body()

                    // A non-empty alert wins over stringResult; alert "Expired" is reported as
                    // "Error : Expired".
                    if(res!!.alert != null && res.alert!!.isNotEmpty())
                        callback.voucherApiUtilsResult(callFlag, "Error : ${res.alert}")
                    else {
                        // With no alert and an empty stringResult, no callback is made, so the
                        // caller receives nothing for this request.
                        if(res.stringResult.length > 0)
                            callback.voucherApiUtilsResult(callFlag, res.stringResult)
                    }
                }
                else {
                    // Retrofit leaves body() null for non-2xx responses, which are reported the
                    // same way as network failures.
                    callback.voucherApiUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                // Network or conversion failures give the same text as a null body, so the caller
                // cannot tell them apart.
                callback.voucherApiUtilsResult(callFlag, "Error : Fetch Failed.")
            }
        })
    }


    /**
     * Takes customer_id and customer_code from the caller instead of the cache; other parameters
     * and result handling match the cache-based overload.
     */
    fun getVouchers(customer_id: String, customer_code: String, callFlag: String) {
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.DB_IDENTIFIER
        params["mobile"] = "1"
        params["store_id"] = cache.getString("store_id")
        params["customer_code"] = customer_code
        params["user_id"] = cache.getString("user_id")
        params["customer_id"] = customer_id
        params["status"] = "Claimed"
        params["is_code"] = "true"
        params["is_detailed"] = "true"

        val rest = ApiClient.getClient(cache.getString("mobile_token"), mContext).create(ApiInterface::class.java)
        rest.getVoucher(params).enqueue(object : Callback<Onres_Dynamic> {
            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                callback.voucherApiUtilsResult(callFlag, "Error : Fetch Failed.")
            }

            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                if(response.body() != null) {
                    val res = response.body()

                    if(res!!.alert != null && res.alert!!.isNotEmpty())
                        callback.voucherApiUtilsResult(callFlag, "Error : ${res.alert}")
                    else {
                        if(res.stringResult.length > 0)
                            callback.voucherApiUtilsResult(callFlag, res.stringResult)
                    }
                }
                else {
                    // A null body, such as from a non-2xx response, gives the generic fetch error.
                    callback.voucherApiUtilsResult(callFlag, "Error : Fetch Failed.")
                }
            }

        })
    }

}
