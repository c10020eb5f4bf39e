/*
 * Holds a store address and a separate permanent business address as nullable strings, with Moshi
 * JSON names, and passes them between Android components as a Parcelable. Parceling writes the
 * twelve fields in constructor order and reads them back in that same order into the positional
 * constructor.
 */
package com.fentenor.superstore.mvvm.data.dto.profile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BusinessAddressInfo(
    @Json(name = "province_name") var province_name: String? = null,
    @Json(name = "city_name") var city_name: String? = null,
    @Json(name = "barangay_name") var barangay_name: String? = null,
    @Json(name = "street_address") var street_address: String? = null,
    @Json(name = "store_no") var store_no: String? = null,
    @Json(name = "postal") var postal: String? = null,
    //Permanent Business Address
    @Json(name = "business_province") var business_province: String? = null,
    @Json(name = "business_city") var business_city: String? = null,
    @Json(name = "business_barangay") var business_barangay: String? = null,
    @Json(name = "business_street_address") var business_street_address: String? = null,
    @Json(name = "business_building_no") var business_building_no: String? = null,
    @Json(name = "business_postal") var business_postal: String? = null
) : Parcelable {

    /**
     * Zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel carries no field names, so this order must match the reads in createFromParcel
     * exactly; a new property goes at the same position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(province_name)
        dest.writeString(city_name)
        dest.writeString(barangay_name)
        dest.writeString(street_address)
        dest.writeString(store_no)
        dest.writeString(postal)
        dest.writeString(business_province)
        dest.writeString(business_city)
        dest.writeString(business_barangay)
        dest.writeString(business_street_address)
        dest.writeString(business_building_no)
        dest.writeString(business_postal)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android needs to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BusinessAddressInfo> {
        /**
         * readString returns null for a value written as null, so absent fields survive the round
         * trip.
         */
        override fun createFromParcel(p0: Parcel): BusinessAddressInfo {
            return BusinessAddressInfo(
                p0.readString(),
                p0.readString(),
                p0.readString(),
                p0.readString(),
                p0.readString(),
                p0.readString(),
                p0.readString(),
                p0.readString(),
                p0.readString(),
                p0.readString(),
                p0.readString(),
                p0.readString()
            )
        }

        override fun newArray(p0: Int): Array<BusinessAddressInfo?> {
            return arrayOfNulls(p0)
        }

    }
}
