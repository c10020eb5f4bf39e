package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse

/**
 * Sends every upload result to the page's imageLiveDataObserver unchanged.
 */
class UploadImageHandler(private val page: AssetReportAssignPage) : (Resource<DynamicResponse>) -> Unit {
    override fun invoke(resource: Resource<DynamicResponse>) {
        page.imageLiveDataObserver(resource)
    }
}
