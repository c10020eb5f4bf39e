package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.Gson
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.storeSettlements.SettlementsAccountNumbers
import timber.log.Timber
import javax.inject.Inject

class RemoteData @Inject constructor(
    private val serviceGenerator: ServiceGenerator
) : RemoteDataSource {

    override suspend fun getSettlementsHistory(hash: HashMap<String, String>): Resource<DynamicResponseAny> {

        val getSettlementsHistory = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        // Logs the whole request map at debug level.
        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        // processCall yields an Int on failure, which is passed to DataError as the error code.
        // Any other value is taken as the response body.
        return when (val response = processCall { getSettlementsHistoryResponse(getSettlementsHistory, hash) }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                val list = ArrayList<Map<String, Any>>()
                // Unchecked cast: only the Map type is checked at runtime, so a non-Map body
                // throws ClassCastException. The body is wrapped as the single element of data.
                list.add(response as Map<String, Any>)

                val r = DynamicResponseAny(
                        data = list
                )

                Resource.Success(r)
            }
        }
    }

    override suspend fun updateNumber(hash: SettlementsAccountNumbers):Resource<DynamicResponseAny>{
        val updateNumbers = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        // This call passes the request body first and the service second, the reverse of most
        // calls here.
        return when (val response = processCall { updateNumberResponse(hash,updateNumbers) }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                val r = response as DynamicResponseAny
                // Tags the response with the request's type so it carries the update kind it
                // answers.
                r.actionFlag = hash.type

                Resource.Success(r)
            }
        }
    }

    override suspend fun getAccountNumber(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val accountNumbers = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { getAccountNumberResponse(accountNumbers,hash) }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                // Same single-map wrapping as getSettlementsHistory. A non-Map body throws here
                // too.
                val list = ArrayList<Map<String, Any>>()
                list.add(response as Map<String, Any>)

                val r = DynamicResponseAny(
                        data = list
                )

                Resource.Success(r)
            }
        }
    }

    override suspend fun postConsent(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val postConsent = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { postConsentResponse(postConsent,hash) }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                val r = response as DynamicResponseAny
                // A missing "actionFlag" key gives the string "null", since toString() on a null
                // String? returns "null".
                r.actionFlag = hash["actionFlag"].toString()

                Resource.Success(r)
            }
        }
    }

    override suspend fun getKpi(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        // Unlike the other calls here, this builds the service with createService rather than
        // createServiceFastApi.
        val getKPI = this.serviceGenerator.createService(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { getKpiResponse(hash, getKPI) }) {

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

    override suspend fun getKpiPD(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val getKPIPD = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { getKpiPDResponse(getKPIPD,hash) }) {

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

    override suspend fun sendTrustDeviceNotif(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val sendTrustDeviceNotif = this.serviceGenerator.createServiceFastApi(GeneralService::class.java)

        Timber.d("JSON >>> ${Gson().toJson(hash)}")

        return when (val response = processCall { sendTrustDeviceNotifResponse(sendTrustDeviceNotif,hash) }) {

            is Int -> {
                Resource.DataError(response)
            }
            else -> {
                val r = response as DynamicResponseAny
                // Reads "action_flag" (snake case), not "actionFlag" as postConsent, getKpi and
                // getKpiPD do. A missing key yields "null".
                r.actionFlag = hash["action_flag"].toString()

                Resource.Success(r)
            }
        }
    }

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
}
