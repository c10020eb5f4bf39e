/*
 * Endless-scroll listener for the product list. When the base class reports that more rows are
 * needed, it logs the event and calls dBLoadCoroutine(false) on the owning SalesEntryFragment.
 */
package com.fentenor.superstore.fragment.salesentry_v2

import com.fentenor.superstore.lin.LinearLayoutManagerWrapper
import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener

import timber.log.Timber

class ProductListScrollListener(
    private val fragment: SalesEntryFragment,
    wrapper: LinearLayoutManagerWrapper,
) : EndlessRecyclerOnScrollListener(wrapper) {
    override fun onLoadMore() {
        Timber.d("************************LOAD MORE *******************************")
        Timber.d("onLoadMore>>>")
        fragment.dBLoadCoroutine(false)
    }
}
