/*
 * When the endless-scroll listener asks for more rows, advances the page counter kept on
 * SalesEntry and then calls getLocalProducts(false).
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import androidx.recyclerview.widget.LinearLayoutManager

import com.fentenor.superstore.utils.EndlessRecyclerOnScrollListener

class SalesEntryLoadMoreListener(
    manager: LinearLayoutManager,
    private val entry: SalesEntry
) : EndlessRecyclerOnScrollListener(manager) {

    override fun onLoadMore() {
        entry.page++
        entry.getLocalProducts(false)
    }
}
