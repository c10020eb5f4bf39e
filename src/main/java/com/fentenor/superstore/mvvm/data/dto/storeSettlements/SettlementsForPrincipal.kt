/*
 * Wraps a nullable list of StoreSettlementsEntries under the JSON key transactions; the list
 * defaults to empty, and the class is Parcelable.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SettlementsForPrincipal(
	@Json(name = "transactions")
	var transactions: List<StoreSettlementsEntries>? = ArrayList()
) : Parcelable
