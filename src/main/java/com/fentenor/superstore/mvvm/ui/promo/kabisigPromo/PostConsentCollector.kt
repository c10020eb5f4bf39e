/*
 * Copies each Resource the consent flow emits, unchanged, into liveDataPrivateAgreement, the
 * channel that clearAgreement also resets, so observers see the latest write.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector

internal class PostConsentCollector(private val viewModel: KabisigPromoPageViewModel) :
    FlowCollector<Resource<DynamicResponseAny>>{
    override suspend fun emit(value: Resource<DynamicResponseAny>) {
        viewModel.liveDataPrivateAgreement.value = value

    }
}
