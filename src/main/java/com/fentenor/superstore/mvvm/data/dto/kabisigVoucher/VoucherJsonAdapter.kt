/*
 * Converts Voucher objects to and from JSON objects through Moshi, with every one of the thirty
 * properties read and written as a nullable string. fromJson walks the object key by key and
 * matches each name against the options list. It stores the value in a local and clears that key's
 * bit in a mask. The mask then decides between calling Voucher's normal constructor and a
 * reflective one that fills in defaults for absent keys. toJson writes all thirty names in a fixed
 * order, and the reflective constructor is looked up on first need and cached in a shared volatile
 * field.
 */
package com.fentenor.superstore.mvvm.data.dto.kabisigVoucher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes the Moshi instance only to obtain the string adapter while the object is being built; no
 * reference to it is kept as a property.
 */
class VoucherJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Voucher>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match both the
     * when branches in fromJson and the bit each branch clears. Position n owns bit 1 shl n; for
     * example "sku" is at 21 and clears 0x200000. Adding a key means extending this list, the
     * branches, the full-presence check and both constructor calls together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "balance",
        "claimed_dated_at", "created_at", "customer_id", "customer_name", "dated_at",
        "delivery_amount", "delivery_discount", "description", "expiry_dated_at",
        "for_remittance_amount", "item_amount", "percent_discount", "price_off", "principal",
        "promo_id", "promo_transaction_id", "redeemed_dated_at", "reference_number",
        "remitted_amount", "sku", "status", "store_id", "store_name", "transaction_amount",
        "user_id", "voucher_code", "voucher_id", "voucher_type")

    /**
     * One adapter serves all thirty properties because each is a String?. It reads a JSON null as
     * null instead of throwing, and "amount" is the property name given with the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<Voucher>? = null

    /**
     * The capacity of 29 equals the length of the text built (20 + 1 + 7 + 1 characters), so the
     * builder does not need to grow.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Voucher").append(')')
    }

    /**
     * Returns a new Voucher for the JSON object at the reader's position. It throws if the next
     * token is not an object start, and it consumes the whole object, including keys it does not
     * know.
     */
    override fun fromJson(reader: JsonReader): Voucher {
        // Each local stays null unless its key appears. A key given as JSON null also leaves it
        // null but still counts as present.
        var amount: String? = null
        var balance: String? = null
        var claimed_dated_at: String? = null
        var created_at: String? = null
        var customer_id: String? = null
        var customer_name: String? = null
        var dated_at: String? = null
        var delivery_amount: String? = null
        var delivery_discount: String? = null
        var description: String? = null
        var expiry_dated_at: String? = null
        var for_remittance_amount: String? = null
        var item_amount: String? = null
        var percent_discount: String? = null
        var price_off: String? = null
        var principal: String? = null
        var promo_id: String? = null
        var promo_transaction_id: String? = null
        var redeemed_dated_at: String? = null
        var reference_number: String? = null
        var remitted_amount: String? = null
        var sku: String? = null
        var status: String? = null
        var store_id: String? = null
        var store_name: String? = null
        var transaction_amount: String? = null
        var user_id: String? = null
        var voucher_code: String? = null
        var voucher_id: String? = null
        var voucher_type: String? = null
        // Starts with all 32 bits set. Bits 0 to 29 each stand for one property and are cleared
        // when its key is read, while bits 30 and 31 are never touched. After the loop, any low
        // bit still set means that key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the options list. A key repeated in the input is read again
            // and the last value wins; its bit has already been cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key returns -1 here. Both its name and its value must be skipped
                    // so the reader lands on the next key, and the mask is left unchanged.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // amount
                    amount = nullableStringAdapter.fromJson(reader)
                    // Clearing bits rather than setting them lets the final test compare against
                    // one constant; for amount this clears bit 0.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // balance
                    balance = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    // claimed_dated_at
                    claimed_dated_at = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // created_at
                    created_at = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // customer_id
                    customer_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // customer_name
                    customer_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // dated_at
                    dated_at = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // delivery_amount
                    delivery_amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // delivery_discount
                    delivery_discount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // description
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // expiry_dated_at
                    expiry_dated_at = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    // for_remittance_amount
                    for_remittance_amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    // item_amount
                    item_amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    // percent_discount
                    percent_discount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // price_off
                    price_off = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    // principal
                    principal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    // promo_id
                    promo_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    // promo_transaction_id
                    promo_transaction_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    // redeemed_dated_at
                    redeemed_dated_at = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    // reference_number
                    reference_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    // remitted_amount
                    remitted_amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    // sku
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    // status
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    // store_id
                    store_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    // store_name
                    store_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv()
                }
                25 -> {
                    // transaction_amount
                    transaction_amount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000000.inv()
                }
                26 -> {
                    // user_id
                    user_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000000.inv()
                }
                27 -> {
                    // voucher_code
                    voucher_code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000000.inv()
                }
                28 -> {
                    // voucher_id
                    voucher_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    // voucher_type
                    voucher_type = nullableStringAdapter.fromJson(reader)
                    // voucher_type owns bit 29, the highest property bit. That is why 0xc0000000,
                    // with only bits 30 and 31 set, is the value left when every key was seen.
                    mask0 = mask0 and 0x20000000.inv()
                }
            }
        }
        // Closes the object, leaving the reader positioned after it for whatever the caller reads
        // next.
        reader.endObject()
        // Every one of the 30 properties was present in the JSON
        if (mask0 == 0xc0000000.toInt()) {
            // With all keys present no defaults are needed, so the ordinary constructor is called
            // directly and reflection is avoided. Keys that held explicit nulls are passed through
            // as null.
            return Voucher(
                amount = amount,
                balance = balance,
                claimed_dated_at = claimed_dated_at,
                created_at = created_at,
                customer_id = customer_id,
                customer_name = customer_name,
                dated_at = dated_at,
                delivery_amount = delivery_amount,
                delivery_discount = delivery_discount,
                description = description,
                expiry_dated_at = expiry_dated_at,
                for_remittance_amount = for_remittance_amount,
                item_amount = item_amount,
                percent_discount = percent_discount,
                price_off = price_off,
                principal = principal,
                promo_id = promo_id,
                promo_transaction_id = promo_transaction_id,
                redeemed_dated_at = redeemed_dated_at,
                reference_number = reference_number,
                remitted_amount = remitted_amount,
                sku = sku,
                status = status,
                store_id = store_id,
                store_name = store_name,
                transaction_amount = transaction_amount,
                user_id = user_id,
                voucher_code = voucher_code,
                voucher_id = voucher_id,
                voucher_type = voucher_type
            )
        } else {
            // Reached when any key was missing. The constructor taking thirty strings, an Int and
            // a marker is the one Kotlin provides for default arguments: each set bit in the Int
            // tells it to use the declared default for that parameter instead of the passed value.
            // For example, input holding only amount and sku clears bits 0 and 21, so the other 28
            // properties take Voucher's defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Voucher> = this.constructorRef ?:
            Voucher::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments must stay in declaration order to match the parameter types above, with
            // mask0 in the Int slot and null filling the marker slot. Reflection wraps any
            // exception thrown by the constructor in InvocationTargetException.
            return localConstructor.newInstance(
                amount,
                balance,
                claimed_dated_at,
                created_at,
                customer_id,
                customer_name,
                dated_at,
                delivery_amount,
                delivery_discount,
                description,
                expiry_dated_at,
                for_remittance_amount,
                item_amount,
                percent_discount,
                price_off,
                principal,
                promo_id,
                promo_transaction_id,
                redeemed_dated_at,
                reference_number,
                remitted_amount,
                sku,
                status,
                store_id,
                store_name,
                transaction_amount,
                user_id,
                voucher_code,
                voucher_id,
                voucher_type,
                mask0,
                null
            )
        }
    }

    /**
     * Writes the Voucher as one JSON object whose thirty keys appear in the same order as the
     * options list. A null Voucher is rejected with the exception below, so nullable values need
     * the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Voucher?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is followed by its value through the shared adapter. For a null property, the
        // writer's serializeNulls setting decides whether the name and the null appear in the
        // output.
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("balance")
        nullableStringAdapter.toJson(writer, value_.balance)
        writer.name("claimed_dated_at")
        nullableStringAdapter.toJson(writer, value_.claimed_dated_at)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customer_id)
        writer.name("customer_name")
        nullableStringAdapter.toJson(writer, value_.customer_name)
        writer.name("dated_at")
        nullableStringAdapter.toJson(writer, value_.dated_at)
        writer.name("delivery_amount")
        nullableStringAdapter.toJson(writer, value_.delivery_amount)
        writer.name("delivery_discount")
        nullableStringAdapter.toJson(writer, value_.delivery_discount)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("expiry_dated_at")
        nullableStringAdapter.toJson(writer, value_.expiry_dated_at)
        writer.name("for_remittance_amount")
        nullableStringAdapter.toJson(writer, value_.for_remittance_amount)
        writer.name("item_amount")
        nullableStringAdapter.toJson(writer, value_.item_amount)
        writer.name("percent_discount")
        nullableStringAdapter.toJson(writer, value_.percent_discount)
        writer.name("price_off")
        nullableStringAdapter.toJson(writer, value_.price_off)
        writer.name("principal")
        nullableStringAdapter.toJson(writer, value_.principal)
        writer.name("promo_id")
        nullableStringAdapter.toJson(writer, value_.promo_id)
        writer.name("promo_transaction_id")
        nullableStringAdapter.toJson(writer, value_.promo_transaction_id)
        writer.name("redeemed_dated_at")
        nullableStringAdapter.toJson(writer, value_.redeemed_dated_at)
        writer.name("reference_number")
        nullableStringAdapter.toJson(writer, value_.reference_number)
        writer.name("remitted_amount")
        nullableStringAdapter.toJson(writer, value_.remitted_amount)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("store_id")
        nullableStringAdapter.toJson(writer, value_.store_id)
        writer.name("store_name")
        nullableStringAdapter.toJson(writer, value_.store_name)
        writer.name("transaction_amount")
        nullableStringAdapter.toJson(writer, value_.transaction_amount)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.user_id)
        writer.name("voucher_code")
        nullableStringAdapter.toJson(writer, value_.voucher_code)
        writer.name("voucher_id")
        nullableStringAdapter.toJson(writer, value_.voucher_id)
        writer.name("voucher_type")
        nullableStringAdapter.toJson(writer, value_.voucher_type)
        // Closes the object opened above; without it the writer is left with an unfinished object.
        writer.endObject()
    }
}
