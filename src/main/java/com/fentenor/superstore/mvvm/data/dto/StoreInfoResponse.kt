/*
 * Holds a reply made of a nullable list of StoreInfo plus message, status, actionFlag and a
 * reference that cannot be null; it can be read from JSON and passed between Android components as
 * a Parcelable. After the list, the strings go into the parcel as message, status, actionFlag and
 * reference, and the Parcel constructor reads them in that same order.
 */
package com.fentenor.superstore.mvvm.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fentenor.superstore.mvvm.data.dto.login.StoreInfo

@JsonClass(generateAdapter = true)
data class StoreInfoResponse(

    @Json(name = "return")
    var j_return: List<StoreInfo>? = null,

    @Json(name = "message")
    val message: String? = null,

    @Json(name = "status")
    var status: String? = null,

    var actionFlag: String? = null,


    var reference: String = ""

) : Parcelable {


    // The list is stored as a presence flag, then its size, then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { StoreInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = j_return
        if (list == null) {
            // A null list writes only the 0 flag, so no size follows and the reader must not read
            // one.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (info in list) {
                // Each item writes itself inline with the same flags, and the constructor reads
                // the items back through StoreInfo.CREATOR.
                info.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(message)
        parcel.writeString(status)
        parcel.writeString(actionFlag)
        // reference is never null, which is why the Parcel constructor can apply !! to the value
        // it reads back.
        parcel.writeString(reference)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreInfoResponse> {
        override fun createFromParcel(parcel: Parcel): StoreInfoResponse {
            return StoreInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<StoreInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

}
