/*
 * Carries one store's settlement summary, filled from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. Moshi matches each snake_case key to its property by
 * the @Json names. The Parcel constructor and writeToParcel handle the same fields in one fixed
 * order, and the breakdown list is written as a count followed by each entry. Parcels carry no
 * field names, so reading must mirror writing step for step.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All properties are non-null with no defaults, so the generated adapter rejects JSON that lacks
 * any of these keys or holds null for one.
 */
@JsonClass(generateAdapter = true)
data class PrincipalData(
	@Json(name = "le_code")
	var le_code: String,
	@Json(name = "loyalty_transaction_counts")
	var loyalty_transaction_counts: Int,
	@Json(name = "overall_amount_settled")
	var overall_amount_settled: Double,
	@Json(name = "overall_balance")
	var overall_balance: Double,
	@Json(name = "overall_loyalty_amount")
	var overall_loyalty_amount: Double,
	@Json(name = "overall_loyalty_balance")
	var overall_loyalty_balance: Double,
	@Json(name = "overall_loyalty_settled")
	var overall_loyalty_settled: Double,
	@Json(name = "overall_promo_amount")
	var overall_promo_amount: Double,
	@Json(name = "overall_promo_balance")
	var overall_promo_balance: Double,
	@Json(name = "overall_promo_settled")
	var overall_promo_settled: Double,
	@Json(name = "overall_settlement_amount")
	var overall_settlement_amount: Double,
	@Json(name = "owner")
	var owner: String,
	@Json(name = "principal_breakdown")
	var principal_breakdown: List<PrincipalBreakdownEntries>,
	@Json(name = "promo_transaction_counts")
	var promo_transaction_counts: Int,
	@Json(name = "settlement_period_end_date")
	var settlement_period_end_date: String,
	@Json(name = "settlement_period_start_date")
	var settlement_period_start_date: String,
	@Json(name = "store_contact_number")
	var store_contact_number: String,
	@Json(name = "store_id")
	var store_id: String,
	@Json(name = "store_name")
	var store_name: String,
	@Json(name = "store_municipality")
	var store_municipality: String,
	@Json(name = "store_pw_id")
	var store_pw_id: String,
	@Json(name = "store_type")
	var store_type: String,
	@Json(name = "transaction_counts")
	var transaction_counts: Int
): Parcelable {
	// Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
	// every later value into the wrong property.
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readInt(),
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readDouble(),
		parcel.readString()!!,
		// entries are written back to back after their count, without per-item markers
		parcel.readInt().let { count -> List(count) { PrincipalBreakdownEntries.CREATOR.createFromParcel(parcel) } },
		parcel.readInt(),
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(le_code)
		parcel.writeInt(loyalty_transaction_counts)
		parcel.writeDouble(overall_amount_settled)
		parcel.writeDouble(overall_balance)
		parcel.writeDouble(overall_loyalty_amount)
		parcel.writeDouble(overall_loyalty_balance)
		parcel.writeDouble(overall_loyalty_settled)
		parcel.writeDouble(overall_promo_amount)
		parcel.writeDouble(overall_promo_balance)
		parcel.writeDouble(overall_promo_settled)
		parcel.writeDouble(overall_settlement_amount)
		parcel.writeString(owner)
		// The size goes first so the reader knows how many entries follow; an empty list writes 0
		// and reads back as an empty list, while three entries write 3 and then three entry
		// payloads.
		parcel.writeInt(principal_breakdown.size)
		for (entry in principal_breakdown){
			// Each entry is written inline with no class name, so the reader must rebuild it
			// through PrincipalBreakdownEntries.CREATOR directly.
			entry.writeToParcel(parcel, flags)
		}
		parcel.writeInt(promo_transaction_counts)
		parcel.writeString(settlement_period_end_date)
		parcel.writeString(settlement_period_start_date)
		parcel.writeString(store_contact_number)
		parcel.writeString(store_id)
		parcel.writeString(store_name)
		parcel.writeString(store_municipality)
		parcel.writeString(store_pw_id)
		parcel.writeString(store_type)
		parcel.writeInt(transaction_counts)
	}

	// Returning 0 declares that no file descriptors are written into the parcel.
	override fun describeContents(): Int {
		return 0
	}

	// Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
	// rebuild Parcelables.
	companion object CREATOR : Parcelable.Creator<PrincipalData> {
		override fun createFromParcel(parcel: Parcel): PrincipalData {
			return PrincipalData(parcel)
		}

		override fun newArray(size: Int): Array<PrincipalData?> {
			// The framework fills the slots of the array returned here.
			return arrayOfNulls(size)
		}
	}
}
