/*
 * Holds one settlement transaction, parsed from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. writeToParcel flattens the fields into a fixed
 * sequence, and Creator.createFromParcel reads them back in exactly that sequence, so the two must
 * change together. The merged, loyalty and promo lists are written entry by entry through
 * StoreSettlementsEntries' own parcel code. The companion CREATOR is what the platform uses to
 * rebuild instances.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionEntries(
    var isExpanded: Boolean? = false,
    var isSettled: Boolean? = false,
    var isPending: Boolean? = false,
    var merged: List<StoreSettlementsEntries>? = mutableListOf<StoreSettlementsEntries>(),
    @Json(name = "amount_settled")
    var amount_settled: Double? = 0.0,
    @Json(name = "customer_name")
    var customer_name: String? = "",
    @Json(name = "is_anomalous")
    var is_anomalous: Boolean = false,
    @Json(name = "loyalty")
    var loyalty: List<StoreSettlementsEntries>? = mutableListOf<StoreSettlementsEntries>(),
    @Json(name = "promo")
    var promo: List<StoreSettlementsEntries>? = mutableListOf<StoreSettlementsEntries>(),
    @Json(name = "remarks")
    var remarks: String? = "",
    @Json(name = "sales_entry_id")
    var sales_entry_id: String? = "",
    @Json(name = "settlement_type")
    var settlement_type: String? = "",
    var total_settlement_amount: Double? = 0.0,
    @Json(name = "transaction_id")
    var transaction_id: String? = "",
    @Json(name = "transaction_se_date")
    var transaction_se_date: String? = "",
    @Json(name = "transaction_synced_date")
    var transaction_synced_date: String? = "",
    var type: Int? = 0,
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable var is copied into a local so the smart cast to non-null holds for the
        // write. A Boolean takes up to two ints: true gives 1,1, false gives 1,0, and null gives a
        // single 0.
        val isExpanded = this.isExpanded
        if (isExpanded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isExpanded) 1 else 0)
        }
        val isSettled = this.isSettled
        if (isSettled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSettled) 1 else 0)
        }
        val isPending = this.isPending
        if (isPending == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPending) 1 else 0)
        }
        val merged = this.merged
        if (merged == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // A list is written as flag, size, then each entry. A list of two entries produces 1,
            // 2, entry, entry; an empty list produces 1, 0 and reads back as an empty list, not
            // null.
            out.writeInt(merged.size)
            for (entry in merged) {
                entry.writeToParcel(out, flags)
            }
        }
        val amount_settled = this.amount_settled
        if (amount_settled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount_settled)
        }
        // writeString records null itself, so the String fields need no presence flag.
        out.writeString(customer_name)
        // is_anomalous is non-null, so it is a single int with no flag.
        out.writeInt(if (is_anomalous) 1 else 0)
        val loyalty = this.loyalty
        if (loyalty == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(loyalty.size)
            for (entry in loyalty) {
                entry.writeToParcel(out, flags)
            }
        }
        val promo = this.promo
        if (promo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(promo.size)
            for (entry in promo) {
                entry.writeToParcel(out, flags)
            }
        }
        out.writeString(remarks)
        out.writeString(sales_entry_id)
        out.writeString(settlement_type)
        val total_settlement_amount = this.total_settlement_amount
        if (total_settlement_amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(total_settlement_amount)
        }
        out.writeString(transaction_id)
        out.writeString(transaction_se_date)
        out.writeString(transaction_synced_date)
        val type = this.type
        if (type == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(type)
        }
    }

    class Creator : Parcelable.Creator<TransactionEntries> {
        override fun createFromParcel(parcel: Parcel): TransactionEntries {
            // Ints are consumed in the order writeToParcel wrote them. The flag is read first, and
            // the value int is read only when the flag is non-zero, so a null costs one int.
            val isExpanded = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isSettled = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val isPending = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val merged = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Each list is rebuilt as an ArrayList sized from the stored count, with each
                // entry decoded by StoreSettlementsEntries.CREATOR at the current parcel position.
                val list = ArrayList<StoreSettlementsEntries>(size)
                var i = 0
                while (i != size) {
                    list.add(StoreSettlementsEntries.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            val amount_settled = if (parcel.readInt() == 0) null else parcel.readDouble()
            val customer_name = parcel.readString()
            val is_anomalous = parcel.readInt() != 0
            val loyalty = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<StoreSettlementsEntries>(size)
                var i = 0
                while (i != size) {
                    list.add(StoreSettlementsEntries.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            val promo = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<StoreSettlementsEntries>(size)
                var i = 0
                while (i != size) {
                    list.add(StoreSettlementsEntries.CREATOR.createFromParcel(parcel))
                    i++
                }
                list
            }
            val remarks = parcel.readString()
            val sales_entry_id = parcel.readString()
            val settlement_type = parcel.readString()
            val total_settlement_amount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val transaction_id = parcel.readString()
            val transaction_se_date = parcel.readString()
            val transaction_synced_date = parcel.readString()
            // This is the same test as the other fields with the branches swapped: a non-zero flag
            // means an Int follows.
            val type = if (parcel.readInt() != 0) parcel.readInt() else null
            // The arguments are positional and follow the constructor's parameter order, so
            // reordering the properties must be mirrored here.
            return TransactionEntries(
                isExpanded, isSettled, isPending, merged, amount_settled, customer_name, is_anomalous,
                loyalty, promo, remarks, sales_entry_id, settlement_type, total_settlement_amount,
                transaction_id, transaction_se_date, transaction_synced_date, type
            )
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<TransactionEntries?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionEntries> = Creator()
    }
}
