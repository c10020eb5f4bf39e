/*
 * Converts AuditLogsDetails to and from a JSON object with seven optional string keys. fromJson
 * reads keys in any order, skips unknown ones and records in a bitmask which properties appeared.
 * That mask decides whether to call the plain constructor or a cached reflective constructor that
 * applies the Kotlin defaults for absent keys. toJson writes all seven keys back in a fixed order
 * through one shared string adapter.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuditLogsDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<AuditLogsDetails>() {
  /**
   * The key order here fixes the indexes that selectName returns, and the when branches in
   * fromJson depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_number", "action",
      "created_at", "name", "remarks", "settlement_audit_id", "username")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "account_number")

  /**
   * Volatile makes a constructor cached by one thread visible to the others; if two threads race,
   * the lookup simply runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<AuditLogsDetails>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AuditLogsDetails").append(')')
  }

  override fun fromJson(reader: JsonReader): AuditLogsDetails {
    var accountNumber: String? = null
    var action: String? = null
    var createdAt: String? = null
    var name: String? = null
    var remarks: String? = null
    var settlementAuditId: String? = null
    var username: String? = null
    // Starts with all bits set, and each recognised key clears its own bit, so a bit that is still
    // set afterwards means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        accountNumber = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x1.inv()
      }
      1 -> {
        action = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x2.inv()
      }
      2 -> {
        createdAt = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x4.inv()
      }
      3 -> {
        name = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x8.inv()
      }
      4 -> {
        remarks = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x10.inv()
      }
      5 -> {
        settlementAuditId = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x20.inv()
      }
      6 -> {
        username = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x40.inv()
      }
      }
    }
    reader.endObject()
    // The low seven bits all clear means every key was present, even if its value was JSON null,
    // so no defaults are needed. For example, an object holding only action leaves mask0 as
    // 0xfffffffd and takes the else branch.
    if (mask0 == 0xffffff80.toInt()) {
      return AuditLogsDetails(accountNumber, action, createdAt, name, remarks, settlementAuditId,
          username)
    } else {
      // This constructor takes the seven strings plus the mask and a marker, and uses the default
      // for each bit still set. Absent keys therefore become empty strings, while keys present
      // with null stay null.
      val localConstructor = constructorRef ?:
          AuditLogsDetails::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
        }
      return localConstructor.newInstance(
          accountNumber,
          action,
          createdAt,
          name,
          remarks,
          settlementAuditId,
          username,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AuditLogsDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account_number")
    nullableStringAdapter.toJson(writer, value_.account_number)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("remarks")
    nullableStringAdapter.toJson(writer, value_.remarks)
    writer.name("settlement_audit_id")
    nullableStringAdapter.toJson(writer, value_.settlement_audit_id)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.endObject()
  }
}
