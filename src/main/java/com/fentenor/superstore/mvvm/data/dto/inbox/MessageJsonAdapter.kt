/*
 * Converts a JSON inbox message object into a Message and back, mapping seven snake_case keys onto
 * its properties and reading every value through one shared nullable String adapter. fromJson
 * walks the object once and records in a bit mask which keys it saw. If all seven were present it
 * calls the regular constructor; otherwise it calls a reflective defaults constructor, which it
 * looks up once and caches in constructorRef. toJson writes the same seven keys in a fixed order.
 */
package com.fentenor.superstore.mvvm.data.dto.inbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class can be used to convert JSON to POJO model class and vice versa
 */
class MessageJsonAdapter(moshi: Moshi) : JsonAdapter<Message>() {
    /**
     * Indices in this list are what selectName returns, so its order must match the when branches
     * below; the key "notif_date" fills the date property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body", "title",
            "inbox_id", "inbox_type", "inbox_category", "settlement_history_id",
            "notif_date")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "body")

    @Volatile
    private var constructorRef: Constructor<Message>? = null

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("Message").append(')') }

    override fun fromJson(reader: JsonReader): Message {
        // Starts with all bits set, and each key read clears its own bit, from body as 1 through
        // notif_date as 0x40, so a bit still set marks a property left to its default.
        var mask0 = -1
        reader.beginObject()
        var body: String? = null
        var title: String? = null
        var inboxId: String? = null
        var inboxType: String? = null
        var inboxCategory: String? = null
        var settlementHistoryId: String? = null
        var date: String? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values, so extra fields do
            // not make parsing fail.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so it overrides the property's
                    // default instead of falling back to it.
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    inboxId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    inboxType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    inboxCategory = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    settlementHistoryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven properties were present: call the constructor directly
        return if (mask0 == -128) {
            // -128 is -1 with its low seven bits cleared; if only body and title came in, mask0
            // would be -4 and the other branch would run.
            Message(
                    body = body,
                    title = title,
                    inboxId = inboxId,
                    inboxType = inboxType,
                    inboxCategory = inboxCategory,
                    settlementHistoryId = settlementHistoryId,
                    date = date
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor
            val localConstructor: Constructor<Message> = this.constructorRef
                    ?: Message::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The arguments are the seven values, then mask0 telling the constructor which
            // parameters to replace with defaults, then null in the marker slot.
            localConstructor.newInstance(body, title, inboxId, inboxType, inboxCategory, settlementHistoryId,
                    date, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written every time; whether null values appear in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("inbox_id")
        nullableStringAdapter.toJson(writer, value_.inboxId)
        writer.name("inbox_type")
        nullableStringAdapter.toJson(writer, value_.inboxType)
        writer.name("inbox_category")
        nullableStringAdapter.toJson(writer, value_.inboxCategory)
        writer.name("settlement_history_id")
        nullableStringAdapter.toJson(writer, value_.settlementHistoryId)
        writer.name("notif_date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
