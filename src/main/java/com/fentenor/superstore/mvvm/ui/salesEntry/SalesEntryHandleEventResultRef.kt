/*
 * Wraps a SalesEntry as a one-argument function that hands each string-to-string HashMap to its
 * handleEventResult, casting the receiver on every invoke.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import kotlin.jvm.internal.FunctionReferenceImpl

class SalesEntryHandleEventResultRef(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    SalesEntry::class.java,
    "handleEventResult",
    "handleEventResult(Ljava/util/HashMap;)V",
    0
), (HashMap<String, String>) -> Any? {

    override fun invoke(p0: HashMap<String, String>) {
        (receiver as SalesEntry).handleEventResult(p0)
    }
}
