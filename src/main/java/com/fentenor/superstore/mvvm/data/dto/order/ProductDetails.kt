/*
 * Holds the fields of a product entry, filled from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. writeToParcel lays the fields out in
 * constructor-parameter order. CREATOR.createFromParcel reads them back in that same sequence and
 * hands them positionally to the primary constructor, so the writer, the reader and the parameter
 * list must stay aligned. Nullable doubles and both lists carry presence flags, while strings rely
 * on Parcel's own null handling. The two white-label properties declared in the body never enter
 * the parcel.
 */
package com.fentenor.superstore.mvvm.data.dto.order

import android.os.Parcel
import android.os.Parcelable
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetails
    (
    var amount: String? =null,
    var barcode: String? =null,
    var brand: String? =null,
    var category: String? =null,
    var category_main: String? =null,
    var category_sub: String? =null,
    var company: String? =null,
    var description: String? =null,
    var discount: Double? =null,
    var discount_amount: Double? =null,
    var discounted_price: Double? =null,
    var id: String? =null,
    var image_url_thumbnail: String? =null,
    var is_promo_item: Boolean = false,
    var itemlist_position: String? =null,
    var latest_unit_price: String? =null,
    var latest_unit_ws: String? =null,
    var location: String? =null,
    var market: String? = "",
    var price: Double? =null,
    var price_type: String? =null,
    var principal: String? =null,
    var principal_id: String? =null,
    var prod_id: String? =null,
    var product_type: String? =null,
    var promo_discount: Double? =null,
    var promo_qualifier: Double? =null,
    var promos: List<Map<String, String>>? =null,
    var qty: String? =null,
    var quantity: Double? =null,
    var quantity_description: String? =null,
    var received_qty: String? =null,
    var selected_uom: String? =null,
    var sequence_no: String? =null,
    var product_view_seq: String? = "0",
    var sku: String? =null,
    var sku_label: String? =null,
    var text: String? =null,
    var unit: String? =null,
    var unit_amt: String? =null,
    var unit_name: String? =null,
    var unit_price: String? =null,
    var unit_qty: String? =null,
    var unit_ws: String? =null,
    var units: List<Unit>? =null,
    var selected_price_type: String? = null,
    var equivalent: String? = null,
) : Parcelable {

    // White-label category and product type of the item (their prod_sequence orders a selecta
    // receipt, MainActivityUtils.sortProductDetailsForSelecta); carried by Gson only.
    var white_label_product_category: ProductDetailForSO2.WhiteLabel = ProductDetailForSO2.WhiteLabel()
    var white_label_product_type: ProductDetailForSO2.WhiteLabel = ProductDetailForSO2.WhiteLabel()

    // Inserting or moving a write here without the same change in createFromParcel shifts every
    // later read onto the wrong bytes. The white-label properties are skipped, so a copy read back
    // from a parcel has fresh default WhiteLabel objects.
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeString(amount)
        parcel.writeString(barcode)
        parcel.writeString(brand)
        parcel.writeString(category)
        parcel.writeString(category_main)
        parcel.writeString(category_sub)
        parcel.writeString(company)
        parcel.writeString(description)

        // Nullable values and lists are preceded by a 0/1 presence flag
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after its null
            // check; the same holds for every nullable write below.
            parcel.writeDouble(discount!!)
        }
        if (discount_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount_amount!!)
        }
        if (discounted_price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discounted_price!!)
        }
        parcel.writeString(id)
        parcel.writeString(image_url_thumbnail)
        // The Boolean travels as an Int, and the reader treats any non-zero value as true.
        parcel.writeInt(if (is_promo_item) 1 else 0)
        parcel.writeString(itemlist_position)
        parcel.writeString(latest_unit_price)
        parcel.writeString(latest_unit_ws)
        parcel.writeString(location)
        // The constructor default applies only when market is omitted; a null written here is read
        // back as null.
        parcel.writeString(market)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price!!)
        }
        parcel.writeString(price_type)
        parcel.writeString(principal)
        parcel.writeString(principal_id)
        parcel.writeString(prod_id)
        parcel.writeString(product_type)
        if (promo_discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(promo_discount!!)
        }
        if (promo_qualifier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(promo_qualifier!!)
        }
        // Layout is the presence flag, the list size, then for each map its entry count followed
        // by key and value strings. For example, [{"code":"A"}] writes 1, 1, 1, "code", "A".
        if (promos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promos!!.size)
            for (pair in promos!!) {
                parcel.writeInt(pair.size)
                for (pairTrue in pair) {
                    parcel.writeString(pairTrue.key)
                    parcel.writeString(pairTrue.value)
                }
            }
        }
        parcel.writeString(qty)
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(quantity!!)
        }
        parcel.writeString(quantity_description)
        parcel.writeString(received_qty)
        parcel.writeString(selected_uom)
        parcel.writeString(sequence_no)
        // As with market, the "0" default is not reapplied on read, so a null stays null.
        parcel.writeString(product_view_seq)
        parcel.writeString(sku)
        parcel.writeString(sku_label)
        parcel.writeString(text)
        parcel.writeString(unit)
        parcel.writeString(unit_amt)
        parcel.writeString(unit_name)
        parcel.writeString(unit_price)
        parcel.writeString(unit_qty)
        parcel.writeString(unit_ws)
        // Each Unit writes its own fields after the count, so the reader must call Unit.CREATOR
        // exactly once per counted entry.
        if (units == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(units!!.size)

            for (unit in units!!) {
                unit.writeToParcel(parcel, flags)
            }
        }
        // These are the final constructor parameters and must stay the last writes to match the
        // last two reads.
        parcel.writeString(selected_price_type)
        parcel.writeString(equivalent)

    }

    // Returns 0, declaring no special objects such as file descriptors in the contents.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR makes Kotlin store it in a static field of that name, which is
    // where the Android framework looks for a Parcelable's creator.
    companion object CREATOR : Parcelable.Creator<ProductDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetails {
            // Arguments are positional: each read fills the constructor parameter in the same
            // slot, from amount down to equivalent, while the white-label properties keep their
            // initializers.
            return ProductDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The list is presized with the written count; a count of zero yields an empty
                    // list, since null is signalled only by the preceding flag.
                    val size = parcel.readInt()
                    ArrayList<Map<String, String>>(size).apply {
                        for (i in 0 until size) {
                            val mapSize = parcel.readInt()
                            // LinkedHashMap keeps each map's entries in the order they were
                            // written. readString returns String?, so the map is built with
                            // nullable types and cast to Map<String, String> when it is added.
                            LinkedHashMap<String?, String?>(mapSize).apply {
                                for (j in 0 until mapSize) {
                                    put(parcel.readString(), parcel.readString())
                                }
                            }.also {
                                @Suppress("UNCHECKED_CAST")
                                add(it as Map<String, String>)
                            }
                        }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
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
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Unit.CREATOR must consume exactly what Unit.writeToParcel produced for each
                    // entry, or the two strings that follow are read from the wrong position.
                    mutableListOf<Unit>().apply {
                        for (i in 0 until size) {
                            add(Unit.CREATOR.createFromParcel(parcel))
                        }

                    }
                },
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }

}
