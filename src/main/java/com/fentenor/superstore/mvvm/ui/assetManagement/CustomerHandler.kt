package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource

/**
 * Sends each customer list resource to the page's customerLiveDataObserver.
 */
class CustomerHandler(private val page: AssetReportAssignPage) : (Resource<ArrayList<String>>) -> Unit {
    override fun invoke(resource: Resource<ArrayList<String>>) {
        page.customerLiveDataObserver(resource)
    }
}
