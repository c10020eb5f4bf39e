/*
 * Adapts the page's handleFavoriteResult into a plain function type, so it can be passed where a
 * Resource<DynamicResponseAny> consumer is expected, keeping a reference to the page.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny

// Forwards favorite results to the page's handleFavoriteResult.
internal class FavoriteResultHandler(private val receiver: KabisigPromoPage) :
    (Resource<DynamicResponseAny>) -> Unit {
    override fun invoke(result: Resource<DynamicResponseAny>) = receiver.handleFavoriteResult(result)
}
