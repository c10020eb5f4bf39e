/*
 * Wraps a bound reference to ProfilePage.handlingChangedPage as an (Int) -> Any? function, so an
 * Int reaches that page method.
 */
package com.fentenor.superstore.mvvm.ui.profile

import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleChangedPageRef(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        ProfilePage::class.java,
        "handlingChangedPage",
        "handlingChangedPage(I)V",
        0
    ), (Int) -> Any? {
    override fun invoke(p1: Int) = (this.receiver as ProfilePage).handlingChangedPage(p1)
}
