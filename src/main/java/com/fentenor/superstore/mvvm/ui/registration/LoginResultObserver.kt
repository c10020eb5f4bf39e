/*
 * Binds Registration2PlaceholderFragment.handleLoginResult to a receiver as a one-argument
 * function that forwards each Resource<DynamicResponse> to that fragment.
 */
package com.fentenor.superstore.mvvm.ui.registration

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import kotlin.jvm.internal.FunctionReferenceImpl

private class LoginResultObserver(receiver: Any?) : FunctionReferenceImpl(1, receiver, Registration2PlaceholderFragment::class.java, "handleLoginResult", "handleLoginResult(Lcom/fentenor/superstore/mvvm/data/Resource;)V", 0), (Resource<DynamicResponse>) -> Any? {
    /**
     * The receiver is cast on every call, so one that is not a Registration2PlaceholderFragment
     * throws ClassCastException here.
     */
    override fun invoke(p0: Resource<DynamicResponse>) {
        (receiver as Registration2PlaceholderFragment).handleLoginResult(p0)
    }
}
