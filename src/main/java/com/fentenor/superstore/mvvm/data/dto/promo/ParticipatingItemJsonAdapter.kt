/*
 * Turns ParticipatingItem to and from JSON objects through Moshi. fromJson matches each key
 * against options by position and passes its value to one of two delegate adapters, then builds
 * the item. toJson writes the same nine keys back in the same fixed order. The delegate adapters
 * are fetched once, in the constructor, and are reused on every call.
 */
package com.fentenor.superstore.mvvm.data.dto.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION")
class ParticipatingItemJsonAdapter(moshi: Moshi) : JsonAdapter<ParticipatingItem>() {
    /**
     * selectName returns a key's position in this list, so this order must stay in step with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("attributes",
        "brand", "category", "description", "id", "sku", "text", "qty", "quantity")

    private val nullableAttributesAdapter: JsonAdapter<Attributes?> =
        moshi.adapter<Attributes?>(Attributes::class.java, emptySet(), "attributes")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "brand")

    override fun toString(): String {
// @formatter:off
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("ParticipatingItem").append(')')
        }
// @formatter:on
    }

    override fun fromJson(reader: JsonReader): ParticipatingItem {
        reader.beginObject()
        // Each property starts as null, so a key that is missing from the input leaves that
        // property null instead of failing.
        var attributes: Attributes? = null
        var brand: String? = null
        var category: String? = null
        var description: String? = null
        var id: String? = null
        var sku: String? = null
        var text: String? = null
        var qty: String? = null
        var quantity: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1. Both its name and its value are consumed so that
                    // the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key repeats, the later value replaces the earlier one. qty and quantity are
                // kept as separate fields.
                0 -> attributes = nullableAttributesAdapter.fromJson(reader)
                1 -> brand = nullableStringAdapter.fromJson(reader)
                2 -> category = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> id = nullableStringAdapter.fromJson(reader)
                5 -> sku = nullableStringAdapter.fromJson(reader)
                6 -> text = nullableStringAdapter.fromJson(reader)
                7 -> qty = nullableStringAdapter.fromJson(reader)
                8 -> quantity = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ParticipatingItem(
            attributes = attributes,
            brand = brand,
            category = category,
            description = description,
            id = id,
            sku = sku,
            text = text,
            qty = qty,
            quantity = quantity
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParticipatingItem?) {
        // A null item is rejected here, not written as JSON null. Wrapping the adapter with
        // nullSafe handles nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written in the order of options, and its value goes to the delegate even
        // when it is null.
        writer.name("attributes")
        nullableAttributesAdapter.toJson(writer, value_.attributes)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("qty")
        nullableStringAdapter.toJson(writer, value_.qty)
        writer.name("quantity")
        nullableStringAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
