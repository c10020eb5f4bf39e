/*
 * Carries one survey customer's name, id, code, store status and survey status as nullable strings
 * that default to empty, readable from JSON through Moshi and passable between Android components
 * as a Parcelable.
 */
package com.fentenor.superstore.mvvm.data.dto.survey

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyCustomer(
    @Json(name = "customer_name")
    var customer_name: String? = "",
    @Json(name = "customer_id")
    var customer_id: String? = "",
    @Json(name = "customer_code")
    var customer_code: String? = "",
    @Json(name = "store_status")
    var store_status: String? = "",
    @Json(name = "survey_status")
    var survey_status: String? = ""
):Parcelable{

    /**
     * Zero means the object carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the five fields in constructor order; createFromParcel reads them back by position,
     * so reordering one side without the other swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customer_name)
        parcel.writeString(customer_id)
        parcel.writeString(customer_code)
        parcel.writeString(store_status)
        parcel.writeString(survey_status)
    }

    companion object CREATOR : Parcelable.Creator<SurveyCustomer> {
        override fun createFromParcel(parcel: Parcel): SurveyCustomer {
            return SurveyCustomer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<SurveyCustomer?> {
            return arrayOfNulls(size)
        }
    }

}
