/*
 * Copies each Resource the collected flow emits, unchanged, into the view model's
 * getNumberLiveDataPrivate, so getNumberLiveData observers see every state in order.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector

internal class GetAccountNumberCollector(private val viewModel: KabisigPromoPageViewModel) :
    FlowCollector<Resource<DynamicResponseAny>>{
    override suspend fun emit(value: Resource<DynamicResponseAny>) {
        viewModel.getNumberLiveDataPrivate.value = value
    }
}
