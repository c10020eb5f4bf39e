/*
 * Exposes financing, credit application, repayment and contract operations to callers as flows,
 * each backed by a single call on the injected remote data source. Every method builds a cold flow
 * that runs its remote call only when collected, emits that one result and then completes. The
 * same pattern repeats for every operation, so callers get a uniform flow-based interface
 * regardless of which remote endpoint is involved.
 */
package com.fentenor.superstore.mvvm.data.repositories.inventoryFinancing

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationFormData
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData
import com.fentenor.superstore.utils.uploadListener.RequestBodyProgress

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.flow

class FSPDataRepository @Inject constructor(
    private val remoteRepo: RemoteData,
    private val localRepo: LocalData
) : FSPDataRepositorySource {

    /**
     * Building the flow runs nothing. Each collection calls getfsp again and emits its result
     * once, so collecting twice makes two remote requests. An exception from the remote call is
     * not caught here and reaches the collector.
     */
    override suspend fun getFsp(hash: HashMap<String, String>) = flow {
        val remoteResponse = remoteRepo.getfsp(hash)
        emit(remoteResponse)
    }

    override suspend fun agreeFsp(hash: HashMap<String, String>) = flow {
        val remoteResponse = remoteRepo.agreefsp(hash)
        emit(remoteResponse)
    }

    override suspend fun getCustomerInfo(hash: HashMap<String, String>) = flow {
        val remoteResponse = remoteRepo.getCustomerInfo(hash)
        emit(remoteResponse)
    }

    override suspend fun uploadImage(
        requestBodyWithProgress: RequestBodyProgress,
        tag: String
    ) = flow {
        // The progress-wrapped body goes to the remote upload exactly as received, and only the
        // final response is emitted.
        val remoteResponse = remoteRepo.uploadImage(requestBodyWithProgress)
        emit(remoteResponse)
    }

    /**
     * The whole form object is forwarded, unlike the map-based parameters of most other
     * operations.
     */
    override suspend fun postCa(caForm: CreditApplicationFormData) = flow {
        val remoteResponse = remoteRepo.postCa(caForm)
        emit(remoteResponse)
    }

    override suspend fun getCaTransaction(hash: HashMap<String, String>) = flow {
        val remoteResponse = remoteRepo.getCaTransaction(hash)
        emit(remoteResponse)
    }

    override suspend fun getCaTransactionList(hash: HashMap<String, String>) = flow {
        val remoteResponse = remoteRepo.getCaTransactionList(hash)
        emit(remoteResponse)
    }

    override suspend fun getCaTransactionInbox(hash: HashMap<String, String>) = flow {
        val remoteResponse = remoteRepo.getCaTransactionInbox(hash)
        emit(remoteResponse)
    }

    override suspend fun requestCaTransactionHistory(hash: HashMap<String, String>) = flow {
        val remoteResponse = remoteRepo.requestCaTransactionHistory(hash)
        emit(remoteResponse)
    }

    override suspend fun postSarifundRepayment(hash: HashMap<String, String>) = flow {
        val remoteResponse = remoteRepo.postSarifundRepayment(hash)
        emit(remoteResponse)
    }

    override suspend fun getOutstandingBalance(hash: HashMap<String, String>) = flow {
        val remoteResponse = remoteRepo.getOutstandingBalance(hash)
        emit(remoteResponse)
    }

    /**
     * The star-projected map lets callers pass values of any type, not only strings, straight
     * through to the remote call.
     */
    override suspend fun notifyPackworksApi(hash: HashMap<String, *>) = flow {
        val remoteResponse = remoteRepo.notifyPackworksApi(hash)
        emit(remoteResponse)
    }

    override suspend fun getUrlContract(hash: HashMap<String, *>) = flow {
        val remoteResponse = remoteRepo.getUrlContract(hash)
        emit(remoteResponse)
    }
}
