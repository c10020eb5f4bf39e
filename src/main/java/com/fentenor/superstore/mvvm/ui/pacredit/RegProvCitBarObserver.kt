/*
 * Wraps the loan form fragment so its handling of a picked RegProvCitBar can be passed around as a
 * plain function.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import com.fentenor.superstore.mvvm.data.dto.pacredit.RegProvCitBar

internal class RegProvCitBarObserver(
    private val fragment: PacreditLoanFormPagerFragment,
) : (RegProvCitBar) -> Unit {
    /**
     * Forwards every RegProvCitBar result unchanged to the fragment.
     */
    override fun invoke(result: RegProvCitBar) {
        fragment.handleRegProcCitBrViewModelResult(result)
    }
}
