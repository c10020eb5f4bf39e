/*
 * Converts KabisigPromo objects to and from JSON objects with snake_case keys through Moshi. The
 * constructor asks the given Moshi for one delegate adapter per value type, and both directions
 * route each property through the matching delegate. fromJson collects fields into locals and
 * tracks, in two bit masks, which of seven defaulted constructor parameters were seen. It then
 * builds the object either through the ordinary constructor or through a cached synthetic
 * constructor that fills in defaults. toJson writes all 52 properties in a fixed order, and the
 * key list, the when branches, both constructor calls and toJson must stay aligned by position.
 */
package com.fentenor.superstore.mvvm.data.dto.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fentenor.superstore.mvvm.data.dto.order.ProductDetails
import java.lang.reflect.Constructor

/**
 * The Moshi passed in is used only while the fields below are initialised, to look up delegates.
 * The only state that changes after construction is the cached constructor, so one instance can
 * serve repeated reads and writes.
 */
class KabisigPromoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KabisigPromo>() {
    @Volatile
    private var constructorRef: Constructor<KabisigPromo>? = null

    /**
     * Key table for selectName. A key's position here is the number its when branch in fromJson
     * matches; for example, "is_accepted" at position 22 maps to branch 22. Inserting or
     * reordering a key shifts every later index, so the branches must be renumbered with it. Keys
     * not listed are skipped on read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accepted_at",
        "active_dated_at",
        "availability",
        "available_voucher_count",
        "budget",
        "budget_allocation",
        "budget_type",
        "bulletin_id",
        "brand",
        "category",
        "claimed",
        "created_at",
        "customer_id",
        "deleted_at",
        "description",
        "discount_type",
        "distribution_id",
        "expiry_dated_at",
        "free_item",
        "img_url",
        "item_type",
        "items",
        "is_accepted",
        "is_coupon",
        "is_favorites",
        "is_offline",
        "is_quantity",
        "is_redeemed",
        "max_deals",
        "method",
        "principal",
        "principal_id",
        "promo_id",
        "promo_number",
        "promo_type",
        "promo_voucher_amount",
        "qualifier",
        "qualifier_seq",
        "qualifiers",
        "redemption",
        "remaining_deals",
        "status",
        "store_budget",
        "store_claimed",
        "total_promo_discount",
        "thumbnail_url",
        "title",
        "text",
        "updated_at",
        "user_id",
        "voucher_count",
        "with_consent",
    )

    /**
     * One shared instance reads and writes every nullable String property; the label "accepted_at"
     * names only the first property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accepted_at",
        )

    /**
     * Requests the boxed Double type so a JSON null can be held, and a JSON integer such as 5 is
     * read as 5.0. Shared by every numeric property except qualifier_seq.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "budget",
        )

    /**
     * Types.newParameterizedType builds the List<String> type at runtime, so Moshi can pick a list
     * adapter whose elements go through a String adapter. Used only for customer_id.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "customer_id",
        )

    /**
     * Same runtime list type, for free_item, whose elements are ProductDetails objects.
     */
    private val nullableListOfProductDetailsAdapter: JsonAdapter<List<ProductDetails>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductDetails::class.java,
            ),
            emptySet(),
            "free_item",
        )

    /**
     * Same runtime list type, for items, whose elements are ParticipatingItem objects.
     */
    private val nullableListOfParticipatingItemAdapter: JsonAdapter<List<ParticipatingItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ParticipatingItem::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * Primitive boolean delegate for the five non-null flags: is_accepted, is_offline,
     * is_quantity, is_redeemed and with_consent. A JSON null for any of them ends in an exception
     * instead of a stored value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "is_accepted",
        )

    /**
     * Boxed Boolean, so is_coupon and is_favorites may be absent or null and then stay null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "is_coupon",
        )

    /**
     * Boxed Int for qualifier_seq. A value that is not a whole number, such as 2.5, is rejected
     * instead of being truncated.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "qualifier_seq",
        )

    /**
     * List delegate for qualifiers, whose elements are Qualifiers objects.
     */
    private val nullableListOfQualifiersAdapter: JsonAdapter<List<Qualifiers>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Qualifiers::class.java,
            ),
            emptySet(),
            "qualifiers",
        )

    /**
     * The capacity 34 equals the result length: 21 characters for "GeneratedJsonAdapter(", 12 for
     * "KabisigPromo" and 1 for the closing parenthesis, so the builder never grows.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("KabisigPromo")
        append(')')
    }

    /**
     * Reads exactly one JSON object. A missing key leaves its local at the start value, and a key
     * seen twice keeps its last value. mask0 covers constructor parameters 0 to 31 and mask1
     * covers parameters 32 to 51, one bit each. A set bit means "use the default", and a branch
     * clears its bit only for the seven defaulted parameters. Input that is not an object makes
     * beginObject throw.
     */
    override fun fromJson(reader: JsonReader): KabisigPromo {
        var accepted_at: String? = null
        var active_dated_at: String? = null
        var availability: String? = null
        var available_voucher_count: String? = null
        var budget: Double? = null
        var budget_allocation: String? = null
        var budget_type: String? = null
        var bulletin_id: String? = null
        var brand: String? = null
        var category: String? = null
        var claimed: Double? = null
        var created_at: String? = null
        var customer_id: List<String>? = null
        var deleted_at: String? = null
        var description: String? = null
        var discount_type: String? = null
        var distribution_id: String? = null
        var expiry_dated_at: String? = null
        var free_item: List<ProductDetails>? = null
        var img_url: String? = null
        var item_type: String? = null
        var items: List<ParticipatingItem>? = null
        // Starts at false rather than null so that, when the key is absent, the value handed to
        // the primitive slot of the synthetic constructor can still be unboxed. The constructor
        // then ignores it because bit 22 of mask0 is still set. is_offline, is_quantity,
        // is_redeemed and with_consent follow the same rule.
        var is_accepted: Boolean? = false
        var is_coupon: Boolean? = null
        var is_favorites: Boolean? = null
        var is_offline: Boolean? = false
        var is_quantity: Boolean? = false
        var is_redeemed: Boolean? = false
        var max_deals: Double? = null
        var method: String? = null
        var principal: String? = null
        var principal_id: String? = null
        var promo_id: String? = null
        var promo_number: Double? = null
        var promo_type: String? = null
        var promo_voucher_amount: String? = null
        var qualifier: String? = null
        var qualifier_seq: Int? = null
        var qualifiers: List<Qualifiers>? = null
        var redemption: String? = null
        var remaining_deals: Double? = null
        var status: String? = null
        var store_budget: Double? = null
        var store_claimed: Double? = null
        var total_promo_discount: String? = null
        var thumbnail_url: String? = null
        var title: String? = null
        var text: String? = null
        var updated_at: String? = null
        var user_id: String? = null
        var voucher_count: Double? = null
        var with_consent: Boolean? = false
        // Both masks begin as -1, all 32 bits set, meaning every defaulted parameter is assumed
        // missing until its key is read.
        var mask0 = -1
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Dropping the name and then the whole value, including nested objects or
                    // arrays, lets unlisted keys pass without breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> accepted_at = nullableStringAdapter.fromJson(reader)
                1 -> active_dated_at = nullableStringAdapter.fromJson(reader)
                2 -> availability = nullableStringAdapter.fromJson(reader)
                3 -> available_voucher_count = nullableStringAdapter.fromJson(reader)
                4 -> budget = nullableDoubleAdapter.fromJson(reader)
                5 -> budget_allocation = nullableStringAdapter.fromJson(reader)
                6 -> budget_type = nullableStringAdapter.fromJson(reader)
                7 -> bulletin_id = nullableStringAdapter.fromJson(reader)
                8 -> brand = nullableStringAdapter.fromJson(reader)
                9 -> category = nullableStringAdapter.fromJson(reader)
                10 -> claimed = nullableDoubleAdapter.fromJson(reader)
                11 -> created_at = nullableStringAdapter.fromJson(reader)
                12 -> customer_id = nullableListOfStringAdapter.fromJson(reader)
                13 -> deleted_at = nullableStringAdapter.fromJson(reader)
                14 -> description = nullableStringAdapter.fromJson(reader)
                15 -> discount_type = nullableStringAdapter.fromJson(reader)
                16 -> distribution_id = nullableStringAdapter.fromJson(reader)
                17 -> expiry_dated_at = nullableStringAdapter.fromJson(reader)
                18 -> free_item = nullableListOfProductDetailsAdapter.fromJson(reader)
                19 -> img_url = nullableStringAdapter.fromJson(reader)
                20 -> {
                    item_type = nullableStringAdapter.fromJson(reader)
                    // Parameter 20 is defaulted, so clearing bit 20 (0xFFEFFFFF) records that
                    // item_type was present. This happens even when its value is JSON null, and in
                    // that case null is passed instead of the default.
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> items = nullableListOfParticipatingItemAdapter.fromJson(reader)
                22 -> {
                    // A null result becomes a JsonDataException naming the property and the
                    // reader's path, so once the key is seen the local is never null.
                    is_accepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_accepted",
                        "is_accepted",
                        reader,
                    )
                    // Clears bit 22, the position of is_accepted among the constructor parameters.
                    // The masks index constructor parameters, which here coincide with the option
                    // indices.
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> is_coupon = nullableBooleanAdapter.fromJson(reader)
                24 -> is_favorites = nullableBooleanAdapter.fromJson(reader)
                25 -> {
                    is_offline = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_offline",
                        "is_offline",
                        reader,
                    )
                    // is_offline is parameter 25, and 0xFDFFFFFF is all ones except bit 25.
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    is_quantity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_quantity",
                        "is_quantity",
                        reader,
                    )
                    // is_quantity is parameter 26: all ones except bit 26.
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    is_redeemed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is_redeemed",
                        "is_redeemed",
                        reader,
                    )
                    // is_redeemed is parameter 27: all ones except bit 27.
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }
                28 -> max_deals = nullableDoubleAdapter.fromJson(reader)
                29 -> method = nullableStringAdapter.fromJson(reader)
                30 -> principal = nullableStringAdapter.fromJson(reader)
                31 -> principal_id = nullableStringAdapter.fromJson(reader)
                32 -> promo_id = nullableStringAdapter.fromJson(reader)
                33 -> promo_number = nullableDoubleAdapter.fromJson(reader)
                34 -> promo_type = nullableStringAdapter.fromJson(reader)
                35 -> promo_voucher_amount = nullableStringAdapter.fromJson(reader)
                36 -> qualifier = nullableStringAdapter.fromJson(reader)
                37 -> {
                    qualifier_seq = nullableIntAdapter.fromJson(reader)
                    // qualifier_seq is parameter 37, which falls in mask1 as bit 37 − 32 = 5,
                    // hence 0xFFFFFFDF (all ones except 0x20).
                    mask1 = mask1 and 0xFFFFFFDF.toInt()
                }
                38 -> qualifiers = nullableListOfQualifiersAdapter.fromJson(reader)
                39 -> redemption = nullableStringAdapter.fromJson(reader)
                40 -> remaining_deals = nullableDoubleAdapter.fromJson(reader)
                41 -> status = nullableStringAdapter.fromJson(reader)
                42 -> store_budget = nullableDoubleAdapter.fromJson(reader)
                43 -> store_claimed = nullableDoubleAdapter.fromJson(reader)
                44 -> total_promo_discount = nullableStringAdapter.fromJson(reader)
                45 -> thumbnail_url = nullableStringAdapter.fromJson(reader)
                46 -> title = nullableStringAdapter.fromJson(reader)
                47 -> text = nullableStringAdapter.fromJson(reader)
                48 -> updated_at = nullableStringAdapter.fromJson(reader)
                49 -> user_id = nullableStringAdapter.fromJson(reader)
                50 -> voucher_count = nullableDoubleAdapter.fromJson(reader)
                51 -> {
                    // Same null rejection as the other non-null flags.
                    with_consent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "with_consent",
                        "with_consent",
                        reader,
                    )
                    // with_consent is parameter 51, which is bit 51 − 32 = 19 of mask1, hence
                    // 0xFFF7FFFF.
                    mask1 = mask1 and 0xFFF7FFFF.toInt()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for a caller that
        // reads further.
        reader.endObject()
        // Every defaulted parameter was read, so the primary constructor can be called directly
        return if (mask0 == 0xF1AFFFFF.toInt() && mask1 == 0xFFF7FFDF.toInt()) {
            // Reached only when 0xF1AFFFFF has bits 20, 22, 25, 26 and 27 cleared and 0xFFF7FFDF
            // has bits 5 and 19 cleared, so all seven defaulted keys were present. For example, a
            // payload lacking only "with_consent" leaves mask1 at 0xFFFFFFDF and falls to the
            // reflective branch. The !! operators below cannot fail here, because each flag's bit
            // is cleared only after a non-null read.
            KabisigPromo(
                accepted_at = accepted_at,
                active_dated_at = active_dated_at,
                availability = availability,
                available_voucher_count = available_voucher_count,
                budget = budget,
                budget_allocation = budget_allocation,
                budget_type = budget_type,
                bulletin_id = bulletin_id,
                brand = brand,
                category = category,
                claimed = claimed,
                created_at = created_at,
                customer_id = customer_id,
                deleted_at = deleted_at,
                description = description,
                discount_type = discount_type,
                distribution_id = distribution_id,
                expiry_dated_at = expiry_dated_at,
                free_item = free_item,
                img_url = img_url,
                item_type = item_type,
                items = items,
                is_accepted = is_accepted!!,
                is_coupon = is_coupon,
                is_favorites = is_favorites,
                is_offline = is_offline!!,
                is_quantity = is_quantity!!,
                is_redeemed = is_redeemed!!,
                max_deals = max_deals,
                method = method,
                principal = principal,
                principal_id = principal_id,
                promo_id = promo_id,
                promo_number = promo_number,
                promo_type = promo_type,
                promo_voucher_amount = promo_voucher_amount,
                qualifier = qualifier,
                qualifier_seq = qualifier_seq,
                qualifiers = qualifiers,
                redemption = redemption,
                remaining_deals = remaining_deals,
                status = status,
                store_budget = store_budget,
                store_claimed = store_claimed,
                total_promo_discount = total_promo_discount,
                thumbnail_url = thumbnail_url,
                title = title,
                text = text,
                updated_at = updated_at,
                user_id = user_id,
                voucher_count = voucher_count,
                with_consent = with_consent!!,
            )
        } else {
            // Reuses the cached constructor or, on first need, looks up the synthetic defaults
            // constructor. Its signature is the 52 property types in order, then two Int masks and
            // the marker class. Primitive versus boxed types must match the declared properties
            // exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<KabisigPromo> = this.constructorRef ?: KabisigPromo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                Double::class.javaObjectType,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Passes the values in parameter order, then the masks, then null for the marker slot.
            // For each set bit the constructor substitutes the declared default and ignores the
            // value given. For example, an absent qualifier_seq is passed as null yet replaced,
            // because bit 5 of mask1 is still set. An exception thrown inside the constructor
            // surfaces wrapped in InvocationTargetException.
            localConstructor.newInstance(
                accepted_at,
                active_dated_at,
                availability,
                available_voucher_count,
                budget,
                budget_allocation,
                budget_type,
                bulletin_id,
                brand,
                category,
                claimed,
                created_at,
                customer_id,
                deleted_at,
                description,
                discount_type,
                distribution_id,
                expiry_dated_at,
                free_item,
                img_url,
                item_type,
                items,
                is_accepted,
                is_coupon,
                is_favorites,
                is_offline,
                is_quantity,
                is_redeemed,
                max_deals,
                method,
                principal,
                principal_id,
                promo_id,
                promo_number,
                promo_type,
                promo_voucher_amount,
                qualifier,
                qualifier_seq,
                qualifiers,
                redemption,
                remaining_deals,
                status,
                store_budget,
                store_claimed,
                total_promo_discount,
                thumbnail_url,
                title,
                text,
                updated_at,
                user_id,
                voucher_count,
                with_consent,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes one object with all 52 keys in the same order as options. Nullable properties hand
     * null to their delegate, and the writer's serializeNulls setting decides whether that emits a
     * null or drops the key. With that setting off, a null item_type or qualifier_seq is omitted,
     * so reading the output back yields those parameters' defaults instead of null.
     */
    override fun toJson(writer: JsonWriter, value_: KabisigPromo?) {
        if (value_ == null) {
            // A null root is refused here; wrapping this adapter with nullSafe() makes a null root
            // write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accepted_at")
        nullableStringAdapter.toJson(writer, value_.accepted_at)
        writer.name("active_dated_at")
        nullableStringAdapter.toJson(writer, value_.active_dated_at)
        writer.name("availability")
        nullableStringAdapter.toJson(writer, value_.availability)
        writer.name("available_voucher_count")
        nullableStringAdapter.toJson(writer, value_.available_voucher_count)
        writer.name("budget")
        nullableDoubleAdapter.toJson(writer, value_.budget)
        writer.name("budget_allocation")
        nullableStringAdapter.toJson(writer, value_.budget_allocation)
        writer.name("budget_type")
        nullableStringAdapter.toJson(writer, value_.budget_type)
        writer.name("bulletin_id")
        nullableStringAdapter.toJson(writer, value_.bulletin_id)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("claimed")
        nullableDoubleAdapter.toJson(writer, value_.claimed)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("customer_id")
        nullableListOfStringAdapter.toJson(writer, value_.customer_id)
        writer.name("deleted_at")
        nullableStringAdapter.toJson(writer, value_.deleted_at)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("discount_type")
        nullableStringAdapter.toJson(writer, value_.discount_type)
        writer.name("distribution_id")
        nullableStringAdapter.toJson(writer, value_.distribution_id)
        writer.name("expiry_dated_at")
        nullableStringAdapter.toJson(writer, value_.expiry_dated_at)
        writer.name("free_item")
        nullableListOfProductDetailsAdapter.toJson(writer, value_.free_item)
        writer.name("img_url")
        nullableStringAdapter.toJson(writer, value_.img_url)
        writer.name("item_type")
        nullableStringAdapter.toJson(writer, value_.item_type)
        writer.name("items")
        nullableListOfParticipatingItemAdapter.toJson(writer, value_.items)
        writer.name("is_accepted")
        // The five non-null flags go through the primitive delegate, so each is always written as
        // true or false.
        booleanAdapter.toJson(writer, value_.is_accepted)
        writer.name("is_coupon")
        nullableBooleanAdapter.toJson(writer, value_.is_coupon)
        writer.name("is_favorites")
        nullableBooleanAdapter.toJson(writer, value_.is_favorites)
        writer.name("is_offline")
        booleanAdapter.toJson(writer, value_.is_offline)
        writer.name("is_quantity")
        booleanAdapter.toJson(writer, value_.is_quantity)
        writer.name("is_redeemed")
        booleanAdapter.toJson(writer, value_.is_redeemed)
        writer.name("max_deals")
        nullableDoubleAdapter.toJson(writer, value_.max_deals)
        writer.name("method")
        nullableStringAdapter.toJson(writer, value_.method)
        writer.name("principal")
        nullableStringAdapter.toJson(writer, value_.principal)
        writer.name("principal_id")
        nullableStringAdapter.toJson(writer, value_.principal_id)
        writer.name("promo_id")
        nullableStringAdapter.toJson(writer, value_.promo_id)
        writer.name("promo_number")
        nullableDoubleAdapter.toJson(writer, value_.promo_number)
        writer.name("promo_type")
        nullableStringAdapter.toJson(writer, value_.promo_type)
        writer.name("promo_voucher_amount")
        nullableStringAdapter.toJson(writer, value_.promo_voucher_amount)
        writer.name("qualifier")
        nullableStringAdapter.toJson(writer, value_.qualifier)
        writer.name("qualifier_seq")
        nullableIntAdapter.toJson(writer, value_.qualifier_seq)
        writer.name("qualifiers")
        nullableListOfQualifiersAdapter.toJson(writer, value_.qualifiers)
        writer.name("redemption")
        nullableStringAdapter.toJson(writer, value_.redemption)
        writer.name("remaining_deals")
        nullableDoubleAdapter.toJson(writer, value_.remaining_deals)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("store_budget")
        nullableDoubleAdapter.toJson(writer, value_.store_budget)
        writer.name("store_claimed")
        nullableDoubleAdapter.toJson(writer, value_.store_claimed)
        writer.name("total_promo_discount")
        nullableStringAdapter.toJson(writer, value_.total_promo_discount)
        writer.name("thumbnail_url")
        nullableStringAdapter.toJson(writer, value_.thumbnail_url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.user_id)
        writer.name("voucher_count")
        nullableDoubleAdapter.toJson(writer, value_.voucher_count)
        writer.name("with_consent")
        // with_consent is written last, matching its final position in options, before the closing
        // brace.
        booleanAdapter.toJson(writer, value_.with_consent)
        writer.endObject()
    }
}
