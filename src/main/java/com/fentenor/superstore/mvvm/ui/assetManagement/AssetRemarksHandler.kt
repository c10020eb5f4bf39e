package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource

/**
 * Sends each remarks list resource to the page's assetRemarksLiveDataObserver.
 */
class AssetRemarksHandler(private val page: AssetReportAssignPage) : (Resource<ArrayList<String>>) -> Unit {
    override fun invoke(resource: Resource<ArrayList<String>>) {
        page.assetRemarksLiveDataObserver(resource)
    }
}
