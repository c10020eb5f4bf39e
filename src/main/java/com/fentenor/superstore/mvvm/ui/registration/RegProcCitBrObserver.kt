/*
 * Binds Registration2PlaceholderFragment.handleRegProcCitBrViewModelResult to a receiver as a
 * one-argument function that forwards each RegProvCitBar value.
 */
package com.fentenor.superstore.mvvm.ui.registration

import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar
import kotlin.jvm.internal.FunctionReferenceImpl

private class RegProcCitBrObserver(receiver: Any?) : FunctionReferenceImpl(1, receiver, Registration2PlaceholderFragment::class.java, "handleRegProcCitBrViewModelResult", "handleRegProcCitBrViewModelResult(Lcom/fentenor/superstore/mvvm/data/dto/pacredit/RegProvCitBar;)V", 0), (RegProvCitBar) -> Any? {
    /**
     * The cast runs on every call; a receiver of any other type throws ClassCastException.
     */
    override fun invoke(p0: RegProvCitBar) {
        (receiver as Registration2PlaceholderFragment).handleRegProcCitBrViewModelResult(p0)
    }
}
