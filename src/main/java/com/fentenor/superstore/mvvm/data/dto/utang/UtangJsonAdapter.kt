/*
 * Converts between JSON objects and `Utang` values using Moshi's streaming reader and writer.
 * `fromJson` matches each key against a fixed options table, reads the value with one of three
 * shared delegate adapters, and holds it in a local until the object closes. It then either calls
 * the `Utang` constructor directly or, when `net_amount` never appeared, calls the Kotlin defaults
 * constructor, which it finds by reflection and caches in `constructorRef`. `toJson` writes all 23
 * keys back in the same order as the options table. Each required key must be present and non-null
 * or a Moshi exception is thrown, while `deleted_at` and `net_amount` may be absent.
 */
package com.fentenor.superstore.mvvm.data.dto.utang

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, the adapter keeps no state between calls, so one instance can
 * serve many `fromJson` and `toJson` calls. The delegate adapters are looked up once from the
 * given `Moshi` when the instance is built.
 */
class UtangJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Utang>() {
    /**
     * The position of each name here is what `selectName` returns, and the `when` branches in
     * `fromJson` depend on that order. For example, `"payment_amount"` is the eleventh entry, so
     * it maps to branch 10. Adding or reordering a name means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance",
        "billing_statement_id", "billing_statement_number", "created_at",
        "customer_id", "customer_name", "deducted_amount", "deleted_at",
        "loyalty_points", "net_amount", "payment_amount", "platform",
        "sales_entry_id", "sales_entry_number", "status", "store_id",
        "total_amount", "total_loan", "total_loyalty", "total_principal",
        "total_promo_discount", "total_voucher", "user_id")

    /**
     * Primitive double adapter shared by the ten required numeric fields: `balance`,
     * `deducted_amount`, `loyalty_points`, `payment_amount` and the six `total_` fields.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "balance")

    /**
     * One `String` adapter serves all twelve text fields, including `deleted_at`, which `fromJson`
     * treats as nullable.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "billing_statement_id")

    /**
     * Boxed `Double` adapter used only for `net_amount`, the single numeric field held as
     * `Double?`.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "net_amount")

    @Volatile
    private var constructorRef: Constructor<Utang>? = null

    /**
     * The capacity of 27 is exactly the length of the returned text (20 + 1 + 5 + 1 characters),
     * so the builder never has to grow.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Utang").append(')')
    }

    /**
     * Reads one JSON object into a `Utang`. Required fields are checked at two points. A value
     * that reads as null fails at once through `unexpectedNull`. A key that never appears fails
     * through `missingProperty` while the constructor arguments are built. If a key appears twice,
     * the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Utang {
        // Each local stays null until its key is read. For required fields, null at the end
        // therefore means the key was absent. For `deleted_at` and `net_amount`, null can also
        // mean the key held an explicit null.
        var balance: Double? = null
        var billing_statement_id: String? = null
        var billing_statement_number: String? = null
        var created_at: String? = null
        var customer_id: String? = null
        var customer_name: String? = null
        var deducted_amount: Double? = null
        var deleted_at: String? = null
        var loyalty_points: Double? = null
        var net_amount: Double? = null
        var payment_amount: Double? = null
        var platform: String? = null
        var sales_entry_id: String? = null
        var sales_entry_number: String? = null
        var status: String? = null
        var store_id: String? = null
        var total_amount: Double? = null
        var total_loan: Double? = null
        var total_loyalty: Double? = null
        var total_principal: Double? = null
        var total_promo_discount: Double? = null
        var total_voucher: Double? = null
        var user_id: String? = null
        // `beginObject` throws if the next token is not the start of an object, so arrays and bare
        // values are rejected before any field is read.
        reader.beginObject()
        // Bit i set means constructor parameter i should take its declared default. All 32 bits
        // start set. Only bit 9, which is `net_amount`'s position among the constructor
        // parameters, is ever cleared, and that happens once the key is read.
        var _mask0 = -1
        // Keys are handled in whatever order the JSON supplies them; the options index, not the
        // key's position in the input, decides which local receives the value.
        while (reader.hasNext()) {
            // `selectName` returns the matching index in `options`, or -1 for a name that is not
            // in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // balance
                    balance = doubleAdapter.fromJson(reader)
                    // Fails immediately on a null result instead of waiting for construction. The
                    // error names the property, the JSON key and the reader's current path. Every
                    // required field below uses this same read-then-check pattern.
                    if (balance == null) {
                        throw Util.unexpectedNull("balance", "balance", reader)
                    }
                }

                1 -> {
                    // billing_statement_id
                    billing_statement_id = stringAdapter.fromJson(reader)
                    if (billing_statement_id == null) {
                        throw Util.unexpectedNull("billing_statement_id", "billing_statement_id", reader)
                    }
                }

                2 -> {
                    // billing_statement_number
                    billing_statement_number = stringAdapter.fromJson(reader)
                    if (billing_statement_number == null) {
                        throw Util.unexpectedNull("billing_statement_number", "billing_statement_number", reader)
                    }
                }

                3 -> {
                    // created_at
                    created_at = stringAdapter.fromJson(reader)
                    if (created_at == null) {
                        throw Util.unexpectedNull("created_at", "created_at", reader)
                    }
                }

                4 -> {
                    // customer_id
                    customer_id = stringAdapter.fromJson(reader)
                    if (customer_id == null) {
                        throw Util.unexpectedNull("customer_id", "customer_id", reader)
                    }
                }

                5 -> {
                    // customer_name
                    customer_name = stringAdapter.fromJson(reader)
                    if (customer_name == null) {
                        throw Util.unexpectedNull("customer_name", "customer_name", reader)
                    }
                }

                6 -> {
                    // deducted_amount
                    deducted_amount = doubleAdapter.fromJson(reader)
                    if (deducted_amount == null) {
                        throw Util.unexpectedNull("deducted_amount", "deducted_amount", reader)
                    }
                }

                // No null check here, so a JSON null and a missing key both leave `deleted_at`
                // null. The constructor then receives null, since `deleted_at` has no mask bit
                // that would select a default.
                7 -> {
                    // deleted_at
                    deleted_at = stringAdapter.fromJson(reader)
                }

                8 -> {
                    // loyalty_points
                    loyalty_points = doubleAdapter.fromJson(reader)
                    if (loyalty_points == null) {
                        throw Util.unexpectedNull("loyalty_points", "loyalty_points", reader)
                    }
                }

                // Clearing bit 9 records that `net_amount` was present in the input even when its
                // value is null. A present null is therefore passed through as null instead of
                // being replaced by a default.
                9 -> {
                    // net_amount
                    net_amount = nullableDoubleAdapter.fromJson(reader)
                    // This field is declared nullable, but is it also @Nullable?
                    _mask0 = _mask0 and 0x200.inv()
                }

                10 -> {
                    // payment_amount
                    payment_amount = doubleAdapter.fromJson(reader)
                    if (payment_amount == null) {
                        throw Util.unexpectedNull("payment_amount", "payment_amount", reader)
                    }
                }

                11 -> {
                    // platform
                    platform = stringAdapter.fromJson(reader)
                    if (platform == null) {
                        throw Util.unexpectedNull("platform", "platform", reader)
                    }
                }

                12 -> {
                    // sales_entry_id
                    sales_entry_id = stringAdapter.fromJson(reader)
                    if (sales_entry_id == null) {
                        throw Util.unexpectedNull("sales_entry_id", "sales_entry_id", reader)
                    }
                }

                13 -> {
                    // sales_entry_number
                    sales_entry_number = stringAdapter.fromJson(reader)
                    if (sales_entry_number == null) {
                        throw Util.unexpectedNull("sales_entry_number", "sales_entry_number", reader)
                    }
                }

                14 -> {
                    // status
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                15 -> {
                    // store_id
                    store_id = stringAdapter.fromJson(reader)
                    if (store_id == null) {
                        throw Util.unexpectedNull("store_id", "store_id", reader)
                    }
                }

                16 -> {
                    // total_amount
                    total_amount = doubleAdapter.fromJson(reader)
                    if (total_amount == null) {
                        throw Util.unexpectedNull("total_amount", "total_amount", reader)
                    }
                }

                17 -> {
                    // total_loan
                    total_loan = doubleAdapter.fromJson(reader)
                    if (total_loan == null) {
                        throw Util.unexpectedNull("total_loan", "total_loan", reader)
                    }
                }

                18 -> {
                    // total_loyalty
                    total_loyalty = doubleAdapter.fromJson(reader)
                    if (total_loyalty == null) {
                        throw Util.unexpectedNull("total_loyalty", "total_loyalty", reader)
                    }
                }

                19 -> {
                    // total_principal
                    total_principal = doubleAdapter.fromJson(reader)
                    if (total_principal == null) {
                        throw Util.unexpectedNull("total_principal", "total_principal", reader)
                    }
                }

                20 -> {
                    // total_promo_discount
                    total_promo_discount = doubleAdapter.fromJson(reader)
                    if (total_promo_discount == null) {
                        throw Util.unexpectedNull("total_promo_discount", "total_promo_discount", reader)
                    }
                }

                21 -> {
                    // total_voucher
                    total_voucher = doubleAdapter.fromJson(reader)
                    if (total_voucher == null) {
                        throw Util.unexpectedNull("total_voucher", "total_voucher", reader)
                    }
                }

                22 -> {
                    // user_id
                    user_id = stringAdapter.fromJson(reader)
                    if (user_id == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After `skipName` consumes the unknown key, `skipValue` discards its whole
                    // value, nested objects and arrays included. This way extra keys never fail
                    // the parse.
                    reader.skipValue()
                }
            }
        }
        // `endObject` consumes the closing brace before construction, which leaves the reader
        // positioned just after this object for whatever reads next.
        reader.endObject()
        // `0xfffffdff` is -1 with only bit 9 (`0x200`) cleared. Input containing `"net_amount":
        // 5.0` yields exactly that mask and takes the direct constructor call. Input without the
        // key keeps the mask at -1 and takes the reflective branch, so `Utang`'s own default for
        // `net_amount` applies.
        if (_mask0 == 0xfffffdff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Utang(
                balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
                billing_statement_id = billing_statement_id ?: throw
                Util.missingProperty("billing_statement_id", "billing_statement_id", reader),
                billing_statement_number = billing_statement_number ?: throw
                Util.missingProperty("billing_statement_number", "billing_statement_number", reader),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                    reader),
                customer_id = customer_id ?: throw Util.missingProperty("customer_id", "customer_id",
                    reader),
                customer_name = customer_name ?: throw Util.missingProperty("customer_name",
                    "customer_name", reader),
                deducted_amount = deducted_amount ?: throw Util.missingProperty("deducted_amount",
                    "deducted_amount", reader),
                deleted_at = deleted_at,
                loyalty_points = loyalty_points ?: throw Util.missingProperty("loyalty_points",
                    "loyalty_points", reader),
                net_amount = net_amount,
                payment_amount = payment_amount ?: throw Util.missingProperty("payment_amount",
                    "payment_amount", reader),
                platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
                sales_entry_id = sales_entry_id ?: throw Util.missingProperty("sales_entry_id",
                    "sales_entry_id", reader),
                sales_entry_number = sales_entry_number ?: throw Util.missingProperty("sales_entry_number",
                    "sales_entry_number", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                store_id = store_id ?: throw Util.missingProperty("store_id", "store_id", reader),
                total_amount = total_amount ?: throw Util.missingProperty("total_amount",
                    "total_amount", reader),
                total_loan = total_loan ?: throw Util.missingProperty("total_loan", "total_loan",
                    reader),
                total_loyalty = total_loyalty ?: throw Util.missingProperty("total_loyalty",
                    "total_loyalty", reader),
                total_principal = total_principal ?: throw Util.missingProperty("total_principal",
                    "total_principal", reader),
                total_promo_discount = total_promo_discount ?: throw Util.missingProperty("total_promo_discount",
                    "total_promo_discount", reader),
                total_voucher = total_voucher ?: throw Util.missingProperty("total_voucher",
                    "total_voucher", reader),
                user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Utang> = this.constructorRef ?:
            Utang::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Double::class.javaPrimitiveType, String::class.java,
                Double::class.javaPrimitiveType, Double::class.javaObjectType,
                Double::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The looked-up parameter list mirrors the 23 properties in constructor order,
                // followed by the `Int` mask and the marker type that distinguishes the defaults
                // constructor from the normal one. Storing the result lets later parses without
                // `net_amount` skip `getDeclaredConstructor`.
                this.constructorRef = it
            }
            // Arguments must follow exactly the order of the types used in the lookup.
            // `net_amount` is passed as null, and the defaults constructor substitutes its default
            // because bit 9 of the mask is set. The trailing null fills the marker parameter.
            // Absent required fields still throw `missingProperty` before the call is made.
            return localConstructor.newInstance(
                balance ?: throw Util.missingProperty("balance", "balance", reader),
                billing_statement_id ?: throw Util.missingProperty("billing_statement_id",
                    "billing_statement_id", reader),
                billing_statement_number ?: throw Util.missingProperty("billing_statement_number",
                    "billing_statement_number", reader),
                created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                customer_id ?: throw Util.missingProperty("customer_id", "customer_id", reader),
                customer_name ?: throw Util.missingProperty("customer_name", "customer_name",
                    reader),
                deducted_amount ?: throw Util.missingProperty("deducted_amount", "deducted_amount",
                    reader),
                deleted_at,
                loyalty_points ?: throw Util.missingProperty("loyalty_points", "loyalty_points",
                    reader),
                net_amount, // optional
                payment_amount ?: throw Util.missingProperty("payment_amount", "payment_amount",
                    reader),
                platform ?: throw Util.missingProperty("platform", "platform", reader),
                sales_entry_id ?: throw Util.missingProperty("sales_entry_id", "sales_entry_id",
                    reader),
                sales_entry_number ?: throw Util.missingProperty("sales_entry_number",
                    "sales_entry_number", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                store_id ?: throw Util.missingProperty("store_id", "store_id", reader),
                total_amount ?: throw Util.missingProperty("total_amount", "total_amount", reader),
                total_loan ?: throw Util.missingProperty("total_loan", "total_loan", reader),
                total_loyalty ?: throw Util.missingProperty("total_loyalty", "total_loyalty",
                    reader),
                total_principal ?: throw Util.missingProperty("total_principal", "total_principal",
                    reader),
                total_promo_discount ?: throw Util.missingProperty("total_promo_discount",
                    "total_promo_discount", reader),
                total_voucher ?: throw Util.missingProperty("total_voucher", "total_voucher",
                    reader),
                user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
                _mask0,
                null
            )
        }
    }

    /**
     * Writes the 23 keys in the same order as `options`, each through the same delegate adapter
     * that `fromJson` uses for that key.
     */
    override fun toJson(writer: JsonWriter, value_: Utang?) {
        // A null `Utang` is rejected with an exception rather than being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each `name` call must be followed by exactly one value write before the next `name`
        // call, otherwise `JsonWriter` throws. Every pair below follows that rule.
        writer.beginObject()
        // Each key's text must match its `options` entry exactly, so that output read back by
        // `fromJson` reaches the same branch.
        writer.name("balance")
        doubleAdapter.toJson(writer, value_.balance)
        writer.name("billing_statement_id")
        stringAdapter.toJson(writer, value_.billing_statement_id)
        writer.name("billing_statement_number")
        stringAdapter.toJson(writer, value_.billing_statement_number)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.created_at)
        writer.name("customer_id")
        stringAdapter.toJson(writer, value_.customer_id)
        writer.name("customer_name")
        stringAdapter.toJson(writer, value_.customer_name)
        writer.name("deducted_amount")
        doubleAdapter.toJson(writer, value_.deducted_amount)
        writer.name("deleted_at")
        // `deleted_at` goes through the shared `String` adapter, the same one used for the
        // required text fields.
        stringAdapter.toJson(writer, value_.deleted_at)
        writer.name("loyalty_points")
        doubleAdapter.toJson(writer, value_.loyalty_points)
        writer.name("net_amount")
        // Uses the boxed adapter because `net_amount` is held as `Double?`, while the required
        // numeric fields use the primitive adapter.
        nullableDoubleAdapter.toJson(writer, value_.net_amount)
        writer.name("payment_amount")
        doubleAdapter.toJson(writer, value_.payment_amount)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("sales_entry_id")
        stringAdapter.toJson(writer, value_.sales_entry_id)
        writer.name("sales_entry_number")
        stringAdapter.toJson(writer, value_.sales_entry_number)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("store_id")
        stringAdapter.toJson(writer, value_.store_id)
        writer.name("total_amount")
        doubleAdapter.toJson(writer, value_.total_amount)
        writer.name("total_loan")
        doubleAdapter.toJson(writer, value_.total_loan)
        writer.name("total_loyalty")
        doubleAdapter.toJson(writer, value_.total_loyalty)
        writer.name("total_principal")
        doubleAdapter.toJson(writer, value_.total_principal)
        writer.name("total_promo_discount")
        doubleAdapter.toJson(writer, value_.total_promo_discount)
        writer.name("total_voucher")
        doubleAdapter.toJson(writer, value_.total_voucher)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.user_id)
        // Closes the object; the writer itself stays open, so the caller can keep writing or flush
        // it.
        writer.endObject()
    }
}
