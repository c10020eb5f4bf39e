/*
 * Handles the result of a billing request by recording arrObj through the view model's
 * insertDynamic_submit under "generatebilling_submit", with a "true" or "false" flag and a
 * message. A successful response is classified by keywords in its message. A data error is mapped
 * through the error manager and stored as failed. Loading and any other states are ignored.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * arrObj is passed unchanged to every insertDynamic_submit call, whatever the outcome.
 */
class BillingCollector(private val viewModel: SalesEntryViewModel, private val arrObj: List<JsonObject>): FlowCollector<Resource<DynamicResponseAny>> {

    override suspend fun emit(value: Resource<DynamicResponseAny>) {
        when (value) {
            is Resource.Success -> {
                val response = value.data

                response?.let {
                    Timber.d("createBilling>>>response\t${Gson().toJson(it)}")

                    viewModel.apply {
                        // Matching is case-insensitive and ordered. A message containing
                        // "successfully", "exists" or "exist" is stored as "true", so "Billing
                        // already exists" takes the second branch. Any other message is stored as
                        // "false".
                        when {
                            it.message!!.lowercase().contains("successfully") -> {
                                insertDynamic_submit("generatebilling_submit", arrObj, "true", it.message)
                            }
                            it.message.lowercase().contains("exists") -> {
                                insertDynamic_submit("generatebilling_submit", arrObj, "true", it.message)
                            }
                            it.message.lowercase().contains("exist") -> {
                                insertDynamic_submit("generatebilling_submit", arrObj, "true", it.message)
                            }
                            else -> {
                                insertDynamic_submit("generatebilling_submit", arrObj, "false", it.message)
                            }
                        }
                    }
                }
            }
            is Resource.DataError -> {
                val error = value.errorCode?.let { viewModel.errorManager.getError(it) }
                error!!.let {
                    // The failure is stored with a null message, and the error description only
                    // goes to the log.
                    viewModel.insertDynamic_submit("generatebilling_submit", arrObj, "false", null)
                    Timber.d("createBilling>>>onFailure\t${it.description}")
                }
            }
            is Resource.Loading -> {}
            else -> {}
        }
    }
}
