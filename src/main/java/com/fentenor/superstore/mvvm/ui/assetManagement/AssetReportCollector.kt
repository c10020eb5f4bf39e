/*
 * Copies each dynamic-response Resource from the collected flow into the view model's
 * assetReportliveDataPrivate; it keeps no state beyond the view model reference.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector

internal class AssetReportCollector(private val viewModel: AssetManagementViewModel) : FlowCollector<Resource<DynamicResponseAny>> {
    override suspend fun emit(resource: Resource<DynamicResponseAny>) {
        viewModel.assetReportliveDataPrivate.value = resource
    }
}
