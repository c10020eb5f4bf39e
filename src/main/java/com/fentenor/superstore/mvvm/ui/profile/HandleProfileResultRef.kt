/*
 * Exposes ProfilePage.handlingProfileResult as a one-argument function bound to a receiver, so a
 * Resource<DynamicResponseAny> is passed straight to that page.
 */
package com.fentenor.superstore.mvvm.ui.profile

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleProfileResultRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ProfilePage::class.java,
        "handlingProfileResult",
        "handlingProfileResult(Lcom/fentenor/superstore/mvvm/data/Resource;)V",
        0
    ), (Resource<DynamicResponseAny>) -> Any? {
    /**
     * The receiver is cast on each call, so a non-ProfilePage receiver throws ClassCastException.
     */
    override fun invoke(p1: Resource<DynamicResponseAny>) = (this.receiver as ProfilePage).handlingProfileResult(p1)
}
