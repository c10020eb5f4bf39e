/*
 * Turns a customer lookup result into a "get_customer_code" event on the view model's events
 * LiveData.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.google.gson.Gson
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import kotlinx.coroutines.flow.FlowCollector

class CustomerCodeCollector(private val viewModel: SalesEntryViewModel): FlowCollector<Resource<List<Customer>>> {

    override suspend fun emit(value: Resource<List<Customer>>) {
        // If the data list is null, no event is posted. An empty list posts "Customer not found";
        // otherwise the first customer is posted as Gson JSON.
        value.data?.let {
           viewModel.eventsLiveDataPrivate.value = hashMapOf(
                "event_name" to "get_customer_code",
                "event_value" to if (it.isNotEmpty()) Gson().toJson(it[0]) else "Customer not found"
            )
        }
    }
}
