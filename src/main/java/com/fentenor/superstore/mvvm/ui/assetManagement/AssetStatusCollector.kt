/*
 * Sets statusLiveDataPrivate on the view model to each dynamic-response Resource the collected
 * flow emits; later emissions overwrite earlier ones, so the field holds the latest.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector

internal class AssetStatusCollector(private val viewModel: AssetManagementViewModel) : FlowCollector<Resource<DynamicResponseAny>> {
    override suspend fun emit(resource: Resource<DynamicResponseAny>) {
        viewModel.statusLiveDataPrivate.value = resource
    }
}
