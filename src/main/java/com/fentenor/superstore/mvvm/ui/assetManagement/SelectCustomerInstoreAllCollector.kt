/*
 * Hands each string-list Resource from the collected flow to the view model's
 * selectCustomerLiveDataPrivate, kept apart from customerLiveDataPrivate that
 * CustomerInstoreAllCollector updates.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class SelectCustomerInstoreAllCollector(private val viewModel: AssetManagementViewModel) : FlowCollector<Resource<ArrayList<String>>> {
    override suspend fun emit(resource: Resource<ArrayList<String>>) {
        viewModel.selectCustomerLiveDataPrivate.value = resource
    }
}
