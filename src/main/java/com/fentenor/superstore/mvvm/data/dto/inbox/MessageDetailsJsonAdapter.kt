/*
 * Turns a JSON object with keys data and actionFlag into a MessageDetails and back. fromJson
 * collects each known key into a local and skips unknown keys. It builds the object only after the
 * closing brace, so a null or missing data fails the read, while actionFlag may be absent or null.
 */
package com.fentenor.superstore.mvvm.data.dto.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated-style Moshi adapter for MessageDetails: data is required and non-null, actionFlag
 * defaults to null.
 */
class MessageDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageDetails>() {
  /**
   * selectName returns the position in this list: 0 for data and 1 for actionFlag. Reordering
   * these strings requires reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "actionFlag")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionFlag")

  override fun fromJson(reader: JsonReader): MessageDetails {
    var data: Data? = null
    var actionFlag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If data appears twice, the later value replaces the earlier one.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> actionFlag = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageDetails(
        data = data ?: throw Util.missingProperty("data", "data", reader),
        actionFlag = actionFlag
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("actionFlag")
    nullableStringAdapter.toJson(writer, value_.actionFlag)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the exact length built: 21 characters of the prefix through the opening
   * parenthesis, 14 for MessageDetails and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MessageDetails").append(')') }
}
