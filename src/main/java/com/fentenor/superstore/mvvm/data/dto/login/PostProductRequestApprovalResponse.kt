/*
 * Sends a ProductRequest to postProductRequestApproval; it takes the same input type as
 * postProductRequestResponse but makes a different service call.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import com.fentenor.superstore.mvvm.data.dto.productRequest.ProductRequest
import com.fentenor.superstore.mvvm.data.remote.GeneralService

suspend fun postProductRequestApprovalResponse(service: GeneralService, request: ProductRequest) = service.postProductRequestApproval(request)
