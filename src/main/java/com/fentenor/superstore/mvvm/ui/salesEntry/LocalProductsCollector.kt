/*
 * Relays each local product result to the view model's LiveData and sets the replace-or-append
 * flag from the request map first.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

internal class LocalProductsCollector(
    private val viewModel: SalesEntryViewModel,
    private val hash: HashMap<String, String>,
) : FlowCollector<Resource<List<ProductDetails>>> {
    override suspend fun emit(it: Resource<List<ProductDetails>>) {
        // A missing key, or any text other than "true" (case ignored), gives false.
        viewModel.shouldReplaceList = hash["shouldReplace"].toBoolean()
        viewModel.liveDataPrivate.postValue(it)
    }
}
