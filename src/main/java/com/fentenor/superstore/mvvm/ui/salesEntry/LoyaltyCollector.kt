/*
 * Stores each emitted loyalty amount on the view model, replacing any earlier value.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import kotlinx.coroutines.flow.FlowCollector

internal class LoyaltyCollector(
    private val viewModel: SalesEntryViewModel,
) : FlowCollector<Double> {
    override suspend fun emit(it: Double) {
        viewModel.lessLoyalty = it
    }
}
