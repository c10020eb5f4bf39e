/*
 * Wraps customer-related network calls and one offline lookup, and reports each outcome through
 * the CustomerApiUtilsCallBack the host passes in. Each call method builds a string map of request
 * parameters from cached session values and shows a progress dialog. It then enqueues an
 * asynchronous Retrofit request and passes the body, or a failure status, to the callback.
 * Customer lookups report to customerApiResult with a status constant, while inventory-financing
 * and promo requests report to customerPromoApiResult with the raw string result.
 */
package com.fentenor.superstore.utils.apiUtils

import android.content.Context

import com.google.gson.Gson
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.businesspack_db.oncall_model.Onres_Customer
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPage
import com.fentenor.superstore.rest.ApiClient
import com.fentenor.superstore.rest.ApiInterface
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.ProgressDialogUtils

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * The second constructor argument must implement CustomerApiUtilsCallBack, or the cast in init
 * throws ClassCastException at construction.
 */
class CustomerApiUtils(private val mContext: Context, dialogActivity: Any) {

    /**
     * These are status strings passed as the first argument of customerApiResult, or as
     * returnString when a promo request fails; LOCAL_FAILED marks an offline miss so callers can
     * tell it apart from a network failure.
     */
    companion object {
        val API_SUCCESS = "success"
        val API_FAILED = "failed"
        val LOCAL_FAILED = "local_failed"

        val GET_CA_TRANSACTION = "ca_transaction"

    }

    var callback: CustomerApiUtilsCallBack
    /**
     * Supplies user_id, mobile_token, store_id and the other session values, read fresh on every
     * call.
     */
    val cache = Cache.getInstance(mContext)!!

    init {
        callback = dialogActivity as CustomerApiUtilsCallBack
    }

    interface CustomerApiUtilsCallBack {
        /**
         * ret is empty whenever status is not API_SUCCESS, and params echoes the request that
         * produced the result.
         */
        fun customerApiResult(status: String, ret: ArrayList<Customer>, params: HashMap<String, String>)
        fun customerPromoApiResult(returnString: String, params: HashMap<String, String>, isTrusted: Boolean = false)
    }

    fun callApi(code: String, customer_id: String) {
        ProgressDialogUtils.showDialog(mContext.getString(R.string.get_customer_info), mContext, false)

        val params = HashMap<String, String>()
        params["user_id"] = cache.getString("user_id")
        params["token"] = cache.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        // An empty code or id leaves that filter out, so a caller can search by either field or by
        // both.
        if (code != "") {
            params["customer_code"] = code
        }
        if (customer_id != "") {
            params["customer_id"] = customer_id
        }
        params["mobile"] = "1"
        params["store_id"] = cache.getString("store_id")
        // Logs a copy of the map without the token entry, while params itself keeps the token.
        Timber.d("CustomerApiUtils :"+Gson().toJson(params - "token"))

        ApiClient.getClient(cache.getString("mobile_token"),mContext).create(ApiInterface::class.java).getCustomer2(params)
            .enqueue(object : Callback<Onres_Customer> {
                override fun onResponse(call: Call<Onres_Customer>, response: Response<Onres_Customer>) {
                    // Only the body is checked, so a non-2xx reply without a body reports
                    // API_FAILED just like a transport error; neither branch dismisses the dialog
                    // here.
                    if (response.body() != null) {
                        val res = response.body()!!
                        callback.customerApiResult(API_SUCCESS, res.result, params)
                    } else {
                        //something wrong in get list of customer
                        callback.customerApiResult(API_FAILED, ArrayList<Customer>(), params)
                    }
                }

                override fun onFailure(call: Call<Onres_Customer>, t: Throwable) {
                    //something wrong in get list of customer
                    callback.customerApiResult(API_FAILED, ArrayList<Customer>(), params)
                }
            })
    }

