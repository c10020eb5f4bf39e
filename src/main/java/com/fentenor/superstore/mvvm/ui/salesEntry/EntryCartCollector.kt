/*
 * Copies each emitted cart Resource of product details straight into the view model's cart
 * LiveData, without filtering by state.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

class EntryCartCollector(private val viewModel: SalesEntryViewModel): FlowCollector<Resource<List<ProductDetails>>> {

    override suspend fun emit(value: Resource<List<ProductDetails>>) {
        viewModel.cartLiveDataPrivate.value = value
    }
}
