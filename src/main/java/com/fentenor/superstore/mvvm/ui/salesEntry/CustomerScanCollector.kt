/*
 * Passes each customer lookup Resource emitted by the flow unchanged into the view model's
 * custScanLiveDataPrivate field for its observers.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import kotlinx.coroutines.flow.FlowCollector

class CustomerScanCollector(private val viewModel: SalesEntryViewModel): FlowCollector<Resource<List<Customer>>> {

    override suspend fun emit(value: Resource<List<Customer>>) {
        viewModel.custScanLiveDataPrivate.value = value
    }
}
