/*
 * Defines the inbox contract: the message list and one message's details, each requested with a
 * string map and delivered as a Flow of Resource.
 */
package com.fentenor.superstore.mvvm.data.repositories.appNotification

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.inbox.Inbox
import com.fentenor.superstore.mvvm.data.dto.inbox.MessageDetails
import kotlinx.coroutines.flow.Flow

interface AppNotificationRepositorySource {

    suspend fun getInbox(hash: HashMap<String, String>): Flow<Resource<Inbox>>
    suspend fun getInboxDetail(hash: HashMap<String, String>): Flow<Resource<MessageDetails>>
}
