package com.fentenor.superstore.mvvm.data.remote

import retrofit2.Response

/** Calls [GeneralService.getDataCloudCount]. */
suspend fun GeneralService.dataCloudCountResponse(
    params: HashMap<String, String>,
): Response<Map<String, Map<String, String>>> = getDataCloudCount(params)
