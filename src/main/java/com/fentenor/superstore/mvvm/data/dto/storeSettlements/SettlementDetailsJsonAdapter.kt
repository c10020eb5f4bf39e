/*
 * Reads and writes a SettlementDetails as a JSON object whose only known field is "data". Its
 * array value goes through a Moshi adapter for a list of Data, and any other field is skipped when
 * reading.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Generated-style Moshi adapter for SettlementDetails: data is required and non-null.
 */
class SettlementDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettlementDetails>() {
  /**
   * selectName returns 0 for "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Built once for each adapter with no qualifier annotations, and used for both reading and
   * writing.
   */
  private val listOfDataAdapter: JsonAdapter<List<Data>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): SettlementDetails {
    var data: List<Data>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once. If "data" appears twice, the later value replaces the
        // earlier one.
        0 -> data = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "data" field, such as {}, fails here rather than giving an empty list.
    return SettlementDetails(data = data ?: throw Util.missingProperty("data", "data", reader))
  }

  /**
   * Writes {"data":[...]}. A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SettlementDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SettlementDetails").append(')') }
}
