/*
 * Converts between JSON objects and Assets instances with Moshi, mapping 28 string-valued keys
 * one-to-one onto same-named Assets properties. fromJson walks the object once. It matches each
 * key by its position in options, stores the value in a local and clears that key's bit in a mask.
 * After the object closes, the mask chooses between the plain constructor and a reflective one
 * that applies Assets' own defaults for absent keys. toJson writes every key in a fixed order
 * through the same shared string adapter. The only state kept between calls is the lazily cached
 * reflective constructor.
 */
package com.fentenor.superstore.mvvm.data.dto.assetManagement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```kotlin
 * // A JsonAdapter for JsonReader and JsonWriter used for encoding and decoding Kotlin
 * // objects using Moshi.
 * ```
 */
public class AssetsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Assets>() {
  /**
   * Position in this list is the contract for fromJson: selectName returns the index, which picks
   * both the local variable and the mask bit (index n clears bit 1 shl n). Inserting or reordering
   * a name therefore requires shifting both the when branches and the bit constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "asset_id",
      "asset_report_id", "asset_report_status", "asset_status", "asset_type",
      "assigned_dated_at", "barcode", "brand", "code", "created_at", "customer_name", "dated_at",
      "distributor", "head_office_remarks", "img_url_barcode_serial", "img_url_asset", "isr_code",
      "isr_name", "latitude", "longitude", "remarks", "serial_number", "size", "status",
      "store_isr_code", "store_name", "url_contract")

  /**
   * Every field is String?, so one adapter serves all 28 keys for both reading and writing; it
   * reads a JSON null as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "address")

  @Volatile
  private var constructorRef: Constructor<Assets>? = null

  /**
   * The capacity 28 equals the result's length: 21 characters of "GeneratedJsonAdapter(", 6 of
   * "Assets" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Assets").append(')') }

  /**
   * Reads one JSON object. Keys may arrive in any order, and a repeated key overwrites the earlier
   * value. A key missing from the input leaves its local null and its mask bit set.
   */
  override fun fromJson(reader: JsonReader): Assets {
    var address: String? = null
    var asset_id: String? = null
    var asset_report_id: String? = null
    var asset_report_status: String? = null
    var asset_status: String? = null
    var asset_type: String? = null
    var assigned_dated_at: String? = null
    var barcode: String? = null
    var brand: String? = null
    var code: String? = null
    var created_at: String? = null
    var customer_name: String? = null
    var dated_at: String? = null
    var distributor: String? = null
    var head_office_remarks: String? = null
    var img_url_barcode_serial: String? = null
    var img_url_asset: String? = null
    var isr_code: String? = null
    var isr_name: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var remarks: String? = null
    var serial_number: String? = null
    var size: String? = null
    var status: String? = null
    var store_isr_code: String? = null
    var store_name: String? = null
    var url_contract: String? = null
    // Starts with all 32 bits set, meaning every parameter takes its default; each key read clears
    // its own bit. A key present with a JSON null still clears the bit, so an explicit null
    // overrides whatever default Assets declares.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for names not in options, which the last branch handles.
      when (reader.selectName(options)) {
        0 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          asset_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          asset_report_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          asset_report_status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          asset_status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          asset_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          assigned_dated_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          barcode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          brand = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          created_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          customer_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          dated_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          distributor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          head_office_remarks = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          img_url_barcode_serial = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          img_url_asset = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          isr_code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          isr_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          latitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          longitude = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          remarks = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          serial_number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          size = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          store_isr_code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          store_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          url_contract = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the value of an unknown key, including a nested object or array, so extra fields
          // in the input do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bits 0 to 27 belong to the 28 keys and bits 28 to 31 are never touched. When every key was
    // seen, the mask is -1 with its low 28 bits cleared, which is 0xF0000000. Any other value
    // means at least one key was absent and its default must be applied.
    if (mask0 == 0xf0000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Assets(
          address = address,
          asset_id = asset_id,
          asset_report_id = asset_report_id,
          asset_report_status = asset_report_status,
          asset_status = asset_status,
          asset_type = asset_type,
          assigned_dated_at = assigned_dated_at,
          barcode = barcode,
          brand = brand,
          code = code,
          created_at = created_at,
          customer_name = customer_name,
          dated_at = dated_at,
          distributor = distributor,
          head_office_remarks = head_office_remarks,
          img_url_barcode_serial = img_url_barcode_serial,
          img_url_asset = img_url_asset,
          isr_code = isr_code,
          isr_name = isr_name,
          latitude = latitude,
          longitude = longitude,
          remarks = remarks,
          serial_number = serial_number,
          size = size,
          status = status,
          store_isr_code = store_isr_code,
          store_name = store_name,
          url_contract = url_contract
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Assets> = this.constructorRef ?:
          (Assets::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
              // Caches the lookup so later calls with missing keys skip the reflective search.
              this.constructorRef = it }
      // Passes the 28 values in declaration order, then mask0, whose set bits tell Kotlin's
      // default-argument constructor which parameters to replace with defaults, then null for the
      // marker parameter. An exception thrown inside the Assets constructor surfaces wrapped in
      // InvocationTargetException.
      return localConstructor.newInstance(address, asset_id, asset_report_id, asset_report_status,
          asset_status, asset_type, assigned_dated_at, barcode, brand, code, created_at,
          customer_name, dated_at, distributor, head_office_remarks, img_url_barcode_serial,
          img_url_asset, isr_code, isr_name, latitude, longitude, remarks, serial_number, size,
          status, store_isr_code, store_name, url_contract, mask0, null)
    }
  }

  /**
   * Writes the object with all 28 keys in the same order as options. A null Assets is rejected
   * rather than written as JSON null, so callers needing nullable output must wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, `value_`: Assets?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    // Null property values go through the string adapter as JSON null; whether the key then
    // appears in the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, `value_`.address)
    writer.name("asset_id")
    nullableStringAdapter.toJson(writer, `value_`.asset_id)
    writer.name("asset_report_id")
    nullableStringAdapter.toJson(writer, `value_`.asset_report_id)
    writer.name("asset_report_status")
    nullableStringAdapter.toJson(writer, `value_`.asset_report_status)
    writer.name("asset_status")
    nullableStringAdapter.toJson(writer, `value_`.asset_status)
    writer.name("asset_type")
    nullableStringAdapter.toJson(writer, `value_`.asset_type)
    writer.name("assigned_dated_at")
    nullableStringAdapter.toJson(writer, `value_`.assigned_dated_at)
    writer.name("barcode")
    nullableStringAdapter.toJson(writer, `value_`.barcode)
    writer.name("brand")
    nullableStringAdapter.toJson(writer, `value_`.brand)
    writer.name("code")
    nullableStringAdapter.toJson(writer, `value_`.code)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, `value_`.created_at)
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, `value_`.customer_name)
    writer.name("dated_at")
    nullableStringAdapter.toJson(writer, `value_`.dated_at)
    writer.name("distributor")
    nullableStringAdapter.toJson(writer, `value_`.distributor)
    writer.name("head_office_remarks")
    nullableStringAdapter.toJson(writer, `value_`.head_office_remarks)
    writer.name("img_url_barcode_serial")
    nullableStringAdapter.toJson(writer, `value_`.img_url_barcode_serial)
    writer.name("img_url_asset")
    nullableStringAdapter.toJson(writer, `value_`.img_url_asset)
    writer.name("isr_code")
    nullableStringAdapter.toJson(writer, `value_`.isr_code)
    writer.name("isr_name")
    nullableStringAdapter.toJson(writer, `value_`.isr_name)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, `value_`.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, `value_`.longitude)
    writer.name("remarks")
    nullableStringAdapter.toJson(writer, `value_`.remarks)
    writer.name("serial_number")
    nullableStringAdapter.toJson(writer, `value_`.serial_number)
    writer.name("size")
    nullableStringAdapter.toJson(writer, `value_`.size)
    writer.name("status")
    nullableStringAdapter.toJson(writer, `value_`.status)
    writer.name("store_isr_code")
    nullableStringAdapter.toJson(writer, `value_`.store_isr_code)
    writer.name("store_name")
    nullableStringAdapter.toJson(writer, `value_`.store_name)
    writer.name("url_contract")
    nullableStringAdapter.toJson(writer, `value_`.url_contract)
    writer.endObject()
  }
}
