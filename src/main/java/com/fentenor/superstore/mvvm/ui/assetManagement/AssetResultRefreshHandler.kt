package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny

/**
 * Has the same target as AssetResultHandler, so refreshed results go through liveDataObserver.
 */
class AssetResultRefreshHandler(private val page: AssetReportAssignPage) : (Resource<DynamicResponseAny>) -> Unit {
    override fun invoke(resource: Resource<DynamicResponseAny>) {
        page.liveDataObserver(resource)
    }
}
