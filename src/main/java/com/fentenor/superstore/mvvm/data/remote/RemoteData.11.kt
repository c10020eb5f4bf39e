package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.Gson
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import timber.log.Timber
import javax.inject.Inject

// Suspend calls that fetch transaction, nonce, wallet and balance data and wrap each result in a Resource.
class RemoteData @Inject constructor(
        private val serviceGenerator: ServiceGenerator
) :
        RemoteDataSource {
    override suspend fun getCaTransactionInbox(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)
        Timber.d("JSON >>> " + Gson().toJson(hash))
        val response = processCall { service.getCaTransactionInbox(hash) }
        // An Int result is treated as an error code. Any other result is cast to
        // DynamicResponseAny, and a different type would throw ClassCastException.
        return if (response is Int) {
            Resource.DataError(response)
        } else {

            val dat = response as DynamicResponseAny
            // A missing "actionFlag" key becomes the text "null", because toString on a null value
            // yields "null".
            dat.actionFlag = hash["actionFlag"].toString()
            Resource.Success(data = dat)
        }
    }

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
        val service = serviceGenerator.createServiceWalletAuthenticator(GeneralService::class.java)

        // Read before the removals below, which drop the key. Stays nullable here, so a missing
        // key sets actionFlag to null rather than the text "null".
        val action = hash["actionFlag"]
        // Mutates the caller's map: "token" and "actionFlag" are stripped so they are not sent to
        // the service, and the caller sees them gone afterwards.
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

    override suspend fun sariWalletlogin(hash: HashMap<String, *>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createServiceWalletAuthenticator(GeneralService::class.java)

        // Read before the removals below, because "actionFlag" is deleted from the map.
        val action = hash["actionFlag"].toString()
        hash.remove("token")
        hash.remove("actionFlag")
        Timber.d("JSON >>> " + Gson().toJson(hash.remove("token")))
        val response = processCall { service.sariWalletlogin(hash) }
        return if (response is Int) {
            Resource.DataError(response)
        } else {

            val dat = response as DynamicResponseAny
            dat.actionFlag = action
            Resource.Success(data = dat)
        }
    }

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
        // Removing "token" inside the log call is the only place it leaves the map here, so
        // deleting this log line would send the token with the request. "actionFlag" stays in the
        // map and is sent.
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

    override suspend fun notifyPackworksApi(hash: HashMap<String, *>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java)

        val action = hash["actionFlag"].toString()
        // Removing "token" inside the log call is the only place it leaves the map here, so
        // deleting this log line would send the token. "actionFlag" stays in the map.
        Timber.d("JSON >>> " + Gson().toJson(hash.remove("token")))
        val response = processCall { service.notifyPackworksApi(hash) }
        return if (response is Int) {
            Resource.DataError(response)
        } else {

            val dat = response as DynamicResponseAny
            dat.actionFlag = action
            // Copied from the request map, not from the response. A missing key gives the text
            // "null".
            dat.ref_no = hash["paymentTransactionReferenceNumber"].toString()
            Resource.Success(data = dat)
        }
    }

}
