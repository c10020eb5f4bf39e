/*
 * Sends one SOWithProduct2 to createSalesOrder2 when invoked and returns the typed OrderResponse
 * wrapper as it comes back.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.order.OrderResponse
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2
import retrofit2.Response

internal class RemoteDataCreateSalesOrder2Response(
    private val service: GeneralService,
    private val product: SOWithProduct2,
) {

    /**
     * Each invoke repeats the call with the same stored product object.
     */
    suspend operator fun invoke(): Response<OrderResponse> {
        return service.createSalesOrder2(product)
    }
}
