/*
 * Describes one inbox message as seven optional strings, mapped from snake_case JSON keys and
 * passed between Android components as a Parcelable. Each property defaults to an empty string
 * when its key is missing from JSON, yet it may still hold null. writeToParcel and the parcel
 * constructor must list the fields in the same order. Inbox relies on this when it reads messages
 * back one after another.
 */
package com.fentenor.superstore.mvvm.data.dto.inbox

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Message(
    @Json(name = "body") var body: String? = "",
    @Json(name = "title") var title: String? = "",
    @Json(name = "inbox_id") var inboxId: String? = "",
    @Json(name = "inbox_type") var inboxType: String? = "",
    @Json(name = "inbox_category") var inboxCategory: String? = "",
    @Json(name = "settlement_history_id") var settlementHistoryId: String? = "",
    @Json(name = "notif_date") var date: String? = ""
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes; a null that was written comes back as null,
     * not the empty default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(title)
        parcel.writeString(inboxId)
        parcel.writeString(inboxType)
        parcel.writeString(inboxCategory)
        parcel.writeString(settlementHistoryId)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR so the framework finds it, and Inbox calls it directly for each
     * list item.
     */
    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(parcel)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
