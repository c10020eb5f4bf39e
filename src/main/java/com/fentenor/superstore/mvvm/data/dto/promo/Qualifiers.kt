/*
 * Holds one promo qualifier that Moshi builds from JSON through its generated adapter and that
 * Android passes between components as a Parcelable. Each JSON key is mapped to the same-named
 * property. The Parcel constructor reads fields back in exactly the order writeToParcel writes
 * them, because a Parcel carries no field names. Nullable Double and Boolean values are sent as an
 * int presence flag followed by the value, and both item lists are sent as a count followed by
 * each ParticipatingItem.
 */
package com.fentenor.superstore.mvvm.data.dto.promo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * With generated adapters, a default such as false or 0.0 is used only when the key is absent; an
 * explicit JSON null still yields null.
 */
@JsonClass(generateAdapter = true)
data class Qualifiers(
    @Json(name = "amount") val amount: Double,
    @Json(name = "amount_limit") val amount_limit: Double,
    @Json(name = "available_voucher_count") val available_voucher_count: String?,
    @Json(name = "description") val description: String,
    @Json(name = "discount_amount") val discount_amount: Double?,
    @Json(name = "from") val from: Double,
    @Json(name = "is_unique") val is_unique: Boolean? = false,
    @Json(name = "is_multiple") val is_multiple: Boolean? = false,
    @Json(name = "is_quantity") val is_quantity: Boolean? = false,
    @Json(name = "items") val items: List<ParticipatingItem>,
    @Json(name = "participating_items") val participating_items: List<ParticipatingItem>,
    @Json(name = "principal") val principal: String?,
    @Json(name = "promo_id") val promo_id: String?,
    @Json(name = "promo_title") val promo_title: String?,
    @Json(name = "sales") val sales: Double,
    @Json(name = "seq") val seq: Double,
    @Json(name = "to") val to: Double? = 0.0
) : Parcelable {
    // Nullable values are read as a presence flag (0 = null) followed by the value.
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        readItems(parcel),
        readItems(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    /**
     * Any change to this sequence must be mirrored in the Parcel constructor, or every later read
     * lands on the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeDouble(amount_limit)
        // writeString accepts null here; description is read back with !!, so it depends on being
        // non-null.
        parcel.writeString(available_voucher_count)
        parcel.writeString(description)
        if (discount_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount_amount)
        }
        parcel.writeDouble(from)
        // A Boolean takes two ints: null writes just 0, false writes 1 then 0, and true writes 1
        // then 1.
        if (is_unique == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_unique) 1 else 0)
        }
        if (is_multiple == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_multiple) 1 else 0)
        }
        if (is_quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_quantity) 1 else 0)
        }
        // The size goes first so readItems knows how many entries follow; an empty list writes
        // only 0.
        parcel.writeInt(items.size)
        for (item in items) {
            // The items are written by their own writeToParcel, and readItems reads them with
            // ParticipatingItem's creator, so those two must stay in step.
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(participating_items.size)
        for (item in participating_items) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(principal)
        parcel.writeString(promo_id)
        parcel.writeString(promo_title)
        parcel.writeDouble(sales)
        parcel.writeDouble(seq)
        if (to == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(to)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<Qualifiers> {
        override fun createFromParcel(parcel: Parcel): Qualifiers {
            return Qualifiers(parcel)
        }

        override fun newArray(size: Int): Array<Qualifiers?> {
            return arrayOfNulls(size)
        }

        // Reads a count followed by that many ParticipatingItem entries.
        private fun readItems(parcel: Parcel): List<ParticipatingItem> {
            val count = parcel.readInt()
            // The list is presized to the count just read, so it is never grown while filling.
            val list = ArrayList<ParticipatingItem>(count)
            repeat(count) {
                list.add(parcelableCreator<ParticipatingItem>().createFromParcel(parcel))
            }
            return list
        }
    }

}
