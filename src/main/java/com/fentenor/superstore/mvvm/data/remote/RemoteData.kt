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
import com.fentenor.superstore.mvvm.utils.NetworkConnectivity
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class RemoteData @Inject constructor(
    val context: Context,
    private val serviceGenerator: ServiceGenerator,
    private val networkConnectivity: NetworkConnectivity
) : RemoteDataSource{

    // Returns the body on success, the HTTP code on failure, -1 when offline and -2 on an IO error.
    private suspend fun <T> processCall(responseCall : suspend ()-> Response<T>): Any? {
        if(!networkConnectivity.isConnected()){
           return -1
        }
        try {
            var response = responseCall.invoke()
            val responseCode = response.code()
            Timber.d("responseCode> "+responseCode)

            if(response.isSuccessful){
                Timber.d("process call >> "+ response.body())
                return response.body()
            }else{
                return responseCode
            }

        } catch (ex: IOException){
            Timber.d("IO EXCEPTION "+ex.message)
            ex.printStackTrace()
            return -2
        }
    }
    /**
     * upload store profile
     * */
    override suspend fun submitStoreInfo(hashMap: StoreInfo): Resource<DynamicResponse> {
        val service = serviceGenerator.createService(LoginRegisterService::class.java)
        val responseData = processCall{service.submitStoreInfo(hashMap)}
        if(responseData is Int){
            return Resource.DataError(errorCode = responseData)
        }else{
            val resp = responseData as DynamicResponse
            resp.actionFlag = hashMap.actionFlag
            resp.reference = hashMap.store_id
            return Resource.Success(data = resp)
        }
    }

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
        val responseData = processCall{service.fetchStoreInfo(hashMap)}
        Timber.d("submitStoreInfo >> +"+ responseData)
        if(responseData is Int){
            return Resource.DataError(errorCode = responseData)
        }else{
            val resp = responseData as StoreInfoResponse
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
        val responseData = processCall{service.submitUserInfo(userInfo)}
        Timber.d("submitUserInfo >> +"+ responseData)
        if(responseData is Int){
            return Resource.DataError(errorCode = responseData)
        }else{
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
        val service = serviceGenerator.createServiceRegister(LoginRegisterService::class.java)
        val responseData = processCall{service.getCompanyCode(hashMap)}
        Timber.d("getCompanyInfo >> +"+ responseData)
        if(responseData is Int){
            Timber.d("should enter here for error int")
            return Resource.DataError(errorCode = responseData)
        }else{
            val resp = responseData as SettingsConfigStringResponse
            val settingConfigRes  = SettingsConfigResponse()
            if (resp.j_return != null) {
                val KEY = hashMap.get("key")!!

                val returnValue = resp.j_return!!

                // the first 16 characters carry the IV, the rest is the cipher text
                val iv  = returnValue.substring(0, 16)
                val hash = returnValue.substring(16, returnValue.length)

                Timber.d("RETURN > "+returnValue)
                Timber.d("IV > "+iv)
                Timber.d("hash > "+hash)

                val decrypted = EncryptionUtils.decryptUsingbyte(hash, KEY, iv)

                val apkVersion = ArrayList<JsonObject>()
                val gson = GsonBuilder().disableHtmlEscaping().create()
                val jsonObjetc   = JsonParser.parseString(decrypted).asJsonObject as JsonObject
                val settingsConfig = Gson().fromJson(gson.toJson(jsonObjetc), SettingsConfig::class.java)
                apkVersion.add(jsonObjetc)
                if(settingsConfig.hash !="" && settingsConfig.hash != null){
                    Timber.d("hash "+settingsConfig.hash)
                    val decDefcrypted2 = EncryptionUtils.decrypt1(
                        base64Cipher = settingsConfig.hash!!, key  = settingsConfig.app_key!!, iv = settingsConfig.app_key!!)
                    val type = object : TypeToken<HashMap<String, String>>() {}.type
                    val hashList = Gson().fromJson<HashMap<String,String>>(decDefcrypted2, type)
                    settingsConfig.hash_iv = hashList.get("HASH_KEY_IV")
                    settingsConfig.hash_salt = hashList.get("HASH_KEY_SALT")
                    settingsConfig.db_user = hashList.get("DB_SQLITE_USER")
                    settingsConfig.db_pass = hashList.get("DB_SQLITE_PASS")
                }

                settingConfigRes.j_return = settingsConfig!!
            }

            settingConfigRes.message = resp.message
            settingConfigRes.status = resp.status

            return Resource.Success(data = settingConfigRes)
        }
    }

}
