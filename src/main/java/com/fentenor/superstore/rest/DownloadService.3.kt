package com.fentenor.superstore.rest

import android.app.IntentService
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.Customer
import com.fentenor.businesspack_db.oncall_model.Onres_Customer
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.model.Download
import com.fentenor.superstore.mvvm.ui.promo.TrustedDevicePage
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class DownloadService : IntentService(Companion.TAG) {

    private val download = Download()
    private var context: Context? = null
    private var cache: Cache? = null
    private var call: Call<Onres_Dynamic>? = null

    private fun getTrustedDevice() {
        val parameters = HashMap<String, String>()
        parameters["db_identifier"] = Constants.DB_IDENTIFIER
        parameters["action_flag"] = TrustedDevicePage.GET_TRUSTED_DEVICE
        parameters["store_id"] = cache!!.getString("store_id")

        val response = ApiClient.getClientFastApi(cache!!.getString("mobile_token"), baseContext).create(ApiInterface::class.java).getTrustedDevice(parameters)
        // This call is asynchronous, unlike the blocking execute() calls elsewhere, so progress is
        // advanced from inside the callback.
        response.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
                if (response.body() != null) {
                    val body = response.body()!!
                    if (body.status != "success") {
                        cache!!.save("has_trusted", false)
                        incrementProgressUpdate()
                        return
                    }
                    // A success with no records means this device has no trusted entry, so it is
                    // marked untrusted locally.
                    if (body.`return` != null && body.`return`.size > 0) {
                        val result: String = Gson().toJson(body.`return`[0])
                        val type = object : TypeToken<HashMap<String?, Any?>?>() {}.type
                        val trustedDevice = Gson().fromJson<HashMap<String, Any>>(result, type)

                        val isTrusted = GeneralUtils.checkIfTrusted(context, trustedDevice)
                        // The device id is pushed only for a trusted record whose device_id is
                        // null or empty, so an id already stored on the server is left as it is.
                        if (isTrusted && (trustedDevice["device_id"] == null || trustedDevice["device_id"] == "")) {
                            trustedDevice["trusted_device_id"]?.let {
                                updateDeviceId(it as String)
                            }
                        }
                        cache!!.save("has_trusted", true)
                        incrementProgressUpdate()
                    } else {
                        cache!!.save("has_trusted", false)
                        GeneralUtils.untrustDevice(context)
                        incrementProgressUpdate()
                    }
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
                incrementProgressUpdate()
            }
        })
    }

    /**
     * The result is ignored in both callbacks, so a failure here does not change the cached trust
     * state or progress.
     */
    private fun updateDeviceId(trustedDeviceId: String) {
        Timber.d("Updating Device ID")

        val parameters: MutableMap<String, String> = java.util.HashMap()
        val androidId = cache!!.getString("android_id")
        parameters["db_identifier"] = Constants.DB_IDENTIFIER
        parameters["user_id"] = cache!!.getString("user_id")!!
        parameters["trusted_device_id"] = trustedDeviceId
        parameters["device_id"] = androidId

        val response = ApiClient.getClientFastApi(cache!!.getString("mobile_token"), baseContext).create(ApiInterface::class.java).updateDeviceId(parameters)
        response.enqueue(object : Callback<Onres_Dynamic> {
            override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
            }

            override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {
            }
        })
    }

    private fun callFetchInfo() {
        download.message = "Getting User Information ..."
        sendNotification(download)

        val parameters = HashMap<String, String>()
        parameters["user_id"] = cache!!.getString("user_id")!!
        parameters["token"] = cache!!.getString("mobile_token")!!
        parameters["db_identifier"] = Constants.getDbIdentifier()
        parameters["store_id"] = cache!!.getString("store_id")!!
        parameters["_id"] = cache!!.getString("user_id")!!
        parameters["mobile"] = "1"
        parameters["is_detailed"] = "true"

        Timber.d("PARAMS callFetchInfo:$parameters")

        val res: Call<Onres_Dynamic> = ApiClient.getClient(cache!!.getString("mobile_token"), baseContext).create(ApiInterface::class.java).getEmployeeInfo(parameters)
        try {
            // execute() blocks the calling thread until the response arrives or an IOException is
            // thrown.
            val onresData: Onres_Dynamic? = res.execute().body()
            Timber.d("|SUCCESS| >>getEmployeeInfo ${Gson().toJson(onresData)}")

            if (onresData != null) {
                // An alert in the response sends the user to login and returns without advancing
                // progress.
                if (onresData.alert != null) {
                    showLogin()
                    return
                }

                // total_items arrives as a string, so the empty check keeps toInt() from failing
                // on "".
                if (onresData.total_items != "" && onresData.total_items.toInt() > 0) {
                    val result = onresData.customerInformationResult
                    if (result.size > 0) {
                        cache!!.save("main_store_name", result[0].store_name)
                        val dbHelper = DBHelper(Constants.getMPID(), context)
                        // The profile table is cleared before the insert, so only the profiles
                        // from this response remain.
                        dbHelper.truncateTable("profile")
                        val profiles = onresData.jsonObjectResult
                        dbHelper.insertProfile(profiles)
                    }

                    incrementProgressUpdate()
                } else {
                    incrementProgressUpdate()
                }
            } else {
                incrementProgressUpdate()
            }
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

    private fun getCustomerInformation() {
        download.message = "Getting Customer Information ..."
        sendNotification(download)

        val parameters = HashMap<String, String?>()
        parameters["store_id"] = cache!!.getString("store_id")
        parameters["customer_code"] = cache?.getString("customer_code")
        parameters["user_id"] = cache!!.getString("user_id")
        parameters["mobile"] = "1"
        parameters["customer_id"] = cache!!.getString("customer_id")
        parameters["db_identifier"] = Constants.DB_IDENTIFIER

        Timber.d("PARAMS ${Gson().toJson(parameters)}")

        val res: Call<Onres_Customer> = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(ApiInterface::class.java).getCustomer2(parameters)
        try {
            val response: Onres_Customer? = res.execute().body()

            Timber.d("|SUCCESS| >>getEmployeeInfo ${Gson().toJson(response)}")

            if (response != null) {
                val data = response.result
                if (data.size > 0) {
                    val customerInfo = data[0] as Customer
                    // When there are no customer details, this returns early without advancing
                    // progress.
                    if (customerInfo.customer_details == null) return

                    val gson = Gson()
                    // customer_details is stored encrypted, so it is decrypted before being parsed
                    // as a Customer.
                    val customerModelObject = gson.fromJson(EncryptionUtils.decrypt(customerInfo.customer_details, context!!), Customer::class.java)

                    // A missing flag is cached as "" so later reads always find a string.
                    if (customerInfo.is_request_location != null) {
                        cache!!.save("is_request_location", customerInfo.is_request_location)
                    } else {
                        cache!!.save("is_request_location", "")
                    }

                    // The cached date is only written when none is stored yet
                    if (customerInfo.location_dated_at == null) {
                        Timber.d("store info = enter if ${customerInfo.location_dated_at}")
                        if (cache!!.getString("location_dated_at") != null) {
                            if (cache!!.getString("location_dated_at") == "") {
                                cache!!.save("location_dated_at", "")
                            }
                        } else {
                            cache!!.save("location_dated_at", "")
                        }
                    } else {
                        Timber.d("store info = enter else ${customerInfo.location_dated_at}")
                        if (cache!!.getString("location_dated_at") != null) {
                            if (cache!!.getString("location_dated_at") == "") {
                                cache!!.save("location_dated_at", customerInfo.location_dated_at)
                            }
                        } else {
                            cache!!.save("location_dated_at", customerInfo.location_dated_at)
                        }
                    }

                    Timber.d("Pasok dito store info")

                    // The header and body are saved only as a pair, so one is never cached without
                    // the other.
                    if (response.location_message_header != null && response.location_message_body != null) {
                        cache!!.save("location_message_header", response.location_message_header)
                        cache!!.save("location_message_body", response.location_message_body)
                    }

                    if (cache != null) {
                        cache!!.save("customer_info", Gson().toJson(customerModelObject))
                    }

                    if (cache != null) {
                        cache!!.save("pw_id", customerModelObject.pw_id)
                    }

                    incrementProgressUpdate()
                    return
                } else {
                    // An alert is only checked when no customer record came back.
                    if (response.alert != null) {
                        showLogin()
                        return
                    }

                    incrementProgressUpdate()
                }
            } else {
                incrementProgressUpdate()
            }
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

    private fun fetchBulletin(bulletinType: String?) {
        download.message = "Getting updated Bulletin..."
        sendNotification(download)

        val db = DBHelper(Constants.getMPID(), applicationContext)

        val parameters = HashMap<String?, Any?>()
        parameters["user_id"] = cache!!.getString("user_id")
        parameters["db_identifier"] = Constants.DB_IDENTIFIER
        parameters["api_type"] = "mobile"
        parameters["mobile"] = "1"
        parameters["store_id"] = cache!!.getString("store_id")

        // The policy flag picks the bulletin_type labels, and customer_id is sent only in the
        // kabisig case.
        if (PolicyChecker.policy.kabisig.equals("true")) {
            parameters["customer_id"] = cache!!.getString("customer_id")
            if (bulletinType == "ads") {
                parameters["bulletin_type"] = "Sari-Sari Store Popup Ads"
            } else {
                parameters["bulletin_type"] = "Kabisig"
            }
        } else {
            if (bulletinType == "ads") {
                parameters["bulletin_type"] = "Mega Store Popup Ads"
            } else {
                parameters["bulletin_type"] = "Superstore"
            }
        }
        parameters["distributor"] = cache!!.getString("distributor_name", "")
        parameters["area"] = cache!!.getString("area", "")
        parameters["token"] = cache!!.getString("mobile_token")
        parameters["is_detailed"] = "true"
        parameters["end_date"] = GeneralUtils.getDateDisplay()

        Timber.d("PARAMS-getDashboardBulletin:${Gson().toJson(parameters)}")

        var apiInterface = ApiClient.getClient(cache!!.getString("mobile_token"), context).create(ApiInterface::class.java)
        // The company check is case-insensitive under the default locale; any name not containing
        // "selecta" uses the fast API client.
        if (!cache!!.getString("company").toLowerCase(Locale.getDefault()).contains("selecta"))
            apiInterface = ApiClient.getClientFastApi(cache!!.getString("mobile_token"), context).create(ApiInterface::class.java)

        call = apiInterface.getDashboardBulletin(parameters)
        try {
            val dynamicData: Onres_Dynamic? = call!!.execute().body()
            Timber.d("|SUCCESS fetchBulletin| >> ${Gson().toJson(dynamicData)}")

            if (dynamicData == null) {
                incrementProgressUpdate()
                return
            }

            if (dynamicData!!.alert != null) {
                showLogin()
                return
            }

            // An empty result clears the stored bulletins, except for ads, which live in the cache
            // rather than the database.
            if (dynamicData!!.`return` == null || dynamicData!!.`return`.size == 0) {
                if (bulletinType != "ads") {
                    val dbHelper = DBHelper(Constants.getMPID(), applicationContext)
                    dbHelper.deleteBulletin()
                }

                incrementProgressUpdate()
                return
            }
            try {
                if (bulletinType != "ads") {
                    // Old rows are removed before the new list is inserted, so the table holds
                    // only what this response returned.
                    db.deleteBulletin()
                }
                val dashboardBulletin = dynamicData!!.`return`

                for (i in dashboardBulletin.indices) {
                    // toString() on a JSON string element keeps its quotes, so they are stripped
                    // here; for example "\"banner.png\"" becomes banner.png.
                    val src = dashboardBulletin[i].get("img_url").toString().replace("\"", "")
                    var srcLand = ""
                    if (dashboardBulletin[i].has("img_landscape_url")) {
                        srcLand = dashboardBulletin[i].get("img_landscape_url").toString().replace("\"", "")
                    }

                    val bulletinInfo = dashboardBulletin[i] as JsonObject

                    Timber.d("src>>>$src")

                    // Ads are only cached, never written to the database, and each element
                    // overwrites the previous one, so the last element's URLs are the ones kept.
                    if (bulletinType == "ads") {
                        cache!!.save("cache_ad_port", src)
                        cache!!.save("cache_ad_land", srcLand)
                    }

                    if (src != "" && bulletinType != "ads") {
                        val url = URL(src)
                        val connection = url.openConnection() as HttpURLConnection
                        connection.doInput = true
                        connection.connect()
                        val input = connection.inputStream
                        // decodeStream returns null for data it cannot decode, and that bulletin
                        // is then saved with no image bytes.
                        val bulletinBitmap: Bitmap? = BitmapFactory.decodeStream(input)
                        saveBulletinInfoToDb(bulletinBitmap, bulletinInfo)
                    }
                    Timber.d("bulletinBitmap >>returned")
                }

                incrementProgressUpdate()
            } catch (e: IOException) {
                e.printStackTrace()
                e.message?.let {
                    Log.e("Exception", it)
                }
                incrementProgressUpdate()
            }
        } catch (e: IOException) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

    private fun saveBulletinInfoToDb(bitmap: Bitmap?, jsonObject: JsonObject) {
        val db = DBHelper(Constants.getMPID(), applicationContext)
        var imgBytes: ByteArray? = null

        if (bitmap != null) {
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so Android ignores the quality value of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            imgBytes = stream.toByteArray()
        }

        // imgBytes is null when no bitmap was decoded.
        db.insertUpdateBulletinInfoToDb(jsonObject, imgBytes)
    }

    companion object {
        private const val TAG = "DownloadService"
    }
}
