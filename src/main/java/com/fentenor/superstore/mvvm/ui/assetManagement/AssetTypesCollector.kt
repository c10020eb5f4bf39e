/*
 * Passes each Resource holding a list of strings from the collected flow into the view model's
 * assetTypesLiveDataPrivate, unchanged.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class AssetTypesCollector(private val viewModel: AssetManagementViewModel) : FlowCollector<Resource<ArrayList<String>>> {
    override suspend fun emit(resource: Resource<ArrayList<String>>) {
        viewModel.assetTypesLiveDataPrivate.value = resource
    }
}
