/*
 * Relays each string-list Resource from the collected flow into customerLiveDataPrivate;
 * SelectCustomerInstoreAllCollector feeds a separate field, selectCustomerLiveDataPrivate.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class CustomerInstoreAllCollector(private val viewModel: AssetManagementViewModel) : FlowCollector<Resource<ArrayList<String>>> {
    override suspend fun emit(resource: Resource<ArrayList<String>>) {
        viewModel.customerLiveDataPrivate.value = resource
    }
}
