/*
 * Wraps a SalesEntry as a one-argument function that forwards each product-details Resource to
 * handleResult. It takes the same payload type as the cart reference but calls a different method.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails

import kotlin.jvm.internal.FunctionReferenceImpl

class SalesEntryHandleResultRef(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    SalesEntry::class.java,
    "handleResult",
    "handleResult(Lcom/fentenor/superstore/mvvm/data/Resource;)V",
    0
), (Resource<MutableList<ProductDetails>>) -> Any? {

    override fun invoke(p0: Resource<MutableList<ProductDetails>>) {
        (receiver as SalesEntry).handleResult(p0)
    }
}
