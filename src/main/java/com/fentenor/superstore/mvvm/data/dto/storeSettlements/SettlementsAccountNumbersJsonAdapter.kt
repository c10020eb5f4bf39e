/*
 * Converts SettlementsAccountNumbers to and from JSON with Moshi. fromJson matches each key
 * against a fixed list of names and reads its value through one shared string or boolean adapter.
 * It also records in a bit mask which of the nine fields it saw. If it saw every field, it calls
 * the plain constructor. Otherwise it calls the Kotlin default-arguments constructor, found by
 * reflection once and cached, so that absent fields get their declared defaults. toJson writes all
 * nine keys in the same fixed order.
 */
package com.fentenor.superstore.mvvm.data.dto.storeSettlements

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class SettlementsAccountNumbersJsonAdapter(moshi: Moshi) : JsonAdapter<SettlementsAccountNumbers>() {

    /**
     * The position of each name here is the index that selectName returns; index n picks the
     * matching branch below and the mask bit 1 shl n, so reordering this list without the branches
     * mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_number", "account_type", "is_primary", "is_validated", "store_account_id", "is_mobile", "remarks", "store_id", "type")
    
    @Volatile
    private var constructorRef: Constructor<SettlementsAccountNumbers>? = null
    private val nullableStringAdapter : JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "account_number")
    private val nullableBooleanAdapter : JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_primary")

    override fun fromJson(reader: JsonReader): SettlementsAccountNumbers {
        var account_numberValue: String? = null
        var account_typeValue: String? = null
        var is_primaryValue: Boolean? = null
        var is_validatedValue: Boolean? = null
        var store_account_idValue: String? = null
        var is_mobileValue: Boolean? = null
        var remarksValue: String? = null
        var store_idValue: String? = null
        var typeValue: String? = null
        // Starts with every bit set; a low bit that is still set at the end means that field was
        // not present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    account_numberValue = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // stays null instead of becoming the empty-string default.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    account_typeValue = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    is_primaryValue = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    is_validatedValue = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    store_account_idValue = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    is_mobileValue = this.nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    remarksValue = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    store_idValue = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    typeValue = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                -1 -> {
                    // Keys outside the list are skipped together with their whole value, so extra
                    // fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all nine low bits of -1 leaves -1 and not 0x1FF, which is -512, as happens for
        // an object that has every key.
        if (mask == -512) {
            return SettlementsAccountNumbers(account_numberValue, account_typeValue, is_primaryValue, is_validatedValue, store_account_idValue, is_mobileValue, remarksValue, store_idValue, typeValue)
        } else {
            // Some fields were absent: use the synthetic defaults constructor so their default values apply
            @Suppress("DEPRECATED_IDENTITY_EQUALS")
            val localConstructor: Constructor<SettlementsAccountNumbers> = this.constructorRef
                ?: SettlementsAccountNumbers::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Example: if only account_number and is_primary are present, mask is -1 and not 0x1
            // and not 0x4, which is -6. The seven other bits stay set, so account_type becomes ""
            // and is_validated becomes false. The trailing null fills the marker parameter.
            return localConstructor.newInstance(account_numberValue, account_typeValue, is_primaryValue, is_validatedValue, store_account_idValue, is_mobileValue, remarksValue, store_idValue, typeValue, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SettlementsAccountNumbers?) {
        if (value_ == null) {
            // Rejects a null object; a caller that needs to write null must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_number")
        // Null property values go to the writer as nulls, and the writer's serializeNulls setting
        // decides whether the key is kept.
        this.nullableStringAdapter.toJson(writer, value_.account_number)
        writer.name("account_type")
        this.nullableStringAdapter.toJson(writer, value_.account_type)
        writer.name("is_primary")
        this.nullableBooleanAdapter.toJson(writer, value_.is_primary)
        writer.name("is_validated")
        this.nullableBooleanAdapter.toJson(writer, value_.is_validated)
        writer.name("store_account_id")
        this.nullableStringAdapter.toJson(writer, value_.store_account_id)
        writer.name("is_mobile")
        this.nullableBooleanAdapter.toJson(writer, value_.is_mobile)
        writer.name("remarks")
        this.nullableStringAdapter.toJson(writer, value_.remarks)
        writer.name("store_id")
        this.nullableStringAdapter.toJson(writer, value_.store_id)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label naming the target class; 47 is only the builder's starting
        // capacity.
        return StringBuilder(47).run {
            append("GeneratedJsonAdapter(").append("SettlementsAccountNumbers").append(')')
            toString()
        }
    }
}
