/*
 * Sends a CreditApplicationFormData through GeneralService.postCa and takes its return type from
 * that method's declared type.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import com.fentenor.superstore.mvvm.data.dto.inventoryFinancing.CreditApplicationFormData
import com.fentenor.superstore.mvvm.data.remote.GeneralService

suspend fun postCaResponse(service: GeneralService, data: CreditApplicationFormData) = service.postCa(data)
