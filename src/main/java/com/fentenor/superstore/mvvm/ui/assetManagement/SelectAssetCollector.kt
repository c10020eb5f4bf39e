/*
 * Assigns each dynamic-response Resource to selectAssetLiveDataPrivate; AssetTypeCollector and
 * UpdateAssetTypeCollector assign the same field, so it holds whichever of them emitted most
 * recently.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector

internal class SelectAssetCollector(private val viewModel: AssetManagementViewModel) : FlowCollector<Resource<DynamicResponseAny>> {
    override suspend fun emit(resource: Resource<DynamicResponseAny>) {
        viewModel.selectAssetLiveDataPrivate.value = resource
    }
}
