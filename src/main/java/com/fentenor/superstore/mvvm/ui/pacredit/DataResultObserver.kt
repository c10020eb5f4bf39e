/*
 * Adapts the pager fragment's handleDataResult to a plain function type, so it can be passed
 * wherever a Resource<DynamicResponse> callback is expected. It holds no state of its own.
 */
package com.fentenor.superstore.mvvm.ui.pacredit

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse

internal class DataResultObserver(
    private val fragment: PacreditLoanFormPagerFragment,
) : (Resource<DynamicResponse>) -> Unit {
    /**
     * Every Resource state, not only success, reaches handleDataResult.
     */
    override fun invoke(result: Resource<DynamicResponse>) {
        fragment.handleDataResult(result)
    }
}
