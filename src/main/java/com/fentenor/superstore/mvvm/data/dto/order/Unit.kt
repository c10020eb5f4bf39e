/*
 * Holds one unit record as 34 nullable string properties: quantities, stock counts, prices,
 * discounts, VAT figures and a description. Nothing here parses or checks these values, so numbers
 * stay as text. The record travels two ways. Moshi reads and writes it as JSON, and Android moves
 * it between components as a Parcelable. For the parcel path, writeToParcel writes every property
 * in order, and CREATOR.createFromParcel reads the same number of strings back into the primary
 * constructor by position.
 */
package com.fentenor.superstore.mvvm.data.dto.order

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Every constructor parameter defaults to null, so a JSON object that omits any name still builds
 * an instance. The properties declared var can be changed after parsing, which also changes the
 * data class's equals and hashCode results. Inside this package the simple name Unit refers to
 * this class, not to the Kotlin type of the same name.
 */
@JsonClass(generateAdapter = true)
data class Unit(
    val equivalent: String? = null,
    val value: String? = null,
    var qty: String? = null,
    val tag: String? = null,
    val actual_qty: String? = null,
    val actual_lowest_qty: String? = null,
    val lowest_variance: String? = null,
    var stock_count: String? = null,
    val transfer_stock_count: String? = null,
    var unit: String? = null,
    var unit_price: String? = null,
    val lowest_unit: String? = null,
    val lowest_price: String? = null,
    val unit_amt: String? = null,
    var unit_ws: String? = null,
    val variance: String? = null,
    val counted: String? = null,
    var selected_price_type: String? = null,
    val selected_bir_discount_type: String? = null,
    val discount_5: String? = null,
    val discount_5_price: String? = null,
    val discount_5_applyto: String? = null,
    val discount_20: String? = null,
    val discount_20_price: String? = null,
    val discount_20_applyto: String? = null,
    val discount_regular_price: String? = null,
    val discount_regular: String? = null,
    val vat: String? = null,
    val vatable: String? = null,
    val is_vat_exempt: String? = null,
    val less_vat: String? = null,
    val price_net_vat: String? = null,
    var purchase_price: String? = null,
    var unit_description: String? = null,
) : Parcelable {

    /**
     * Every property is written as a string, in declaration order; createFromParcel reads them back
     * in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(equivalent)
        parcel.writeString(value)
        parcel.writeString(qty)
        parcel.writeString(tag)
        parcel.writeString(actual_qty)
        parcel.writeString(actual_lowest_qty)
        parcel.writeString(lowest_variance)
        parcel.writeString(stock_count)
        parcel.writeString(transfer_stock_count)
        parcel.writeString(unit)
        parcel.writeString(unit_price)
        parcel.writeString(lowest_unit)
        parcel.writeString(lowest_price)
        parcel.writeString(unit_amt)
        parcel.writeString(unit_ws)
        parcel.writeString(variance)
        parcel.writeString(counted)
        parcel.writeString(selected_price_type)
        parcel.writeString(selected_bir_discount_type)
        parcel.writeString(discount_5)
        parcel.writeString(discount_5_price)
        parcel.writeString(discount_5_applyto)
        parcel.writeString(discount_20)
        parcel.writeString(discount_20_price)
        parcel.writeString(discount_20_applyto)
        parcel.writeString(discount_regular_price)
        parcel.writeString(discount_regular)
        parcel.writeString(vat)
        parcel.writeString(vatable)
        parcel.writeString(is_vat_exempt)
        parcel.writeString(less_vat)
        parcel.writeString(price_net_vat)
        parcel.writeString(purchase_price)
        parcel.writeString(unit_description)
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the static CREATOR field of a Parcelable class, so the
     * companion object must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<Unit> {
        override fun createFromParcel(parcel: Parcel): Unit {
            // The 34 readString calls fill the constructor parameters by position, which must
            // match the write order in writeToParcel. Adding, removing or reordering a property
            // without changing both places shifts every later value into the wrong field. A null
            // written by writeString comes back as null.
            return Unit(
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
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size whose slots are all null, as the
         * Parcelable.Creator contract requires.
         */
        override fun newArray(size: Int): Array<Unit?> {
            return arrayOfNulls(size)
        }
    }
}
