/*
 * Stores each emitted promo list in the view model's dbPromoList, so the latest emission replaces
 * any earlier list.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import kotlinx.coroutines.flow.FlowCollector

class CallPromosFlowCollector(
    private val viewModel: SalesEntryViewModel,
) : FlowCollector<List<KabisigPromo>> {

    override suspend fun emit(list: List<KabisigPromo>) {
        viewModel.dbPromoList = list
    }
}
