package com.fentenor.superstore.rest

import android.app.IntentService
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.google.gson.Gson
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.oncall_model.Onres_Category
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic2
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.model.Download
import com.fentenor.superstore.mvvm.ui.sariWallet.SariWalletAuth
import com.fentenor.superstore.utils.GeneralUtils
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.io.IOException
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Background download steps. The wallet sign-in chain and the category paging each end by calling
 * incrementProgressUpdate, on success and on most exits.
 */
class DownloadService : IntentService(DownloadService::class.java.simpleName) {

    companion object

    /**
     * One Download object is reused for every notification, so each step overwrites its message
     * before calling sendNotification.
     */
    private val download = Download()
    private var context: Context? = null
    private var call: Call<Onres_Dynamic>? = null
    private var cache: Cache? = null
    /**
     * Page size sent to the category endpoint. For example, 1,200 categories come back as pages of
     * 500, 500 and 200, and then an empty page ends the run.
     */
    private val LIMIT = 500
    private var callCategory: Call<Onres_Category>? = null

    // Starts the wallet sign-in chain: nonce, then activation code, then access token.
    private fun nonceWallet() {
        Timber.d("email " + cache!!.getString("wallet_email", ""));
        Timber.d("status " + cache!!.getString("kyc_status", ""));
        Timber.d("pass set " + (cache!!.getString(Cache.CACHE_WALLET_PASS, "") != ""));

        // The wallet is optional. If the email, KYC status or wallet password is missing, the
        // chain is skipped and progress still advances, so the overall count can finish.
        if(cache!!.getString("wallet_email", "") == ""){
            incrementProgressUpdate()
            return
        }

        if(cache!!.getString("kyc_status", "") == ""){
            incrementProgressUpdate()
            return
        }

        if(cache!!.getString(Cache.CACHE_WALLET_PASS, "") == ""){
            incrementProgressUpdate()
            return
        }

        download.message = "Getting Wallet Information..."
        sendNotification(download)

        val params = HashMap<String, Any>()
        params["db_identifier"] = Constants.getDbIdentifier()
        params["store_id"] = cache!!.getString(Cache.STORE_ID)
        params["warehouse_db_name"] = cache!!.getString(Cache.WAREHOUSE_DB_NAME)
        val token = Jwts.builder()
                .claim("app", "superstore")
                .claim("deviceid", cache!!.getString(Cache.CACHE_ANDROID_ID))
                .claim("epoch", GeneralUtils.getEpoch())
                .claim("email", cache!!.getString("wallet_email"))
                .claim("session_id", cache!!.getString(Cache.STORE_ID))
                .setHeaderParam("typ", "JWT")
                .setHeaderParam("alg", "HS256")
                .signWith(SignatureAlgorithm.HS256, Base64.encodeToString(Constants.getSettingsConfig().wallet_sec.toByteArray(), 0))
                .compact()
        // The token is cached and read back for the authenticator. callAuthenticate reuses it
        // until callLogin replaces it.
        cache!!.save("cache_token_jwt", token)

        HashMap<String, Any>().apply {
            put("actionFlag", SariWalletAuth.POST_NONCE)
        }

        val walletClient = ApiClient.getWalletAuthenticator(cache!!.getString("cache_token_jwt"), context).create(ApiInterface::class.java)
        val call: Call<Onres_Dynamic2>? = walletClient.getnonce(params)
        call?.enqueue(object : Callback<Onres_Dynamic2> {
            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {
                if(response.body() != null){
                    if(response.body()!!.status != "ok"){
                        incrementProgressUpdate()
                        return
                    }

                    // An "ok" body must carry both nonce and referenceId. A null in either throws
                    // here.
                    callAuthenticate(response.body()!!.nonce!!, response.body()!!.referenceId!!)
                }else{
                    incrementProgressUpdate()
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                incrementProgressUpdate()
            }
        })
    }

    private fun callAuthenticate(nonce: String, ref: String) {
        val params = HashMap<String, Any>()
        params["deviceid"] = cache!!.getString(Cache.CACHE_ANDROID_ID)
        // The password is encoded with the nonce from the previous step, so this call depends on
        // that nonce.
        params["password"] = EncryptionUtils.encodePasswordFernet(nonce, cache!!.getString(Cache.CACHE_WALLET_PASS))
        params["referenceId"] = ref
        params["actionFlag"] = SariWalletAuth.GET_AUTHACT
        val walletClient = ApiClient.getWalletAuthenticator(cache!!.getString("cache_token_jwt"), context).create(ApiInterface::class.java)
        val call: Call<Onres_Dynamic2>? = walletClient.getAuthActivationCode(params)
        call?.enqueue(object : Callback<Onres_Dynamic2> {
            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {
                if(response.body() != null){
                    if(response.body()!!.status != "ok"){
                        incrementProgressUpdate()
                        return
                    }
                    // callLogin reads these values back from the cache, so they must be saved
                    // before it runs.
                    cache!!.save("act_code", response.body()!!.activationCode)
                    cache!!.save("auth_pass", response.body()!!.authPass)
                    cache!!.save("auth_pass", response.body()!!.authPass)
                    cache!!.save("sec_key", response.body()!!.secretKey)
                    callLogin()
                }else{
                    incrementProgressUpdate()
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                incrementProgressUpdate()
            }
        })
    }

    private fun callLogin() {
        var currentVersion = ""
        try {
            val packageManager: PackageManager = context!!.packageManager
            currentVersion = packageManager.getPackageInfo(context!!.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // This token adds the secretKey claim and lowercases deviceid, unlike the nonce token. It
        // overwrites cache_token_jwt for the access-token call.
        val token = Jwts.builder()
                .claim("app", "superstore")
                .claim("deviceid", cache!!.getString(Cache.CACHE_ANDROID_ID, "").lowercase())
                .claim("epoch", GeneralUtils.getEpoch())
                .claim("email", cache!!.getString("wallet_email"))
                .claim("session_id", cache!!.getString(Cache.STORE_ID))
                .claim("secretKey", cache!!.getString("sec_key"))
                .setHeaderParam("typ", "JWT")
                .setHeaderParam("alg", "HS256")
                .signWith(SignatureAlgorithm.HS256, Base64.encodeToString(Constants.getSettingsConfig().wallet_sec.toByteArray(), 0))
                .compact()
        cache!!.save("cache_token_jwt", token)

        val params = HashMap<String, Any>()
        val userAgen = HashMap<String, Any>()

        params["activationCode"] = cache!!.getString("act_code")
        params["authPass"] = cache!!.getString("auth_pass")
        params["secretKey"] = cache!!.getString("sec_key")
        params["deviceid"] = cache!!.getString(Cache.CACHE_ANDROID_ID, "").lowercase()
        // Used only when the installed versionName could not be read.
        userAgen["appVersion"] = if(currentVersion == "") "1.94.2.0" else currentVersion
        userAgen["deviceOs"] = "ANDROID"
        userAgen["deviceOsVersion"] = "11"
        userAgen["deviceModel"] = "SAMSUNG GALAXY Z FOLD"

        params["aubDeviceInfo"] = userAgen
        val walletClient = ApiClient.getWalletAuthenticator(cache!!.getString("cache_token_jwt"), context).create(ApiInterface::class.java)
        val call: Call<Onres_Dynamic2>? = walletClient.getWalletAccessToken(params)
        call?.enqueue(object : Callback<Onres_Dynamic2> {
            override fun onResponse(call: Call<Onres_Dynamic2>, response: Response<Onres_Dynamic2>) {
                if(response.body() != null){
                    // This endpoint signals success with "ACTIVE", not "ok".
                    if(response.body()!!.status != "ACTIVE"){
                        incrementProgressUpdate()
                        return
                    }
                    cache!!.save("access_token", response.body()!!.accessToken)
                    cache!!.save("refresh_token", response.body()!!.refreshToken)
                    // The cast yields null when accountNumber is absent. A non-string value would
                    // throw ClassCastException.
                    cache!!.save("account_number", response.body()!!.user["accountNumber"] as String?)
                    cache!!.save("wallet_user", Gson().toJson(response.body()!!.user));
                    cache!!.save("wallet_contact", Gson().toJson(response.body()!!.contact));
                    cache!!.save("wallet_bank", "AUB");
                    cache!!.save("wallet_merchant_id", "AcmeMerchant");
                    incrementProgressUpdate()
                }else{
                    incrementProgressUpdate()
                }
            }

            override fun onFailure(call: Call<Onres_Dynamic2>, t: Throwable) {
                incrementProgressUpdate()
            }
        })
    }

    /**
     * Runs synchronously with execute() on the service's worker thread. Each page recurses into
     * the next, so the call depth grows by one per page.
     */
    private fun fetchCategory(page: Int, errorFlag: String) {
        val mLocalDB = DBHelper(Constants.getMPID(), context)
        val params = HashMap<String, Any>()
        params["user_id"] = cache!!.getString(Cache.CACHE_USER_ID)
        params["token"] = cache!!.getString(Cache.CACHE_TOKEN)
        params["db_identifier"] = Constants.getDbIdentifier()
        params["warehouse_db_name"] = cache!!.getString(Cache.WAREHOUSE_DB_NAME)
        params["page"] = page.toString()
        params["limit"] = LIMIT.toString()
        params["mobile"] = "1"
        params["store_id"] = cache!!.getString(Cache.STORE_ID)
        params["version_code"] = "1332"

        // Notifies only on the first page or on a retry, so normal paging does not repeat the
        // message.
        if(page == 1 || errorFlag != ""){
            var msg = "Updating Categories..."
            if(errorFlag != ""){
                msg += "Unable to connect retrying "
            }
            download.message = msg
            sendNotification(download)
        }

        callCategory = ApiClient.getClient(cache!!.getString(Cache.CACHE_TOKEN), context).create(ApiInterface::class.java).getNewCategory(params)

        try{
            // A null body retries the same page with no retry limit.
            val response = callCategory!!.execute().body() ?: run {
                Timber.d("else>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                fetchCategory(page, "null")
                return
            }

            // An alert from the server sends the user to login and stops paging without advancing
            // progress.
            if(response.alert!= null){
                showLogin()
                return
            }

            // An empty result is the normal end of paging and advances progress once.
            if(response.result.size == 0){
                Timber.d("SKIP >>> SKIP")
                incrementProgressUpdate()
                return
            }
            Timber.d("fetchInstoreInventory>>>response\t" + Gson().toJson(response))
            val jsonObjectStringList = response.jsonObjectResult
            if(jsonObjectStringList.isNotEmpty()){
                mLocalDB.insertNewCategoryToDb(jsonObjectStringList)
            }

            // Paging continues only while the page produced rows to insert.
            if(jsonObjectStringList.isNotEmpty()){
                fetchCategory(page + 1, "")
            }
        }catch (c: IOException){
            c.printStackTrace()
            Timber.d("catch>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            // Only host-resolution and timeout errors retry the same page. Other IO errors stop
            // paging.
            if (c.message!!.lowercase(Locale.getDefault()).contains("unable to resolve host") ||
                    (c.message!!.lowercase(Locale.getDefault()).contains("timeout"))) {
                fetchCategory(page,"timeout")
            }
            incrementProgressUpdate()
        }
    }    
}
