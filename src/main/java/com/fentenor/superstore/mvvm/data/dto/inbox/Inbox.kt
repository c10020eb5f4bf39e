/*
 * Holds an inbox response: an optional list of Message items and an optional action flag. Moshi
 * can read it from JSON, and it can pass between Android components as a Parcelable. writeToParcel
 * and the parcel constructor must agree on one layout: presence flag, size, each message's fields,
 * then actionFlag. Because a Parcel carries no field names, changing either side alone breaks
 * every read after the change.
 */
package com.fentenor.superstore.mvvm.data.dto.inbox

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Inbox(
    @Json(name = "data") val data: List<Message>?,
    @Json(name = "actionFlag") var actionFlag: String? = null
) : Parcelable {
    /**
     * readMessages runs first because the list was written before actionFlag; reading in another
     * order would misalign the string.
     */
    constructor(parcel: Parcel) : this(
        readMessages(parcel),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val data = this.data
        // A leading flag marks whether the list is present, followed by its size and items.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (message in data) {
                message.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(actionFlag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Inbox> {
        override fun createFromParcel(parcel: Parcel): Inbox {
            return Inbox(parcel)
        }

        override fun newArray(size: Int): Array<Inbox?> {
            return arrayOfNulls(size)
        }

        private fun readMessages(parcel: Parcel): List<Message>? {
            // A zero flag means the list was null when written, so no size follows it.
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<Message>(size)
            for (i in 0 until size) {
                // Each message consumes its own seven strings in turn, so items come back in their
                // written order.
                list.add(Message.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
