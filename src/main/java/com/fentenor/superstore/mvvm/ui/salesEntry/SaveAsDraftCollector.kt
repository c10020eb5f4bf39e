/*
 * Passes each emitted event map on to the view model's events LiveData.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import kotlinx.coroutines.flow.FlowCollector

internal class SaveAsDraftCollector(
    private val viewModel: SalesEntryViewModel,
) : FlowCollector<HashMap<String, String>> {
    override suspend fun emit(map: HashMap<String, String>) {
        // Sets the value synchronously, so collection must run on the main thread.
        viewModel.eventsLiveDataPrivate.value = map
    }
}
