/*
 * Declares the inventory-financing data contract as suspend calls, each returning a Flow of
 * Resource. Most take a HashMap<String, String> of request parameters. Two accept maps whose
 * values may be of any type, postCa takes a CreditApplicationFormData object, and the image upload
 * takes a progress-reporting request body plus a tag.
 */
package com.fentenor.superstore.mvvm.data.repositories.inventoryFinancing

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationFormData
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress

import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface FSPDataRepositorySource {
    suspend fun getCustomerInfo(hash : HashMap<String, String>) : Flow<Resource<DynamicResponseAny>>
    suspend fun getFsp(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    /**
     * The star-projected value type lets callers pass non-string values; through this signature
     * the map can be read but no values can be put into it. notifyPackworksApi below uses the same
     * map type.
     */
    suspend fun getUrlContract(hash: HashMap<String, *>): Flow<Resource<DynamicResponseAny>>

    /**
     * Only call here whose result is DynamicResponse rather than DynamicResponseAny;
     * AssetManagementDataRepositorySource declares an identical uploadImage.
     */
    suspend fun uploadImage(requestBodyWithProgress: RequestBodyProgress, tag: String) : Flow<Resource<DynamicResponse>>

    suspend fun postCa(caForm: CreditApplicationFormData) : Flow<Resource<DynamicResponseAny>>
    suspend fun getOutstandingBalance(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun agreeFsp(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>

    suspend fun getCaTransaction(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun getCaTransactionInbox(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun getCaTransactionList(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun postSarifundRepayment(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun requestCaTransactionHistory(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun notifyPackworksApi(hash: HashMap<String, *>): Flow<Resource<DynamicResponseAny>>
}
