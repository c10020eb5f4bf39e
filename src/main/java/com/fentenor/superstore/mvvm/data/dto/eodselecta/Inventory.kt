/*
 * Holds one inventory item that Moshi builds from JSON and Android passes between components as a
 * Parcelable. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in that same order, so adding, removing or reordering a field means changing
 * both together. The units list is written as a count followed by each Unit's own parcel form. The
 * nullable reserved, item_total_amount and is_deleted fields are each written as a presence flag,
 * then the value. CREATOR is how Android rebuilds an Inventory from a Parcel.
 */
package com.fentenor.superstore.mvvm.data.dto.eodselecta

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fentenor.superstore.mvvm.data.dto.order.Unit

@JsonClass(generateAdapter = true)
data class Inventory(
    @Json(name = "_id")
    var _id: String? = null,
    @Json(name = "sku")
    var sku: String? = "",
    @Json(name = "description")
    var description: String? = "",
    @Json(name = "brand")
    var brand: String? = null,
    @Json(name = "srp")
    var srp: String? = null,
    @Json(name = "packaging_unit")
    var packaging_unit: String? = null,
    @Json(name = "product_type")
    var product_type: String? = null,
    @Json(name = "company")
    var company: String? = null,
    @Json(name = "category")
    var category: String? = null,
    @Json(name = "quantity")
    var quantity: String? = "",
    @Json(name = "unit")
    var unit: String? = "",
    @Json(name = "units")
    var units: List<Unit> = mutableListOf(),
    @Json(name = "array_uom")
    var array_uom : List<String> = mutableListOf(),
    @Json(name = "active_status")
    var active_status: String? = null,
    @Json(name = "category_main")
    var category_main: String? = null,
    @Json(name = "category_sub")
    var category_sub: String? = null,
    @Json(name = "principal")
    var principal: String? = null,
    @Json(name = "amount")
    var amount: String? = "0.00",
    @Json(name = "lowest_unit_qty")
    var lowest_unit_qty: String? = "",
    @Json(name = "reserved")
    var reserved: Int? = 0,
    @Json(name = "item_total_amount")
    var item_total_amount: Double? = 0.0,
    @Json(name = "available")
    var available: String? = "0",
    @Json(name = "is_deleted")
    var is_deleted: Boolean? = false,
    @Json(name = "market")
    var market: String? = null,
    @Json(name = "sequence_no")
    var sequence_no: String? = null,
    @Json(name = "product_view_seq")
    var product_view_seq: String? = null,
): Parcelable {

    // Nullable numbers and booleans are stored as a presence flag followed by the value.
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
        ArrayList<Unit>().apply {
            // Reads the count written by writeInt(units.size), then builds that many Unit records
            // through Unit.CREATOR; a count of 0 gives an empty list.
            repeat(parcel.readInt()) { add(Unit.CREATOR.createFromParcel(parcel)) }
        },
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(sku)
        parcel.writeString(description)
        parcel.writeString(brand)
        parcel.writeString(srp)
        parcel.writeString(packaging_unit)
        parcel.writeString(product_type)
        parcel.writeString(company)
        parcel.writeString(category)
        parcel.writeString(quantity)
        parcel.writeString(unit)
        // The size prefix tells the reader how many Unit records follow; with two units this
        // writes 2, then two Unit records back to back.
        parcel.writeInt(units.size)
        for (entry in units) {
            entry.writeToParcel(parcel, flags)
        }
        // writeStringList stores the length and then each string, which matches the
        // createStringArrayList call on the read side.
        parcel.writeStringList(array_uom)
        parcel.writeString(active_status)
        parcel.writeString(category_main)
        parcel.writeString(category_sub)
        parcel.writeString(principal)
        parcel.writeString(amount)
        parcel.writeString(lowest_unit_qty)
        // Copying the var into a local lets Kotlin smart-cast it to Int; for example, 5 is written
        // as 1 then 5, and null as a single 0.
        val reserved = reserved
        if (reserved == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reserved)
        }
        // Same flag-then-value scheme as reserved, with the value written as a double.
        val item_total_amount = item_total_amount
        if (item_total_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(item_total_amount)
        }
        parcel.writeString(available)
        // Booleans are written as ints: true becomes 1,1, false becomes 1,0 and null becomes a
        // single 0.
        val is_deleted = is_deleted
        if (is_deleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_deleted) 1 else 0)
        }
        parcel.writeString(market)
        parcel.writeString(sequence_no)
        parcel.writeString(product_view_seq)
    }

    // Returns 0 because no field needs special marshalling such as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // A companion object named CREATOR becomes the static CREATOR field that Android looks up when
    // unparcelling.
    companion object CREATOR : Parcelable.Creator<Inventory> {
        override fun createFromParcel(parcel: Parcel): Inventory {
            return Inventory(parcel)
        }

        /**
         * Used when Android unparcels an Inventory array; every slot starts as null until it is
         * filled.
         */
        override fun newArray(size: Int): Array<Inventory?> {
            return arrayOfNulls(size)
        }
    }
}
