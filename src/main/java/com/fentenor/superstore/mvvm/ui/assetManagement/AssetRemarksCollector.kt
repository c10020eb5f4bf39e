/*
 * Pushes every dynamic-response Resource from the collected flow, unchanged and without filtering,
 * into the view model's remarksLiveDataPrivate, replacing its previous value each time.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector

internal class AssetRemarksCollector(private val viewModel: AssetManagementViewModel) : FlowCollector<Resource<DynamicResponseAny>> {
    override suspend fun emit(resource: Resource<DynamicResponseAny>) {
        viewModel.remarksLiveDataPrivate.value = resource
    }
}
