/*
 * Copies each Resource the promo flow emits, unchanged, into liveDataPrivate, which the bulletin
 * and selecta collectors also write, so the latest emission wins.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector

internal class GetKabisigPromoCollector(private val viewModel: KabisigPromoPageViewModel) :
    FlowCollector<Resource<DynamicResponseAny>>{
    override suspend fun emit(value: Resource<DynamicResponseAny>) {
        viewModel.liveDataPrivate.value = value
    }

}
