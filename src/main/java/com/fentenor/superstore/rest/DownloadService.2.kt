package com.fentenor.superstore.rest

import android.app.IntentService
import android.provider.Settings
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.model.Download
import com.fentenor.superstore.utils.PolicyChecker
import java.io.IOException
import java.util.HashMap
import retrofit2.Call
import timber.log.Timber

// Intent service that downloads data from the server and saves it locally.
class DownloadService : IntentService(TAG) {

    private var cache : Cache? = null
    private var flagFrom : String? = ""
    private val download = Download()
    private var call: Call<Onres_Dynamic>? = null
    private var checkInterval : Boolean = false

    /**
     * First step of a fixed chain: asset statuses, then asset types, then asset remarks, then the
     * progress update. Every outcome except a server alert moves on to the next step, so a failed
     * fetch never blocks the later ones.
     */
    private fun fetchAssetStatus(){
        download.message = "Getting Asset Configuration..."
        sendNotification(download)
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["mobile"] = "1"
        // Both cached values must be present; a missing token or user id throws here, before the
        // try block, and stops the chain.
        params["token"] = cache!!.getString("mobile_token")!!
        params["user_id"] = cache!!.getString("user_id")!!
        Timber.d("PARAMS fetchAssetStatuses:$params")

        call =
            ApiClient.getClient(
                cache!!.getString("mobile_token"),
                baseContext
            ).create(ApiInterface::class.java).fetchAssetStatus(params)
        // The call is synchronous, which works because an IntentService runs its work off the main
        // thread.
        try {
            val apiRes = call!!.execute().body()
            Timber.d("|SUCCESS fetchAssetStatuses| >> " + Gson().toJson(apiRes))
            
            // An empty body is treated like an empty list: local rows stay as they are and the
            // chain goes on.
            if (apiRes == null) {
                fetchAssetTypes()
            } else {   
                // A non-null alert ends the whole chain at the login screen; none of the later
                // fetches run.
                if (apiRes.alert != null){
                    showLogin()
                } else {
                    // A null or zero-size list never truncates, so the last stored copy survives
                    // an empty answer.
                    if (apiRes.`return` != null && apiRes.`return`!!.size() != 0) {
                        try {
                            val db = DBHelper(Constants.getMPID(), applicationContext);
                            // The table is cleared first so the insert replaces its contents
                            // rather than adding duplicates.
                            db.truncateTable("asset_status")
                            db.insertAssetStatus(apiRes.`return`)

                            fetchAssetTypes()

                        } catch (e: IOException) {
                            // Storage errors are logged and skipped; the next fetch still runs.
                            e.printStackTrace()
                            e.message?.let { Log.e("Exception", it) }
                            fetchAssetTypes()
                        }
                    } else {
                        fetchAssetTypes()
                    }
                }
            }


        } catch (e: Exception) {
            // Any other failure, including a network error or a bad response, also moves on to the
            // next fetch.
            fetchAssetTypes()
            e.printStackTrace()
        }
    }

    /**
     * Second step of the chain; it follows the same rules as the status fetch, using the
     * asset_types table.
     */
    private fun fetchAssetTypes(){
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["mobile"] = "1"
        params["token"] = cache!!.getString("mobile_token")!!
        params["user_id"] = cache!!.getString("user_id")!!
        Timber.d("PARAMS fetchAssetTypes:$params")

        call =
            ApiClient.getClient(
                cache!!.getString("mobile_token"),
                baseContext
            ).create(ApiInterface::class.java).fetchAssetTypes(params)
        try {
            val apiRes = call!!.execute().body()
            Timber.d("|SUCCESS fetchAssetTypes| >> " + Gson().toJson(apiRes))
            
            if (apiRes == null) {
                fetchAssetRemarks()
            } else {
                if (apiRes.alert != null){
                    showLogin()
                } else {
                    if (apiRes.`return` != null && apiRes.`return`!!.size() != 0) {
                        try {
                            val db = DBHelper(Constants.getMPID(), applicationContext);
                            db.truncateTable("asset_types")
                            db.insertAssetTypes(apiRes.`return`)
                            
                            fetchAssetRemarks()

                        } catch (e: IOException) {
                            e.printStackTrace()
                            e.message?.let { Log.e("Exception", it) }
                            fetchAssetRemarks()
                        }
                    } else {
                        fetchAssetRemarks()
                    }
                }
            }


        } catch (e: Exception) {
            fetchAssetRemarks()
            e.printStackTrace()
        }
    }

