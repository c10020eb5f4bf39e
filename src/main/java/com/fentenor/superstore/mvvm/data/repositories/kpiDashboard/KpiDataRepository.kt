/*
 * Exposes KPI data from RemoteData and Principal records from LocalData, each behind a cold flow
 * emitting the one Resource its source returns when collected.
 */
package com.fentenor.superstore.mvvm.data.repositories.kpiDashboard

import com.fentenor.businesspack_db.model.Principal
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.local.LocalData
import com.fentenor.superstore.mvvm.data.remote.RemoteData

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class KpiDataRepository @Inject constructor(
    private val remoteRepo: RemoteData,
    private val localRepo: LocalData
) : KpiDataRepositorySource {

    override suspend fun getKpi(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> = flow {
        emit(remoteRepo.getKpi(hash))
    }

    /**
     * Routes to the separate remote getKpiPD call.
     */
    override suspend fun getKpiPD(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>> =flow {
        emit(remoteRepo.getKpiPD(hash))
    }

    /**
     * Reads local storage, not the network; the flow builder does not catch, so a thrown exception
     * reaches the collector.
     */
    override suspend fun fetchPrincipal(): Flow<Resource<ArrayList<Principal>>> = flow {
        emit(localRepo.fetchPrincipal())
    }
}
