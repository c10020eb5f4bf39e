/*
 * Carries one promotion record between the JSON API and Android screens. Moshi builds it from a
 * JSON object whose keys match the @Json names, and Android's Parcel mechanism copies it between
 * components or processes. writeToParcel flattens every property into a Parcel in a fixed
 * sequence, and the CREATOR companion rebuilds an instance by reading that same sequence back.
 * Nested lists of ProductDetails, ParticipatingItem and Qualifiers are handed to those types' own
 * parcel code. The writer and reader share no state, so they stay correct only while their field
 * orders and encodings match exactly.
 */
package com.fentenor.superstore.mvvm.data.dto.promo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi generates an adapter for this class at build time. When a key is missing from the JSON,
 * the declared default is used: item_type becomes "", qualifier_seq becomes null, and the five
 * flags with defaults become false. A missing key for any other nullable property yields null.
 * max_deals, remaining_deals and total_promo_discount are var, so changing them after parsing also
 * changes what equals, hashCode and writeToParcel see.
 */
@JsonClass(generateAdapter = true)
data class KabisigPromo (
        @Json(name = "accepted_at")
        val accepted_at: String?,
        @Json(name = "active_dated_at")
        val active_dated_at: String?,
        @Json(name = "availability")
        val availability: String?,
        @Json(name = "available_voucher_count")
        val available_voucher_count: String?,
        @Json(name = "budget")
        val budget: Double?,
        @Json(name = "budget_allocation")
        val budget_allocation: String?,
        @Json(name = "budget_type")
        val budget_type: String?,
        @Json(name = "bulletin_id")
        val bulletin_id: String?,
        @Json(name = "brand")
        val brand: String?,
        @Json(name = "category")
        val category: String?,
        @Json(name = "claimed")
        val claimed: Double?,
        @Json(name = "created_at")
        val created_at: String?,
        @Json(name = "customer_id")
        val customer_id: List<String>?,
        @Json(name = "deleted_at")
        val deleted_at: String?,
        @Json(name = "description")
        val description: String?,
        @Json(name = "discount_type")
        val discount_type: String?,
        @Json(name = "distribution_id")
        val distribution_id: String?,
        @Json(name = "expiry_dated_at")
        val expiry_dated_at: String?,
        @Json(name = "free_item")
        val free_item: List<ProductDetails>?,
        @Json(name = "img_url")
        val img_url: String?,
        @Json(name = "item_type")
        val item_type: String? = "",
        @Json(name = "items")
        val items: List<ParticipatingItem>?,
        @Json(name = "is_accepted")
        val is_accepted: Boolean = false,
        @Json(name = "is_coupon")
        val is_coupon: Boolean?,
        @Json(name = "is_favorites")
        val is_favorites: Boolean?,
        @Json(name = "is_offline")
        val is_offline: Boolean = false,
        @Json(name = "is_quantity")
        val is_quantity: Boolean = false,
        @Json(name = "is_redeemed")
        val is_redeemed: Boolean = false,
        @Json(name = "max_deals")
        var max_deals: Double?,
        @Json(name = "method")
        val method: String?,
        @Json(name = "principal")
        val principal: String?,
        @Json(name = "principal_id")
        val principal_id: String?,
        @Json(name = "promo_id")
        val promo_id: String?,
        @Json(name = "promo_number")
        val promo_number: Double?,
        @Json(name = "promo_type")
        val promo_type: String?,
        @Json(name = "promo_voucher_amount")
        val promo_voucher_amount: String?,
        @Json(name = "qualifier")
        val qualifier: String?,
        @Json(name = "qualifier_seq")
        val qualifier_seq: Int? = null,
        @Json(name = "qualifiers")
        val qualifiers: List<Qualifiers>?,
        @Json(name = "redemption")
        val redemption: String?,
        @Json(name = "remaining_deals")
        var remaining_deals: Double?,
        @Json(name = "status")
        val status: String?,
        @Json(name = "store_budget")
        val store_budget: Double?,
        @Json(name = "store_claimed")
        val store_claimed: Double?,
        @Json(name = "total_promo_discount")
        var total_promo_discount: String?,
        @Json(name = "thumbnail_url")
        val thumbnail_url: String?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "text")
        val text: String?,
        @Json(name = "updated_at")
        val updated_at: String?,
        @Json(name = "user_id")
        val user_id: String?,
        @Json(name = "voucher_count")
        val voucher_count: Double?,
        @Json(name = "with_consent")
        val with_consent: Boolean = false
) : Parcelable {
    // Writes the properties in the same order as the constructor arguments in createFromParcel.
    // Inserting, removing or reordering a line here without the matching change there shifts every
    // later read and corrupts the rebuilt object. Nullable numbers and nullable flags get a
    // leading presence int so the reader knows whether a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString encodes null by itself, so nullable strings need no separate presence flag.
        parcel.writeString(accepted_at)
        parcel.writeString(active_dated_at)
        parcel.writeString(availability)
        parcel.writeString(available_voucher_count)
        // This is the presence flag pattern: a budget of 12.5 writes 1 then 12.5. A null budget
        // writes only 0, so the reader sees 0, returns null and consumes no double.
        if (budget == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeDouble(budget!!) }
        parcel.writeString(budget_allocation)
        parcel.writeString(budget_type)
        parcel.writeString(bulletin_id)
        parcel.writeString(brand)
        parcel.writeString(category)
        if (claimed == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeDouble(claimed!!) }
        parcel.writeString(created_at)
        // writeStringList marks a null list by itself, and createStringArrayList turns that mark
        // back into null, so no presence flag is written here.
        parcel.writeStringList(customer_id)
        parcel.writeString(deleted_at)
        parcel.writeString(description)
        parcel.writeString(discount_type)
        parcel.writeString(distribution_id)
        parcel.writeString(expiry_dated_at)
        // Lists are written as a presence flag, then the element count, then each element's own
        // writeToParcel output. Two free items produce 1, 2, item one, item two. The reader loops
        // exactly count times, so the count and the elements must stay together.
        if (free_item == null) parcel.writeInt(0) else parcel.writeInt(1).also {
            parcel.writeInt(free_item!!.size)
            for (i in free_item)  i.writeToParcel(parcel, flags) }
        parcel.writeString(img_url)
        parcel.writeString(item_type)
        // On the read side, items are rebuilt through the kotlinx.parcelize creator lookup rather
        // than a named CREATOR. The element bytes written here still come from each item's own
        // writeToParcel.
        if (items == null) parcel.writeInt(0) else parcel.writeInt(1).also {
            parcel.writeInt(items!!.size)
            for (i in items)  i.writeToParcel(parcel, flags) }
        // Non-null booleans are stored as a single int, 1 or 0, with no presence flag.
        parcel.writeInt(if (is_accepted) 1 else 0)
        // Nullable booleans take two ints. False writes 1 then 0, true writes 1 then 1, and null
        // writes only 0.
        if (is_coupon == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(if (is_coupon) 1 else 0) }
        if (is_favorites == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(if (is_favorites) 1 else 0) }
        parcel.writeInt(if (is_offline) 1 else 0)
        parcel.writeInt(if (is_quantity) 1 else 0)
        parcel.writeInt(if (is_redeemed) 1 else 0)
        if (max_deals == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeDouble(max_deals!!) }
        parcel.writeString(method)
        parcel.writeString(principal)
        parcel.writeString(principal_id)
        parcel.writeString(promo_id)
        if (promo_number == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeDouble(promo_number) }
        parcel.writeString(promo_type)
        parcel.writeString(promo_voucher_amount)
        parcel.writeString(qualifier)
        // qualifier_seq is an Int, so after the flag it is stored with writeInt and read back with
        // readInt, not as a double.
        if (qualifier_seq == null) parcel.writeInt(0) else parcel.writeInt(1).also { qualifier_seq?.let { parcel.writeInt(it) } }
        // Qualifiers elements are rebuilt with Qualifiers.CREATOR, so their writeToParcel output
        // must match what that creator reads.
        if (qualifiers == null) parcel.writeInt(0) else parcel.writeInt(1).also {
            parcel.writeInt(qualifiers!!.size)
            for (i in qualifiers)  i.writeToParcel(parcel, flags) }
        parcel.writeString(redemption)
        if (remaining_deals == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeDouble(remaining_deals!!) }
        parcel.writeString(status)
        if (store_budget == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeDouble(store_budget!!) }
        if (store_claimed == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeDouble(store_claimed!!) }
        // total_promo_discount is a var, so the value written is whatever it holds at parcel time,
        // which may differ from what the JSON gave.
        parcel.writeString(total_promo_discount)
        parcel.writeString(thumbnail_url)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(updated_at)
        parcel.writeString(user_id)
        if (voucher_count == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeDouble(voucher_count) }
        // with_consent is the last value written and must remain the last one read in
        // createFromParcel.
        parcel.writeInt(if (with_consent) 1 else 0)
    }

    // Returns 0 because nothing written by this class is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // A companion object named CREATOR compiles to the static CREATOR field that Android looks up
    // when unparceling this type.
    companion object CREATOR : Parcelable.Creator<KabisigPromo> {
        override fun createFromParcel(parcel: Parcel): KabisigPromo {
            // Named arguments are evaluated in the order they are written, and that is what keeps
            // each read aligned with writeToParcel. Their order here must follow the write order
            // exactly.
            return KabisigPromo(
                    accepted_at = parcel.readString(),
                    active_dated_at = parcel.readString(),
                    availability = parcel.readString(),
                    available_voucher_count = parcel.readString(),
                    budget = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    budget_allocation = parcel.readString(),
                    budget_type = parcel.readString(),
                    bulletin_id = parcel.readString(),
                    brand = parcel.readString(),
                    category = parcel.readString(),
                    claimed = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    created_at = parcel.readString(),
                    customer_id = parcel.createStringArrayList(),
                    deleted_at = parcel.readString(),
                    description = parcel.readString(),
                    discount_type = parcel.readString(),
                    distribution_id = parcel.readString(),
                    expiry_dated_at = parcel.readString(),
                    free_item = if (parcel.readInt() != 0) ArrayList<ProductDetails>().let { list -> repeat(parcel.readInt()) { list.add(ProductDetails.CREATOR.createFromParcel(parcel)) }; list } else null,
                    img_url = parcel.readString(),
                    item_type = parcel.readString(),
                    items = if (parcel.readInt() != 0) ArrayList<ParticipatingItem>().let { list -> repeat(parcel.readInt()) { list.add(parcelableCreator<ParticipatingItem>().createFromParcel(parcel)) }; list } else null,
                    is_accepted = parcel.readInt() != 0,
                    is_coupon = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    is_favorites = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    is_offline = parcel.readInt() != 0,
                    is_quantity = parcel.readInt() != 0,
                    is_redeemed = parcel.readInt() != 0,
                    max_deals = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    method = parcel.readString(),
                    principal = parcel.readString(),
                    principal_id = parcel.readString(),
                    promo_id = parcel.readString(),
                    promo_number = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    promo_type = parcel.readString(),
                    promo_voucher_amount = parcel.readString(),
                    qualifier = parcel.readString(),
                    qualifier_seq = if (parcel.readInt() != 0) parcel.readInt() else null,
                    qualifiers = if (parcel.readInt() != 0) ArrayList<Qualifiers>().let { list -> repeat(parcel.readInt()) { list.add(Qualifiers.CREATOR.createFromParcel(parcel)) }; list } else null,
                    redemption = parcel.readString(),
                    remaining_deals = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    status = parcel.readString(),
                    store_budget = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    store_claimed = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    total_promo_discount = parcel.readString(),
                    thumbnail_url = parcel.readString(),
                    title = parcel.readString(),
                    text = parcel.readString(),
                    updated_at = parcel.readString(),
                    user_id = parcel.readString(),
                    voucher_count = if (parcel.readInt() != 0) parcel.readDouble() else null,
                    with_consent = parcel.readInt() != 0
            )
        }
        /**
         * Returns a typed array of nulls of the requested size, which Parcel uses when it unpacks
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<KabisigPromo?> {
            return arrayOfNulls(size)
        }
    }
}
