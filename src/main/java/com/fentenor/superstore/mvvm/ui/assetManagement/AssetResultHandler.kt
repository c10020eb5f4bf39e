package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny

/**
 * Sends every asset result resource to the page's liveDataObserver unchanged.
 */
class AssetResultHandler(private val page: AssetReportAssignPage) : (Resource<DynamicResponseAny>) -> Unit {
    override fun invoke(resource: Resource<DynamicResponseAny>) {
        page.liveDataObserver(resource)
    }
}
