/*
 * Publishes each local customer lookup result to the customer LiveData as is, setting "status" to
 * "success" in customerParams whatever kind of resource it is.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import kotlinx.coroutines.flow.FlowCollector

class CallCustomerLocalFlowCollector(
    private val viewModel: SalesEntryViewModel,
) : FlowCollector<Resource<List<Customer>>> {

    override suspend fun emit(resource: Resource<List<Customer>>) {
        viewModel.customerParams.put("status", "success")
        viewModel.custLiveDataPrivate.value =
            resource
    }

}
