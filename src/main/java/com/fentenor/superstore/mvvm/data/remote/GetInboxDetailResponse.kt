/*
 * Suspending GeneralService extension that fetches a MessageDetails Response by calling
 * getInboxDetail with the data map after asQueryMap.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.inbox.MessageDetails
import retrofit2.Response

suspend fun GeneralService.getInboxDetailResponse(
    dataMap: HashMap<String, String?>
) : Response<MessageDetails> = getInboxDetail(dataMap.asQueryMap())
