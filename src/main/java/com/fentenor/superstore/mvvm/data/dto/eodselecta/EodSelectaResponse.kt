/*
 * Holds one end-of-day summary decoded from JSON by Moshi and lets it travel between Android
 * components as a Parcelable. Totals, counts and averages are all kept as nullable strings, and
 * two inventory lists sit among them. The Parcel constructor reads values in exactly the order
 * writeToParcel writes them: 22 strings, the th list, the ooh list, then 3 strings. Both lists use
 * a private flag-size-items layout that relies on Inventory's own parcel methods.
 */
package com.fentenor.superstore.mvvm.data.dto.eodselecta

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter applies these defaults when a key is absent, so a missing field
 * becomes an empty string or empty list, while an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class EodSelectaResponse(
    @Json(name = "total_amount") var total_amount: String? = "",
    @Json(name = "total_amount_ooh") var total_amount_ooh: String? = "",
    @Json(name = "total_amount_th") var total_amount_th: String? = "",
    @Json(name = "total_amount_walkin") var total_amount_walkin: String? = "",
    @Json(name = "total_amount_customer") var total_amount_customer: String? = "",
    @Json(name = "total_customer") var total_customer: String? = "",
    @Json(name = "total_walkin") var total_walkin: String? = "",
    @Json(name = "total_qty_cs") var total_qty_cs: String? = "",
    @Json(name = "total_qty_pc") var total_qty_pc: String? = "",
    @Json(name = "total_qty_ooh_cs") var total_qty_ooh_cs: String? = "",
    @Json(name = "total_qty_ooh_pc") var total_qty_ooh_pc: String? = "",
    @Json(name = "total_qty_th_cs") var total_qty_th_cs: String? = "",
    @Json(name = "total_qty_th_pc") var total_qty_th_pc: String? = "",
    @Json(name = "total_sku") var total_sku: String? = "",
    @Json(name = "total_loyalty_points") var total_loyalty_points: String? = "",
    @Json(name = "le_code") var le_code: String? = "",
    @Json(name = "store_name") var store_name: String? = "",
    @Json(name = "store_id") var store_id: String? = "",
    @Json(name = "status") var status: String? = "",
    @Json(name = "eod_transaction_id") var eod_transaction_id: String? = "",
    @Json(name = "average_amount_customer") var average_amount_customer: String? = "",
    @Json(name = "average_amount_walkin") var average_amount_walkin: String? = "",
    @Json(name = "skus_th") var skus_th: MutableList<Inventory>? = mutableListOf(),
    @Json(name = "skus_ooh") var skus_ooh: MutableList<Inventory>? = mutableListOf(),
    @Json(name = "printed_date") var printed_date: String? = "",
    @Json(name = "is_generate") var is_generate: String? = "",
    @Json(name = "updated_at") var updated_at: String? = ""
) : Parcelable {
    // The order must stay in step with writeToParcel, because any added, removed or reordered
    // field shifts every later read. readString can return null, which these nullable parameters
    // accept.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        readInventoryList(parcel),
        readInventoryList(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // The write order here defines the parcel layout the Parcel constructor expects.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total_amount)
        parcel.writeString(total_amount_ooh)
        parcel.writeString(total_amount_th)
        parcel.writeString(total_amount_walkin)
        parcel.writeString(total_amount_customer)
        parcel.writeString(total_customer)
        parcel.writeString(total_walkin)
        parcel.writeString(total_qty_cs)
        parcel.writeString(total_qty_pc)
        parcel.writeString(total_qty_ooh_cs)
        parcel.writeString(total_qty_ooh_pc)
        parcel.writeString(total_qty_th_cs)
        parcel.writeString(total_qty_th_pc)
        parcel.writeString(total_sku)
        parcel.writeString(total_loyalty_points)
        parcel.writeString(le_code)
        parcel.writeString(store_name)
        parcel.writeString(store_id)
        parcel.writeString(status)
        parcel.writeString(eod_transaction_id)
        parcel.writeString(average_amount_customer)
        parcel.writeString(average_amount_walkin)
        // The th list comes before the ooh list, matching the two readInventoryList calls in the
        // constructor.
        writeInventoryList(parcel, skus_th, flags)
        writeInventoryList(parcel, skus_ooh, flags)
        parcel.writeString(printed_date)
        parcel.writeString(is_generate)
        parcel.writeString(updated_at)
    }

    // Writes a presence flag (0 = null, 1 = present), then the size and each item.
    private fun writeInventoryList(parcel: Parcel, list: MutableList<Inventory>?, flags: Int) {
        // Null and empty lists stay distinct: null writes only 0, while an empty list writes 1
        // then 0 and is read back as an empty list.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list of 2 items writes 1, 2, then the two Inventory payloads back to back.
            parcel.writeInt(list.size)
            for (inventory in list) {
                // Items are written inline with no type marker, so the reader has to call
                // Inventory.CREATOR directly and in the same count.
                inventory.writeToParcel(parcel, flags)
            }
        }
    }

    // A return of 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
    // when unparceling.
    companion object CREATOR : Parcelable.Creator<EodSelectaResponse> {
        override fun createFromParcel(parcel: Parcel): EodSelectaResponse {
            return EodSelectaResponse(parcel)
        }

        override fun newArray(size: Int): Array<EodSelectaResponse?> {
            return arrayOfNulls(size)
        }

        // Reads a list written by writeInventoryList.
        private fun readInventoryList(parcel: Parcel): MutableList<Inventory>? {
            // Only a flag of 0 means null, and any other value is treated as present.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Inventory>(size)
            for (i in 0 until size) {
                // Each call consumes exactly the bytes one Inventory wrote, advancing the parcel
                // position for the next item.
                list.add(Inventory.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
