/*
 * Forwards each emitted scan event map to the view model's events LiveData.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import kotlinx.coroutines.flow.FlowCollector

internal class ScanBarcodeCollector(
    private val viewModel: SalesEntryViewModel,
) : FlowCollector<HashMap<String, String>> {
    override suspend fun emit(map: HashMap<String, String>) {
        // Uses setValue rather than postValue, so it must be called on the main thread.
        viewModel.eventsLiveDataPrivate.value = map
    }
}
