package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AddPromoItemToCartFlowCollector(
    private val inventory: Ref.ObjectRef<ProductDetails>
) : FlowCollector<ProductDetails> {

    /**
     * Each emission overwrites the shared ref, so the last emitted item wins.
     */
    override suspend fun emit(value: ProductDetails) {
        inventory.element = value
    }

}
