/*
 * Converts PacoinsLoanHistory to and from JSON objects with Moshi. fromJson accepts keys in any
 * order and records which of the fourteen keys it saw in a bitmask. If every key was seen, it
 * calls the primary constructor; otherwise it calls the Kotlin defaults constructor, found by
 * reflection, so absent keys take their declared defaults. toJson writes every property under its
 * JSON key. The options list, the when branches and the mask bit numbers use one shared index per
 * key, so they must change together.
 */
package com.fentenor.superstore.mvvm.data.dto.pacredit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PacoinsLoanHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PacoinsLoanHistory>() {
  /**
   * selectName returns a key's position in this list, and that position is both the when branch
   * and the mask bit for the key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount",
      "created_at", "customer_id", "customer_name", "deleted_at", "document", "document_id",
      "loan_transaction_id", "remarks", "status", "store_id", "transction_type", "updated_at",
      "user_id")

  /**
   * The boxed Double type gives a nullable adapter, so a JSON null yields a null amount instead of
   * an error.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  /**
   * A single adapter serves all thirteen string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "created_at")

  @Volatile
  private var constructorRef: Constructor<PacoinsLoanHistory>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PacoinsLoanHistory").append(')') }

  override fun fromJson(reader: JsonReader): PacoinsLoanHistory? {
    reader.beginObject()
    var amount: Double? = null
    var created_at: String? = null
    var customer_id: String? = null
    var customer_name: String? = null
    var deleted_at: String? = null
    var document: String? = null
    var document_id: String? = null
    var loan_transaction_id: String? = null
    var remarks: String? = null
    var status: String? = null
    var store_id: String? = null
    var transction_type: String? = null
    var updated_at: String? = null
    var user_id: String? = null
    // Starting at -1 sets every bit, meaning "use the default". Each key that is read clears its
    // own bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          // An explicit "amount": null still clears bit 0, so amount stays null instead of taking
          // the declared default of 0.0.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          created_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          customer_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          customer_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          deleted_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          document = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          document_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          loan_transaction_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          remarks = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          store_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          transction_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          updated_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          user_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value are consumed, so nested objects or arrays
          // are skipped too.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All 14 fields were present, so no defaults are needed
    if (mask0 == 0xffffc000.toInt()) {
      return PacoinsLoanHistory(
          amount = amount,
          created_at = created_at,
          customer_id = customer_id,
          customer_name = customer_name,
          deleted_at = deleted_at,
          document = document,
          document_id = document_id,
          loan_transaction_id = loan_transaction_id,
          remarks = remarks,
          status = status,
          store_id = store_id,
          transaction_type = transction_type,
          updated_at = updated_at,
          user_id = user_id
      )
    }
    // Looks up the constructor by the fourteen property types plus an Int mask and the marker
    // type. For example, JSON holding only "status" leaves every bit except bit 9 set, so amount
    // becomes 0.0 and the other strings become null.
    val localConstructor: Constructor<PacoinsLoanHistory> = this.constructorRef ?:
        PacoinsLoanHistory::class.java.getDeclaredConstructor(Double::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 tells the constructor which arguments to replace with defaults. The final null fills
    // the marker parameter.
    return localConstructor.newInstance(
        amount,
        created_at,
        customer_id,
        customer_name,
        deleted_at,
        document,
        document_id,
        loan_transaction_id,
        remarks,
        status,
        store_id,
        transction_type,
        updated_at,
        user_id,
        mask0,
        null
    )
  }

  /**
   * Only a non-null object can be written. Callers that may hold null must use the nullSafe
   * wrapper, or this throws.
   */
  override fun toJson(writer: JsonWriter, value_: PacoinsLoanHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order. A null property is passed to its adapter as a
    // JSON null, and the writer's serializeNulls setting decides whether that key appears at all.
    writer.beginObject()
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("customer_id")
    nullableStringAdapter.toJson(writer, value_.customer_id)
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, value_.customer_name)
    writer.name("deleted_at")
    nullableStringAdapter.toJson(writer, value_.deleted_at)
    writer.name("document")
    nullableStringAdapter.toJson(writer, value_.document)
    writer.name("document_id")
    nullableStringAdapter.toJson(writer, value_.document_id)
    writer.name("loan_transaction_id")
    nullableStringAdapter.toJson(writer, value_.loan_transaction_id)
    writer.name("remarks")
    nullableStringAdapter.toJson(writer, value_.remarks)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("store_id")
    nullableStringAdapter.toJson(writer, value_.store_id)
    writer.name("transction_type")
    nullableStringAdapter.toJson(writer, value_.transaction_type)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updated_at)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.user_id)
    writer.endObject()
  }
}
