/*
 * Passes each Boolean it receives unchanged to the pager fragment's handleCheckedResult.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

internal class TermsCheckedObserver(
    private val fragment: PacreditLoanFormPagerFragment,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragment.handleCheckedResult(result)
    }
}
