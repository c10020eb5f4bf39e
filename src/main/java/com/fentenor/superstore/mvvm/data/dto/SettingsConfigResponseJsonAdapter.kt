/*
 * Reads and writes the three-key response envelope. It delegates the return object to Moshi's
 * SettingsConfig adapter and passes the two strings to a single shared string adapter.
 */
package com.fentenor.superstore.mvvm.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingsConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SettingsConfigResponse>() {
  /**
   * This order sets the indexes 0 to 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("return", "status", "message")

  /**
   * Decoding of the nested return object is delegated to the adapter that Moshi provides for
   * SettingsConfig.
   */
  private val nullableSettingsConfigAdapter: JsonAdapter<SettingsConfig?> =
      moshi.adapter(SettingsConfig::class.java, emptySet(), "j_return")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(SettingsConfigResponse)"

  override fun fromJson(reader: JsonReader): SettingsConfigResponse {
    reader.beginObject()
    var j_return: SettingsConfig? = null
    var status: String? = null
    var message: String? = null
    // No presence masks are needed here: every property defaults to null, so a missing key and a
    // JSON null both give null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> j_return = nullableSettingsConfigAdapter.fromJson(reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsConfigResponse(
        j_return = j_return,
        status = status,
        message = message
    )
  }

  /**
   * Passes all three values, nulls included, to the child adapters, in the same key order that
   * fromJson reads them.
   */
  override fun toJson(writer: JsonWriter, value: SettingsConfigResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("return")
    nullableSettingsConfigAdapter.toJson(writer, value.j_return)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
