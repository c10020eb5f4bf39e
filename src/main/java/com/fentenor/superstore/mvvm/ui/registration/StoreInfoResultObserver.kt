/*
 * Binds Registration2PlaceholderFragment.handleStoreInfoResult to a receiver as a one-argument
 * function that delivers each Resource<StoreInfoResponse> to that fragment.
 */
package com.fentenor.superstore.mvvm.ui.registration

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.StoreInfoResponse
import kotlin.jvm.internal.FunctionReferenceImpl

private class StoreInfoResultObserver(receiver: Any?) : FunctionReferenceImpl(1, receiver, Registration2PlaceholderFragment::class.java, "handleStoreInfoResult", "handleStoreInfoResult(Lcom/fentenor/superstore/mvvm/data/Resource;)V", 0), (Resource<StoreInfoResponse>) -> Any? {
    /**
     * Casting happens on every call, so a receiver of another type throws ClassCastException here.
     */
    override fun invoke(p0: Resource<StoreInfoResponse>) {
        (receiver as Registration2PlaceholderFragment).handleStoreInfoResult(p0)
    }
}
