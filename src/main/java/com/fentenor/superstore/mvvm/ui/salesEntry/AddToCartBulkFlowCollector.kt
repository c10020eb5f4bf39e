/*
 * Passes each emitted bulk event map unchanged to the view model's events LiveData, replacing its
 * previous value.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import kotlinx.coroutines.flow.FlowCollector

class AddToCartBulkFlowCollector(
    private val viewModel: SalesEntryViewModel
) : FlowCollector<HashMap<String, String>> {

    override suspend fun emit(map: HashMap<String, String>) {
        viewModel.eventsLiveDataPrivate.value = map
    }

}
