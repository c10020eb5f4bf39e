/*
 * Wraps a SalesEntry as a one-argument function that forwards each Resource holding a promo list
 * to its handlePromos.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity, owner class, name and JVM signature describe the referenced method; only invoke
 * performs the call.
 */
class SalesEntryHandlePromosRef(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    SalesEntry::class.java,
    "handlePromos",
    "handlePromos(Lcom/fentenor/superstore/mvvm/data/Resource;)V",
    0
), (Resource<MutableList<KabisigPromo>>) -> Any? {

    override fun invoke(p0: Resource<MutableList<KabisigPromo>>) {
        (receiver as SalesEntry).handlePromos(p0)
    }
}
