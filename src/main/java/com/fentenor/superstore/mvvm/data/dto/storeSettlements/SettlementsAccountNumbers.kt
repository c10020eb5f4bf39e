/*
 * Holds one store settlement account, read from JSON and passed between Android components as a
 * Parcelable; every property is nullable and mutable.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Defaults such as is_primary = true and is_validated = false fill in only when a key is absent
 * from the JSON, not when the key holds null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SettlementsAccountNumbers(
	@Json(name = "account_number")
	var account_number: String? = "",

	@Json(name = "account_type")
	var account_type: String? = "",

	@Json(name = "is_primary")
	var is_primary: Boolean? = true,

	@Json(name = "is_validated")
	var is_validated: Boolean? = false,

	@Json(name = "store_account_id")
	var store_account_id: String? = "",

	var is_mobile: Boolean? = true,
	var remarks: String? = "",
	var store_id: String? = "",
	var type: String? = ""
) : Parcelable
