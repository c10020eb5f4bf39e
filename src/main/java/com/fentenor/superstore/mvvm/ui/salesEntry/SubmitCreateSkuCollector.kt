/*
 * Handles the result of submitting a new inventory item. Every resource is mirrored to the view
 * model. When the server message reports success, the item is recorded locally as synced and then
 * the post-submit step runs. A reply without that message is recorded as unsynced only when it
 * carries no alert.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import android.content.Context
import android.widget.Toast
import com.google.gson.JsonObject
import com.fentenor.superstore.R
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

internal class SubmitCreateSkuCollector(
    private val viewModel: SalesEntryViewModel,
    private val context: Context,
    private val arrjson: List<JsonObject>,
    private val jsonObjectList: List<JsonObject>,
) : FlowCollector<Resource<DynamicResponseAny>> {

    override suspend fun emit(it: Resource<DynamicResponseAny>) {
        // Published before any checks, so observers also see loading and error states.
        viewModel.createSkuLiveDataPrivate.value = it

        if (it is Resource.Success) {
            val response = it.data ?: return
            val strMsg = response.message ?: ""
            // This is a case-insensitive substring test, so "Item SUCCESSFULLY created" counts as
            // success.
            if (strMsg.lowercase(Locale.getDefault())
                    .contains("successfully")
            ) {
                Toast.makeText(
                    context,
                    "Successfully saved new inventory item on cloud.",
                    Toast.LENGTH_SHORT
                ).show()
                viewModel.insertExtruckInventoryStatus(arrjson, null)
                // Records the item with the server's message before afterSubmit(true) is
                // signalled.
                viewModel.insertAddInventory(jsonObjectList, "true", response.message)
                viewModel.afterSubmit(true)
            } else {
                if (response.alert == null) viewModel.insertAddInventory(
                    jsonObjectList,
                    "false",
                    context.resources.getString(R.string.api_return_is_null)
                )
            }
        } else if (it is Resource.DataError) {
            it.errorCode?.let { viewModel.errorManager.getError(it) }!!
        }
    }

}
