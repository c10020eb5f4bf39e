/*
 * Holds one asset record as 28 nullable string fields that Moshi fills from JSON keys of the same
 * names, and lets that record be passed between Android components as a Parcel. writeToParcel
 * writes every field in declaration order, and Creator.createFromParcel reads them back
 * positionally into the constructor in that same order. The two lists must stay aligned: adding,
 * removing or reordering a field in one place without the other silently shifts values into the
 * wrong properties.
 */
package com.fentenor.superstore.mvvm.data.dto.assetManagement

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps each key to its property. A key missing from the JSON keeps the
 * empty-string default, while an explicit JSON null becomes null, so callers must handle both ""
 * and null.
 */
@JsonClass(generateAdapter = true)
data class Assets(
    @Json(name = "address")
    var address: String? = "",
    @Json(name = "asset_id")
    var asset_id: String? = "",
    @Json(name = "asset_report_id")
    var asset_report_id: String? = "",
    @Json(name = "asset_report_status")
    var asset_report_status: String? = "",
    @Json(name = "asset_status")
    var asset_status: String? = "",
    @Json(name = "asset_type")
    var asset_type: String? = "",
    @Json(name = "assigned_dated_at")
    var assigned_dated_at: String? = "",
    @Json(name = "barcode")
    var barcode: String? = "",
    @Json(name = "brand")
    var brand: String? = "",
    @Json(name = "code")
    var code: String? = "",
    @Json(name = "created_at")
    var created_at: String? = "",
    @Json(name = "customer_name")
    var customer_name: String? = "",
    @Json(name = "dated_at")
    var dated_at: String? = "",
    @Json(name = "distributor")
    var distributor: String? = "",
    @Json(name = "head_office_remarks")
    var head_office_remarks: String? = "",
    @Json(name = "img_url_barcode_serial")
    var img_url_barcode_serial: String? = "",
    @Json(name = "img_url_asset")
    var img_url_asset: String? = "",
    @Json(name = "isr_code")
    var isr_code: String? = "",
    @Json(name = "isr_name")
    var isr_name: String? = "",
    @Json(name = "latitude")
    var latitude: String? = "",
    @Json(name = "longitude")
    var longitude: String? = "",
    @Json(name = "remarks")
    var remarks: String? = "",
    @Json(name = "serial_number")
    var serial_number: String? = "",
    @Json(name = "size")
    var size: String? = "",
    @Json(name = "status")
    var status: String? = "",
    @Json(name = "store_isr_code")
    var store_isr_code: String? = "",
    @Json(name = "store_name")
    var store_name: String? = "",
    @Json(name = "url_contract")
    var url_contract: String? = ""
) : Parcelable {

    // Rebuilds an Assets by reading exactly 28 strings, one per constructor parameter, in
    // declaration order.
    class Creator : Parcelable.Creator<Assets> {
        /**
         * All arguments are passed explicitly, so the "" defaults never apply here. A field that
         * was null when written comes back as null, because writeString accepts null and
         * readString returns it.
         */
        override fun createFromParcel(parcel: Parcel): Assets {
            return Assets(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        /**
         * Gives the framework a correctly typed array to fill when unparcelling lists of assets.
         */
        override fun newArray(size: Int): Array<Assets?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Assets> = Creator()
    }

    // Returns 0 because the record holds only strings and no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Writes strings only, so flags has no effect here. latitude and longitude travel as text like
    // every other field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(asset_id)
        out.writeString(asset_report_id)
        out.writeString(asset_report_status)
        out.writeString(asset_status)
        out.writeString(asset_type)
        out.writeString(assigned_dated_at)
        out.writeString(barcode)
        out.writeString(brand)
        out.writeString(code)
        out.writeString(created_at)
        out.writeString(customer_name)
        out.writeString(dated_at)
        out.writeString(distributor)
        out.writeString(head_office_remarks)
        out.writeString(img_url_barcode_serial)
        out.writeString(img_url_asset)
        out.writeString(isr_code)
        out.writeString(isr_name)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(remarks)
        out.writeString(serial_number)
        out.writeString(size)
        out.writeString(status)
        out.writeString(store_isr_code)
        out.writeString(store_name)
        out.writeString(url_contract)
    }
}
