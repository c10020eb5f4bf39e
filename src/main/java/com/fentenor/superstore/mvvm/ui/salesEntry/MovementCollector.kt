/*
 * Records the outcome of a movement request by storing jsonObjectList under "movement_table"
 * through insertDynamic_submit, with a success flag and a message. Success responses are judged
 * first by their message and then by their alert. Data errors store the mapped error description.
 * Loading and any other states do nothing.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class MovementCollector(private val viewModel: SalesEntryViewModel, private val jsonObjectList: List<JsonObject>): FlowCollector<Resource<DynamicResponseAny>> {

    override suspend fun emit(value: Resource<DynamicResponseAny>) {
        when (value) {
            is Resource.Success -> {
                val response = value.data
                response?.let {
                    Timber.d("createMovement>>>onResponse\t${Gson().toJson(it)}")

                    when {
                        // The check is case-insensitive, and a null message fails it rather than
                        // throwing. For example, "Movement Successful" stores "true" with that
                        // message.
                        it.message?.lowercase()?.contains("successful") == true -> {

                            viewModel.insertDynamic_submit("movement_table", jsonObjectList, "true", it.message.orEmpty())
                        }
                        // If there is no success message, a non-null alert becomes the stored
                        // failure message. If neither is present, a fixed text is stored.
                        it.alert != null -> {
                            viewModel.insertDynamic_submit("movement_table", jsonObjectList, "false", it.alert)
                        }
                        else -> {
                            viewModel.insertDynamic_submit("movement_table", jsonObjectList, "false", "API return is null.")
                        }
                    }
                }
            }

            is Resource.DataError -> {
                val error = value.errorCode?.let { viewModel.errorManager.getError(it) }
                error!!.let {
                    Timber.d("createMovement>>>onFailure\t${it.description}")
                    viewModel.insertDynamic_submit("movement_table", jsonObjectList, "false", it.description)
                }
            }

            is Resource.Loading -> {}
            else -> {}
        }
    }
}
