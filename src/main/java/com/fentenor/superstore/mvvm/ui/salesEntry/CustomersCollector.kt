/*
 * Publishes each customer list Resource to the view model's customer LiveData, tagged with whether
 * it should replace the shown list.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import kotlinx.coroutines.flow.FlowCollector

class CustomersCollector(
    private val viewModel: SalesEntryViewModel,
    private val shouldReplace: Boolean,
): FlowCollector<Resource<List<Customer>>> {

    override suspend fun emit(value: Resource<List<Customer>>) {
        // The flag is set before the value, so it is current when LiveData observers run.
        viewModel.setShouldReplaceList(shouldReplace)
        viewModel.custLiveDataPrivate.value = value
    }
}
