/*
 * Forwards each Resource emitted by a collected flow straight into the view model's
 * liveDataPrivate, a field LocalProfileCollector and SubmitAssetReportCollector also write.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector

internal class AssetCollector(private val viewModel: AssetManagementViewModel) : FlowCollector<Resource<DynamicResponseAny>> {
    override suspend fun emit(resource: Resource<DynamicResponseAny>) {
        viewModel.liveDataPrivate.value = resource
    }
}
