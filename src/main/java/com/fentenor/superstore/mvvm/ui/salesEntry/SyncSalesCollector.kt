/*
 * Interprets the server's reply to a sales order sync and records the order locally as synced
 * ("true") or not ("false"), together with the server's message. For an entry-type order, a result
 * that reports success or "exists" also triggers billing, an optional inventory movement and a
 * customer loyalty update. Alerts in the reply can raise a callback or force a logout.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.google.gson.JsonObject
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.order.OrderResponse
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class SyncSalesCollector(
    private val viewModel: SalesEntryViewModel,
    private val arrObj: List<JsonObject>,
    private val finalPromoIds: String,
    private val salesOrder: SOWithProduct2,
    private val onAlert: (String) -> Unit,
    private val forceLogout: () -> Unit,
) : FlowCollector<Resource<OrderResponse>> {

    override suspend fun emit(it: Resource<OrderResponse>) {
        if (it is Resource.Success) {
            val response = it.data ?: return
            // An empty result is treated like a missing one and falls through to the alert checks.
            if (response.result == null || response.result == "") {
                if (response.alert == null || response.alert == "") {
                    viewModel.insertSalesOrder(arrObj, "false",
                        "API return is null.", finalPromoIds)
                } else {
                    // The callback fires before the failed order is stored, and the match ignores
                    // case.
                    if (response.alert!!.lowercase()
                            .contains("amount exceeds maximum limit"))
                        onAlert(response.alert!!)

                    viewModel.insertSalesOrder(arrObj, "false", response.alert, finalPromoIds)

                    // Logout happens only after the failure has been recorded, so the unsynced
                    // order is already stored.
                    if (response.alert!!.lowercase().contains("invalid token"))
                        forceLogout()
                }
            }
            else{
                // A result containing "exists" also counts as success, so "Order already exists"
                // marks the order synced.
                if (response.result!!.lowercase()
                        .contains("successfully") ||
                    response.result!!.lowercase()
                        .contains("exists")
                ){
                    if (salesOrder.sales_type2 == "entry") {
                        viewModel.createBilling(response.sales_entry_id!!, salesOrder,
                            response.sales_entry_number!!)
                        // Runs only when the setting is present and is not "true" (case ignored).
                        // For example, "false" creates a movement, while "TRUE" or a missing key
                        // skips it.
                        if(viewModel.dashboardSettings["inventory_movement"] != null
                            && !viewModel.dashboardSettings["inventory_movement"]!!.toBoolean()) {
                            Timber.d("createMovement>>>Enabled")
                            viewModel.createMovement(response.sales_entry_id, salesOrder)
                        }
                    }
                    viewModel.insertSalesOrder(arrObj, "true", response.result, finalPromoIds)
                    // A missing customer id becomes "" and a missing loyalty amount becomes 0.0.
                    viewModel.updateCustomerLoyalty(
                        salesOrder.customer_id ?: "",
                        salesOrder.total_loyalty ?: 0.0
                    )
                }
                else viewModel.insertSalesOrder(arrObj, "false", response.result, finalPromoIds)
            }
        } else if (it is Resource.DataError) {
            val errorManager = it.errorCode?.let { viewModel.errorManager.getError(it) }
            Timber.d("syncSales>>>onFailure\t${errorManager!!.description}")
            // The mapped error description becomes the stored failure message.
            viewModel.insertSalesOrder(arrObj, "false", errorManager.description, finalPromoIds)
        }
    }

}
