/*
 * Turns the pager fragment's handleDataResult into a function value and passes each
 * Resource<DynamicResponse> through unchanged.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse

internal class PaymentDataObserver(
    private val fragment: PacreditLoanFormPagerFragment,
) : (Resource<DynamicResponse>) -> Unit {
    override fun invoke(result: Resource<DynamicResponse>) {
        fragment.handleDataResult(result)
    }
}
