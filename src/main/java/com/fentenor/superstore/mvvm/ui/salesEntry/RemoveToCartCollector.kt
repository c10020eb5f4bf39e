/*
 * Forwards each emitted event map to the view model's events LiveData.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import kotlinx.coroutines.flow.FlowCollector

internal class RemoveToCartCollector(
    private val viewModel: SalesEntryViewModel,
) : FlowCollector<HashMap<String, String>> {
    override suspend fun emit(map: HashMap<String, String>) {
        // This is a direct assignment, so the emission must happen on the main thread.
        viewModel.eventsLiveDataPrivate.value = map
    }
}
