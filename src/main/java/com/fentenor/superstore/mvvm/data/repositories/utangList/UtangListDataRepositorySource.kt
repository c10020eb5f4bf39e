/*
 * Declares the unpaid-billing request that UtangListDataRepository fulfils: it takes a parameter
 * map and returns a Flow of Resource results.
 */
package com.fentenor.superstore.mvvm.data.repositories.utangList

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.Flow

interface UtangListDataRepositorySource {

    suspend fun getRequestBillingUnpaid(hash: HashMap<String, Any?>): Flow<Resource<DynamicResponseAny>>
}
