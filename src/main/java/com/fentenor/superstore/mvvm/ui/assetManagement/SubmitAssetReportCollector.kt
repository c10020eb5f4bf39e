/*
 * Routes each dynamic-response Resource into liveDataPrivate, the field AssetCollector and
 * LocalProfileCollector also set, so observers of it receive results from all three flows.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector

internal class SubmitAssetReportCollector(private val viewModel: AssetManagementViewModel): FlowCollector<Resource<DynamicResponseAny>> {
    override suspend fun emit(resource: Resource<DynamicResponseAny>) {
        viewModel.liveDataPrivate.value = resource
    }
}
