/*
 * Adapts the page's handleDataResult into a plain function type, so it can be passed where a
 * Resource<DynamicResponseAny> consumer is expected.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny

// Forwards data results to the page's handleDataResult.
internal class DataResultHandler(private val receiver: KabisigPromoPage) :
    (Resource<DynamicResponseAny>) -> Unit {
    override fun invoke(result: Resource<DynamicResponseAny>) = receiver.handleDataResult(result)
}
