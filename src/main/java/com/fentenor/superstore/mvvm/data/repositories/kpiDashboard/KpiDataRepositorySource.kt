/*
 * Declares the KPI dashboard contract implemented by KpiDataRepository: two remote queries taking
 * string parameter maps and a local Principal list, each returned as a Flow of Resource.
 */
package com.fentenor.superstore.mvvm.data.repositories.kpiDashboard

import com.fentenor.businesspack_db.model.Principal
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.flow.Flow

interface KpiDataRepositorySource {
    suspend fun getKpi(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun getKpiPD(hash: HashMap<String, String>): Flow<Resource<DynamicResponseAny>>
    suspend fun fetchPrincipal(): Flow<Resource<ArrayList<Principal>>>

}