    fun callInvFinApi(customer: Customer) {

        ProgressDialogUtils.showDialog(mContext.getString(R.string.please_wait), mContext, false)

        val params = HashMap<String, String>()
        params["user_id"] = cache.getString("user_id")
        params["token"] = cache.getString("mobile_token")
        params["db_identifier"] = Constants.getDbIdentifier()
        params["store_id"] = cache.getString("store_id")
        params["customer_id"] = customer.customer_id
        // Reads the first inventory_financing entry, so the customer must have at least one,
        // stored as a map; a missing key becomes the text "null" through toString.
        params["fsp_id"] = (customer.inventory_financing[0] as HashMap<String, String>).get("fsp_id").toString()
        params["credit_id"] = (customer.inventory_financing[0] as HashMap<String, String>).get("credit_id").toString()
        params["credit_application_id"] = (customer.inventory_financing[0] as HashMap<String, String>).get("credit_application_id").toString()
        params["mobile"] = "1"
        // Asks for the first page of up to 20 transactions, with details.
        params["page"] = "1"
        params["limit"] = "20"
        params["details"] = "true"
        params["action_flag"] = GET_CA_TRANSACTION

        Timber.d("PARAMS :"+Gson().toJson(params - "token"))

        ApiClient.getClient(cache.getString("mobile_token"),mContext).create(ApiInterface::class.java).getCaTransaction(params)
            .enqueue(object : Callback<Onres_Dynamic> {
                override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                    if(response.body() != null){
                        val res = response.body()!!
                        Timber.d("INV FIN>>>"+ response.body()!!.stringResult)

                        // Success passes false for isTrusted and leaves the dialog open, while the
                        // null-body and failure branches only dismiss the dialog and never notify
                        // the callback.
                        callback.customerPromoApiResult(res.stringResult, params, false)
                    } else {
                        ProgressDialogUtils.dismissDialog()
                    }
                }

                override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                    ProgressDialogUtils.dismissDialog()
                }
            })
    }

    fun callPromoApi(customerId: String){
        ProgressDialogUtils.showDialog(mContext.getString(R.string.get_promo), mContext, false)

        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["page"] = "1"
        params["mobile"] = "1"
        params["is_detailed"] = "true"
        params["status"] = "Active"
        params["user_id"] = cache.getString("user_id")
        params["page_flag"] = "get_promo"
        params["store_id"] = cache.getString("store_id")
        params["action_flag"] = KabisigPromoPage.GET_PROMO
        params["is_favorites"] = "true"
        params["token"] = cache.getString("mobile_token")
        params["end_date"] = GeneralUtils.getDateDisplay()

        // Without a customer id the promo request is not filtered by customer.
        if(customerId != ""){
            params["customer_id"] = customerId
        }

        //get area, distributor
        val area = cache.getString("area", null)
        // Skips unset values and the literal placeholders none and None, so only real area and
        // distributor names filter the promos.
        if(area != null && area != "none" && area != "None"){
            params["area"] = area!!
        }

        val distributor = cache.getString("distributor_name", null)
        if(distributor != null && distributor != "none" && distributor != "None"){
            params["distributor"] = distributor!!
        }

        var apiInterface = ApiClient.getClient(cache.getString("mobile_token"),mContext).create(ApiInterface::class.java)
        // Uses the standard client when the cached company name contains the given substring, and
        // otherwise the client from getClientFastApi; either way, the client built at declaration
        // is replaced.
        if(cache.getString("company").lowercase(Locale.ROOT).contains("selecta")){
            apiInterface = ApiClient.getClient(cache.getString("mobile_token"),mContext).create(ApiInterface::class.java)
        }else{
            apiInterface = ApiClient.getClientFastApi(cache.getString("mobile_token"),mContext).create(ApiInterface::class.java)
        }

        apiInterface.getKabisigPromo(params)
            .enqueue(object : Callback<Onres_Dynamic> {
                override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                    if(response.body() != null){
                        val res = response.body()!!
                        Timber.d("PROMOLIST>>>"+ response.body()!!.stringResult)

                        // Only this path evaluates device trust, using the response's
                        // trustedDevice field.
                        val isTrusted = GeneralUtils.checkIfTrusted(mContext, res.trustedDevice)
                        callback.customerPromoApiResult(res.stringResult, params, isTrusted)
                    } else {
                        // On failure, returnString is API_FAILED and params is an empty map
                        // instead of the request, so callers must check the string first.
                        callback.customerPromoApiResult(API_FAILED, HashMap<String, String>(), false)
                        ProgressDialogUtils.dismissDialog()
                    }
                }
                override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                    // This branch dismisses the dialog before the callback, the reverse of the
                    // null-body branch.
                    ProgressDialogUtils.dismissDialog()
                    //something wrong
                  callback.customerPromoApiResult(API_FAILED, HashMap<String, String>(), false)
                }
            })
    }

    /**
     * Offline counterpart of callApi: looks up one customer in the local database by the
     * customer_code entry of params, shows no dialog, and calls back on the caller's thread.
     */
    fun callLocalGetCustomer(params: HashMap<String, String>) {
        Timber.d(">>>> call customer offline")
        val dbHelper = DBHelper.getInstance(Constants.getMPID(), mContext)
        val customer = dbHelper.getCustomerCode(params["customer_code"])
        val res = ArrayList<Customer>()

        // The list holds at most one customer, and a miss reports LOCAL_FAILED with the empty
        // list.
        if (customer != null) {
            res.add(customer)
            callback.customerApiResult(API_SUCCESS, res, params)
        } else {
            //something wrong in get list of customer
            callback.customerApiResult(LOCAL_FAILED, res, params)
        }
    }

    fun callLocalGetCustomer(customer_code: String) {

    }

}
