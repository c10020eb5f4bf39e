/*
 * Suspending pass-through that sends a ProductRequest to GeneralService.postProductRequest and
 * takes its return type from that call.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.data.remote.GeneralService

suspend fun postProductRequestResponse(service: GeneralService, request: ProductRequest) = service.postProductRequest(request)
