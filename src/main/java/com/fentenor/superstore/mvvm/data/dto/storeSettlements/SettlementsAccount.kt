/*
 * Holds a settlements response: an optional list of account entries, optional store details and an
 * item count kept as a string. Moshi reads it from JSON, and Android components can pass it as a
 * Parcelable. The Parcel constructor must read values in exactly the order writeToParcel writes
 * them: the accounts flag, then the size and entries, then the store flag and entry, then
 * total_items.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class SettlementsAccount(
    @Json(name = "accounts")
    var accounts: List<SettlementsAccountNumbers>? = mutableListOf(),
    @Json(name = "store")
    var store: SettlementsAccountDetails? = SettlementsAccountDetails(),
    @Json(name = "total_items")
    var total_items: String = "",
) : Parcelable {
    // Each nullable part is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // Each entry is rebuilt with the creator for SettlementsAccountNumbers, which matches
            // the per-entry writeToParcel calls below. The count read just before sets how many
            // entries are built.
            parcelableCreator<SettlementsAccountNumbers>().createFromParcel(parcel)
        },
        if (parcel.readInt() != 0) SettlementsAccountDetails.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val accounts = this.accounts
        if (accounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the flag so the reader knows how many entries come next. An empty
            // list writes flag 1 and size 0, which reads back as an empty list, not null.
            parcel.writeInt(accounts.size)
            for (numbers in accounts) {
                numbers.writeToParcel(parcel, flags)
            }
        }
        val store = this.store
        if (store == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            store.writeToParcel(parcel, flags)
        }
        parcel.writeString(total_items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettlementsAccount> {
        override fun createFromParcel(parcel: Parcel): SettlementsAccount {
            return SettlementsAccount(parcel)
        }

        override fun newArray(size: Int): Array<SettlementsAccount?> {
            return arrayOfNulls(size)
        }
    }
}
