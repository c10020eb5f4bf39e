/*
 * Retrofit callback for a call returning Onres_Dynamic. Both the response and failure handlers
 * have empty bodies, so the call's outcome is not acted on.
 */
package com.fentenor.superstore.rest

import com.fentenor.businesspack_db.oncall_model.Onres_Dynamic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class UpdateDeviceIdCallback : Callback<Onres_Dynamic> {

    override fun onResponse(call: Call<Onres_Dynamic>, response: Response<Onres_Dynamic>) {
    }


    override fun onFailure(call: Call<Onres_Dynamic>, t: Throwable) {

    }
}
