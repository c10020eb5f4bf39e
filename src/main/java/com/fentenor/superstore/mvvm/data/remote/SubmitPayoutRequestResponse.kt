/*
 * Forwards a PayoutRequestPOST to GeneralService.submitPayoutRequest, whose reply is typed
 * DynamicResponseAny rather than the DynamicResponse that the loan settlement call returns.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import com.fentenor.superstore.mvvm.data.dto.pacredit.PayoutRequestPOST
import retrofit2.Response

suspend fun submitPayoutRequestResponse(service: GeneralService, loan: PayoutRequestPOST) : Response<DynamicResponseAny> =
    service.submitPayoutRequest (loan)
