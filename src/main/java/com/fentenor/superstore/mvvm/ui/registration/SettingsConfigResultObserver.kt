/*
 * Binds Registration2PlaceholderFragment.handlingSettingsConfigResult to a receiver as a
 * one-argument function, so each Resource<SettingsConfigResponse> can be handed to that fragment
 * as a callback.
 */
package com.fentenor.superstore.mvvm.ui.registration

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.SettingsConfigResponse
import kotlin.jvm.internal.FunctionReferenceImpl

private class SettingsConfigResultObserver(receiver: Any?) : FunctionReferenceImpl(1, receiver, Registration2PlaceholderFragment::class.java, "handlingSettingsConfigResult", "handlingSettingsConfigResult(Lcom/fentenor/superstore/mvvm/data/Resource;)V", 0), (Resource<SettingsConfigResponse>) -> Any? {
    /**
     * The receiver is cast on each call; one that is not a Registration2PlaceholderFragment throws
     * ClassCastException.
     */
    override fun invoke(p0: Resource<SettingsConfigResponse>) {
        (receiver as Registration2PlaceholderFragment).handlingSettingsConfigResult(p0)
    }
}
