/*
 * Reads customer API responses the same way as CallCustomerApiAltFlowCollector and stores the
 * outcome in the view model's customer LiveData and customerParams "status". Data always gives
 * Success, with an empty list unless the status is "success" and j_return is present. An error
 * code is used only when there is no data.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.squareup.moshi.Types
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.customer.Customer
import kotlinx.coroutines.flow.FlowCollector

class CallCustomerApiFlowCollector(
    private val viewModel: SalesEntryViewModel,
) : FlowCollector<Resource<DynamicResponseAny>> {

    override suspend fun emit(resource: Resource<DynamicResponseAny>) {
        resource.data?.let { data ->
            val list = if (data.status != "success" || data.j_return == null) {
                viewModel.customerParams.put("status", "failed")
                emptyList()
            } else {
                // Round-tripping through JSON converts j_return's untyped maps into typed Customer
                // objects; a null parse result throws on !!.
                val jsonParams = viewModel.moshi
                    .adapter(List::class.java)
                    .toJson(data.j_return)
                val type = Types.newParameterizedType(
                    List::class.java,
                    Customer::class.java
                )
                val customers = viewModel.moshi
                    .adapter<List<Customer>>(type)
                    .fromJson(jsonParams)!!
                viewModel.customerParams.put("status", "success")
                customers
            }
            viewModel.custLiveDataPrivate.value =
                Resource.Success(
                    list
                )
            return
        }
        resource.errorCode?.let {
            viewModel.customerParams.put("status", "failed")
            viewModel.custLiveDataPrivate.value =
                Resource.DataError(
                    it.toInt()
                )
        }
    }
}