    /**
     * Last step of the asset chain; every outcome except an alert ends in incrementProgressUpdate.
     */
    private fun fetchAssetRemarks(){
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["mobile"] = "1"
        params["token"] = cache!!.getString("mobile_token")!!
        params["user_id"] = cache!!.getString("user_id")!!
        Timber.d("PARAMS fetchAssetRemarks:$params")

        call =
            ApiClient.getClient(
                cache!!.getString("mobile_token"),
                baseContext
            ).create(ApiInterface::class.java).fetchAssetRemarks(params)
        try {
            val apiRes = call!!.execute().body()
            Timber.d("|SUCCESS fetchAssetRemarks| >> " + Gson().toJson(apiRes))
            
            if (apiRes == null) {
                incrementProgressUpdate()
            } else {
                if (apiRes.alert != null){
                    showLogin()
                } else {
                    if (apiRes.`return` != null && apiRes.`return`!!.size() != 0) {
                        try {
                            val db = DBHelper(Constants.getMPID(), applicationContext);
                            db.truncateTable("asset_remarks")
                            db.insertAssetRemarks(apiRes.`return`)

                            incrementProgressUpdate()

                        } catch (e: IOException) {
                            e.printStackTrace()
                            e.message?.let { Log.e("Exception", it) }
                            incrementProgressUpdate()
                        }
                    } else {
                        incrementProgressUpdate()
                    }
                }
            }


        } catch (e: Exception) {
            incrementProgressUpdate()
            e.printStackTrace()
        }
    }

