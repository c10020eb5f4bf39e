/*
 * Converts PayoutRequestPOST objects to and from JSON objects with twelve fixed keys, using Moshi.
 * Reading goes through the object key by key and hands each value to one of three delegate
 * adapters. A bitmask records which keys were seen, and the mask then picks either the plain
 * constructor or a reflected defaults constructor. Writing emits all twelve keys in the same fixed
 * order.
 */
package com.fentenor.superstore.mvvm.data.dto.pacredit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct
import java.lang.reflect.Constructor

class PayoutRequestPOSTJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayoutRequestPOST>() {
    /**
     * The order of names fixes the index that selectName returns in fromJson: index 0 is
     * created_at and index 11 is action_flag. Inserting or reordering a name means renumbering the
     * when branches and their mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at",
        "loan_payment_id", "user_id", "token", "db_identifier", "mobile", "status",
        "store_id", "store_name", "amount", "sales", "action_flag")

    /**
     * This one String adapter is shared by all ten string-valued keys, not only created_at.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "created_at")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "amount")

    /**
     * The adapter is built for the parameterized type List<SOWithProduct>, so Moshi's
     * SOWithProduct adapter decodes each element of the sales array.
     */
    private val nullableListOfSOWithProductAdapter: JsonAdapter<List<SOWithProduct>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SOWithProduct::class.java),
        emptySet(), "sales")

    @Volatile
    private var constructorRef: Constructor<PayoutRequestPOST>? = null

    override fun fromJson(reader: JsonReader): PayoutRequestPOST {
        var result: PayoutRequestPOST? = null
        // Starts with all bits set, and reading key i clears bit i. For example, "and -513" clears
        // bit 9 for amount, so a bit still set means that key was absent.
        var mask0 = -1
        reader.beginObject()
        var created_at: String? = null
        var loan_payment_id: String? = null
        var user_id: String? = null
        var token: String? = null
        var db_identifier: String? = null
        var mobile: String? = null
        var status: String? = null
        var store_id: String? = null
        var store_name: String? = null
        var amount: Double? = null
        var sales: List<SOWithProduct>? = null
        var action_flag: String? = null
        // A repeated key overwrites the earlier value. An explicit JSON null still clears its bit,
        // so null is passed instead of the declared default.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are discarded, name and value, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    created_at = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    loan_payment_id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    user_id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    token = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    db_identifier = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    mobile = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    store_id = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    store_name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    amount = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    sales = this.nullableListOfSOWithProductAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    action_flag = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
            }
        }

        reader.endObject()
        // -4096 is -1 with the low twelve bits cleared, which means every key was present, so the
        // primary constructor is called without reflection.
        if (mask0 == -4096) {
            result = PayoutRequestPOST(
                created_at, loan_payment_id, user_id, token, db_identifier,
                mobile, status, store_id, store_name, amount, sales, action_flag
            )
        } else {
            // Otherwise the Kotlin defaults constructor is used, which takes an extra Int mask and
            // a DefaultConstructorMarker. It applies each parameter's declared default wherever
            // its bit is still set. For example, JSON containing only amount gives mask -513, so
            // amount comes from the JSON and the other eleven parameters get their defaults.
            val localConstructor: Constructor<PayoutRequestPOST> = this.constructorRef
                ?: PayoutRequestPOST::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Double::class.javaObjectType,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the marker parameter.
            result = localConstructor.newInstance(
                created_at, loan_payment_id,
                user_id, token, db_identifier, mobile, status, store_id, store_name, amount, sales,
                action_flag, mask0, null
            )
        }
        return result!!
    }

    override fun toJson(writer: JsonWriter, value_: PayoutRequestPOST?) {
        // A null top-level value is rejected rather than written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null pair actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("created_at")
        this.nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("loan_payment_id")
        this.nullableStringAdapter.toJson(writer, value_.loan_payment_id)
        writer.name("user_id")
        this.nullableStringAdapter.toJson(writer, value_.user_id)
        writer.name("token")
        this.nullableStringAdapter.toJson(writer, value_.token)
        writer.name("db_identifier")
        this.nullableStringAdapter.toJson(writer, value_.db_identifier)
        writer.name("mobile")
        this.nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.name("store_id")
        this.nullableStringAdapter.toJson(writer, value_.store_id)
        writer.name("store_name")
        this.nullableStringAdapter.toJson(writer, value_.store_name)
        writer.name("amount")
        this.nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("sales")
        this.nullableListOfSOWithProductAdapter.toJson(writer, value_.sales)
        writer.name("action_flag")
        this.nullableStringAdapter.toJson(writer, value_.action_flag)
        writer.endObject()
    }

    override fun toString(): String {
        // Produces the fixed text GeneratedJsonAdapter(PayoutRequestPOST); 39 is only the
        // builder's initial capacity.
        val sb = java.lang.StringBuilder(39)
        sb.append("GeneratedJsonAdapter(")
        sb.append("PayoutRequestPOST")
        sb.append(')')
        val localStringBuilder: java.lang.StringBuilder = sb
        return localStringBuilder.toString()
    }
}
