/*
 * Bridges a WebView page and the native app. The page calls recievedDataFromWebView with a JSON
 * message, and fetchAndRecreateHash reads its "command" field. It then fills the shared hash with
 * values from the cache, the profile and constants, and sends hash back as JSON through the
 * fragment. When flag is "profile" a set of profile and KYC commands is answered; otherwise only
 * CASH_OUT and CLEAR_HISTORY do anything beyond sending hash. The fields hash and data persist
 * between messages: data set by UPDATE_KYC is what CLOSE_WEBVIEW later hands to the fragment after
 * a one-second delay.
 */
package com.fentenor.superstore.javabridge

import android.content.Context
import android.util.Base64
import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.mvvm.data.dto.profile.Profile
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker

import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * flag picks which command set fetchAndRecreateHash answers; profile must be non-null before any
 * profile-flow command that reads it, since those use profile!! and throw NullPointerException
 * otherwise.
 */
class WebAppInterface(private val mContext: Context, val fragment: WebFragment, var profile: Profile? = null, var flag: String? = "") {
    val cache: Cache = Cache.getInstance(mContext)
    /**
     * Reply map reused across messages; most profile commands clear it first, but CLOSE_WEBVIEW
     * and CASH_OUT only add keys, so entries left by an earlier command stay in it.
     */
    var hash: HashMap<String, Any> = HashMap()
    /**
     * Stays empty until an UPDATE_KYC message carries a data object; only then does the close
     * callback receive a non-empty string.
     */
    var data: String = ""

    private fun callWebBridgetoClose(map: Map<String, Any>?) {
        // Switches to the main thread, since JavascriptInterface methods are invoked on a WebView
        // background thread; this scope is not tied to the fragment, so nothing cancels it.
        CoroutineScope(Dispatchers.Main).launch {
            Timber.d(">>>CALLING callWebBridgetoClose set 500 ms timeout")
            delay(1000)

            // data is read when the delay ends, not when the message arrived, so a value set in
            // between is the one passed on.
            fragment.callWebBridgetoClose(this@WebAppInterface.data)
        }
    }

    //Received Data from WebView
    @JavascriptInterface
    @Throws(IOException::class)
    fun recievedDataFromWebView(toast: String) {
        Timber.d("recievedDataFromWebView >>>> $toast")

        fetchAndRecreateHash(toast)
    }

    /**
     * Builds a compact JWT from five cached credentials signed with HS256; it is signed, not
     * encrypted, so anyone holding the token can read its claims.
     */
    fun callEncryptedData(): String {
        // signWith with a String expects a Base64-encoded key, so the bytes of wallet_sec are
        // encoded here and decoded back by the library into the HMAC key.
        val encryptedData = Jwts.builder()
            .claim("accessToken", cache.getString("access_token"))
            .claim("session_id", cache.getString("store_id"))
            .claim("activationCode", cache.getString("act_code"))
            .claim("authPass", cache.getString("auth_pass"))
            .claim("secretKey", cache.getString("sec_key"))
            .setHeaderParam("typ", "JWT")
            .setHeaderParam("alg", "HS256")
            .signWith(SignatureAlgorithm.HS256, Base64.encodeToString(Constants.getSettingsConfig().wallet_sec.toByteArray(), Base64.DEFAULT))
            .compact()

        return encryptedData
    }

