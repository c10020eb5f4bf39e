/*
 * Voucher records arrive as JSON through Moshi and travel between Android components as a Parcel.
 * Moshi fills the properties by their JSON keys. For a Parcel, writeToParcel writes all thirty
 * strings in declaration order, and the Parcel constructor reads them back in that same order as
 * positional arguments to the primary constructor. CREATOR rebuilds instances through that
 * constructor, so the write order and the read order must always match.
 */
package com.fentenor.superstore.mvvm.data.dto.kabisigVoucher

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every value is kept as a String, so amounts, percentages and dates arrive unparsed and callers
 * must convert them. When a key is missing, the property keeps its default. That default is an
 * empty string for most fields but null for balance, for_remittance_amount, principal, promo_id,
 * promo_transaction_id and remitted_amount. An explicit JSON null is stored as null.
 */
@JsonClass(generateAdapter = true)
data class Voucher(
    @Json(name = "amount")
    var amount: String? = "",
    @Json(name = "balance")
    var balance: String? = null,
    @Json(name = "claimed_dated_at")
    var claimed_dated_at: String? = "",
    @Json(name = "created_at")
    var created_at: String? = "",
    @Json(name = "customer_id")
    var customer_id: String? = "",
    @Json(name = "customer_name")
    var customer_name: String? = "",
    @Json(name = "dated_at")
    var dated_at: String? = "",
    @Json(name = "delivery_amount")
    var delivery_amount: String? = "",
    @Json(name = "delivery_discount")
    var delivery_discount: String? = "",
    @Json(name = "description")
    var description: String? = "",
    @Json(name = "expiry_dated_at")
    var expiry_dated_at: String? = "",
    @Json(name = "for_remittance_amount")
    var for_remittance_amount: String? = null,
    @Json(name = "item_amount")
    var item_amount: String? = "",
    @Json(name = "percent_discount")
    var percent_discount: String? = "",
    @Json(name = "price_off")
    var price_off: String? = "",
    @Json(name = "principal")
    var principal: String? = null,
    @Json(name = "promo_id")
    var promo_id: String? = null,
    @Json(name = "promo_transaction_id")
    var promo_transaction_id: String? = null,
    @Json(name = "redeemed_dated_at")
    var redeemed_dated_at: String? = "",
    @Json(name = "reference_number")
    var reference_number: String? = "",
    @Json(name = "remitted_amount")
    var remitted_amount: String? = null,
    @Json(name = "sku")
    var sku: String? = "",
    @Json(name = "status")
    var status: String? = "",
    @Json(name = "store_id")
    var store_id: String? = "",
    @Json(name = "store_name")
    var store_name: String? = "",
    @Json(name = "transaction_amount")
    var transaction_amount: String? = "",
    @Json(name = "user_id")
    var user_id: String? = "",
    @Json(name = "voucher_code")
    var voucher_code: String? = "",
    @Json(name = "voucher_id")
    var voucher_id: String? = "",
    @Json(name = "voucher_type")
    var voucher_type: String? = ""
) :Parcelable {

    // for parcelable must create parcel contructor
    constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    // for parcelable we have to write what will be save to the parcelabke object
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Parcel constructor matches values by position only. Adding, removing or reordering a
        // property therefore needs the same change to this list and to the thirty readString
        // calls, or every later value shifts into the wrong field. A null written here reads back
        // as null, not as the property's default.
        parcel.writeString(amount)
        parcel.writeString(balance)
        parcel.writeString(claimed_dated_at)
        parcel.writeString(created_at)
        parcel.writeString(customer_id)
        parcel.writeString(customer_name)
        parcel.writeString(dated_at)
        parcel.writeString(delivery_amount)
        parcel.writeString(delivery_discount)
        parcel.writeString(description)
        parcel.writeString(expiry_dated_at)
        parcel.writeString(for_remittance_amount)
        parcel.writeString(item_amount)
        parcel.writeString(percent_discount)
        parcel.writeString(price_off)
        parcel.writeString(principal)
        parcel.writeString(promo_id)
        parcel.writeString(promo_transaction_id)
        parcel.writeString(redeemed_dated_at)
        parcel.writeString(reference_number)
        parcel.writeString(remitted_amount)
        parcel.writeString(sku)
        parcel.writeString(status)
        parcel.writeString(store_id)
        parcel.writeString(store_name)
        parcel.writeString(transaction_amount)
        parcel.writeString(user_id)
        parcel.writeString(voucher_code)
        parcel.writeString(voucher_id)
        // This must remain the final write because voucher_type is the last constructor parameter.
        parcel.writeString(voucher_type)
    }

    // parcel interface
    override fun describeContents(): Int {
        // Returns 0 because the parcel holds only strings and no file descriptors.
        return 0
    }

    // create creator object
    companion object CREATOR : Parcelable.Creator<Voucher> {
        /**
         * The parcel must be positioned at the first string that writeToParcel wrote, because the
         * constructor reads thirty strings in sequence from there.
         */
        override fun createFromParcel(parcel: Parcel): Voucher {
            return Voucher(parcel)
        }

        override fun newArray(size: Int): Array<Voucher?> {
            // The array starts with every slot null, and the caller fills the slots afterwards.
            return arrayOfNulls(size)
        }
    }
}
