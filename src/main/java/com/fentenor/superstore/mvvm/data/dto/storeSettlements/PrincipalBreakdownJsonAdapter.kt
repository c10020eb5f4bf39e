/*
 * Converts a JSON object with keys data, status and total_items to a PrincipalBreakdown and back,
 * reading each known key into a nullable local and skipping unknown keys. Nested data goes through
 * the PrincipalData adapter taken from the same Moshi instance, and total_items goes through
 * Moshi's Int adapter. The object is built only after endObject, so a required key that never
 * appeared is reported at that point.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated-style Moshi adapter for PrincipalBreakdown. data and total_items have no default and
 * are non-null, so a missing or null one fails the read; status may be absent or null.
 */
class PrincipalBreakdownJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrincipalBreakdown>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "status", "total_items")

  private val principalDataAdapter: JsonAdapter<PrincipalData> =
      moshi.adapter(PrincipalData::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * A fractional or out-of-range number for total_items fails inside the reader instead of being
   * rounded. For example, 2.5 is rejected rather than read as 2.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total_items")

  override fun fromJson(reader: JsonReader): PrincipalBreakdown {
    var data: PrincipalData? = null
    var status: String? = null
    var total_items: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = principalDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
            "data", reader)
        // status takes a JSON null or an absent key as null, and neither is an error.
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> total_items = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_items",
            "total_items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both data and total_items are checked here, so an object with only status, for example
    // {"status":"ok"}, fails on data first.
    return PrincipalBreakdown(
        data = data ?: throw Util.missingProperty("data", "data", reader),
        status = status,
        total_items = total_items ?: throw Util.missingProperty("total_items", "total_items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrincipalBreakdown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    principalDataAdapter.toJson(writer, value_.data)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("total_items")
    intAdapter.toJson(writer, value_.total_items)
    writer.endObject()
  }

  /**
   * 40 = 21 characters of prefix through the opening parenthesis, 18 for PrincipalBreakdown and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PrincipalBreakdown").append(')') }
}
