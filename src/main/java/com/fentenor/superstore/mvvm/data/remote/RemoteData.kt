/*
 * Implements RemoteDataSource as the app's network layer. Each override asks the injected
 * ServiceGenerator for a Retrofit service interface, runs one request through processCall, and
 * turns the outcome into a Resource. processCall is the shared gate. It checks connectivity, then
 * returns the response body on a 2xx reply or an Int error value otherwise, so every method
 * branches on an Int result to build Resource.DataError and otherwise casts the body to the
 * expected DTO for Resource.Success. Most methods also copy an action flag, and sometimes a
 * reference id, from the request onto the reply, while getCompanyCode also decrypts and parses its
 * settings payload.
 */
package com.fentenor.superstore.mvvm.data.remote

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.fentenor.superstore.encryption.EncryptionUtils
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.SettingsConfig
import com.fentenor.superstore.mvvm.data.dto.SettingsConfigResponse
import com.fentenor.superstore.mvvm.data.dto.SettingsConfigStringResponse
import com.fentenor.superstore.mvvm.data.dto.StoreInfoResponse
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import com.fentenor.superstore.mvvm.data.error.NETWORK_ERROR
import com.fentenor.superstore.mvvm.data.error.NO_INTERNET_CONNECTION
import com.fentenor.superstore.mvvm.utils.NetworkConnectivity
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inbox.Inbox
import com.fentenor.superstore.mvvm.data.dto.inbox.MessageDetails
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationFormData
import com.fentenor.superstore.mvvm.data.dto.login.LoginResponse
import com.fentenor.superstore.mvvm.data.dto.order.OrderResponse
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2
import com.fentenor.superstore.mvvm.data.dto.pacredit.LoanSettlementPOST
import com.fentenor.superstore.mvvm.data.dto.pacredit.PayoutRequestPOST
import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.PrincipalBreakdown
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementDetails
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementsAccountNumbers
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress
import okhttp3.RequestBody

/**
 * Built by dependency injection. serviceGenerator supplies a service instance for each request and
 * networkConnectivity feeds the offline check in processCall. The class holds no other mutable
 * state, so calls share nothing beyond these collaborators.
 */