    /**
     * Saves the device's android id, then fetches the store record and copies selected fields into
     * the cache and database.
     */
    private fun fetchStoreInfo() {
        // get the value of android id
        val android_id = Settings.Secure.getString(
            baseContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        cache!!.save("android_id", android_id.toString())

        download.message = "Getting Store Information..."
        sendNotification(download)
        val params = HashMap<String, String>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["store_id"] = cache!!.getString("store_id")!!
        // user_id is sent only for in-store or in-store admin policies; other users are identified
        // by store_id alone.
        if (PolicyChecker.policy.instore_admin == "true" || PolicyChecker.policy.instore == "true") {
            params["user_id"] = cache!!.getString("user_id")!!
        }
        params["mobile"] = "1"
        Timber.d("PARAMS fetchStoreInfo:$params")
        call = ApiClient.getClient(
            cache!!.getString("mobile_token"),
            baseContext
        )
            .create(ApiInterface::class.java).getStoreInfo(params)
            try {
                val response = call!!.execute()
                val apiRes = response.body()
                Timber.d("|SUCCESS fethStoreInfo| >> " + Gson().toJson(apiRes) + "");
                // With checkInterval set, an empty answer only advances the progress; otherwise it
                // finishes the download.
                if (apiRes == null) {
                    if(checkInterval)
                        incrementProgressUpdate()
                    else
                        onDownloadComplete()
                } else {
                    if (apiRes.alert != null)
                        showLogin()
                    else{
                        if (apiRes.`return` != null && apiRes.`return`!!.size() != 0) {
                            try {
                                // Location and phone fields are cached only for companies whose
                                // name contains "unilever" and only when the kabisig policy is
                                // off.
                                if(cache!!.getString("company")!!.lowercase().contains("unilever") && PolicyChecker.policy.kabisig != "true") {

                                    if((apiRes.`return`?.get(0) as JsonObject).get("is_request_location") !=  null)
                                        cache!!.save("is_request_location", (apiRes.`return`?.get(0) as JsonObject).get("is_request_location").asString)
                                    else
                                        cache!!.save("is_request_location", "")

                                    if ((apiRes.`return`?.get(0) as JsonObject).get("location_dated_at").isJsonNull) {
                                        Timber.d("store info = enter if ${(apiRes.`return`?.get(0) as JsonObject).get("location_dated_at")}")
                                        // An already cached location date is never overwritten;
                                        // the server value is used only when none is stored yet.
                                        if((cache!!.getString("location_dated_at")) == null || (cache!!.getString("location_dated_at")) == "")
                                            cache!!.save("location_dated_at", "")
                                    }
                                    else{
                                        Timber.d("store info = enter else ${(apiRes.`return`?.get(0) as JsonObject).get("location_dated_at")}")
                                        if((cache!!.getString("location_dated_at")) == null || (cache!!.getString("location_dated_at")) == "")
                                            cache!!.save("location_dated_at", (apiRes.`return`?.get(0) as JsonObject).get("location_dated_at").asString)
                                    }

                                    Timber.d("Pasok dito store info")
                                    // The header and body are saved only as a pair, so one is
                                    // never cached without the other.
                                    if(apiRes.location_message_header != null && apiRes.location_message_body != null){
                                        cache!!.save("location_message_header",apiRes.location_message_header)
                                        cache!!.save("location_message_body",apiRes.location_message_body)
                                    }


                                    if((apiRes.`return`?.get(0) as JsonObject).get("phone_number") !=  null)
                                        cache!!.save("phone_number", (apiRes.`return`?.get(0) as JsonObject).get("phone_number").asString)

                                }

                                // The logo follows the affiliation first. Otherwise the store type
                                // decides: a raw value "\"subd\"" loses its quotes, becomes subd
                                // and selects "independent", and any other value selects
                                // "unilever".
                                if(cache!!.getString("affiliations", "")!!.lowercase().contains("selecta")) {
                                    changeLogo(PolicyChecker.policy.kabisig.equals("true"), "selecta")
                                } else {
                                    changeLogo(PolicyChecker.policy.kabisig.equals("true"), (
                                        if ((apiRes.`return`?.get(0) as JsonObject).get("store_type").toString().replace("\"", "") != "subd")
                                            "unilever"
                                        else "independent"))
                                }
                                
                                //set of kyc
                                if ((apiRes.`return`?.get(0) as JsonObject).has("is_kyc_request") && !(apiRes.`return`?.get(0) as JsonObject).get("is_kyc_request").isJsonNull){
                                    cache?.let{
                                        it.save("is_kyc_request", (apiRes.`return`?.get(0) as JsonObject).get("is_kyc_request").asString)
                                    }
                                }
                                if ((apiRes.`return`?.get(0) as JsonObject).has("kyc_status") && !(apiRes.`return`?.get(0) as JsonObject).get("kyc_status").isJsonNull){
                                    cache?.let{
                                        it.save("kyc_status", (apiRes.`return`?.get(0) as JsonObject).get("kyc_status").asString)
                                    }
                                }
                                //set of wallet
                                if (PolicyChecker.policy.kabisig != "true" && !((apiRes.`return`?.get(0) as JsonObject).get("email").isJsonNull)){
                                    cache!!.save("wallet_email",(apiRes.`return`?.get(0) as JsonObject).get("email").asString)
                                }

                                // fsp is cached as JSON text, not as a plain string.
                                if((apiRes.`return`?.get(0) as JsonObject).get("fsp") != null && !((apiRes.`return`?.get(0) as JsonObject).get("fsp").isJsonNull)){
                                    cache?.let{ catch ->
                                        catch.save("fsp", Gson().toJson((apiRes.`return`?.get(0) as JsonObject).get("fsp")))
                                    }
                                }

                                val db = DBHelper(Constants.getMPID(), applicationContext)
                                db.insertStoreInfo(apiRes.`return`)
                                Timber.d(">saved store info")
                                // toString() keeps the JSON quotes, so they are stripped:
                                // "\"L123\"" is saved as L123.
                                cache!!.save("le_code", (apiRes.`return`?.get(0) as JsonObject).get("le_code").toString().replace("\"", ""))

                                //epoch time checker for warehouse
                                if( (apiRes.`return`?.get(0) as JsonObject).get("warehouse_epoch") != null){
                                    // A first epoch is stored and forces an update. Later, only a
                                    // change forces one: a cached 100 against a server 200 saves
                                    // 200 and sets the flag, while a match leaves both unchanged.
                                    if( cache!!.getString("warehouse_epoch", "") != ""){
                                        // The cached value must parse as a Long; otherwise the
                                        // outer catch handles the failure.
                                        if( cache!!.getString("warehouse_epoch")!!.toLong() != (apiRes.`return`?.get(0) as JsonObject).get("warehouse_epoch").asLong){
                                            flagFrom = "selecta_force_update"
                                            cache!!.save("warehouse_epoch", (apiRes.`return`?.get(0) as JsonObject).get("warehouse_epoch").asString)
                                        }
                                    }else{
                                        cache!!.save("warehouse_epoch", (apiRes.`return`?.get(0) as JsonObject).get("warehouse_epoch").asString)
                                        flagFrom = "selecta_force_update"
                                    }
                                }

                                if ((apiRes.`return`?.get(0) as JsonObject).has("store_type") && !(apiRes.`return`?.get(0) as JsonObject).get("store_type").isJsonNull){
                                    cache!!.save("store_type",(apiRes.`return`?.get(0) as JsonObject).get("store_type").asString)
                                }

                                incrementProgressUpdate()
                            } catch (e: IOException) {
                                e.printStackTrace()
                                e.message?.let { Log.e("Exception >>>>>> ", it) }
                                incrementProgressUpdate()
                            }
                        } else {
                            incrementProgressUpdate()
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.d("ERROR >>" + e.localizedMessage)
                e.printStackTrace()
                e.message?.let { Log.e("Exception >>>>>> ", it) }
                // A failure is handled the same way as an empty answer: with checkInterval set it
                // only advances the progress, otherwise it ends the download.
                if(checkInterval)
                    incrementProgressUpdate()
                else
                    onDownloadComplete()
            }
    }
}
