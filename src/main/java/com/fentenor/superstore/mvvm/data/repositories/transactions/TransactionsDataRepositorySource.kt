/*
 * Contract for transactions: a String-to-String parameter map goes in, and a Flow of
 * Resource-wrapped DynamicResponseAny comes out.
 */
package com.fentenor.superstore.mvvm.data.repositories.transactions

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface TransactionsDataRepositorySource {
    suspend fun getTransactions(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
}
