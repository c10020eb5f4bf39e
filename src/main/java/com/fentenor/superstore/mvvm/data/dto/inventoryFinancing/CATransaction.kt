/*
 * Defines a transaction record with thirteen nullable string fields. Moshi builds it from JSON
 * through a generated adapter, and Android can pass it between components as a Parcelable. The
 * parcel code writes and reads the fields by position, so both lists must keep the same order.
 */
package com.fentenor.superstore.mvvm.data.dto.inventoryFinancing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CATransaction(
  @Json(name = "transaction_id")					var transaction_id: String? =null,
  @Json(name = "credit_transaction_id")		var credit_transaction_id: String? =null,
  @Json(name = "description")							var description:String? ="",
  @Json(name = "created_at") 							var created_at:String? ="",
  @Json(name = "date")													var date:String? ="",
  @Json(name = "amount")              var amount:String? = "0.00",
  @Json(name = "transaction_type")    var transaction_type:String? = "",
  @Json(name = "remarks")						  var remarks:String? = "",
  @Json(name = "reference_no") 				var reference_no: String? = "",
  @Json(name = "reference_number")		var reference_number: String? = "",
  @Json(name = "reference_id") 				var reference_id: String? = "",
  @Json(name = "customer_name") 			var customer_name: String? = "",
  @Json(name = "note") 			                var note: String? = ""
): Parcelable {

  /**
   * Writes the fields in declaration order, which createFromParcel reads back by position;
   * reordering only one side would shift values into the wrong properties.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(transaction_id)
    parcel.writeString(credit_transaction_id)
    parcel.writeString(description)
    parcel.writeString(created_at)
    parcel.writeString(date)
    parcel.writeString(amount)
    parcel.writeString(transaction_type)
    parcel.writeString(remarks)
    parcel.writeString(reference_no)
    parcel.writeString(reference_number)
    parcel.writeString(reference_id)
    parcel.writeString(customer_name)
    parcel.writeString(note)
  }

  /**
   * Returns 0 because the parcel holds only strings and no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CATransaction> {
    /**
     * All thirteen arguments are passed, so the property defaults never apply here: a null written
     * by writeToParcel comes back as null.
     */
    override fun createFromParcel(parcel: Parcel): CATransaction {
      return CATransaction(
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

    override fun newArray(size: Int): Array<CATransaction?> {
      return arrayOfNulls(size)
    }
  }
}
