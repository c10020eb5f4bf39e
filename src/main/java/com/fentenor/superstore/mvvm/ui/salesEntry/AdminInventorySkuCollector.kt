/*
 * Forwards each emitted inventory Resource unchanged into the view model's admin inventory
 * LiveData, so its observers see every state as it arrives.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.eodselecta.Inventory
import kotlinx.coroutines.flow.FlowCollector

class AdminInventorySkuCollector(private val viewModel: SalesEntryViewModel): FlowCollector<Resource<List<Inventory>>> {

    override suspend fun emit(value: Resource<List<Inventory>>) {
        viewModel.getAdminInventoryLiveDataPrivate.value = value
    }
}
