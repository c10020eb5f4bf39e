/*
 * Converts a dynamic response into a typed promo list for the view model's promo LiveData. A
 * response is accepted when its status is "success" or its j_return list is non-empty. In that
 * case it reports trusted_device to checkIfTrusted, and its j_return is re-serialized with Moshi
 * and parsed as KabisigPromo items. Other responses yield an empty Success. A Resource with no
 * data yields a DataError only if it carries an error code.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry

import com.squareup.moshi.Types
import com.fentenor.superstore.mvvm.data.Resource
import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.promo.KabisigPromo
import kotlinx.coroutines.flow.FlowCollector

class PromosCollector(private val viewModel: SalesEntryViewModel): FlowCollector<Resource<DynamicResponseAny>> {

    override suspend fun emit(value: Resource<DynamicResponseAny>) {
        val dynamicResponse = value.data

        if (dynamicResponse != null) {
            dynamicResponse.let {

                if (it.status == "success" || it.j_return?.isNotEmpty() == true) {

                    viewModel.checkIfTrusted(it.trusted_device)

                    // Re-serialize the untyped list so it can be parsed as promos
                    val adapter = viewModel.moshi.adapter(List::class.java)
                    val json = adapter.toJson(it.j_return)

                    val type = Types.newParameterizedType(List::class.java, KabisigPromo::class.java)
                    val adapter1 = viewModel.moshi.adapter<List<KabisigPromo>>(type)
                    val obj = adapter1.fromJson(json)

                    // A null parse result becomes an empty list, so observers never get a null
                    // payload.
                    viewModel.promoLiveDataPrivate.value = Resource.Success(obj ?: emptyList())

                } else {
                    viewModel.promoLiveDataPrivate.value = Resource.Success(emptyList())
                }
            }
        } else {
            // Without data or an error code, nothing is posted and the previous promo value stays.
            value.errorCode?.let {
                viewModel.promoLiveDataPrivate.value = Resource.DataError(it)
            }
        }
    }
}
