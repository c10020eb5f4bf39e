/*
 * Holds one category's six optional strings, decoded from JSON by Moshi and passed between Android
 * components as a Parcelable whose fields are written and read by hand in a fixed order.
 */
package com.fentenor.superstore.mvvm.data.dto.category

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class Category(
    @Json(name = "category_name") var category_name: String? = null,
    @Json(name = "category_main") var category_main: String? = null,
    @Json(name = "category_sub") var category_sub: String? = null,
    @Json(name = "product_type") var product_type: String? = null,
    @Json(name = "img_url") var img_url: String? = null,
    @Json(name = "categoryImage") var categoryImage: String? = null
) : Parcelable {

    /**
     * Returning 0 reports that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The six writeString calls must stay in the order of createFromParcel's positional
     * constructor arguments; changing either side alone silently moves values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(category_name)
            writeString(category_main)
            writeString(category_sub)
            writeString(product_type)
            writeString(img_url)
            writeString(categoryImage)
        }
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }

}
