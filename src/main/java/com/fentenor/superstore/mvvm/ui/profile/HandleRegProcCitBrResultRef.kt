/*
 * Adapts ProfilePage.handleRegProcCitBrViewModelResult into a (RegProvCitBar) -> Any? function
 * bound to a page receiver, forwarding each RegProvCitBar value to that method.
 */
package com.fentenor.superstore.mvvm.ui.profile

import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [ProfilePage.handleRegProcCitBrViewModelResult].
 */
private class HandleRegProcCitBrResultRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ProfilePage::class.java,
        "handleRegProcCitBrViewModelResult",
        "handleRegProcCitBrViewModelResult(Lcom/fentenor/superstore/mvvm/data/dto/pacredit/RegProvCitBar;)V",
        0
    ), (RegProvCitBar) -> Any? {
    /**
     * Casts the stored receiver on every call, so a receiver that is not a ProfilePage fails with
     * ClassCastException.
     */
    override fun invoke(p1: RegProvCitBar) = (this.receiver as ProfilePage).handleRegProcCitBrViewModelResult(p1)
}
