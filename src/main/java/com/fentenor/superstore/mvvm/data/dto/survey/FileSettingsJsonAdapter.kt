/*
 * Converts FileSettings to and from JSON, handing each value to a nullable Moshi adapter built
 * once in the constructor. fromJson records in a bit mask which keys appeared. If all three
 * appeared it calls the primary constructor. Otherwise it looks up Kotlin's synthetic defaults
 * constructor, caches it in constructorRef and passes the mask so that missing parameters take
 * their declared defaults. toJson writes all three keys in a fixed order.
 */
package com.fentenor.superstore.mvvm.data.dto.survey

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FileSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileSettings>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 is max_files, 1 is
     * mime_types, 2 is max_file_size, and -1 is any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max_files",
        "mime_types",
        "max_file_size")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "max_files")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "mime_types")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "max_file_size")

    /**
     * Filled on the first decode that lacks a key; two threads racing may each look it up, and the
     * last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<FileSettings>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FileSettings").append(')')
    }

    override fun fromJson(reader: JsonReader): FileSettings {
        reader.beginObject()
        var max_files: String? = null
        var mime_types: List<String>? = null
        var max_file_size: Int? = null
        // Starts with all bits set; each key seen clears its bit, so an explicit JSON null still
        // counts as present and replaces the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    max_files = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    mime_types = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    max_file_size = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared: -1 and ~1 and ~2 and ~4.
        if (mask0 == -8) {
            return FileSettings(
                max_files = max_files,
                mime_types = mime_types,
                max_file_size = max_file_size
            )
        } else {
            val localConstructor: Constructor<FileSettings> = this.constructorRef ?:
            FileSettings::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A set mask bit means use the default: with only max_files present, mask0 is -2, so
            // mime_types becomes an empty list and max_file_size becomes 0.
            return localConstructor.newInstance(
                max_files,
                mime_types,
                max_file_size,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: FileSettings?) {
        // A null FileSettings is refused here; only its field values may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("max_files")
        nullableStringAdapter.toJson(writer, value.max_files)
        writer.name("mime_types")
        nullableListOfStringAdapter.toJson(writer, value.mime_types)
        writer.name("max_file_size")
        nullableIntAdapter.toJson(writer, value.max_file_size)
        writer.endObject()
    }
}
