/*
 * Suspending GeneralService extension that returns the Inbox Response from getInbox, given the
 * data map converted by asQueryMap.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.inbox.Inbox
import retrofit2.Response

suspend fun GeneralService.getInboxResponse(
    dataMap: HashMap<String, String?>
) : Response<Inbox> = getInbox(dataMap.asQueryMap())
