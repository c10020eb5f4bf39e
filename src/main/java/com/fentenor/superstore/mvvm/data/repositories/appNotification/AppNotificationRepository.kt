/*
 * Fulfils the inbox contract by wrapping each RemoteData call in a flow builder that emits the
 * single Resource the remote layer returns.
 */
package com.fentenor.superstore.mvvm.data.repositories.appNotification

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.inbox.Inbox
import com.fentenor.superstore.mvvm.data.dto.inbox.MessageDetails
import com.fentenor.superstore.mvvm.data.remote.RemoteData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AppNotificationRepository @Inject constructor(private val remoteRepo: RemoteData): AppNotificationRepositorySource{

    override suspend fun getInbox(hash: HashMap<String, String>): Flow<Resource<Inbox>> {

        // The flow is cold, so the remote call runs only when collected, and again on each new
        // collection.
        return flow { emit(remoteRepo.getInbox(hash)) }
    }

    override suspend fun getInboxDetail(hash: HashMap<String, String>): Flow<Resource<MessageDetails>> {

        return flow { emit(remoteRepo.getInboxDetail(hash)) }
    }
}
