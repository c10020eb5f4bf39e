/*
 * Converts BusinessAddressInfo to and from a JSON object with twelve snake_case string keys, using
 * Moshi. fromJson walks the object once. It matches each key against options by index, stores the
 * value in a local and clears that index's bit in mask0. At the end, the mask decides whether the
 * plain constructor can be called or the defaults constructor must be found reflectively; that
 * constructor is cached in constructorRef for later calls. toJson writes all twelve keys back in
 * the same order.
 */
package com.fentenor.superstore.mvvm.data.dto.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusinessAddressInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BusinessAddressInfo>() {
    /**
     * The index of each name here is its case number in fromJson and the bit it clears in mask0.
     * Inserting or reordering a name means shifting every later case, every mask constant and the
     * final all-read value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("province_name", "city_name",
            "barangay_name", "street_address", "store_no", "postal", "business_province",
            "business_city", "business_barangay", "business_street_address",
            "business_building_no", "business_postal")

    /**
     * One String? adapter serves all twelve fields; the name passed here is only the first key,
     * not a limit on where the adapter is used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "province_name")

    @Volatile
    private var constructorRef: Constructor<BusinessAddressInfo>? = null

    /**
     * The capacity 41 is the exact length of GeneratedJsonAdapter(BusinessAddressInfo).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BusinessAddressInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): BusinessAddressInfo {
        var province_name: String? = null
        var city_name: String? = null
        var barangay_name: String? = null
        var street_address: String? = null
        var store_no: String? = null
        var postal: String? = null
        var business_province: String? = null
        var business_city: String? = null
        var business_barangay: String? = null
        var business_street_address: String? = null
        var business_building_no: String? = null
        var business_postal: String? = null
        // All 32 bits start set; a bit still set at the end means that key never appeared and its
        // parameter should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed. A key
            // that appears twice keeps its last value, and its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    province_name = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0. A present key clears its bit even when its value is JSON null,
                    // so an explicit null is passed on instead of being replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    city_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    barangay_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    street_address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    store_no = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    postal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    business_province = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    business_city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    business_barangay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    business_street_address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    business_building_no = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    business_postal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name must be skipped before its value, because selectName leaves the
                    // reader on the name when it returns -1.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all twelve keys clears bits 0 through 11, leaving 0xfffff000. Example: if only
        // province_name and city_name arrive, mask0 is 0xfffffffc, this test fails and the
        // defaults constructor fills the other ten.
        if (mask0 == 0xfffff000.toInt()) {
            // Every parameter was read, invoke the constructor directly.
            return BusinessAddressInfo(
                    province_name = province_name,
                    city_name = city_name,
                    barangay_name = barangay_name,
                    street_address = street_address,
                    store_no = store_no,
                    postal = postal,
                    business_province = business_province,
                    business_city = business_city,
                    business_barangay = business_barangay,
                    business_street_address = business_street_address,
                    business_building_no = business_building_no,
                    business_postal = business_postal
            )
        }
        // Reflectively invoke the synthetic defaults constructor. The constructor takes all
        // parameters + 1 for the mask, and an additional one for the default values' marker,
        // which is passed as null.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = (this.constructorRef ?:
        BusinessAddressInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it })
        // Kotlin's defaults constructor takes the twelve values, then mask0, where each set bit
        // among the low twelve selects that parameter's default, then a null marker.
        return localConstructor.newInstance(
                province_name,
                city_name,
                barangay_name,
                street_address,
                store_no,
                postal,
                business_province,
                business_city,
                business_barangay,
                business_street_address,
                business_building_no,
                business_postal,
        mask0,
                null)
    }

    /**
     * A null object throws instead of being written as JSON null; wrapping the adapter with
     * nullSafe() handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: BusinessAddressInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order. Null field values are handed to the writer, and
        // its serializeNulls setting decides whether the pair is emitted.
        writer.beginObject()
        writer.name("province_name")
        nullableStringAdapter.toJson(writer, value_.province_name)
        writer.name("city_name")
        nullableStringAdapter.toJson(writer, value_.city_name)
        writer.name("barangay_name")
        nullableStringAdapter.toJson(writer, value_.barangay_name)
        writer.name("street_address")
        nullableStringAdapter.toJson(writer, value_.street_address)
        writer.name("store_no")
        nullableStringAdapter.toJson(writer, value_.store_no)
        writer.name("postal")
        nullableStringAdapter.toJson(writer, value_.postal)
        writer.name("business_province")
        nullableStringAdapter.toJson(writer, value_.business_province)
        writer.name("business_city")
        nullableStringAdapter.toJson(writer, value_.business_city)
        writer.name("business_barangay")
        nullableStringAdapter.toJson(writer, value_.business_barangay)
        writer.name("business_street_address")
        nullableStringAdapter.toJson(writer, value_.business_street_address)
        writer.name("business_building_no")
        nullableStringAdapter.toJson(writer, value_.business_building_no)
        writer.name("business_postal")
        nullableStringAdapter.toJson(writer, value_.business_postal)
        writer.endObject()
    }
}
