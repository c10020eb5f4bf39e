/*
 * Converts the inbox Data to and from a JSON object. The SettlementNotif key fills the message
 * property and the notif_date key fills notifDate. fromJson rejects a null or absent value for
 * either key with a JsonDataException that names both the property and the key.
 */
package com.fentenor.superstore.mvvm.data.dto.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated-style Moshi adapter for the inbox Data; both properties are required and non-null.
 */
class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("SettlementNotif", "notif_date")

  /**
   * The adapter type is non-null, and a null result is turned into an exception below instead of
   * being stored.
   */
  private val settlementNotifAdapter: JsonAdapter<SettlementNotif> =
      moshi.adapter(SettlementNotif::class.java, emptySet(), "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "notifDate")

  override fun fromJson(reader: JsonReader): Data {
    var message: SettlementNotif? = null
    var notifDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while the key is being read.
        0 -> message = settlementNotifAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "message", "SettlementNotif", reader)
        1 -> notifDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notifDate",
            "notif_date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"notif_date":"x"} reaches this point with message still null and throws
    // missingProperty for message, so callers never get a partly filled Data.
    return Data(
        message = message ?: throw Util.missingProperty("message", "SettlementNotif", reader),
        notifDate = notifDate ?: throw Util.missingProperty("notifDate", "notif_date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("SettlementNotif")
    settlementNotifAdapter.toJson(writer, value_.message)
    writer.name("notif_date")
    stringAdapter.toJson(writer, value_.notifDate)
    writer.endObject()
  }

  /**
   * Presized for the 26 characters of "GeneratedJsonAdapter(Data)".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }
}