    @Throws(IOException::class)
    fun fetchAndRecreateHash(message: String) {
        // A Moshi adapter for Map<String, Any> is built per message; malformed JSON makes fromJson
        // throw, and a literal null message yields a null map.
        val moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
        val map = jsonAdapter.fromJson(message)

        // A missing command, or a null map, becomes "", which matches no branch and just sends the
        // current hash; a non-string command makes the cast throw ClassCastException.
        val command = (map?.get("command") ?: "") as String
        Timber.d("fetchAndRecreateHash >>>$command")
        Timber.d("Test flag $flag")

        // Any other flag, including null and the default "", takes the else branch.
        if (flag == "profile") {
            Timber.d("timber pasok here" + flag)
            when (command) {
                "GET_CALLBACK" -> {
                    hash.clear()
                    val cb = HashMap<String, Any>()
                    val dt = HashMap<String, Any>()
                    val headers = HashMap<String, Any>()

                    // Callback for the page to call: a POST to the kycapproval endpoint with the
                    // KYC session token as a header and the customer or store id as body.
                    cb["url"] = Constants.getDevelopmentUrl() + "shepherd/kycapproval"
                    cb["method"] = "POST"
                    dt.clear()
                    headers["token"] = cache.getString("cache_token_session_kyc")
                    cb["headers"] = headers
                    dt.clear()
                    // With the kabisig policy "true" the customer id and type "customer" are sent;
                    // otherwise the store id and "store".
                    if (PolicyChecker.getPolicy().kabisig == "true") {
                        dt["id"] = cache.getString("customer_id")
                        dt["kyc_type"] = "customer"
                    } else {
                        dt["id"] = cache.getString("store_id")
                        dt["kyc_type"] = "store"
                    }
                    cb["data"] = dt

                    hash["callback"] = cb
                    hash["partner_id"] = Constants.getPartner_id()
                }
                "ADDRESS_INFO" -> {
                    hash.clear()
                    if (PolicyChecker.getPolicy().kabisig == "true") {
                        hash["business_name"] = GeneralUtils.isEmpty(profile!!.customer_name)
                    } else {
                        hash["business_name"] = GeneralUtils.isEmpty(profile!!.store_name)
                    }
                    hash["province"] = GeneralUtils.isEmpty(profile!!.province)
                    // Uses the city result when the isEmpty result for municipality is "", and the
                    // municipality result otherwise.
                    hash["city"] = if (GeneralUtils.isEmpty(profile!!.municipality) == "") GeneralUtils.isEmpty(profile!!.city) else
                        GeneralUtils.isEmpty(profile!!.municipality)
                    hash["barangay"] = GeneralUtils.isEmpty(profile!!.barangay)
                    hash["street_address"] = GeneralUtils.isEmpty(profile!!.street)
                    hash["session_token"] = cache.getString("cache_token_session_kyc")
                    hash["app_token"] = cache.getString("mobile_token")
                    hash["partner_id"] = Constants.getPartner_id()
                }
                "CLOSE_WEBVIEW" -> {
                    // No clear here, and this hash is not sent: the check at the bottom routes
                    // CLOSE_WEBVIEW to callWebBridgetoClose instead.
                    hash["session_token"] = cache.getString("cache_token_session_kyc")
                    hash["app_token"] = cache.getString("mobile_token")
                    hash["partner_id"] = Constants.getPartner_id()
                }
                "PERSONAL_INFO" -> {
                    hash.clear()
                    // pin is the string form of pin_code; suffix and is_filipino are always sent
                    // as empty strings.
                    hash["pin"] = profile!!.pin_code.toString()
                    hash["first_name"] = GeneralUtils.isEmpty(profile!!.firstname)
                    hash["middle_name"] = GeneralUtils.isEmpty(profile!!.middlename)
                    hash["last_name"] = GeneralUtils.isEmpty(profile!!.lastname)
                    hash["suffix"] = ""
                    hash["is_filipino"] = ""
                    hash["gender"] = GeneralUtils.isEmpty(profile!!.gender)
                    hash["birth_date"] = GeneralUtils.isEmpty(profile!!.birthday)
                    hash["marital_status"] = GeneralUtils.isEmpty(profile!!.marital_status)
                    hash["email_address"] = GeneralUtils.isEmpty(profile!!.email)
                    hash["session_token"] = cache.getString("cache_token_session_kyc")
                    hash["app_token"] = cache.getString("mobile_token")
                    hash["password"] = cache.getString("plain_pass", "")
                    hash["device_id"] = cache.getString("android_id", "")
                    hash["partner_id"] = Constants.getPartner_id()
                    if (PolicyChecker.policy.kabisig == "true") {
                        hash["is_kabisig"] = "true"
                    } else {
                        hash["is_kabisig"] = "false"
                    }
                }
                "BUSINESS_INFO" -> {
                    hash.clear()
                    if (PolicyChecker.getPolicy().kabisig == "true") {
                        hash["business_name"] = GeneralUtils.isEmpty(profile!!.customer_name)
                    } else {
                        hash["business_name"] = GeneralUtils.isEmpty(profile!!.store_name)
                    }
                    hash["province"] = GeneralUtils.isEmpty(profile!!.province)
                    hash["city"] = if (GeneralUtils.isEmpty(profile!!.municipality) == "") GeneralUtils.isEmpty(profile!!.city) else
                        GeneralUtils.isEmpty(profile!!.municipality)
                    hash["barangay"] = GeneralUtils.isEmpty(profile!!.barangay)
                    hash["street_address"] = GeneralUtils.isEmpty(profile!!.street)
                    // store_no and postal are always sent empty.
                    hash["store_no"] = ""
                    hash["postal"] = ""
                    hash["session_token"] = cache.getString("cache_token_session_kyc")
                    hash["app_token"] = cache.getString("mobile_token")
                    hash["partner_id"] = Constants.getPartner_id()
                }
                "UPDATE_KYC" -> {
                    hash.clear()
                    val cb = HashMap<String, Any>()
                    val dt = HashMap<String, Any>()
                    cb["url"] = Constants.getDevelopmentUrl() + "shepherd/kycapproval"
                    cb["method"] = "POST"
                    val dt1 = HashMap<String, Any>()
                    dt1["token"] = cache.getString("cache_token_session_kyc")
                    // Unlike GET_CALLBACK, this callback nests the token under "header" and is
                    // returned under "callbackurl".
                    cb["header"] = dt1
                    dt.clear()
                    if (PolicyChecker.getPolicy().kabisig == "true") {
                        dt["id"] = cache.getString("customer_id")
                        dt["kyc_type"] = "customer"
                    } else {
                        dt["id"] = cache.getString("store_id")
                        dt["kyc_type"] = "store"
                    }
                    cb["data"] = dt

                    hash["callbackurl"] = cb
                    hash["session_token"] = cache.getString("cache_token_session_kyc")
                    hash["app_token"] = cache.getString("mobile_token")
                    hash["partner_id"] = Constants.getPartner_id()

                    if (map?.get("data") != null) {
                        val type = object : TypeToken<HashMap<String, Any>>() {}.type
                        // The Moshi-parsed data value is re-serialised with Gson and parsed back
                        // into a HashMap so keys can be removed; storefront and signature are
                        // dropped and the rest is kept in data for the close callback.
                        val fromJSON = Gson().fromJson<Any>(Gson().toJson(map["data"]!!), type) as HashMap<String, Any>
                        fromJSON.remove("storefront")
                        fromJSON.remove("signature")

                        data = Gson().toJson(fromJSON)
                        Timber.d(">>>> ${this@WebAppInterface.data}")
                    }
                }
                "TOKEN_REQUEST" -> {
                    hash.clear()
                    hash["session_token"] = cache.getString("cache_token_session_kyc")
                    hash["app_token"] = cache.getString("mobile_token")
                    hash["partner_id"] = Constants.getPartner_id()
                }
                "MOBILE_NUMBER" -> {
                    hash.clear()

                    // Uses phone_number when it is neither null nor empty; otherwise
                    // contact_number, which throws if it is null.
                    if (profile!!.phone_number != null && profile!!.phone_number != "") {
                        hash["mobile_number"] = profile!!.phone_number!!
                    } else {
                        hash["mobile_number"] = profile!!.contact_number!!
                    }
                    hash["session_token"] = cache.getString("cache_token_session_kyc")
                    hash["app_token"] = cache.getString("mobile_token")
                    hash["partner_id"] = Constants.getPartner_id()
                }
            }
        } else {
            if (command == "CASH_OUT") {
                // Adds the signed JWT under token without clearing, so keys left by earlier
                // commands are sent alongside it.
                hash.set("token", callEncryptedData())
            } else if (command == "CLEAR_HISTORY") {
                // Only asks the fragment to clear history; the current hash is still sent back
                // below.
                fragment.clearWalletWebViewHistory()
            }
        }

        // Every command except CLOSE_WEBVIEW, unknown ones included, ends by sending hash;
        // CLOSE_WEBVIEW sends nothing back to the page.
        if (command == "CLOSE_WEBVIEW") {
            callWebBridgetoClose(map)
        } else {
            // Example: after TOKEN_REQUEST the page receives an object with exactly session_token,
            // app_token and partner_id.
            val json = Gson().toJson(hash)
            sendAndroidToWebView(json)
        }
    }

    fun sendAndroidToWebView(message: String) {
        Timber.d(">>>>>>" + Constants.getDevelopmentUrl())
        // The payload carries passwords and tokens, so only its size is logged
        Timber.d("submitDataToAndroid >>>> ${message.length} chars")
        // Delivery to the page is done by the fragment; this method adds only logging.
        fragment.sendAndroidToWebView(message)
    }
}
