/*
 * Maps a JSON object with title, body and created_at to a SettlementNotif and back, storing
 * created_at in the date property. Each value is read into a nullable local, and the object is
 * built after endObject. A key whose value is null fails at once, and a key that never appears
 * fails at construction. One String adapter serves all three keys.
 */
package com.fentenor.superstore.mvvm.data.dto.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated-style Moshi adapter for SettlementNotif; all three properties are required and
 * non-null. The JSON key created_at is read into date.
 */
class SettlementNotifJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SettlementNotif>() {
  /**
   * selectName yields 0, 1 or 2 by position in this list, matching the when branches. The JSON
   * name here is created_at, not date.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body", "created_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): SettlementNotif {
    var title: String? = null
    var body: String? = null
    var date: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        // The error names both the property date and the key created_at, so the message points to
        // the field as it appears in the JSON.
        2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
            "created_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value pending. skipValue consumes it, including a whole
          // nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettlementNotif(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader),
        date = date ?: throw Util.missingProperty("date", "created_at", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SettlementNotif?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.date)
    writer.endObject()
  }

  /**
   * 37 = 21 for the prefix through the opening parenthesis, 15 for SettlementNotif and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SettlementNotif").append(')') }
}
