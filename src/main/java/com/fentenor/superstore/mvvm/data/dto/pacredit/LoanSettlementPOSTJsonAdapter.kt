/*
 * Reads and writes LoanSettlementPOST as a flat JSON object. fromJson matches each key by its
 * index in options, stores the value in a local, and clears that key's bit in a mask. It then
 * builds the object directly when all sixteen keys were seen. Otherwise it goes through the
 * defaults constructor, which it looks up by reflection once and caches. toJson writes all sixteen
 * keys in the same fixed order.
 */
package com.fentenor.superstore.mvvm.data.dto.pacredit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Both value adapters are obtained from the given Moshi instance once, when the adapter is
 * constructed, and are reused on every call.
 */
class LoanSettlementPOSTJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoanSettlementPOST>() {
    /**
     * The position of each name here is the index that selectName returns. It must match the when
     * branch and the mask bit that handle that field. Name 4 ("mobile") goes with branch 4 and bit
     * 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at",
            "user_id", "token", "db_identifier", "mobile", "status", "customer_id",
            "store_id", "customer_name", "owner_name", "store_name", "amount", "loan_id",
            "reference_number", "img_url", "action_flag")

    /**
     * This one adapter handles all fifteen String fields. A JSON null becomes a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "created_at")

    /**
     * Uses the boxed Double type so that a JSON null can be read into amount.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")

    @Volatile
    private var constructorRef: Constructor<LoanSettlementPOST>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("LoanSettlementPOST").append(')') }

    /**
     * Each local starts as null, whatever the field's default. Defaults are applied only through
     * the mask, after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): LoanSettlementPOST? {
        var created_at: String? = null
        var user_id: String? = null
        var token: String? = null
        var db_identifier: String? = null
        var mobile: String? = null
        var status: String? = null
        var customer_id: String? = null
        var store_id: String? = null
        var customer_name: String? = null
        var owner_name: String? = null
        var store_name: String? = null
        var amount: Double? = null
        var loan_id: String? = null
        var reference_number: String? = null
        var img_url: String? = null
        var action_flag: String? = null
        // Starts with all 32 bits set. Each field that is read clears its own bit among the low
        // 16, so a bit that is still set marks a field whose key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key whose value is JSON null still clears its bit. This case sets created_at
                // to null and records it as present.
                0 -> {
                    created_at = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    user_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    db_identifier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                // Because the bit is cleared even for an explicit null, {"mobile": null} yields
                // mobile = null, while a missing "mobile" key yields the default "1".
                4 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    customer_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    store_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    customer_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    owner_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    store_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    // A JSON number or null is accepted here. The same rule applies: a present key
                    // with null gives amount = null, not 0.0.
                    amount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    loan_id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    reference_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    img_url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    action_flag = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed, including any nested object or array, so the loop
                    // moves on to the next name instead of failing.
                    reader.skipValue()
                }
            }
        }
        // The loop runs until the reader reports no more names, and endObject then consumes the
        // closing brace.
        reader.endObject()
        // All sixteen keys present clears the low 16 bits and leaves 0xffff0000. If the input
        // lacks "mobile" and "amount", bits 0x10 and 0x800 stay set, the mask becomes 0xffff0810,
        // and the else branch runs so those two fields get their defaults.
        return if (mask0 == 0xffff0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            LoanSettlementPOST(
                    created_at = created_at,
                    user_id = user_id,
                    token = token,
                    db_identifier = db_identifier,
                    mobile = mobile,
                    status = status,
                    customer_id = customer_id,
                    store_id = store_id,
                    customer_name = customer_name,
                    owner_name = owner_name,
                    store_name = store_name,
                    amount = amount,
                    loan_id = loan_id,
                    reference_number = reference_number,
                    img_url = img_url,
                    action_flag = action_flag  ) } else {
            // Reflectively invoke the synthetic defaults constructor
                val localConstructorRef : Constructor<LoanSettlementPOST> =
                        this.constructorRef ?:  LoanSettlementPOST::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Double::class.javaObjectType, String::class.java, String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .apply { this@LoanSettlementPOSTJsonAdapter.constructorRef = this }

                // The mask tells the constructor which arguments to replace with property
                // defaults. For 0xffff0810, mobile becomes "1" and amount becomes 0.0, and the
                // nulls passed for them are ignored. The trailing null fills the marker parameter.
                localConstructorRef.newInstance(
                    created_at,
                    user_id,
                    token,
                    db_identifier,
                    mobile,
                    status,
                    customer_id,
                    store_id,
                    customer_name,
                    owner_name,
                    store_name,
                    amount,
                    loan_id,
                    reference_number,
                    img_url,
                    action_flag,
                    mask0,
                    null
                )
            }
    }

    /**
     * A null value is rejected with an exception rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LoanSettlementPOST?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written, including nulls. Whether a null key appears in the output
        // depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.user_id)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("db_identifier")
        nullableStringAdapter.toJson(writer, value_.db_identifier)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customer_id)
        writer.name("store_id")
        nullableStringAdapter.toJson(writer, value_.store_id)
        writer.name("customer_name")
        nullableStringAdapter.toJson(writer, value_.customer_name)
        writer.name("owner_name")
        nullableStringAdapter.toJson(writer, value_.owner_name)
        writer.name("store_name")
        nullableStringAdapter.toJson(writer, value_.store_name)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("loan_id")
        nullableStringAdapter.toJson(writer, value_.loan_id)
        writer.name("reference_number")
        nullableStringAdapter.toJson(writer, value_.reference_number)
        writer.name("img_url")
        nullableStringAdapter.toJson(writer, value_.img_url)
        writer.name("action_flag")
        nullableStringAdapter.toJson(writer, value_.action_flag)
        writer.endObject()
    }
}
