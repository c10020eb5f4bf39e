package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AddPromoItemToCartFlowCollector(
    private val inventory: Ref.ObjectRef<ProductDetails>
) : FlowCollector<ProductDetails?> {

    /**
     * Each emission overwrites the shared ref, so the last emitted item wins; a null (not found)
     * leaves it as it was.
     */
    override suspend fun emit(value: ProductDetails?) {
        value?.let { inventory.element = it }
    }

}
