/*
 * Submits a SOWithProduct2 through GeneralService.createSalesOrder2 and returns a
 * Response<OrderResponse>, the only wrapper here whose reply type is OrderResponse.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.order.OrderResponse
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct2
import retrofit2.Response

suspend fun submitPurchaseResponse(service: GeneralService, nprod: SOWithProduct2) : Response<OrderResponse> =
    service.createSalesOrder2 (nprod)
