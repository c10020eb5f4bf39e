package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.Gson
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import timber.log.Timber

/**
 * Each call turns a processCall result into a Resource: an Int becomes DataError, anything else
 * Success with the request's action flag copied on.
 */
class RemoteData(private val serviceGenerator: ServiceGenerator) :
    RemoteDataSource {

    override suspend fun getStoreInfo(hash: HashMap<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.getStoreInfo(hash) }

        // An Int result from processCall is taken as an error code and passed through as is.
        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                // Copies the caller's flag onto the response so the observer can tell which
                // request it answers; a missing key sets it to null.
                actionFlag = hash["action_flag"]
                Resource.Success(this)
            }
        }
    }

    override suspend fun getLoyaltyApi(hash: HashMap<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.getLoyaltyApi(hash) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash["action_flag"]
                Resource.Success(this)
            }
        }
    }

    override suspend fun getOrderDetails(hash: HashMap<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.getOrderDetails(hash) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash["action_flag"]
                Resource.Success(this)
            }
        }
    }

    override suspend fun getVoucher(hash: HashMap<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.getVoucher(hash) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash["action_flag"]
                Resource.Success(this)
            }
        }
    }

    override suspend fun getSariVoucher(hash: HashMap<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.getSariVoucher(hash) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash["action_flag"]
                Resource.Success(this)
            }
        }
    }

    override suspend fun updateProfile(hash: UserInfo): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        // The id goes in separately from the body, so UserInfo needs a usable id before this call.
        val response = processCall { service.updateProfile(hash.id, hash) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                // The flag comes from the UserInfo field, since there is no map to read it from.
                actionFlag = hash.actionFlag
                Resource.Success(this)
            }
        }
    }

    override suspend fun updateProfileStore(hash: UserInfo): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.updateProfileStore(hash) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                actionFlag = hash.actionFlag
                Resource.Success(this)
            }
        }
    }

    override suspend fun getProfile(hash: HashMap<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.getProfile(hash) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                // Reads the "actionFlag" key, not "action_flag", so callers of getProfile must put
                // the flag under this spelling or it comes back null.
                actionFlag = hash["actionFlag"]
                Resource.Success(this)
            }
        }
    }

    override suspend fun getCustomerScan(hash: HashMap<String, String?>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        val response = processCall { service.getCustomerScan(hash) }

        return if(response is Int)
            Resource.DataError(response)
        else {
            (response as DynamicResponseAny).run {
                // Like getProfile, reads "actionFlag", so the flag must be stored under this key
                // for the scan response to carry it.
                actionFlag = hash["actionFlag"]
                Resource.Success(this)
            }
        }
    }

}
