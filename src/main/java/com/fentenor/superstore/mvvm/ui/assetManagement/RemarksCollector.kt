/*
 * Forwards each string-list Resource into assetRemarksLiveDataPrivate, distinct from
 * remarksLiveDataPrivate, which AssetRemarksCollector fills with dynamic-response Resources
 * instead.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class RemarksCollector(private val viewModel: AssetManagementViewModel) : FlowCollector<Resource<ArrayList<String>>> {
    override suspend fun emit(resource: Resource<ArrayList<String>>) {
        viewModel.assetRemarksLiveDataPrivate.value = resource
    }
}
