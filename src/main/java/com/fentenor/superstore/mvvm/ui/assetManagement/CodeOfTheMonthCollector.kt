/*
 * Stores every dynamic-response Resource emitted by the collected flow in the view model's
 * cotmLiveDataPrivate, doing no parsing or checks; consumers read the payload from there.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector

internal class CodeOfTheMonthCollector(private val viewModel: AssetManagementViewModel) : FlowCollector<Resource<DynamicResponseAny>> {
    override suspend fun emit(resource: Resource<DynamicResponseAny>) {
        viewModel.cotmLiveDataPrivate.value = resource
    }
}
