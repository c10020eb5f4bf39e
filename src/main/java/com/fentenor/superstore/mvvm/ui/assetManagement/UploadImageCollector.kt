/*
 * Handles each image-upload Resource: when data reports status "success", it stores the URL as a
 * string in the view model field chosen by tag, logs it and deletes the file; null data or any
 * other status skips that step, and the Resource is always published to imageLiveDataPrivate.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.io.File

internal class UploadImageCollector(private val tag:String,private val viewModel: AssetManagementViewModel, private val file: File) : FlowCollector<Resource<DynamicResponse>> {
    override suspend fun emit(resource: Resource<DynamicResponse>) {
        if(resource.data?.status == "success"){
            when(tag) {
                "freezer" -> viewModel.freezer = resource.data!!.url.toString()
                "contract" -> viewModel.contract = resource.data!!.url.toString()
                "barcode" -> viewModel.barcodeSerial = resource.data!!.url.toString()
                "document" -> viewModel.contract = resource.data!!.url.toString()
            }
            Timber.d("upload $tag url >>> ${resource.data!!.url}")
            // Runs even when the tag matched no branch and nothing was stored.
            file.delete()
        }
        viewModel.imageLiveDataPrivate.value = resource
    }
}
