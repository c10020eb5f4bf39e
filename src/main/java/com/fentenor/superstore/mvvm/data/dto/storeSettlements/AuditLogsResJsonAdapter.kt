/*
 * Converts AuditLogsRes to and from JSON, handing the logs array to a Moshi list adapter for
 * AuditLogsDetails and total_items to a boxed Double adapter. fromJson tracks in a bitmask which
 * of the two keys appeared. It uses the plain constructor only when both keys were seen; otherwise
 * a cached reflective constructor fills the absent keys with their defaults.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuditLogsResJsonAdapter(moshi: Moshi) : JsonAdapter<AuditLogsRes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("logs", "total_items")

  /**
   * Requested with a parameterized List type, so each element is parsed by whatever adapter Moshi
   * supplies for AuditLogsDetails.
   */
  private val nullableListOfAuditLogsDetailsAdapter:
      JsonAdapter<List<AuditLogsDetails>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AuditLogsDetails::class.java), emptySet(), "logs")

  /**
   * The boxed Double type lets a JSON null come back as a null total instead of failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "total_items")

  @Volatile
  private var constructorRef: Constructor<AuditLogsRes>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuditLogsRes").append(')')
  }

  override fun fromJson(reader: JsonReader): AuditLogsRes {
    var logs: List<AuditLogsDetails>? = null
    var total_items: Double? = null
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
        logs = nullableListOfAuditLogsDetailsAdapter.fromJson(reader)
        mask0 = mask0 and 0x1.inv()
      }
      1 -> {
        total_items = nullableDoubleAdapter.fromJson(reader)
        mask0 = mask0 and 0x2.inv()
      }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were seen. A response holding
    // only logs leaves 0xfffffffe, so total_items falls back to its default of 0.0 through the
    // reflective constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      return AuditLogsRes(logs, total_items)
    } else {
      val localConstructor = constructorRef ?:
          AuditLogsRes::class.java.getDeclaredConstructor(List::class.java, Double::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
        }
      return localConstructor.newInstance(
          logs,
          total_items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AuditLogsRes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logs")
    nullableListOfAuditLogsDetailsAdapter.toJson(writer, value_.logs)
    writer.name("total_items")
    nullableDoubleAdapter.toJson(writer, value_.total_items)
    writer.endObject()
  }
}
