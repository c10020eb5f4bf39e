package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource

/**
 * Sends each asset status list resource to the page's assetStatusLiveDataObserver.
 */
class AssetStatusHandler(private val page: AssetReportAssignPage) : (Resource<ArrayList<String>>) -> Unit {
    override fun invoke(resource: Resource<ArrayList<String>>) {
        page.assetStatusLiveDataObserver(resource)
    }
}
