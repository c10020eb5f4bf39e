/*
 * Converts between JSON objects and SettingsConfig with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and decodes its value with one of four
 * shared child adapters. It also clears one bit in one of two masks, so it knows which of the 33
 * properties were present. When every key appeared it calls the primary constructor directly;
 * otherwise it hands the masks to a reflected default-argument constructor that it caches after
 * the first lookup. toJson writes the same 33 keys in the same order as the name table.
 */
package com.fentenor.superstore.mvvm.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Child adapters are resolved from the given Moshi once, at construction, and reused for every
 * read and write.
 */
class SettingsConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SettingsConfig>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson and the mask bit positions depend on this order, and inserting a name shifts every
   * later branch. The key eddittext is matched as spelled here and fills the edittext constructor
   * parameter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "mpid", "partner_id",
      "db_identifier", "url", "fast_api_url", "b2c_url", "icon_url", "buttons", "modules",
      "labels", "pricing", "processing", "eddittext", "sales_agent", "instore", "instore_admin",
      "instore_delivery", "kabisig", "company_code", "with_img", "app_version", "status",
      "message", "refresh_dashboard_interval", "wallet_api", "wallet_sec", "hash", "app_key",
      "hash_iv", "hash_salt", "db_user", "db_pass")

  /**
   * Shared by all 20 string properties, although the name passed here is _id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "_id")

  /**
   * Shared by the 11 object-valued keys; values inside these maps go through Moshi's generic
   * handling, so nested objects become maps, arrays become lists and JSON numbers become Double.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "buttons")

  /**
   * with_img is the only non-nullable property, and fromJson rejects a JSON null for it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "with_img")

  /**
   * Uses the boxed Integer type so that a JSON null decodes to a null Int? instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "refresh_dashboard_interval")

  @Volatile
  private var constructorRef: Constructor<SettingsConfig>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SettingsConfig)"

  override fun fromJson(reader: JsonReader): SettingsConfig {
    // Starts as false so the reflected constructor receives a non-null value for its primitive
    // parameter when the key is absent; that value is ignored, because bit 20 stays set and the
    // default applies.
    var with_img: Boolean? = false
    reader.beginObject()
    // A cleared bit marks a field that was present; the rest take the constructor defaults.
    var mask0 = -1
    // The second mask holds only db_pass, the 33rd key at index 32, because one Int has room for
    // 32 flags; its bit 0 is the only bit ever cleared.
    var mask1 = -1
    // A null in these locals can mean either an absent key or an explicit JSON null; only the
    // masks tell the two apart.
    var _id: String? = null
    var mpid: String? = null
    var partner_id: String? = null
    var db_identifier: String? = null
    var url: String? = null
    var fast_api_url: String? = null
    var b2c_url: String? = null
    var icon_url: String? = null
    var buttons: Map<String, Any?>? = null
    var modules: Map<String, Any?>? = null
    var labels: Map<String, Any?>? = null
    var pricing: Map<String, Any?>? = null
    var processing: Map<String, Any?>? = null
    var eddittext: Map<String, Any?>? = null
    var sales_agent: Map<String, Any?>? = null
    var instore: Map<String, Any?>? = null
    var instore_admin: Map<String, Any?>? = null
    var instore_delivery: Map<String, Any?>? = null
    var kabisig: Map<String, Any?>? = null
    var company_code: String? = null
    var app_version: String? = null
    var status: String? = null
    var message: String? = null
    var refresh_dashboard_interval: Int? = null
    var wallet_api: String? = null
    var wallet_sec: String? = null
    var hash: String? = null
    var app_key: String? = null
    var hash_iv: String? = null
    var hash_salt: String? = null
    var db_user: String? = null
    var db_pass: String? = null
    // Keys may arrive in any order. A repeated key overwrites the earlier value and clears the
    // same bit again.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          mpid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          partner_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          db_identifier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          fast_api_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          b2c_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          icon_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          buttons = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          modules = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          labels = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          pricing = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          processing = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          eddittext = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          sales_agent = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          instore = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          instore_admin = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          instore_delivery = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          kabisig = nullableMapOfStringAnyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          company_code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          // A present but null with_img aborts the whole read with an error that names the key and
          // the reader's path.
          with_img = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("with_img",
              "with_img", reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          app_version = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          refresh_dashboard_interval = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          wallet_api = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          wallet_sec = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          hash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          app_key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          hash_iv = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          hash_salt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 30).inv()
        }
        31 -> {
          db_user = nullableStringAdapter.fromJson(reader)
          // 1 shl 31 is Int.MIN_VALUE, so this clears the sign bit; once all 32 of the first keys
          // are read, mask0 is exactly 0.
          mask0 = mask0 and (1 shl 31).inv()
        }
        32 -> {
          db_pass = nullableStringAdapter.fromJson(reader)
          // Index 32 does not fit in mask0, so it clears bit 0 of mask1.
          mask1 = mask1 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when all 33 keys were read. Example: with every key but db_pass, mask0 is 0 but
    // mask1 is still -1, so the reflected constructor is used.
    if (mask0 == 0 && mask1 == (1 shl 0).inv()) {
      // With every bit cleared no default is needed, so the primary constructor runs without
      // reflection. with_img!! holds here because key 20 was read and a null for it was rejected.
      return SettingsConfig(
          _id = _id,
          mpid = mpid,
          partner_id = partner_id,
          db_identifier = db_identifier,
          url = url,
          fast_api_url = fast_api_url,
          b2c_url = b2c_url,
          icon_url = icon_url,
          buttons = buttons,
          modules = modules,
          labels = labels,
          pricing = pricing,
          processing = processing,
          edittext = eddittext,
          sales_agent = sales_agent,
          instore = instore,
          instore_admin = instore_admin,
          instore_delivery = instore_delivery,
          kabisig = kabisig,
          company_code = company_code,
          with_img = with_img!!,
          app_version = app_version,
          status = status,
          message = message,
          refresh_dashboard_interval = refresh_dashboard_interval,
          wallet_api = wallet_api,
          wallet_sec = wallet_sec,
          hash = hash,
          app_key = app_key,
          hash_iv = hash_iv,
          hash_salt = hash_salt,
          db_user = db_user,
          db_pass = db_pass
      )
    }
    // The parameter list is the 33 property types, then the two mask Ints, then the
    // default-constructor marker, which matches the synthetic constructor Kotlin generates for
    // default arguments. This list has to match SettingsConfig's parameters exactly, or the lookup
    // fails.
    val localConstructor: Constructor<SettingsConfig> = this.constructorRef
        ?: SettingsConfig::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Map::class.java,
            Map::class.java, Map::class.java, Map::class.java, Map::class.java, Map::class.java,
            Map::class.java, Map::class.java, Map::class.java, Map::class.java, Map::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // Each set mask bit makes the constructor use that parameter's default instead of the
    // argument. Example: a body with only _id and url clears bits 0 and 4 of mask0, so those two
    // properties take the values read and the other 31 take their defaults. The trailing null
    // fills the marker slot.
    return localConstructor.newInstance(
        _id,
        mpid,
        partner_id,
        db_identifier,
        url,
        fast_api_url,
        b2c_url,
        icon_url,
        buttons,
        modules,
        labels,
        pricing,
        processing,
        eddittext,
        sales_agent,
        instore,
        instore_admin,
        instore_delivery,
        kabisig,
        company_code,
        with_img,
        app_version,
        status,
        message,
        refresh_dashboard_interval,
        wallet_api,
        wallet_sec,
        hash,
        app_key,
        hash_iv,
        hash_salt,
        db_user,
        db_pass,
        mask0,
        mask1,
        null
    )
  }

  /**
   * Writes every one of the 33 keys and passes null values to the nullable adapters. Whether a
   * null key then appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: SettingsConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value._id)
    writer.name("mpid")
    nullableStringAdapter.toJson(writer, value.mpid)
    writer.name("partner_id")
    nullableStringAdapter.toJson(writer, value.partner_id)
    writer.name("db_identifier")
    nullableStringAdapter.toJson(writer, value.db_identifier)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("fast_api_url")
    nullableStringAdapter.toJson(writer, value.fast_api_url)
    writer.name("b2c_url")
    nullableStringAdapter.toJson(writer, value.b2c_url)
    writer.name("icon_url")
    nullableStringAdapter.toJson(writer, value.icon_url)
    writer.name("buttons")
    nullableMapOfStringAnyAdapter.toJson(writer, value.buttons)
    writer.name("modules")
    nullableMapOfStringAnyAdapter.toJson(writer, value.modules)
    writer.name("labels")
    nullableMapOfStringAnyAdapter.toJson(writer, value.labels)
    writer.name("pricing")
    nullableMapOfStringAnyAdapter.toJson(writer, value.pricing)
    writer.name("processing")
    nullableMapOfStringAnyAdapter.toJson(writer, value.processing)
    // The edittext property is written under the key eddittext, which is the same key fromJson
    // reads, so the value round-trips.
    writer.name("eddittext")
    nullableMapOfStringAnyAdapter.toJson(writer, value.edittext)
    writer.name("sales_agent")
    nullableMapOfStringAnyAdapter.toJson(writer, value.sales_agent)
    writer.name("instore")
    nullableMapOfStringAnyAdapter.toJson(writer, value.instore)
    writer.name("instore_admin")
    nullableMapOfStringAnyAdapter.toJson(writer, value.instore_admin)
    writer.name("instore_delivery")
    nullableMapOfStringAnyAdapter.toJson(writer, value.instore_delivery)
    writer.name("kabisig")
    nullableMapOfStringAnyAdapter.toJson(writer, value.kabisig)
    writer.name("company_code")
    nullableStringAdapter.toJson(writer, value.company_code)
    writer.name("with_img")
    booleanAdapter.toJson(writer, value.with_img)
    writer.name("app_version")
    nullableStringAdapter.toJson(writer, value.app_version)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("refresh_dashboard_interval")
    nullableIntAdapter.toJson(writer, value.refresh_dashboard_interval)
    writer.name("wallet_api")
    nullableStringAdapter.toJson(writer, value.wallet_api)
    writer.name("wallet_sec")
    nullableStringAdapter.toJson(writer, value.wallet_sec)
    writer.name("hash")
    nullableStringAdapter.toJson(writer, value.hash)
    writer.name("app_key")
    nullableStringAdapter.toJson(writer, value.app_key)
    writer.name("hash_iv")
    nullableStringAdapter.toJson(writer, value.hash_iv)
    writer.name("hash_salt")
    nullableStringAdapter.toJson(writer, value.hash_salt)
    writer.name("db_user")
    nullableStringAdapter.toJson(writer, value.db_user)
    writer.name("db_pass")
    nullableStringAdapter.toJson(writer, value.db_pass)
    writer.endObject()
  }
}
