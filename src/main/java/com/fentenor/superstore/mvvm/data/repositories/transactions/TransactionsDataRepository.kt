/*
 * Supplies transaction data by wrapping one RemoteData call in a cold flow.
 */
package com.fentenor.superstore.mvvm.data.repositories.transactions

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both sources arrive through constructor injection.
 */
class TransactionsDataRepository @Inject constructor(
    private val remoteRepo: RemoteData,
    private val localRepo: LocalData
) : TransactionsDataRepositorySource {

    /**
     * The remote call runs only when the flow is collected, and again on each collection. Each
     * collection emits exactly one Resource.
     */
    override suspend fun getTransactions(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> {
        return flow { emit(remoteRepo.getTransactions(hash)) }
    }
}
