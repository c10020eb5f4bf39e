/*
 * Copies each Resource the post-favorite-bulletin flow emits, unchanged, into
 * liveFavoriteDataPrivate, the channel shared with the other three favorite get and post
 * collectors.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector

internal class PostFavoriteBulletinCollector(private val viewModel: KabisigPromoPageViewModel) :
    FlowCollector<Resource<DynamicResponseAny>>{
    override suspend fun emit(value: Resource<DynamicResponseAny>) {
        viewModel.liveFavoriteDataPrivate.value = value

    }
}
