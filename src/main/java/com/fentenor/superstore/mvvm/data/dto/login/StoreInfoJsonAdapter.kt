/*
 * Converts StoreInfo objects to and from JSON objects with 67 keys for the Moshi library, one key
 * per StoreInfo property. Reading matches each key against a fixed name table and fills one local
 * per property. Three int bitmasks record which keys were seen. Keys that must not be null are
 * checked as they are read. When every key was present, the object is built with its ordinary
 * constructor. Otherwise a cached reflective constructor is called with the bitmasks, so the
 * properties that were not read keep their Kotlin default values. Writing emits every property
 * under the same key names, in the same order as the name table.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo
import java.lang.reflect.Constructor

/**
 * The adapter takes a Moshi instance only in its constructor, where it builds one delegate adapter
 * per value type. Every property of that type then shares that one delegate.
 */
@Suppress("RedundantNullableReturnType", "NullableBooleanElvis", "unused", "DEPRECATION")
internal class StoreInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StoreInfo>() {

  /**
   * selectName returns a key's position in this list, or -1 for an unknown key. The numbered
   * branches in fromJson and the bit each one clears follow this exact order. Inserting, removing
   * or reordering a name here without changing those branches sends values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number",
      "warehouse_db_name", "store_id", "created_at", "sales_agent_id", "store_name",
      "warehouse", "address", "owner", "document_db_name", "subsidiary", "area", "principal",
      "region", "province", "barangay", "municipality", "street", "building_number", "store_type",
      "distributor", "app_version", "le_code", "distributor_code", "site", "site_code",
      "merchant_id", "signature_id", "loyalty_points", "is_loyalty", "target_customer",
      "target_ecov", "is_target_achievement", "voucher_amount", "city", "email", "longitude",
      "latitude", "access_rights", "approved", "firstname", "middlename", "lastname", "owner_name",
      "customer_name", "contact_number", "kabisig_store_address", "kabisig_store_id",
      "customer_id", "price_type", "users", "status", "code", "registration_code",
      "superstore_code", "s_id", "db_identifier", "user_id", "mobile", "isr_code", "market",
      "channel", "landmark", "nao_code", "actionFlag", "search", "search_attrs")

  /**
   * This one instance decodes every optional String property. A JSON null gives a null result here
   * instead of an error. The name given is only the first property that uses the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phone_number")

  /**
   * This is used for the String properties that must not be null. It can still return null for a
   * JSON null, so each caller checks the result and throws Util.unexpectedNull with the property
   * and JSON names.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "store_id")

  /**
   * The adapter is built for the primitive boolean type, so its values match the primitive
   * parameters that the reflective constructor is looked up with.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "is_loyalty")

  /**
   * This one instance serves target_customer, target_ecov and voucher_amount, all of which are
   * non-null doubles in StoreInfo.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "target_customer")

  /**
   * access_rights has no fixed shape, so its value is decoded with Moshi's generic adapter for
   * Any. Any JSON object, array, string, number, boolean or null is accepted as is.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "access_rights")

  /**
   * The full type List<UserInfo> is built with Types.newParameterizedType, so each element is
   * decoded as UserInfo and not as a raw map. The reflective constructor lookup below uses plain
   * List::class.java, because generic types are erased at runtime.
   */
  private val nullableListOfUserInfoAdapter: JsonAdapter<List<UserInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserInfo::class.java),
      emptySet(), "users")

  @Volatile
  private var constructorRef: Constructor<StoreInfo>? = null

  /**
   * The capacity 31 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 9 for "StoreInfo" and 1 for ")".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StoreInfo").append(')') }

  /**
   * Reads one JSON object into a StoreInfo. If a required key holds null, the method throws before
   * any object is built. An object with no keys at all still reaches construction, with every
   * property left to its default. When a key repeats, the later value replaces the earlier one,
   * and its bit is simply cleared again.
   */
  override fun fromJson(reader: JsonReader): StoreInfo? {
    // Each local stays null until its key is read. A null here does not mean "absent": whether the
    // key was seen is tracked only by the mask bits.
    var phone_number: String? = null
    var warehouse_db_name: String? = null
    var store_id: String? = null
    var created_at: String? = null
    var sales_agent_id: String? = null
    var store_name: String? = null
    var warehouse: String? = null
    var address: String? = null
    var owner: String? = null
    var document_db_name: String? = null
    var subsidiary: String? = null
    var area: String? = null
    var principal: String? = null
    var region: String? = null
    var province: String? = null
    var barangay: String? = null
    var municipality: String? = null
    var street: String? = null
    var building_number: String? = null
    var store_type: String? = null
    var distributor: String? = null
    var app_version: String? = null
    var le_code: String? = null
    var distributor_code: String? = null
    var site: String? = null
    var site_code: String? = null
    var merchant_id: String? = null
    var signature_id: String? = null
    var loyalty_points: String? = null
    // The four primitive-backed locals start at false or 0.0 and not null. The reflective
    // constructor unboxes them into primitive parameters, and a null would fail there. When the
    // key is absent, the constructor ignores this placeholder and uses StoreInfo's default.
    var is_loyalty: Boolean? = false
    var target_customer: Double? = 0.0
    var target_ecov: Double? = 0.0
    var is_target_achievement: Boolean? = false
    var voucher_amount: Double? = 0.0
    var city: String? = null
    var email: String? = null
    var longitude: String? = null
    var latitude: String? = null
    var access_rights: Any? = null
    var approved: Boolean? = false
    var firstname: String? = null
    var middlename: String? = null
    var lastname: String? = null
    var owner_name: String? = null
    var customer_name: String? = null
    var contact_number: String? = null
    var kabisig_store_address: String? = null
    var kabisig_store_id: String? = null
    var customer_id: String? = null
    var price_type: String? = null
    var users: List<UserInfo>? = null
    var status: String? = null
    var code: String? = null
    var registration_code: String? = null
    var superstore_code: String? = null
    var s_id: String? = null
    var db_identifier: String? = null
    var user_id: String? = null
    var mobile: String? = null
    var isr_code: String? = null
    var market: String? = null
    var channel: String? = null
    var landmark: String? = null
    var nao_code: String? = null
    var actionFlag: String? = null
    var search: String? = null
    var search_attrs: String? = null
    // Every bit starts set, meaning "not read". Property index i clears bit i of mask0 for indexes
    // 0–31, bit i−32 of mask1 for 32–63, and bit i−64 of mask2 for 64–66. For example, store_id is
    // index 2, so it clears bit 2 of mask0: −1 and 0xfffffffb.
    var mask0 = -1
    var mask1 = -1
    var mask2 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The index comes from the options table above. Each numbered branch decodes one value and
      // then clears that property's bit.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name, so that the next hasNext and selectName
          // calls start at the following key.
          reader.skipValue()
        }
        0 -> {
          phone_number = nullableStringAdapter.fromJson(reader)
          // Index 0 clears bit 0. After this line alone, mask0 is 0xfffffffe, which is not zero,
          // so fromJson would take the reflective path.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          warehouse_db_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          store_id = stringAdapter.fromJson(reader)
          // A JSON null for store_id fails here. A missing store_id key does not: its bit stays
          // set, and the reflective constructor supplies the default.
          if (store_id == null) {
            throw Util.unexpectedNull("store_id", "store_id", reader)
          }

          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          created_at = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          sales_agent_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          store_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          warehouse = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          address = stringAdapter.fromJson(reader)
          if (address == null) {
            throw Util.unexpectedNull("address", "address", reader)
          }

          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          owner = stringAdapter.fromJson(reader)
          if (owner == null) {
            throw Util.unexpectedNull("owner", "owner", reader)
          }

          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          document_db_name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          subsidiary = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          area = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          principal = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          region = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          province = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          barangay = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          municipality = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          street = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          building_number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          store_type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          distributor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          app_version = stringAdapter.fromJson(reader)
          if (app_version == null) {
            throw Util.unexpectedNull("app_version", "app_version", reader)
          }

          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          le_code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          distributor_code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          site = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          site_code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          merchant_id = stringAdapter.fromJson(reader)
          if (merchant_id == null) {
            throw Util.unexpectedNull("merchant_id", "merchant_id", reader)
          }

          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          signature_id = stringAdapter.fromJson(reader)
          if (signature_id == null) {
            throw Util.unexpectedNull("signature_id", "signature_id", reader)
          }

          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          loyalty_points = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          is_loyalty = booleanAdapter.fromJson(reader)
          if (is_loyalty == null) {
            throw Util.unexpectedNull("is_loyalty", "is_loyalty", reader)
          }

          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          // Any JSON number is accepted here. Only an explicit null reaches the unexpectedNull
          // check below.
          target_customer = doubleAdapter.fromJson(reader)
          if (target_customer == null) {
            throw Util.unexpectedNull("target_customer", "target_customer", reader)
          }

          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          target_ecov = doubleAdapter.fromJson(reader)
          if (target_ecov == null) {
            throw Util.unexpectedNull("target_ecov", "target_ecov", reader)
          }

          // 0x7fffffff already fits in an Int, so it needs no toInt(). It clears bit 31, the last
          // slot that mask0 tracks.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          is_target_achievement = booleanAdapter.fromJson(reader)
          if (is_target_achievement == null) {
            throw Util.unexpectedNull("is_target_achievement", "is_target_achievement", reader)
          }

          // Index 32 is the first property tracked in mask1, so its bit positions start again at
          // 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          voucher_amount = doubleAdapter.fromJson(reader)
          if (voucher_amount == null) {
            throw Util.unexpectedNull("voucher_amount", "voucher_amount", reader)
          }

          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          city = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          longitude = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          latitude = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          // The decoded value is stored as it is, so its runtime type depends on the JSON: a map,
          // a list, a string, a number, a boolean or null.
          access_rights = nullableAnyAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          approved = booleanAdapter.fromJson(reader)
          if (approved == null) {
            throw Util.unexpectedNull("approved", "approved", reader)
          }

          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          firstname = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          middlename = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          lastname = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          owner_name = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          customer_name = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          contact_number = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          kabisig_store_address = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          kabisig_store_id = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          customer_id = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          price_type = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          // Both an absent users key and a JSON null leave users null. Only the mask bit tells the
          // two apart, and only a missing key makes the constructor fall back to the default.
          users = nullableListOfUserInfoAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }

          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          registration_code = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          superstore_code = stringAdapter.fromJson(reader)
          if (superstore_code == null) {
            throw Util.unexpectedNull("superstore_code", "superstore_code", reader)
          }

          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          s_id = stringAdapter.fromJson(reader)
          if (s_id == null) {
            throw Util.unexpectedNull("s_id", "s_id", reader)
          }

          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          db_identifier = stringAdapter.fromJson(reader)
          if (db_identifier == null) {
            throw Util.unexpectedNull("db_identifier", "db_identifier", reader)
          }

          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          user_id = stringAdapter.fromJson(reader)
          if (user_id == null) {
            throw Util.unexpectedNull("user_id", "user_id", reader)
          }

          mask1 = mask1 and 0xfdffffff.toInt()
        }
        58 -> {
          mobile = stringAdapter.fromJson(reader)
          if (mobile == null) {
            throw Util.unexpectedNull("mobile", "mobile", reader)
          }

          mask1 = mask1 and 0xfbffffff.toInt()
        }
        59 -> {
          isr_code = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        60 -> {
          market = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        61 -> {
          channel = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        62 -> {
          landmark = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        63 -> {
          nao_code = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x7fffffff
        }
        64 -> {
          actionFlag = stringAdapter.fromJson(reader)
          if (actionFlag == null) {
            throw Util.unexpectedNull("actionFlag", "actionFlag", reader)
          }

          // Only indexes 64–66 use mask2, so just its low three bits can ever be cleared. The
          // other 29 bits stay set.
          mask2 = mask2 and 0xfffffffe.toInt()
        }
        65 -> {
          search = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        66 -> {
          search_attrs = nullableStringAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffb.toInt()
        }
      }
    }
    // This consumes the closing brace, so the reader is positioned after this object for whatever
    // the caller reads next.
    reader.endObject()
    // All properties were present, so the primary constructor can be used directly.
    if (mask0 == 0 && mask1 == 0 && mask2 == 0xfffffff8.toInt()) {
      // This branch is taken only when all 67 bits were cleared. mask2 must equal 0xfffffff8,
      // because only its low three bits are used. Every required key was then read and checked
      // non-null, so none of the !! below can throw.
      return StoreInfo(
          phone_number,
          warehouse_db_name,
          store_id!!,
          created_at,
          sales_agent_id,
          store_name,
          warehouse,
          address!!,
          owner!!,
          document_db_name,
          subsidiary,
          area,
          principal,
          region,
          province,
          barangay,
          municipality,
          street,
          building_number,
          store_type,
          distributor,
          app_version!!,
          le_code,
          distributor_code,
          site,
          site_code,
          merchant_id!!,
          signature_id!!,
          loyalty_points,
          is_loyalty!!,
          target_customer!!,
          target_ecov!!,
          is_target_achievement!!,
          voucher_amount!!,
          city,
          email,
          longitude,
          latitude,
          access_rights,
          approved!!,
          firstname,
          middlename,
          lastname,
          owner_name,
          customer_name,
          contact_number,
          kabisig_store_address,
          kabisig_store_id,
          customer_id,
          price_type,
          users,
          status!!,
          code,
          registration_code,
          superstore_code!!,
          s_id!!,
          db_identifier!!,
          user_id!!,
          mobile!!,
          isr_code,
          market,
          channel,
          landmark,
          nao_code,
          actionFlag!!,
          search,
          search_attrs
         )
      }

    // This is the Kotlin synthetic constructor for default arguments. It takes all 67 parameter
    // types, then one int mask for each group of 32 parameters, then a DefaultConstructorMarker.
    // The types must match StoreInfo's primary constructor, in order, with primitives for the
    // Boolean and Double properties. The lookup is done only on the first object that is missing a
    // key, and the result is cached in constructorRef.
    val localConstructor: Constructor<StoreInfo> = this.constructorRef ?:
        StoreInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, String::class.java, String::class.java,
        String::class.java, String::class.java, Any::class.java, Boolean::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, List::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // The masks are passed unchanged: each bit that is still set tells the constructor to use that
    // parameter's default instead of the value supplied. The trailing null fills the marker
    // parameter. Any exception thrown while building StoreInfo reaches the caller wrapped in
    // InvocationTargetException.
    return localConstructor.newInstance(phone_number, warehouse_db_name, store_id, created_at,
        sales_agent_id, store_name, warehouse, address, owner, document_db_name, subsidiary, area,
        principal, region, province, barangay, municipality, street, building_number, store_type,
        distributor, app_version, le_code, distributor_code, site, site_code, merchant_id,
        signature_id, loyalty_points, is_loyalty, target_customer, target_ecov,
        is_target_achievement, voucher_amount, city, email, longitude, latitude, access_rights,
        approved, firstname, middlename, lastname, owner_name, customer_name, contact_number,
        kabisig_store_address, kabisig_store_id, customer_id, price_type, users, status, code,
        registration_code, superstore_code, s_id, db_identifier, user_id, mobile, isr_code, market,
        channel, landmark, nao_code, actionFlag, search, search_attrs, mask0, mask1, mask2, null)
  }

  /**
   * Writes one StoreInfo as a JSON object. Every key is written in the same order as the options
   * table, so the output can be read back by fromJson. A null value_ is rejected at once;
   * nullSafe() is the way to write a nullable value.
   */
  override fun toJson(writer: JsonWriter, value_: StoreInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null optional properties are written through nullableStringAdapter, so their key and null
    // are kept or dropped according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("phone_number")
    nullableStringAdapter.toJson(writer, value_.phone_number)
    writer.name("warehouse_db_name")
    nullableStringAdapter.toJson(writer, value_.warehouse_db_name)
    writer.name("store_id")
    // StoreInfo's properties are read directly here. The non-null properties need no check,
    // because fromJson only builds objects in which they hold values.
    stringAdapter.toJson(writer, value_.store_id)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.created_at)
    writer.name("sales_agent_id")
    nullableStringAdapter.toJson(writer, value_.sales_agent_id)
    writer.name("store_name")
    nullableStringAdapter.toJson(writer, value_.store_name)
    writer.name("warehouse")
    nullableStringAdapter.toJson(writer, value_.warehouse)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("owner")
    stringAdapter.toJson(writer, value_.owner)
    writer.name("document_db_name")
    nullableStringAdapter.toJson(writer, value_.document_db_name)
    writer.name("subsidiary")
    nullableStringAdapter.toJson(writer, value_.subsidiary)
    writer.name("area")
    nullableStringAdapter.toJson(writer, value_.area)
    writer.name("principal")
    nullableStringAdapter.toJson(writer, value_.principal)
    writer.name("region")
    nullableStringAdapter.toJson(writer, value_.region)
    writer.name("province")
    nullableStringAdapter.toJson(writer, value_.province)
    writer.name("barangay")
    nullableStringAdapter.toJson(writer, value_.barangay)
    writer.name("municipality")
    nullableStringAdapter.toJson(writer, value_.municipality)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("building_number")
    nullableStringAdapter.toJson(writer, value_.building_number)
    writer.name("store_type")
    nullableStringAdapter.toJson(writer, value_.store_type)
    writer.name("distributor")
    nullableStringAdapter.toJson(writer, value_.distributor)
    writer.name("app_version")
    stringAdapter.toJson(writer, value_.app_version)
    writer.name("le_code")
    nullableStringAdapter.toJson(writer, value_.le_code)
    writer.name("distributor_code")
    nullableStringAdapter.toJson(writer, value_.distributor_code)
    writer.name("site")
    nullableStringAdapter.toJson(writer, value_.site)
    writer.name("site_code")
    nullableStringAdapter.toJson(writer, value_.site_code)
    writer.name("merchant_id")
    stringAdapter.toJson(writer, value_.merchant_id)
    writer.name("signature_id")
    stringAdapter.toJson(writer, value_.signature_id)
    writer.name("loyalty_points")
    nullableStringAdapter.toJson(writer, value_.loyalty_points)
    writer.name("is_loyalty")
    // The Boolean and Double properties are written through the primitive adapters, which matches
    // the types that fromJson decodes them with.
    booleanAdapter.toJson(writer, value_.is_loyalty)
    writer.name("target_customer")
    doubleAdapter.toJson(writer, value_.target_customer)
    writer.name("target_ecov")
    doubleAdapter.toJson(writer, value_.target_ecov)
    writer.name("is_target_achievement")
    booleanAdapter.toJson(writer, value_.is_target_achievement)
    writer.name("voucher_amount")
    doubleAdapter.toJson(writer, value_.voucher_amount)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value_.longitude)
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value_.latitude)
    writer.name("access_rights")
    // Whatever value access_rights holds is written back through the generic adapter. A map or
    // list decoded from JSON is written in the same shape.
    nullableAnyAdapter.toJson(writer, value_.access_rights)
    writer.name("approved")
    booleanAdapter.toJson(writer, value_.approved)
    writer.name("firstname")
    nullableStringAdapter.toJson(writer, value_.firstname)
    writer.name("middlename")
    nullableStringAdapter.toJson(writer, value_.middlename)
    writer.name("lastname")
    nullableStringAdapter.toJson(writer, value_.lastname)
    writer.name("owner_name")
    nullableStringAdapter.toJson(writer, value_.owner_name)
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, value_.customer_name)
    writer.name("contact_number")
    nullableStringAdapter.toJson(writer, value_.contact_number)
    writer.name("kabisig_store_address")
    nullableStringAdapter.toJson(writer, value_.kabisig_store_address)
    writer.name("kabisig_store_id")
    nullableStringAdapter.toJson(writer, value_.kabisig_store_id)
    writer.name("customer_id")
    nullableStringAdapter.toJson(writer, value_.customer_id)
    writer.name("price_type")
    nullableStringAdapter.toJson(writer, value_.price_type)
    writer.name("users")
    // Each UserInfo element is written by the UserInfo adapter that Moshi supplied when this
    // adapter was built.
    nullableListOfUserInfoAdapter.toJson(writer, value_.users)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("registration_code")
    nullableStringAdapter.toJson(writer, value_.registration_code)
    writer.name("superstore_code")
    stringAdapter.toJson(writer, value_.superstore_code)
    writer.name("s_id")
    stringAdapter.toJson(writer, value_.s_id)
    writer.name("db_identifier")
    stringAdapter.toJson(writer, value_.db_identifier)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.user_id)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("isr_code")
    nullableStringAdapter.toJson(writer, value_.isr_code)
    writer.name("market")
    nullableStringAdapter.toJson(writer, value_.market)
    writer.name("channel")
    nullableStringAdapter.toJson(writer, value_.channel)
    writer.name("landmark")
    nullableStringAdapter.toJson(writer, value_.landmark)
    writer.name("nao_code")
    nullableStringAdapter.toJson(writer, value_.nao_code)
    writer.name("actionFlag")
    stringAdapter.toJson(writer, value_.actionFlag)
    writer.name("search")
    nullableStringAdapter.toJson(writer, value_.search)
    writer.name("search_attrs")
    nullableStringAdapter.toJson(writer, value_.search_attrs)
    // This closes the object opened by beginObject, so the output is a complete JSON object.
    writer.endObject()
  }
}
