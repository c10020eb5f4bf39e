/*
 * Hands a LoanSettlementPOST to GeneralService.submitLoanSettlement and returns the Response
 * unaltered, so checking success and reading the body is left to the caller.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponse
import com.fentenor.superstore.mvvm.data.dto.pacredit.LoanSettlementPOST
import retrofit2.Response

suspend fun submitLoanSettlementResponse(service: GeneralService, loan: LoanSettlementPOST) : Response<DynamicResponse> =
    service.submitLoanSettlement (loan)
