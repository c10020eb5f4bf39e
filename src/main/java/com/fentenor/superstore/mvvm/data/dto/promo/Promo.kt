/*
 * Promo carries one promotion record, read from JSON through a Moshi-generated adapter and passed
 * between Android components as a Parcelable. writeToParcel writes every field in constructor
 * order, and CREATOR.createFromParcel reads them back positionally in that same order, so the two
 * methods must change together. Qualifier entries go through Qualifier's own parcel methods, while
 * InventoryShort entries use Java serialization.
 */
package com.fentenor.superstore.mvvm.data.dto.promo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort

@JsonClass(
    generateAdapter = true
)
/**
 * A key missing from the JSON keeps its default: an empty list, an empty string or null, depending
 * on the field. Because every property is nullable, an explicit JSON null is stored as null.
 */
data class Promo(
    @Json(name = "area")
    var area: List<String>? = ArrayList(),
    @Json(name = "availability")
    var availability: String? = "",
    @Json(name = "benefit_items")
    var benefit_items: List<String>? = ArrayList(),
    @Json(name = "benefit_type")
    var benefit_type: String? = "",
    @Json(name = "created_at")
    var created_at: String? = "",
    @Json(name = "discount_type")
    var discount_type: String? = "",
    @Json(name = "distributor_code")
    var distributor_code: List<String>? = null,
    @Json(name = "end_date")
    var end_date: String? = "",
    @Json(name = "id")
    var id: String? = "",
    @Json(name = "promo_number")
    var promo_number: String? = null,
    @Json(name = "promo_type")
    var promo_type: String? = "",
    @Json(name = "qualifiers")
    var qualifiers: List<Qualifier>? = ArrayList(),
    @Json(name = "start_date")
    var start_date: String? = "",
    @Json(name = "status")
    var status: String? = null,
    @Json(name = "title")
    var title: String? = null,
    @Json(name = "free_item")
    var free_item: List<InventoryShort>? = null,
    @Json(name = "principal")
    var principal: String? = null,
    @Json(name = "promo_voucher_amount")
    var promo_voucher_amount: String? = null,
    @Json(name = "total_promo_discount")
    var total_promo_discount: String? = null,
    @Json(name = "promo_id")
    var promo_id: String? = null
) : Parcelable {

    /**
     * Fields are written in exactly the order createFromParcel passes them to the constructor, and
     * any reordering shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeStringList accepts a null list, and createStringArrayList on the read side turns it
        // back into null.
        parcel.writeStringList(area)
        parcel.writeString(availability)
        parcel.writeStringList(benefit_items)
        parcel.writeString(benefit_type)
        parcel.writeString(created_at)
        parcel.writeString(discount_type)
        parcel.writeStringList(distributor_code)
        parcel.writeString(end_date)
        parcel.writeString(id)
        parcel.writeString(promo_number)
        parcel.writeString(promo_type)
        // Each nullable object list is written as a presence flag, then a count, then the items,
        // so null and empty stay distinct; two qualifiers write 1, 2, then each qualifier's own
        // fields.
        if (qualifiers == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qualifiers!!.size)
            for (i in qualifiers!!){
                // The reader rebuilds each entry with Qualifier.CREATOR, so Qualifier's write and
                // read must stay in step.
                i.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(start_date)
        parcel.writeString(status)
        parcel.writeString(title)
        if (free_item == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(free_item!!.size)
            for (i in free_item!!){
                // Each item is written with Java serialization, and the reader casts it back to
                // InventoryShort.
                parcel.writeSerializable(i)
            }
        }
        parcel.writeString(principal)
        parcel.writeString(promo_voucher_amount)
        parcel.writeString(total_promo_discount)
        parcel.writeString(promo_id)
    }
    /**
     * Returns 0 because nothing written is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Promo> {
        override fun createFromParcel(parcel: Parcel): Promo {
            // The arguments are positional and match the constructor's parameter order.
            return Promo(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else mutableListOf<Qualifier>().apply {
                    // This count exists only when the flag just read was 1, mirroring the write
                    // side.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(Qualifier.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null  else mutableListOf<InventoryShort>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        this.add(parcel.readSerializable() as InventoryShort)
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Android calls this to allocate typed arrays when it unparcels arrays of Promo.
         */
        override fun newArray(size: Int): Array<Promo?> {
            return arrayOfNulls(size)
        }
    }
}
