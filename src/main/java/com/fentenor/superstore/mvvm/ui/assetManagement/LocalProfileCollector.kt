/*
 * Puts each dynamic-response Resource into the view model's liveDataPrivate, shared with
 * AssetCollector and SubmitAssetReportCollector, so a later emission from any of them replaces
 * this one.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector

internal class LocalProfileCollector(private val viewModel: AssetManagementViewModel) : FlowCollector<Resource<DynamicResponseAny>> {
    override suspend fun emit(resource: Resource<DynamicResponseAny>) {
        viewModel.liveDataPrivate.value = resource
    }
}
