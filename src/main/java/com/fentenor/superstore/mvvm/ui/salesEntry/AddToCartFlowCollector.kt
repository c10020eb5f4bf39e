/*
 * Hands each emitted event map, as is, to the view model's events LiveData, overwriting whatever
 * it held.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import kotlinx.coroutines.flow.FlowCollector

class AddToCartFlowCollector(
    private val viewModel: SalesEntryViewModel
) : FlowCollector<HashMap<String, String>> {

    override suspend fun emit(map: HashMap<String, String>) {
        viewModel.eventsLiveDataPrivate.value = map
    }

}
