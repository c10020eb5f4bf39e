/*
 * Wraps a server reply holding a status, a message, an optional item count and a list of surveys.
 * A Moshi generated adapter parses it, and it passes between Android components as a Parcelable.
 * Its writer and nested Creator use the same field order, and each survey in the list is handed to
 * Survey's own parcel code.
 */
package com.fentenor.superstore.mvvm.data.dto.survey

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * j_return has no default and is non-null, so the generated adapter fails to parse a reply whose
 * "return" key is missing or null.
 */
@JsonClass(generateAdapter = true)
data class SurveyApiResponse(
    @Json(name = "status") var status: String? = "",
    @Json(name = "message") var message: String? = "",
    @Json(name = "total_items") var total_items: Int? = 0,
    @Json(name = "return") var j_return: ArrayList<Survey>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(message)
        // Presence flag (0 = null, 1 = present) followed by the value
        val total_items = this.total_items
        if (total_items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total_items)
        }
        // Because j_return is non-null, only its size is written, with no presence flag, and the
        // reader relies on that.
        parcel.writeInt(j_return.size)
        j_return.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SurveyApiResponse>{
        override fun createFromParcel(parcel: Parcel): SurveyApiResponse {
            val status = parcel.readString()
            val message = parcel.readString()
            val total_items = if (parcel.readInt() == 0) null else parcel.readInt()
            val returns_size = parcel.readInt()
            val `return` = ArrayList<Survey>(returns_size).apply {
                var x = 0
                while (x != returns_size){
                    // Survey.CREATOR consumes exactly the data one Survey.writeToParcel produced,
                    // so the loop stays aligned across all returns_size items.
                    val item = Survey.CREATOR.createFromParcel(parcel)
                    this.add(item)
                    x++
                }
            }

            return SurveyApiResponse(
                status = status,
                message = message,
                total_items = total_items,
                j_return = `return`
            )
        }

        override fun newArray(size: Int): Array<SurveyApiResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyApiResponse> = SurveyApiResponse.Creator()
    }
}
