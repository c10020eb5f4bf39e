/*
 * Forwards a map with Any values to generateMovement each time the instance is invoked as a
 * suspend function.
 */
package com.fentenor.superstore.mvvm.data.remote

import com.fentenor.superstore.mvvm.data.dto.DynamicResponseAny
import retrofit2.Response

internal class RemoteDataGenerateMovementResponse(
    private val service: GeneralService,
    private val hash: HashMap<String, Any>,
) {

    suspend operator fun invoke(): Response<DynamicResponseAny> {
        return service.generateMovement(hash)
    }
}
