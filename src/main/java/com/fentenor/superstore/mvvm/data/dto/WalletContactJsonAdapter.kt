/*
 * Reads and writes WalletContact as a JSON object with the keys email and phone. Both keys go
 * through one shared nullable string adapter.
 */
package com.fentenor.superstore.mvvm.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated-style Moshi adapter for WalletContact. An absent key keeps the "" default; an explicit
 * JSON null gives null.
 */
class WalletContactJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WalletContact>() {
  /**
   * A name's index here is its case number in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "phone")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  override fun fromJson(reader: JsonReader): WalletContact {
    // Example: {"phone":null,"x":1} gives email "" because the key is absent, phone null, and x is
    // skipped.
    var email: String? = ""
    var phone: String? = ""
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> phone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WalletContact(email = email, phone = phone)
  }

  override fun toJson(writer: JsonWriter, value_: WalletContact?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written. A key whose value is null is left out unless the writer serializes
    // nulls.
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WalletContact").append(')') }
}