class RemoteData @Inject constructor(
    val context: Context,
    private val serviceGenerator: ServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : RemoteDataSource{

    // Returns the body on success, the HTTP code on failure, -1 when offline and -2 on an IO error.
    private suspend fun <T> processCall(responseCall : suspend ()-> Response<T>): Any? {
        // This is checked before responseCall is invoked, so when offline the request is never
        // built or sent and the caller gets NO_INTERNET_CONNECTION at once.
        if(!networkConnectivity.isConnected()){
           return NO_INTERNET_CONNECTION
        }
        try {
            // responseCall runs only here and inside the try, so an IOException thrown by the
            // service call, or by a helper such as submitUserInfoResponse, is caught below.
            // Exceptions of any other type pass straight through to the calling method.
            var response = responseCall.invoke()
            // The code is read here for the log line and is what gets returned on a non-2xx reply.
            val responseCode = response.code()
            Timber.d("responseCode> "+responseCode)

            // isSuccessful holds for codes 200 through 299. A 2xx reply with an empty body returns
            // null here, and the callers' non-null casts then throw instead of producing a
            // DataError.
            if(response.isSuccessful){
                Timber.d("process call >> "+ response.body())
                return response.body()
            }else{
                // A non-2xx reply comes back as the bare HTTP status, for example 404 or 500.
                // Callers treat any Int as an error and can tell it from the offline and IO-error
                // values only by the number itself.
                return responseCode
            }

        } catch (ex: IOException){
            Timber.d("IO EXCEPTION "+ex.message)
            ex.printStackTrace()
            // Only IOException is mapped to NETWORK_ERROR; transport failures such as timeouts or
            // an unreachable host end up here and are returned rather than rethrown.
            return NETWORK_ERROR
        }
    }
    /**
     * upload store profile
     * */
    override suspend fun submitStoreInfo(hashMap: StoreInfo): Resource<DynamicResponse> {
        // A service instance is requested on every call; RemoteData itself keeps none between
        // calls.
        val service = serviceGenerator.createService(LoginRegisterService::class.java)
        // The lambda is not run until processCall has passed its connectivity check.
        val responseData = processCall{service.submitStoreInfo(hashMap)}
        // Every Int outcome becomes a DataError carrying that value as its code: an HTTP status,
        // the offline value or the IO-error value.
        if(responseData is Int){
            return Resource.DataError(errorCode = responseData)
        }else{
            // This cast is unchecked. A body of another type, or a null body from a 2xx reply,
            // throws here instead of producing a DataError.
            val resp = responseData as DynamicResponse
            // The request's actionFlag and store_id are copied onto the reply as actionFlag and
            // reference, so the result carries the identity of the store record that was sent.
            resp.actionFlag = hashMap.actionFlag
            resp.reference = hashMap.store_id
            return Resource.Success(data = resp)
        }
    }

    /**
     * Same flow as submitStoreInfo, sent to the submitCustomerInfo endpoint. Both the request and
     * the tagged reply are logged as JSON, and the reply's reference is again the request's
     * store_id.
     */
    override suspend fun submitCustomerInfo(hashMap: StoreInfo): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(LoginRegisterService::class.java)
        Timber.d("JSON >>> "+ Gson().toJson(hashMap))
        val responseData = processCall{service.submitCustomerInfo(hashMap)}
        Timber.d("submitCustomerInfo >> +"+ responseData)
        if(responseData is Int){
            return Resource.DataError(errorCode = responseData)
        }else{
            val resp = responseData as DynamicResponse
            resp.actionFlag = hashMap.actionFlag
            resp.reference = hashMap.store_id
            Timber.d("DynamicResponse >>> "+ Gson().toJson(resp))
            return Resource.Success(data = resp)
        }
    }

    /**
     * fetch store profile
     * */
    override suspend fun fetchStoreInfo(hashMap: HashMap<String,Any>): Resource<StoreInfoResponse> {
        val service = serviceGenerator.createService(LoginRegisterService::class.java)
        Timber.d("JSON >>> "+ Gson().toJson(hashMap))
        // The request here is an untyped map, so the tags below are read by key rather than from
        // typed fields.
        val responseData = processCall{service.fetchStoreInfo(hashMap)}
        Timber.d("submitStoreInfo >> +"+ responseData)
        if(responseData is Int){
            return Resource.DataError(errorCode = responseData)
        }else{
            val resp = responseData as StoreInfoResponse
            // toString on a missing entry yields the text null. A map without actionFlag gives the
            // reply an actionFlag equal to the string null rather than a null reference, and the
            // same holds for store_id and reference.
            resp.actionFlag = hashMap["actionFlag"].toString()
            resp.reference = hashMap["store_id"].toString()
            return Resource.Success(data = resp)
        }
    }

    /**
     * upload user info
     * */
    override suspend fun submitUserInfo(userInfo: UserInfo): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(LoginRegisterService::class.java)
        Timber.d("JSON >>> "+ Gson().toJson(userInfo))
        // The request goes through the submitUserInfoResponse helper with the service instance
        // rather than a direct service method. Its result is handled like any other response from
        // processCall.
        val responseData = processCall{submitUserInfoResponse(service, userInfo)}
        Timber.d("submitUserInfo >> +"+ responseData)
        if(responseData is Int){
            return Resource.DataError(errorCode = responseData)
        }else{
            // The reply is tagged with the UserInfo's actionFlag and store_id, the same pair
            // submitStoreInfo uses.
            val resp = responseData as DynamicResponse
            resp.actionFlag = userInfo.actionFlag
            resp.reference = userInfo.store_id
            return Resource.Success(data = resp)
        }
    }

    /**
     * get company code
     * */
    override suspend fun getCompanyCode(hashMap: HashMap<String,String>): Resource<SettingsConfigResponse> {
        // This is the only method in the class that builds its service with createServiceRegister.
        val service = serviceGenerator.createServiceRegister(LoginRegisterService::class.java)
        val responseData = processCall{service.getCompanyCode(hashMap)}
        Timber.d("getCompanyInfo >> +"+ responseData)
        if(responseData is Int){
            Timber.d("should enter here for error int")
            return Resource.DataError(errorCode = responseData)
        }else{
            // The raw reply is a string-payload variant. This method rebuilds it as a
            // SettingsConfigResponse whose j_return holds a parsed SettingsConfig.
            val resp = responseData as SettingsConfigStringResponse
            val settingConfigRes  = SettingsConfigResponse()
            // When j_return is null, no decryption happens. The result is still a Success carrying
            // only message and status, with j_return left at its default.
            if (resp.j_return != null) {
                // The decryption key comes from the request map's key entry. A missing entry
                // throws a NullPointerException at the !! before anything is decrypted.
                val KEY = hashMap.get("key")!!

                val returnValue = resp.j_return!!

                // the first 16 characters carry the IV, the rest is the cipher text
                val iv  = returnValue.substring(0, 16)
                // Worked case: for a 40-character return value, characters 0 to 15 become iv and
                // characters 16 to 39 (24 in all) become hash. A return value shorter than 16
                // characters makes substring throw StringIndexOutOfBoundsException.
                val hash = returnValue.substring(16, returnValue.length)

                Timber.d("RETURN > "+returnValue)
                Timber.d("IV > "+iv)
                Timber.d("hash > "+hash)

                // Decrypts with the request key and the extracted IV. The plain text is then
                // parsed as a JSON object.
                val decrypted = EncryptionUtils.decryptUsingbyte(hash, KEY, iv)

                val apkVersion = ArrayList<JsonObject>()
                val gson = GsonBuilder().disableHtmlEscaping().create()
                // asJsonObject throws IllegalStateException if the decrypted text parses to
                // anything other than a JSON object.
                val jsonObjetc   = JsonParser.parseString(decrypted).asJsonObject as JsonObject
                // The object is reserialized with HTML escaping turned off, so characters such as
                // <, >, &, = and apostrophes stay literal when Gson maps the fields onto
                // SettingsConfig.
                val settingsConfig = Gson().fromJson(gson.toJson(jsonObjetc), SettingsConfig::class.java)
                apkVersion.add(jsonObjetc)
                // The inner hash is optional. Only a non-empty value triggers the second
                // decryption; otherwise hash_iv, hash_salt, db_user and db_pass are left as Gson
                // produced them.
                if(settingsConfig.hash !="" && settingsConfig.hash != null){
                    Timber.d("hash "+settingsConfig.hash)
                    // The second layer uses app_key as both key and IV. A missing app_key throws a
                    // NullPointerException at the !! here.
                    val decDefcrypted2 = EncryptionUtils.decrypt1(
                        settingsConfig.hash!!, settingsConfig.app_key!!, settingsConfig.app_key!!)
                    val type = object : TypeToken<HashMap<String, String>>() {}.type
                    // The inner plain text must be a JSON object of string values. Its four named
                    // entries are copied onto the config, and any that are absent become null.
                    val hashList = Gson().fromJson<HashMap<String,String>>(decDefcrypted2, type)
                    settingsConfig.hash_iv = hashList.get("HASH_KEY_IV")
                    settingsConfig.hash_salt = hashList.get("HASH_KEY_SALT")
                    settingsConfig.db_user = hashList.get("DB_SQLITE_USER")
                    settingsConfig.db_pass = hashList.get("DB_SQLITE_PASS")
                }

                // The parsed config, with the inner values filled in when present, becomes the
                // response's j_return.
                settingConfigRes.j_return = settingsConfig!!
            }

            // message and status are copied on both paths, so callers can read them even when
            // j_return was null.
            settingConfigRes.message = resp.message
            settingConfigRes.status = resp.status

            return Resource.Success(data = settingConfigRes)
        }
    }

    override suspend fun login(params: HashMap<String, String>): Resource<LoginResponse> {
        // login, verifyKeyCode and sendEmailResetPass all use LoginRegisterService through
        // createService.
        val service = serviceGenerator.createService(LoginRegisterService::class.java)
        // processCall yields an Int error code on failure, otherwise the response body
        return when (val responseStatus = processCall { service.login(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as LoginResponse
                response.run {
                    // The plain password and the action flag from the request are stored on the
                    // reply. A missing entry becomes the string null because of toString.
                    plain_password = params["plain_password"].toString()
                    actionFlag = params["actionFlag"].toString()
                }
                Resource.Success(response)
            }
        }
    }

    /**
     * Unlike most map-based methods here, the flag is assigned without toString. A missing
     * actionFlag therefore leaves the reply's flag null rather than the string null.
     */
    override suspend fun verifyKeyCode(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(LoginRegisterService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.verifyKeyCode(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                response.actionFlag = params["actionFlag"]
                Resource.Success(response)
            }
        }
    }

    /**
     * getPrincipal, getArea, getDistributor, getMarket, getChannel and getLandmark share one
     * shape. Each sends the map as is through an ADPApiService call and tags the reply with the
     * map's actionFlag via toString.
     */
    override suspend fun getPrincipal(params: HashMap<String, String>): Resource<DynamicResponse> {
        // ADPApiService is the interface built here, not LoginRegisterService or GeneralService.
        val service = serviceGenerator.createService(ADPApiService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.getPrincipal(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    /**
     * Same lookup shape as getPrincipal, sent to the area endpoint.
     */
    override suspend fun getArea(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(ADPApiService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.getArea(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    /**
     * Same lookup shape as getPrincipal, sent to the distributor endpoint.
     */
    override suspend fun getDistributor(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(ADPApiService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.getDistributor(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    /**
     * Same lookup shape as getPrincipal, sent to the market endpoint.
     */
    override suspend fun getMarket(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(ADPApiService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.getMarket(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    /**
     * Same lookup shape as getPrincipal, sent to the channel endpoint.
     */
    override suspend fun getChannel(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(ADPApiService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.getChannel(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    /**
     * Same lookup shape as getPrincipal, sent to the landmark endpoint.
     */
    override suspend fun getLandmark(params: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(ADPApiService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { service.getLandmark(params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as DynamicResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    /**
     * The reply type here is LoginResponse, not DynamicResponse. The call goes through the
     * sendEmailResetPassResponse helper with the LoginRegisterService instance.
     */
    override suspend fun sendEmailResetPass(params: HashMap<String, String>): Resource<LoginResponse> {
        val service = serviceGenerator.createService(LoginRegisterService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val responseStatus = processCall { sendEmailResetPassResponse(service, params) }) {
            is Int -> {
                Resource.DataError(responseStatus)
            }
            else -> {
                val response = responseStatus as LoginResponse
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    /**
     * From here on most calls use GeneralService and return DynamicResponseAny. This one only adds
     * the request's actionFlag, stringified, to the reply.
     */
    override suspend fun generateEodSelectaReport(params: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val result = processCall { service.generateEodSelectaReport(params) }) {
            is Int -> Resource.DataError(result)
            else -> {
                val response = result as DynamicResponseAny
                response.actionFlag = params["actionFlag"].toString()
                Resource.Success(response)
            }
        }
    }

    /**
     * Builds a fresh DynamicResponseAny instead of returning the body, and places a
     * status-annotated copy of the body in dashboard_jsonObject.
     */
    override suspend fun getDataCloudCount(params: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val result = processCall { service.getDataCloudCount(params) }) {
            is Int -> Resource.DataError(result)
            else -> {
                Timber.d(">>>ENTER ELSE EVEN IF>>>>>>")

                val response = DynamicResponseAny()
                // The body, whatever type the converter produced, is serialized and parsed back
                // into a JsonObject so that properties can be added to it.
                val jsonObj = Gson().fromJson(Gson().toJson(result), JsonObject::class.java)
                // An empty result is reported as still ongoing
                if(jsonObj.size() == 0){
                    // Worked case: a body of {} with timestamp 42 in the request gives
                    // {"timestamp":"42","status":"ongoing"}. A body with at least one member keeps
                    // those members and gains status done instead.
                    jsonObj.addProperty("timestamp", "${params["timestamp"].toString()}")
                    jsonObj.addProperty("status", "ongoing")
                }else{
                    // Any existing timestamp or status member in the body is overwritten, since
                    // addProperty replaces a member of the same name.
                    jsonObj.addProperty("timestamp", "${params["timestamp"].toString()}")
                    jsonObj.addProperty("status", "done")
                }


                response.dashboard_jsonObject = jsonObj
                // A request without actionFlag yields the string null here, as with the other
                // toString reads.
                response.actionFlag = params["actionFlag"].toString()


                Resource.Success(response)
            }
        }
    }

    /**
     * Uses the same empty-means-ongoing wrapping as getDataCloudCount, sent to the
     * getBulletingCloud endpoint. The timestamp again comes from the request map.
     */
    override suspend fun getBulletingCloud(params: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(params))
        return when (val result = processCall { service.getBulletingCloud(params) }) {
            is Int -> Resource.DataError(result)
            else -> {
                Timber.d(">>>ENTER ELSE EVEN IF>>>>>>")

                val response = DynamicResponseAny()
                val jsonObj = Gson().fromJson(Gson().toJson(result), JsonObject::class.java)
                // An empty result is reported as still ongoing
                if(jsonObj.size() == 0){
                    jsonObj.addProperty("timestamp", "${params["timestamp"].toString()}")
                    jsonObj.addProperty("status", "ongoing")
                }else{
                    jsonObj.addProperty("timestamp", "${params["timestamp"].toString()}")
                    jsonObj.addProperty("status", "done")
                }


                response.dashboard_jsonObject = jsonObj
                response.actionFlag = params["actionFlag"].toString()


                Resource.Success(response)
            }
        }

    }

    /**
     * The whole UserInfo is sent as the request body. Its actionFlag is stringified, so a null
     * flag becomes the string null.
     */
    override suspend fun submitLoanApplication(userinfo: UserInfo): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(userinfo))
        return when (val result = processCall { service.submitLoanApplication(userinfo) }) {
            is Int -> Resource.DataError(result)
            else -> {
                val response = result as DynamicResponse
                response.actionFlag = userinfo.actionFlag.toString()
                Resource.Success(response)
            }
        }
    }

    /**
     * Reads the snake_case action_flag key instead of actionFlag, and assigns it without toString,
     * so a missing key leaves the reply's flag null.
     */
    override suspend fun getLoan(hash: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(hash))
        return when (val result = processCall { service.getLoan(hash) }) {
            is Int -> Resource.DataError(result)
            else -> {
                var response = result as DynamicResponse
                response.actionFlag = hash["action_flag"]
                Resource.Success(response)
            }
        }
    }

    /**
     * Same shape as getLoan, but the reply is typed DynamicResponseAny.
     */
    override suspend fun getPacoinsOrders(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(hash))
        return when (val result = processCall { service.getPacoinsOrders(hash) }) {
            is Int -> Resource.DataError(result)
            else -> {
                var response = result as DynamicResponseAny
                response.actionFlag = hash["action_flag"]
                Resource.Success(response)
            }
        }
    }

    /**
     * The PayoutRequestPOST object is the request body, and its action_flag is stringified onto
     * the reply.
     */
    override suspend fun submitPayoutRequest(hash: PayoutRequestPOST): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(hash))
        return when (val result = processCall { service.submitPayoutRequest(hash) }) {
            is Int -> Resource.DataError(result)
            else -> {
                var response = result as DynamicResponseAny
                response.actionFlag = hash.action_flag.toString()
                Resource.Success(response)
            }
        }
    }

    /**
     * Typed DynamicResponse like getLoan. The flag comes from action_flag and stays null when that
     * key is absent.
     */
    override suspend fun getRequestPayout(hash: HashMap<String, String>): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(hash))
        return when (val result = processCall { service.getRequestPayout(hash) }) {
            is Int -> Resource.DataError(result)
            else -> {
                var response = result as DynamicResponse
                response.actionFlag = hash["action_flag"]
                Resource.Success(response)
            }
        }
    }

    // processCall yields either the response body or an Int error code.

    override suspend fun uploadImage(requestBodyWithProgress: RequestBodyProgress): Resource<DynamicResponse> {
        // The progress-reporting body is sent through the uploadImageResponse helper. The reply's
        // flag is always upload, whatever was sent.
        val serviceApi = serviceGenerator.createService(GeneralService::class.java);
        Timber.d(">>>uploadImages >>> on repo");
        return when (val responseData = processCall { uploadImageResponse(serviceApi, requestBodyWithProgress) }) {

            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                var response = responseData as DynamicResponse
                response.actionFlag = "upload"
                Resource.Success(response)
            }
        }
    }

    /**
     * Uploads to the caller-given usl with the given content type. This is the only method here
     * that builds its service with createServiceNoHeader.
     */
    override suspend fun uploadDynamicDoc(
        usl: String,
        contentType: String,
        requestBodyWithProgress: RequestBodyProgress
    ): Resource<DynamicResponse> {
        val serviceApi = serviceGenerator.createServiceNoHeader(GeneralService::class.java);
        Timber.d(">>>uploadImages >>> on repo");
        return when (val responseData = processCall{serviceApi.uploadDynamicDoc(usl,contentType, requestBodyWithProgress)}) {

            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                val response: DynamicResponse = responseData as DynamicResponse
                // The fixed flag upload matches uploadImage and uploadDocument, so consumers
                // cannot tell these replies apart by flag alone.
                response.actionFlag = "upload"
                Resource.Success(response)
            }
        }
    }

    /**
     * This variant takes a plain OkHttp RequestBody and uses createServiceString. The reply body
     * is returned as a String with no flag.
     */
    override suspend fun uploadDynamicDocRequestBody(
        usl: String,
        contentType: String,
        requestBodyWithProgress: RequestBody
    ): Resource<String> {
        val serviceApi = serviceGenerator.createServiceString(GeneralService::class.java);
        Timber.d(">>>uploadImages >>> on repo");
        return when (val responseData = processCall{serviceApi.uploadDynamicDocRequestBody(usl,contentType, requestBodyWithProgress)}) {

            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                Timber.d("response >> "+responseData)
                // A 2xx reply with no body makes this cast throw.
                val response: String = responseData as String
                Resource.Success(response)
            }
        }
    }

    /**
     * Mirrors uploadImage through the uploadDocumentResponse helper, and the flag is again fixed
     * to upload.
     */
    override suspend fun uploadDocument(requestBodyWithProgress: RequestBodyProgress): Resource<DynamicResponse> {
        val serviceApi = serviceGenerator.createService(GeneralService::class.java);
        Timber.d(">>>uploadDocument >>> on repo");
        return when (val responseData = processCall { uploadDocumentResponse(serviceApi, requestBodyWithProgress) })  {

            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                val response: DynamicResponse = responseData as DynamicResponse
                response.actionFlag = "upload"
                Resource.Success(response)
            }
        }
    }

    /**
     * The LoanSettlementPOST object is the request body, and its action_flag, stringified, tags
     * the reply.
     */
    override suspend fun submitLoanSettlement(settle: LoanSettlementPOST): Resource<DynamicResponse> {
        val serviceApi = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> "+Gson().toJson(settle))
        return when (val responseData = processCall { submitLoanSettlementResponse(serviceApi, settle) }) {
            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                val response: DynamicResponse = responseData as DynamicResponse
                response.actionFlag = settle.action_flag.toString()
                Resource.Success(response)
            }
        }
    }

    /**
     * Either reply type from processCall is accepted; a body of any other type fails the cast in
     * the else branch below.
     */
    override suspend fun getPacoinsLoanHistory(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val serviceApi = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> "+Gson().toJson(hash))
        return when (val responseData = processCall { serviceApi.getPacoinsLoanHistory(hash) }) {
            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                // The screen reads the loan list as DynamicResponseAny; a DynamicResponse body
                // (as GeneralService declares it) is carried over field by field.
                val response: DynamicResponseAny = when (responseData) {
                    is DynamicResponse -> DynamicResponseAny(
                        j_return = responseData.j_return,
                        results = responseData.results,
                        status = responseData.status,
                        message = responseData.message,
                        pending = responseData.pending,
                        completed = responseData.completed,
                    )
                    else -> responseData as DynamicResponseAny
                }
                // The flag comes from action_flag and is null when that key is absent.
                response.actionFlag = hash["action_flag"]
                Resource.Success(response)
            }
        }
    }

    /**
     * Uses createServiceFastApi and the getPromoResponse helper. getPromoSelecta below differs
     * only in using createService and getPromoSelectaResponse.
     */
    override suspend fun getPromo(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val serviceApi = serviceGenerator.createServiceFastApi(GeneralService::class.java);
        Timber.d("JSON >>> "+Gson().toJson(hash))

        return when (val responseData = processCall {getPromoResponse(serviceApi, hash) })  {
            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                val response: DynamicResponseAny = responseData as DynamicResponseAny
                response.actionFlag = hash["action_flag"]
                Resource.Success(response)
            }
        }
    }

    /**
     * Follows getPromo's flow, and both tag the reply with action_flag.
     */
    override suspend fun getPromoSelecta(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val serviceApi = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> "+Gson().toJson(hash))

        return when (val responseData = processCall {getPromoSelectaResponse(serviceApi, hash) })  {
            is Int -> Resource.DataError(errorCode = responseData)
            else -> {
                val response: DynamicResponseAny = responseData as DynamicResponseAny
                response.actionFlag = hash["action_flag"]
                Resource.Success(response)
            }
        }
    }

    /**
     * Takes a map with nullable values and converts it with asQueryMap before the call. Inside
     * run, this is the cast DynamicResponseAny, and the Success wraps that same object.
     */
    override suspend fun getStoreInfo(hash: Map<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        // The conversion happens inside the lambda, so it only runs after the connectivity check
        // passes.
        val response = processCall { service.getStoreInfo(hash.asQueryMap()) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash["action_flag"]
                Resource.Success(this)
            }
        }
    }

    /**
     * Same query-map shape as getStoreInfo, sent to the loyalty endpoint and tagged from
     * action_flag.
     */
    override suspend fun getLoyaltyApi(hash: Map<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.getLoyaltyApi(hash.asQueryMap()) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash["action_flag"]
                Resource.Success(this)
            }
        }
    }

    /**
     * Same query-map shape as getStoreInfo, sent to the order-details endpoint.
     */
    override suspend fun getOrderDetails(hash: Map<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.getOrderDetails(hash.asQueryMap()) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash["action_flag"]
                Resource.Success(this)
            }
        }
    }

    /**
     * Same query-map shape as getStoreInfo, sent to the voucher endpoint.
     */
    override suspend fun getVoucher(hash: Map<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.getVoucher(hash.asQueryMap()) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash["action_flag"]
                Resource.Success(this)
            }
        }
    }

    /**
     * Same query-map shape as getStoreInfo, sent to the getSariVoucher endpoint.
     */
    override suspend fun getSariVoucher(hash: Map<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.getSariVoucher(hash.asQueryMap()) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash["action_flag"]
                Resource.Success(this)
            }
        }
    }

    /**
     * The UserInfo body goes through the updateProfileResponse helper. Its actionFlag is assigned
     * directly, so a null flag stays null.
     */
    override suspend fun updateProfile(hash: UserInfo): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { updateProfileResponse(service, hash) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash.actionFlag
                Resource.Success(this)
            }
        }
    }

    /**
     * Same as updateProfile, but through the updateProfileStoreResponse helper.
     */
    override suspend fun updateProfileStore(hash: UserInfo): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { updateProfileStoreResponse(service, hash) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash.actionFlag
                Resource.Success(this)
            }
        }
    }

    /**
     * Reads camelCase actionFlag from the query map, unlike getStoreInfo and its siblings, which
     * read action_flag.
     */
    override suspend fun getProfile(hash: Map<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { getProfileResponse(service, hash.asQueryMap()) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash["actionFlag"]
                Resource.Success(this)
            }
        }
    }

    /**
     * Uses asQueryMap and camelCase actionFlag. getKasuki calls the same service method with a
     * different factory and the raw map.
     */
    override suspend fun getCustomerScan(hash: Map<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.getCustomerScan(hash.asQueryMap()) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash["actionFlag"]
                Resource.Success(this)
            }
        }
    }

    // Remote calls for store, asset and asset-report data. Each method builds a request,
    // sends it through processCall and maps the result to a Resource.

    override suspend fun getStore(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        // getStore reads camelCase actionFlag. getAsset, getAssetReport, getCodeOfTheMonth,
        // submitAssetReport and updateAssetType read action_flag instead.
        val service = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> " + Gson().toJson(hash))

        return when (val response = processCall {
            service.getStore(hash)
        }) {
            is Int -> Resource.DataError(response)
            else -> {
                val jsonResponse = response as DynamicResponseAny
                jsonResponse.actionFlag = hash["actionFlag"]

                Resource.Success(jsonResponse)
            }
        }
    }

    /**
     * The reply is tagged from action_flag, which stays null when absent.
     */
    override suspend fun getAsset(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> " + Gson().toJson(hash))

        return when (val response = processCall {
            service.getAsset(hash)
        }) {
            is Int -> Resource.DataError(response)
            else -> {

                val jsonResponse = response as DynamicResponseAny
                jsonResponse.actionFlag = hash["action_flag"]

                Resource.Success(jsonResponse)
            }
        }
    }

    /**
     * Same shape as getAsset, sent to the asset-report endpoint.
     */
    override suspend fun getAssetReport(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> " + Gson().toJson(hash))

        return when (val response = processCall {
            service.getAssetReport(hash)
        }) {
            is Int -> Resource.DataError(response)
            else -> {

                val jsonResponse = response as DynamicResponseAny
                jsonResponse.actionFlag = hash["action_flag"]

                Resource.Success(jsonResponse)
            }
        }
    }

    /**
     * The flag is fixed to get_asset_status and never read from the map; getAssetRemarks and
     * getAssetType below do the same with their own fixed strings.
     */
    override suspend fun getAssetStatus(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> " + Gson().toJson(hash))

        return when (val response = processCall {
            service.getAssetStatus(hash)
        }) {
            is Int -> Resource.DataError(response)
            else -> {
                val jsonResponse = response as DynamicResponseAny
                jsonResponse.actionFlag = "get_asset_status"

                Resource.Success(jsonResponse)
            }
        }
    }

    /**
     * The flag is always get_asset_remarks, whatever the request held.
     */
    override suspend fun getAssetRemarks(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> " + Gson().toJson(hash))

        return when (val response = processCall {
            service.getAssetRemarks(hash)
        }) {
            is Int -> Resource.DataError(response)
            else -> {
                val jsonResponse = response as DynamicResponseAny
                jsonResponse.actionFlag = "get_asset_remarks"

                Resource.Success(jsonResponse)
            }
        }
    }

    /**
     * The flag is always get_asset_type, whatever the request held.
     */
    override suspend fun getAssetType(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> " + Gson().toJson(hash))

        return when (val response = processCall {
            service.getAssetType(hash)
        }) {
            is Int -> Resource.DataError(response)
            else -> {
                val jsonResponse = response as DynamicResponseAny
                jsonResponse.actionFlag = "get_asset_type"

                Resource.Success(jsonResponse)
            }
        }
    }

    /**
     * Same shape as getAsset, tagged from action_flag.
     */
    override suspend fun getCodeOfTheMonth(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> " + Gson().toJson(hash))

        return when (val response = processCall {
            service.getCodeOfTheMonth(hash)
        }) {
            is Int -> Resource.DataError(response)
            else -> {

                val jsonResponse = response as DynamicResponseAny
                jsonResponse.actionFlag = hash["action_flag"]

                Resource.Success(jsonResponse)
            }
        }
    }

    /**
     * Submission through the same pattern, with the map as the request and action_flag as the tag.
     */
    override suspend fun submitAssetReport(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> " + Gson().toJson(hash))

        return when (val response = processCall {
            service.submitAssetReport(hash)
        }) {
            is Int -> Resource.DataError(response)
            else -> {

                val jsonResponse = response as DynamicResponseAny
                jsonResponse.actionFlag = hash["action_flag"]

                Resource.Success(jsonResponse)
            }
        }
    }

    /**
     * Update through the same pattern, with the map as the request and action_flag as the tag.
     */
    override suspend fun updateAssetType(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> " + Gson().toJson(hash))

        return when (val response = processCall {
            service.updateAssetType(hash)
        }) {
            is Int -> Resource.DataError(response)
            else -> {

                val jsonResponse = response as DynamicResponseAny
                jsonResponse.actionFlag = hash["action_flag"]

                Resource.Success(jsonResponse)
            }
        }
    }

    // processCall yields the response body, or an Int error code when the call fails.
    override suspend fun getBillingUnpaid(hash: Map<String, Any?>): Resource<DynamicResponseAny> {

        // The map may hold non-string values and is converted with asAnyQueryMap inside the
        // request lambda.
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { service.getBillingUnpaid(hash.asAnyQueryMap()) }) {
            is Int -> {
                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                // The cast to String throws if action_flag is absent or holds a non-String value,
                // so callers must supply it as a string.
                response.actionFlag = hash["action_flag"] as String
                Resource.Success(response)
            }
        }
    }

    /**
     * Goes through the getTransactionsResponse helper with the service instance.
     */
    override suspend fun getTransactions(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { getTransactionsResponse(service, hash) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                // As in getBillingUnpaid, this cast throws when action_flag is missing.
                response.actionFlag = hash["action_flag"] as String
                Resource.Success(response)
            }
        }
    }

    /**
     * Same shape as getTransactions but a direct service call; a missing action_flag also throws
     * at the cast.
     */
    override suspend fun getProductRequest(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { service.getProductRequest(hash) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                response.actionFlag = hash["action_flag"] as String
                Resource.Success(response)
            }
        }
    }

    /**
     * The ProductRequest object is the request body, and its actionFlag is stringified onto the
     * reply.
     */
    override suspend fun postProductRequest(productRequest: ProductRequest): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(productRequest)}")

        return when (val response = processCall { service.postProductRequest(productRequest) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                response.actionFlag = productRequest.actionFlag.toString()

                Resource.Success(response)
            }
        }
    }

    /**
     * Same shape as postProductRequest, sent to the approval endpoint.
     */
    override suspend fun postProductRequestApproval(productRequest: ProductRequest): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(productRequest)}")

        return when (val response = processCall { service.postProductRequestApproval(productRequest) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                response.actionFlag = productRequest.actionFlag.toString()

                Resource.Success(response)
            }
        }
    }

    /**
     * getKycSession is the only method here built with createServiceKYC. putKycSession below uses
     * createService instead.
     */
    override suspend fun getKycSession(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createServiceKYC(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { service.getKycSession(hash) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                response.actionFlag = hash["actionFlag"].toString()

                Resource.Success(response)
            }
        }
    }

    /**
     * The map is sent as is, and the reply is tagged from camelCase actionFlag via toString.
     */
    override suspend fun putKycSession(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { service.putKycSession(hash) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                response.actionFlag = hash["actionFlag"].toString()

                Resource.Success(response)
            }
        }
    }

    override suspend fun postPin(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createService(GeneralService::class.java)

        // Only the map's key set is logged here, not its values.
        Timber.d("JSON >>> ${Gson().toJson(hash.keys)}")

        return when (val response = processCall { service.postPin(hash) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                response.actionFlag = hash["actionFlag"].toString()

                Resource.Success(response)
            }
        }
    }

    /**
     * Uses createServiceFastApi. The flag is assigned from action_flag without toString.
     */
    override suspend fun getKabisigPromo(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val service = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { service.getKabisigPromo(hash) }) {
            is Int -> {

                Resource.DataError(errorCode = response)
            }
            else -> {
                response as DynamicResponseAny
                response.actionFlag = hash["action_flag"]

                Resource.Success(response)
            }
        }
    }

    // Each call builds a service, logs its request and runs the service call through processCall,
    // which yields either the response body or an Int error code.
    override suspend fun getBulletin(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

        val mService = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall { mService.getBulletin(hMap) }
        // An Int result returns early as DataError. Past this point, the body is cast and tagged.
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        val result = response as DynamicResponseAny
        result.actionFlag = hMap["action_flag"]

        return Resource.Success(data = result)
    }

    /**
     * Same early-return shape as getBulletin, using createServiceFastApi.
     */
    override suspend fun getFavoritePromo(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

        val mService = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall { mService.getFavoritePromo(hMap) }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        Timber.d("ASAN KA")
        val result = response as DynamicResponseAny
        result.actionFlag = hMap["action_flag"]

        return Resource.Success(data = result)
    }

    /**
     * Same early-return shape as getBulletin, using createServiceFastApi.
     */
    override suspend fun getFavoriteBulletin(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

        val mService = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall { mService.getFavoriteBulletin(hMap) }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        Timber.d("ASAN KA")
        val result = response as DynamicResponseAny
        result.actionFlag = hMap["action_flag"]

        return Resource.Success(data = result)
    }

    /**
     * Posting uses createService, while the matching get calls above use createServiceFastApi.
     */
    override suspend fun postFavoritePromo(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

        val mService = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall { mService.postFavoritePromo(hMap) }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        val result = response as DynamicResponseAny
        result.actionFlag = hMap["action_flag"]
        // reference falls back to an empty string when promo_id is absent.
        result.reference = hMap["promo_id"] ?: ""

        return Resource.Success(data = result)
    }

    override suspend fun postFavoriteBulletin(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

        val mService = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall { mService.postFavoriteBulletin(hMap) }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        val result = response as DynamicResponseAny
        result.actionFlag = hMap["action_flag"]
        // postFavoriteBulletin also reads promo_id for its reference, the same key as
        // postFavoritePromo.
        result.reference = hMap["promo_id"] ?: ""

        return Resource.Success(data = result)
    }

    override suspend fun getSettlements(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

            val mService = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall {
            // store_id goes into the path; the whole map is sent as the query.
            getSettlementsResponse(mService, hMap)
        }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        val result = response as DynamicResponseAny
        // Tagged from camelCase actionFlag via toString, unlike the action_flag reads around it.
        result.actionFlag = hMap["actionFlag"].toString()

        return Resource.Success(data = result)
    }

    /**
     * Returns the typed PrincipalBreakdown directly with no flag. The cast happens inline inside
     * the Success.
     */
    override suspend fun getPrincipalBreakdown(hMap: HashMap<String, String>): Resource<PrincipalBreakdown> {

        val mService = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall { getPrincipalBreakdownResponse(mService, hMap) }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }

        return Resource.Success(data = response as PrincipalBreakdown)
    }

    /**
     * The reply is not tagged. Instead, the raw body is treated as a single map and wrapped.
     */
    override suspend fun getAuditLogs(hMap: HashMap<String, String>): Resource<DynamicResponseAny> {

        val mService = serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hMap)}")

        val response = processCall {
            getAuditLogsResponse(mService, hMap)
        }
        if (response is Int) {
            return Resource.DataError(errorCode = response)
        }
        val list = ArrayList<Map<String, Any>>()
        // This unchecked cast throws ClassCastException when the body is not a Map. Example: a
        // body of {"total":3} becomes j_return [{"total":3}], a one-element list.
        list.add(response as Map<String, Any>)
        val result = DynamicResponseAny(j_return = list)

        return Resource.Success(data = result)
    }

    /**
     * Wraps the body into a one-element j_return list, like getAuditLogs, with no flag.
     */
    override suspend fun getSettlementsHistory(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val getSettlementsHistory = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { getSettlementsHistoryResponse(getSettlementsHistory, hash) }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                val list = ArrayList<Map<String, Any>>()
                list.add(response as Map<String, Any>)

                val r = DynamicResponseAny(j_return = list)

                Resource.Success(r)
            }
        }
    }

    /**
     * The SettlementsAccountNumbers object is the body. Its type field, not an action-flag key,
     * becomes the reply's actionFlag, and the helper takes the body before the service.
     */
    override suspend fun updateNumber(hash: SettlementsAccountNumbers):Resource<DynamicResponseAny>{
        val updateNumbers = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { updateNumberResponse(hash,updateNumbers) }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                val r = response as DynamicResponseAny
                r.actionFlag = hash.type

                Resource.Success(r)
            }
        }
    }

    /**
     * RemoteDataGetAccountNumberResponse is called with the service and map, and its result is
     * invoked again with (). The reply is then wrapped like getAuditLogs, with no flag.
     */
    override suspend fun getAccountNumber(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val accountNumbers = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { RemoteDataGetAccountNumberResponse(accountNumbers, hash)() }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                val list = ArrayList<Map<String, Any>>()
                list.add(response as Map<String, Any>)

                val r = DynamicResponseAny(j_return = list)

                Resource.Success(r)
            }
        }
    }

    /**
     * The helper is referenced by its full package path. The reply's actionFlag is stringified
     * from the map.
     */
    override suspend fun postConsent(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val postConsent = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { com.fentenor.superstore.mvvm.data.dto.login.postConsentResponse(postConsent, hash) }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                val r = response as DynamicResponseAny
                r.actionFlag = hash["actionFlag"].toString()

                Resource.Success(r)
            }
        }
    }

    /**
     * The map is copied into a HashMap<String, String?> to fit the helper's parameter type, so the
     * caller's own map is not the one passed on.
     */
    override suspend fun getKpi(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val getKPI = this.serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { getKPI.getKpiResponse(HashMap<String, String?>(hash)) }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                val r = response as DynamicResponseAny
                r.actionFlag = hash["actionFlag"].toString()

                Resource.Success(r)
            }
        }
    }

    /**
     * Same copy-and-call shape as getKpi, but built with createServiceFastApi.
     */
    override suspend fun getKpiPD(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val getKPIPD = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { getKPIPD.getKpiPDResponse(HashMap<String, String?>(hash)) }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                val r = response as DynamicResponseAny
                r.actionFlag = hash["actionFlag"].toString()

                Resource.Success(r)
            }
        }
    }

    /**
     * The trust-device calls here and below use createServiceFastApi and tag the reply from
     * action_flag via toString.
     */
    override suspend fun sendTrustDeviceNotif(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val sendTrustDeviceNotif = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { sendTrustDeviceNotifResponse(sendTrustDeviceNotif,hash) }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                val r = response as DynamicResponseAny
                r.actionFlag = hash["action_flag"].toString()

                Resource.Success(r)
            }
        }
    }

    /**
     * Fetches through the getTrustedDeviceResponse helper with the same tagging as
     * sendTrustDeviceNotif.
     */
    override suspend fun getTrustedDevice(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val fetchTrustDevice = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { getTrustedDeviceResponse(fetchTrustDevice,hash) }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                val r = response as DynamicResponseAny
                r.actionFlag = hash["action_flag"].toString()

                Resource.Success(r)
            }
        }
    }


    /**
     * The local named processCall shadows the method of that name only inside this when
     * expression.
     */
    override suspend fun deleteTrustedDevice(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createServiceFastApi(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.deleteTrustedDevice(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["action_flag"].toString()
                Resource.Success(success)
            }
        }
    }

    /**
     * Same shape as deleteTrustedDevice, sent to the OTP endpoint.
     */
    override suspend fun getOTP(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createServiceFastApi(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.getOTP(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["action_flag"].toString()
                Resource.Success(success)
            }
        }
    }

    /**
     * Same shape as deleteTrustedDevice, sent to the trust-device post endpoint.
     */
    override suspend fun postTrustDevice(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createServiceFastApi(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.postTrustDevice(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["action_flag"].toString()
                Resource.Success(success)
            }
        }
    }

    /**
     * RemoteDataAgreefspResponse is called with the service and map, and its result is invoked
     * with (). The reply is tagged from camelCase actionFlag.
     */
    override suspend fun agreefsp(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {RemoteDataAgreefspResponse(calls, hash)()}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["actionFlag"].toString()
                Resource.Success(success)
            }
        }
    }

    /**
     * Direct getFsp call through createService, tagged from camelCase actionFlag.
     */
    override suspend fun getfsp(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.getFsp(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["actionFlag"].toString()
                Resource.Success(success)
            }
        }
    }

    /**
     * Same shape as getfsp, sent through customerInfoResponse.
     */
    override suspend fun getCustomerInfo(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.customerInfoResponse(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["actionFlag"].toString()
                Resource.Success(success)
            }
        }
    }

    /**
     * The CreditApplicationFormData object is the body. Its actionFlag is assigned directly, so
     * null stays null.
     */
    override suspend fun postCa(ca: CreditApplicationFormData): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(ca)}" )
        return when (val processCall = processCall {calls.postCa(ca)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = ca.actionFlag
                Resource.Success(success)
            }
        }
    }

    /**
     * Same shape as getfsp, sent to the transaction endpoint.
     */
    override suspend fun getCaTransaction(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.getCaTransaction(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["actionFlag"].toString()
                Resource.Success(success)
            }
        }
    }

    /**
     * Same shape as getfsp, sent through caTransactionListResponse.
     */
    override suspend fun getCaTransactionList(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val calls = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}" )
        return when (val processCall = processCall {calls.caTransactionListResponse(hash)}) {
            is Int -> {
                Resource.DataError(processCall)
            }
            else -> {
                val success = processCall as DynamicResponseAny
                success.actionFlag = hash["actionFlag"].toString()
                Resource.Success(success)
            }
        }
    }

    // Suspend calls that fetch transaction, nonce, wallet and balance data and wrap each result in a Resource.
    override suspend fun getCaTransactionInbox(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(hash))
        val response = processCall { service.caTransactionInboxResponse(hash) }
        return if (response is Int) {
            Resource.DataError(response)
        } else {

            val dat = response as DynamicResponseAny
            dat.actionFlag = hash["actionFlag"].toString()
            Resource.Success(data = dat)
        }
    }

    /**
     * Same shape as getCaTransactionInbox, sent to the history endpoint.
     */
    override suspend fun requestCaTransactionHistory(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(hash))
        val response = processCall { service.requestCaTransactionHistory(hash) }
        return if (response is Int) {
            Resource.DataError(response)
        } else {

            val dat = response as DynamicResponseAny
            dat.actionFlag = hash["actionFlag"].toString()
            Resource.Success(data = dat)
        }
    }

    /**
     * Same shape as getCaTransactionInbox; the repayment map is sent with its actionFlag included.
     */
    override suspend fun postSarifundRepayment(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(hash))
        val response = processCall { service.postSarifundRepayment(hash) }
        return if (response is Int) {
            Resource.DataError(response)
        } else {

            val dat = response as DynamicResponseAny
            dat.actionFlag = hash["actionFlag"].toString()
            Resource.Success(data = dat)
        }
    }

    override suspend fun getNonce(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        // Built with createServiceWalletAuthenticator, as getAuthActivation and sariWalletlogin
        // are too.
        val service = serviceGenerator.createServiceWalletAuthenticator(GeneralService::class.java)

        // The flag is read before the map is edited, because the next lines remove it.
        val action = hash["actionFlag"]
        // token and actionFlag are removed from the caller's own map. Neither is sent, and the
        // caller sees them gone afterwards.
        hash.remove("token")
        hash.remove("actionFlag")
        Timber.d("JSON >>> " + Gson().toJson(hash.remove("token")))
        val response = processCall { service.getNonce(hash) }
        return if (response is Int) {
            Resource.DataError(response)
        } else {

            val dat = response as DynamicResponseAny
            dat.actionFlag = action
            Resource.Success(data = dat)
        }
    }

    /**
     * Same read-then-strip handling as getNonce, sent to the activation endpoint.
     */
    override suspend fun getAuthActivation(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceWalletAuthenticator(GeneralService::class.java)

        val action = hash["actionFlag"]
        hash.remove("token")
        hash.remove("actionFlag")
        Timber.d("JSON >>> " + Gson().toJson(hash.remove("token")))
        val response = processCall { service.getAuthActivation(hash) }
        return if (response is Int) {
            Resource.DataError(response)
        } else {

            val dat = response as DynamicResponseAny
            dat.actionFlag = action
            Resource.Success(data = dat)
        }
    }

    /**
     * The star-projected map allows values of any type. The flag is stringified before token and
     * actionFlag are removed.
     */
    override suspend fun sariWalletlogin(hash: HashMap<String, *>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceWalletAuthenticator(GeneralService::class.java)

        val action = hash["actionFlag"].toString()
        hash.remove("token")
        hash.remove("actionFlag")
        Timber.d("JSON >>> " + Gson().toJson(hash.remove("token")))
        val response = processCall { sariWalletloginResponse(service, hash) }
        return if (response is Int) {
            Resource.DataError(response)
        } else {

            val dat = response as DynamicResponseAny
            dat.actionFlag = action
            Resource.Success(data = dat)
        }
    }

    /**
     * Same stripping as sariWalletlogin, but built with createServiceWalletApi.
     */
    override suspend fun sariWalletTransfer(hash: HashMap<String, *>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceWalletApi(GeneralService::class.java)

        val action = hash["actionFlag"].toString()
        hash.remove("token")
        hash.remove("actionFlag")
        Timber.d("JSON >>> " + Gson().toJson(hash.remove("token")))
        val response = processCall { service.sariWalletTransfer(hash) }
        return if (response is Int) {
            Resource.DataError(response)
        } else {

            val dat = response as DynamicResponseAny
            dat.actionFlag = action
            Resource.Success(data = dat)
        }
    }

    override suspend fun getOutstandingBalance(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        val action = hash["actionFlag"].toString()
        // Only token is removed, and that removal happens inside the log argument. actionFlag
        // stays in the map and is sent with the request.
        Timber.d("JSON >>> " + Gson().toJson(hash.remove("token")))
        val response = processCall { service.getOutstandingBalance(hash) }
        return if (response is Int) {
            Resource.DataError(response)
        } else {

            val dat = response as DynamicResponseAny
            dat.actionFlag = action
            Resource.Success(data = dat)
        }
    }

    /**
     * Same handling as getOutstandingBalance. The reply also gets ref_no from
     * paymentTransactionReferenceNumber, which becomes the string null when absent.
     */
    override suspend fun notifyPackworksApi(hash: HashMap<String, *>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        val action = hash["actionFlag"].toString()
        Timber.d("JSON >>> " + Gson().toJson(hash.remove("token")))
        val response = processCall { service.notifyPackworksApi(hash) }
        return if (response is Int) {
            Resource.DataError(response)
        } else {

            val dat = response as DynamicResponseAny
            dat.actionFlag = action
            dat.ref_no = hash["paymentTransactionReferenceNumber"].toString()
            Resource.Success(data = dat)
        }
    }

    override suspend fun getUrlContract(hash: HashMap<String, *>): Resource<DynamicResponseAny> {
        // This is the only method here built with createServiceFSP.
        val apiService = serviceGenerator.createServiceFSP(GeneralService::class.java)
        val actionFlag = hash.get("actionFlag").toString()
        // Only token is stripped here, so actionFlag stays in the map that is sent.
        hash.remove("token")
        Timber.d("JSON >>> ${Gson().toJson(hash)}")
        return when(val extract = processCall { apiService.getUrlContract(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> {
                extract as DynamicResponseAny
                extract.actionFlag = actionFlag
                Resource.Success(extract)
            }
        }
    }

    /**
     * Built with createServiceWalletApi. token and actionFlag are both removed from the caller's
     * map before sending.
     */
    override suspend fun sariWalletOtp(hash: HashMap<String, *>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createServiceWalletApi(GeneralService::class.java)
        val actionFlag = hash.get("actionFlag").toString()
        hash.remove("token")
        hash.remove("actionFlag")
        Timber.d("JSON >>> ${Gson().toJson(hash.remove("token"))}")
        return when(val extract = processCall { apiService.sariWalletOtp(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> {
                extract as DynamicResponseAny
                extract.actionFlag = actionFlag
                Resource.Success(extract)
            }
        }
    }

    override suspend fun updateKyc(hash: HashMap<String, *>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createServiceWalletApi(GeneralService::class.java)
        val actionFlag = hash.get("actionFlag").toString()
        hash.remove("token")
        hash.remove("actionFlag")
        Timber.d("JSON >>> ${Gson().toJson(hash.remove("token"))}")
        // The cast is unchecked at runtime because of generic erasure, so values of any type reach
        // updateKycResponse unchanged.
        @Suppress("UNCHECKED_CAST")
        return when(val extract = processCall { updateKycResponse(apiService, hash as HashMap<String, Any>) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> {
                extract as DynamicResponseAny
                extract.actionFlag = actionFlag
                Resource.Success(extract)
            }
        }
    }

    /**
     * Built with createServiceWithToken. token and actionFlag are removed from the caller's map
     * before the request.
     */
    override suspend fun changePassword(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createServiceWithToken(GeneralService::class.java)
        val actionFlag = hash.get("actionFlag").toString()
        hash.remove("token")
        hash.remove("actionFlag")
        Timber.d("JSON >>> ${Gson().toJson(hash.remove("token"))}")
        return when(val extract = processCall { apiService.changePassword(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> {
                extract as DynamicResponseAny
                extract.actionFlag = actionFlag
                Resource.Success(extract)
            }
        }
    }

    /**
     * Returns the OrderResponse as is, with no flag.
     */
    override suspend fun createSalesOrder2(soWithProduct2: SOWithProduct2): Resource<OrderResponse> {
        val apiService = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(soWithProduct2)}")
        return when(val extract = processCall { apiService.createSalesOrder2(soWithProduct2) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> Resource.Success(extract as OrderResponse)
        }
    }
    /**
     * The map, which may hold non-string values, is sent unchanged, and the reply is not tagged.
     */
    override suspend fun generateBilling(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}")
        return when(val extract = processCall { apiService.generateBilling(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> Resource.Success(extract as DynamicResponseAny)
        }
    }
    /**
     * Same as generateBilling, sent to the movement endpoint.
     */
    override suspend fun generateMovement(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> ${Gson().toJson(hash)}")
        return when(val extract = processCall { apiService.generateMovement(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> Resource.Success(extract as DynamicResponseAny)
        }
    }

    /**
     * This call neither logs its request nor tags its reply.
     */
    override suspend fun saveAddStoreInventory(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createService(GeneralService::class.java)
        return when(val extract = processCall { apiService.saveAddStoreInventory(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> Resource.Success(extract as DynamicResponseAny)
        }
    }

    /**
     * Built with createServiceWithToken. The flag is read, but the map is sent unchanged with
     * actionFlag still in it.
     */
    override suspend fun getSurveyCustomerList(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val apiService = serviceGenerator.createServiceWithToken(GeneralService::class.java)
        val actionFlag = hash.get("actionFlag").toString()
        return when(val extract = processCall { apiService.getSurveyCustomerList(hash) }) {
            is Int -> Resource.DataError(errorCode = extract)
            else -> {
                extract as DynamicResponseAny
                extract.actionFlag = actionFlag
                Timber.d("actionFlag ${extract.actionFlag}")
                Resource.Success(extract)
            }
        }
    }

    // Remote calls for surveys, uploads, inbox, settlements, Kasuki and purchases. Each function
    // builds its service, runs the request through processCall and maps the outcome to a Resource.
    override suspend fun getSurveyList(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceWithToken(GeneralService::class.java)
        val actionFlag = hash["actionFlag"].toString()
        val response = processCall { service.getSurveyList(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as DynamicResponseAny
            getResponse.actionFlag = actionFlag
            Timber.d("actionFlag ${getResponse.actionFlag}")
            return Resource.Success(getResponse)
        }
    }

    /**
     * Same shape as getSurveyList, sent to the survey-response endpoint.
     */
    override suspend fun getSurveyResponse(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceWithToken(GeneralService::class.java)
        val actionFlag = hash["actionFlag"].toString()
        val response = processCall { service.getSurveyResponse(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as DynamicResponseAny
            getResponse.actionFlag = actionFlag
            Timber.d("actionFlag ${getResponse.actionFlag}")
            return Resource.Success(getResponse)
        }
    }

    override suspend fun getUploadUrl(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceWithToken(GeneralService::class.java)
        val actionFlag = hash["actionFlag"].toString()
        val response = processCall { service.getUploadUrl(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as DynamicResponseAny
            getResponse.actionFlag = actionFlag
            // data_position and question_id are echoed from the request onto the reply. An absent
            // key gives the string null.
            getResponse.data_position = hash["data_position"].toString()
            getResponse.question_id = hash["question_id"].toString()
            // The reply's files carry the presigned file_url of each requested file, in request
            // order; when the reply has none, the request's file list is echoed back instead.
            @Suppress("UNCHECKED_CAST")
            if (getResponse.files.isNullOrEmpty()) getResponse.files = hash["files"] as List<Map<String, Any>>?
            Timber.d("actionFlag ${getResponse.actionFlag}")
            return Resource.Success(getResponse)
        }
    }

    /**
     * Same shape as getSurveyList, with the answer map sent as is.
     */
    override suspend fun submitSurveyAnswer(hash: HashMap<String, Any>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceWithToken(GeneralService::class.java)
        val actionFlag = hash["actionFlag"].toString()
        val response = processCall { service.submitSurveyAnswer(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as DynamicResponseAny
            getResponse.actionFlag = actionFlag
            return Resource.Success(getResponse)
        }
    }

    /**
     * The reply is typed Inbox and tagged from action_flag.
     */
    override suspend fun getInbox(hash: HashMap<String, String>): Resource<Inbox> {
        val service = serviceGenerator.createServiceFastApi(GeneralService::class.java)
        val gson = Gson().toJson(hash)
        val json = gson.toString()
        Timber.d("JSON >>> $json")
        val response = processCall { service.getInbox(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as Inbox
            getResponse.actionFlag = hash["action_flag"]
            return Resource.Success(getResponse)
        }
    }

    /**
     * The reply is typed MessageDetails and tagged from action_flag.
     */
    override suspend fun getInboxDetail(hash: HashMap<String, String>): Resource<MessageDetails> {
        val service = serviceGenerator.createServiceFastApi(GeneralService::class.java)
        val gson = Gson().toJson(hash)
        val json = gson.toString()
        Timber.d("JSON >>> $json")
        val response = processCall { service.getInboxDetail(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as MessageDetails
            getResponse.actionFlag = hash["action_flag"]
            return Resource.Success(getResponse)
        }
    }

    /**
     * Returns the typed SettlementDetails with no flag.
     */
    override suspend fun getSettlementsDetails(hash: HashMap<String, String>): Resource<SettlementDetails> {
        val service = serviceGenerator.createServiceFastApi(GeneralService::class.java)
        val gson = Gson().toJson(hash)
        val json = gson.toString()
        Timber.d("JSON >>> $json")
        val response = processCall { service.getSettlementsDetails(hash) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as SettlementDetails
            return Resource.Success(getResponse)
        }
    }

    /**
     * Calls the same getCustomerScan service method as getCustomerScan, but built with
     * createServiceB2C and sent the raw map without asQueryMap.
     */
    override suspend fun getKasuki(params: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceB2C(GeneralService::class.java)
        val gson = Gson().toJson(params)
        val json = gson.toString()
        Timber.d("JSON >>> $json")
        val response = processCall { service.getCustomerScan(params) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as DynamicResponseAny
            getResponse.actionFlag = params["actionFlag"]
            return Resource.Success(getResponse)
        }
    }

    /**
     * Built with createServiceB2C and sent through the submitPurchaseResponse helper. The
     * OrderResponse is returned untagged, like createSalesOrder2.
     */
    override suspend fun submitPurchase(soWithProduct2: SOWithProduct2): Resource<OrderResponse> {
        val service = serviceGenerator.createServiceB2C(GeneralService::class.java)
        val gson = Gson().toJson(soWithProduct2)
        val json = gson.toString()
        Timber.d("JSON >>> $json")
        val response = processCall { submitPurchaseResponse(service, soWithProduct2) }
        if (response is Int) {
            return Resource.DataError(response)
        } else {
            val getResponse = response as OrderResponse
            return Resource.Success(getResponse)
        }
    }
}
