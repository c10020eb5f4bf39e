package com.fentenor.superstore.mvvm.data.remote

import com.google.gson.Gson
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import timber.log.Timber

// Remote calls for store, asset and asset-report data. Each method builds a request,
// sends it through processCall and maps the result to a Resource.
class RemoteData : RemoteDataSource {

    private val serviceGenerator: ServiceGenerator

    override suspend fun getStore(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        // A service instance is requested from serviceGenerator on each call rather than kept in a
        // field.
        val service = serviceGenerator.createService(GeneralService::class.java);
        // The whole request map, every parameter included, is written to the debug log as JSON
        // before the call is sent.
        Timber.d("JSON >>> " + Gson().toJson(hash))

        // processCall yields an Int for a failed call, which is passed on as the error code of
        // Resource.DataError; any other result is taken as the parsed response body.
        return when (val response = processCall {
            service.getStore(hash)
        }) {
            is Int -> Resource.DataError(response)
            else -> {
                // A result that is neither an Int nor a DynamicResponseAny makes this cast throw a
                // ClassCastException instead of returning a DataError.
                val jsonResponse = response as DynamicResponseAny
                // This method reads the camelCase key "actionFlag", while the other request
                // methods read "action_flag". If the key is absent, actionFlag is set to null.
                jsonResponse.actionFlag = hash["actionFlag"]

                Resource.Success(jsonResponse)
            }
        }
    }

    override suspend fun getAsset(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> " + Gson().toJson(hash))

        return when (val response = processCall {
            service.getAsset(hash)
        }) {
            is Int -> Resource.DataError(response)
            else -> {

                val jsonResponse = response as DynamicResponseAny
                // The caller's "action_flag" is copied onto the response so that whoever receives
                // the Resource can tell which request produced it. A missing key leaves it null.
                jsonResponse.actionFlag = hash["action_flag"]

                Resource.Success(jsonResponse)
            }
        }
    }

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

    override suspend fun getAssetStatus(hash: HashMap<String, String>): Resource<DynamicResponseAny> {
        val service = serviceGenerator.createService(GeneralService::class.java);
        Timber.d("JSON >>> " + Gson().toJson(hash))

        return when (val response = processCall {
            service.getAssetStatus(hash)
        }) {
            is Int -> Resource.DataError(response)
            else -> {
                val jsonResponse = response as DynamicResponseAny
                // The flag is fixed here, so it never depends on the request map. The same holds
                // for getAssetRemarks and getAssetType.
                jsonResponse.actionFlag = "get_asset_status"

                Resource.Success(jsonResponse)
            }
        }
    }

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

}
