/*
 * Converts LoginResponse objects to and from JSON with Moshi, mapping 61 JSON keys onto the
 * class's properties. Reading goes through fromJson. It matches each key against the options
 * table, decodes the value with one of the shared per-type adapters and clears that key's bit in
 * one of two Int masks. If every key was present it calls the constructor directly. Otherwise it
 * uses a reflective constructor that takes the masks, so that absent keys get the property's
 * default; that constructor is looked up once and then cached. toJson writes the same keys back in
 * a fixed order using the same adapters.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one adapter per distinct property type, each fetched from the given Moshi once at
 * construction, plus the cached constructor; fromJson and toJson both read these fields.
 */
internal class LoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponse>() {
  @Volatile
  private var constructorRef: Constructor<LoginResponse>? = null

  /**
   * Key names in option-index order: selectName returns the position of a matched key (employee_id
   * is 0, principals is 60) or -1. The when branches and mask bits in fromJson are keyed to these
   * positions, so inserting or reordering a name here shifts every later branch and bit. The key
   * salesman_code_id feeds the property salesman_code.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("employee_id", "company",
      "status", "username", "user_id", "firstname", "middlename", "lastname", "gender",
      "mobile_token", "email", "contactnumber", "roles", "policies", "salesman_code_id",
      "customer_info", "alert", "person_id", "person_roles", "distributor_name", "distributor",
      "store", "warehouse_name", "warehouse_short_name", "change_password_count", "store_id",
      "warehouse_id", "warehouse_db_name", "customer_warehouse_db_name", "customer_name",
      "address", "contact_number", "owner_name", "city", "customer_id", "position_name",
      "kabisig_store_id", "store_name", "document_db_name", "customer_document_db_name",
      "bir_license_id", "merchant_id", "signature_id", "loyalty_points", "customer_code", "area",
      "price_type", "is_target_achievement", "extruck_info", "user_info", "is_loyalty", "is_loan",
      "is_kyc_request", "loan_amount", "message", "actionFlag", "device_name", "device_model",
      "kyc_status", "plain_password", "principals")

  /**
   * Shared by every String? property, in both directions; the name passed along with the type is
   * that of the first property that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "employee_id")

  /**
   * Decodes roles as a list of JSON objects with string values; the requested element type is
   * Map<String, String>, held here as Map<String, String?>.
   */
  private val nullableListOfMapOfStringStringAdapter: JsonAdapter<List<Map<String, String?>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)),
      emptySet(), "roles")

  /**
   * Used only for policies; map values are requested as Any, so Moshi's standard handling of
   * untyped JSON yields strings, numbers as Double, booleans, lists and maps.
   */
  private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any?>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
      emptySet(), "policies")

  /**
   * Shared by customer_info, distributor, store and extruck_info, each an arbitrary JSON object
   * decoded into a String-keyed map.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "customer_info")

  /**
   * Shared by person_roles and principals, both JSON arrays of strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "person_roles")

  /**
   * Adapter for the primitive boolean type, used for is_target_achievement and is_loyalty;
   * fromJson treats a null from it as an error rather than storing it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "is_target_achievement")

  /**
   * Boxed Boolean adapter for is_loan, the one boolean property that accepts JSON null, in
   * contrast to the primitive type requested by booleanAdapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_loan")

  /**
   * Fixed label returned whenever the adapter is printed; 35 is only the builder's starting
   * capacity.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }

  /**
   * Reads one JSON object into a LoginResponse. Each recognised key stores its decoded value and
   * clears its bit, unknown keys are skipped, and a repeated key overwrites the earlier value. A
   * key present with JSON null still clears its bit, so the property gets null rather than its
   * default.
   */
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): LoginResponse {
    // Both non-null booleans start as false so the reflective path below has a primitive to pass
    // when the key is missing. That false is ignored there, because the key's bit stays set and
    // the constructor uses the property's default instead.
    var is_target_achievement: Boolean? = false
    reader.beginObject()
    // Starts from the same false value as is_target_achievement; the two locals are assigned
    // independently afterwards.
    var is_loyalty: Boolean? = is_target_achievement
    // All other locals start null; a null here does not by itself mean the key was missing, since
    // only the masks record that.
    var employee_id: String? = null
    var company: String? = null
    var status: String? = null
    var username: String? = null
    var user_id: String? = null
    var firstname: String? = null
    var middlename: String? = null
    var lastname: String? = null
    var gender: String? = null
    var mobile_token: String? = null
    var email: String? = null
    var contactnumber: String? = null
    var roles: List<Map<String, String?>>? = null
    var policies: List<Map<String, Any?>>? = null
    var salesman_code: String? = null
    var customer_info: Map<String, Any?>? = null
    var alert: String? = null
    var person_id: String? = null
    var person_roles: List<String>? = null
    var distributor_name: String? = null
    var distributor: Map<String, Any?>? = null
    var store: Map<String, Any?>? = null
    var warehouse_name: String? = null
    var warehouse_short_name: String? = null
    var change_password_count: String? = null
    var store_id: String? = null
    var warehouse_id: String? = null
    var warehouse_db_name: String? = null
    var customer_warehouse_db_name: String? = null
    var customer_name: String? = null
    var address: String? = null
    var contact_number: String? = null
    var owner_name: String? = null
    var city: String? = null
    var customer_id: String? = null
    var position_name: String? = null
    var kabisig_store_id: String? = null
    var store_name: String? = null
    var document_db_name: String? = null
    var customer_document_db_name: String? = null
    var bir_license_id: String? = null
    var merchant_id: String? = null
    var signature_id: String? = null
    var loyalty_points: String? = null
    var customer_code: String? = null
    var area: String? = null
    var price_type: String? = null
    var extruck_info: Map<String, Any?>? = null
    var user_info: String? = null
    var is_loan: Boolean? = null
    var is_kyc_request: String? = null
    var loan_amount: String? = null
    var message: String? = null
    var actionFlag: String? = null
    var device_name: String? = null
    var device_model: String? = null
    var kyc_status: String? = null
    var plain_password: String? = null
    var principals: List<String>? = null
    // Every bit starts set, meaning not seen, use the default. Option index i maps to bit i of
    // mask0 when i is below 32 and to bit i-32 of mask1 otherwise. For example,
    // is_target_achievement at index 47 clears bit 15 of mask1, which is 0x0000_8000.
    var mask0 = -1
    var mask1 = -1
    // Loops over the object's members until the reader reaches the closing brace; each branch
    // consumes exactly one value, keeping the reader aligned on the next name.
    while (reader.hasNext()) {
      // selectName matches the next name against options and consumes it on success; on -1 the
      // name is still pending, which is why the unknown branch calls skipName.
      when (reader.selectName(options)) {
        0 -> {
          // employee_id
          employee_id = nullableStringAdapter.fromJson(reader)

          // Clearing bit 0 marks employee_id as supplied: -1 becomes 0xFFFF_FFFE.
          mask0 = mask0 and 0x0000_0001.inv()
        }
        1 -> {
          // company
          company = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_0002.inv()
        }
        2 -> {
          // status
          status = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_0004.inv()
        }
        3 -> {
          // username
          username = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_0008.inv()
        }
        4 -> {
          // user_id
          user_id = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_0010.inv()
        }
        5 -> {
          // firstname
          firstname = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_0020.inv()
        }
        6 -> {
          // middlename
          middlename = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_0040.inv()
        }
        7 -> {
          // lastname
          lastname = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_0080.inv()
        }
        8 -> {
          // gender
          gender = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_0100.inv()
        }
        9 -> {
          // mobile_token
          mobile_token = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_0200.inv()
        }
        10 -> {
          // email
          email = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_0400.inv()
        }
        11 -> {
          // contactnumber
          contactnumber = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_0800.inv()
        }
        12 -> {
          // roles
          roles = nullableListOfMapOfStringStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_1000.inv()
        }
        13 -> {
          // policies
          policies = nullableListOfMapOfStringAnyAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_2000.inv()
        }
        14 -> {
          // salesman_code
          salesman_code = nullableStringAdapter.fromJson(reader)

          // The JSON key at this index is salesman_code_id, stored in the salesman_code property.
          mask0 = mask0 and 0x0000_4000.inv()
        }
        15 -> {
          // customer_info
          customer_info = nullableMapOfStringAnyAdapter.fromJson(reader)

          mask0 = mask0 and 0x0000_8000.inv()
        }
        16 -> {
          // alert
          alert = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0001_0000.inv()
        }
        17 -> {
          // person_id
          person_id = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0002_0000.inv()
        }
        18 -> {
          // person_roles
          person_roles = nullableListOfStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0004_0000.inv()
        }
        19 -> {
          // distributor_name
          distributor_name = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0008_0000.inv()
        }
        20 -> {
          // distributor
          distributor = nullableMapOfStringAnyAdapter.fromJson(reader)

          mask0 = mask0 and 0x0010_0000.inv()
        }
        21 -> {
          // store
          store = nullableMapOfStringAnyAdapter.fromJson(reader)

          mask0 = mask0 and 0x0020_0000.inv()
        }
        22 -> {
          // warehouse_name
          warehouse_name = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0040_0000.inv()
        }
        23 -> {
          // warehouse_short_name
          warehouse_short_name = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0080_0000.inv()
        }
        24 -> {
          // change_password_count
          change_password_count = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0100_0000.inv()
        }
        25 -> {
          // store_id
          store_id = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0200_0000.inv()
        }
        26 -> {
          // warehouse_id
          warehouse_id = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0400_0000.inv()
        }
        27 -> {
          // warehouse_db_name
          warehouse_db_name = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x0800_0000.inv()
        }
        28 -> {
          // customer_warehouse_db_name
          customer_warehouse_db_name = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x1000_0000.inv()
        }
        29 -> {
          // customer_name
          customer_name = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x2000_0000.inv()
        }
        30 -> {
          // address
          address = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x4000_0000.inv()
        }
        31 -> {
          // contact_number
          contact_number = nullableStringAdapter.fromJson(reader)

          // 0x8000_0000 exceeds Int.MAX_VALUE, so the literal is a Long and toInt() turns it into
          // Int.MIN_VALUE. Its inverse, 0x7FFF_FFFF, clears the sign bit, which is the last bit of
          // mask0.
          mask0 = mask0 and 0x8000_0000.toInt().inv()
        }
        32 -> {
          // owner_name
          owner_name = nullableStringAdapter.fromJson(reader)

          // Index 32 is the first key tracked in mask1, so numbering starts again at bit 0.
          mask1 = mask1 and 0x0000_0001.inv()
        }
        33 -> {
          // city
          city = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_0002.inv()
        }
        34 -> {
          // customer_id
          customer_id = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_0004.inv()
        }
        35 -> {
          // position_name
          position_name = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_0008.inv()
        }
        36 -> {
          // kabisig_store_id
          kabisig_store_id = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_0010.inv()
        }
        37 -> {
          // store_name
          store_name = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_0020.inv()
        }
        38 -> {
          // document_db_name
          document_db_name = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_0040.inv()
        }
        39 -> {
          // customer_document_db_name
          customer_document_db_name = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_0080.inv()
        }
        40 -> {
          // bir_license_id
          bir_license_id = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_0100.inv()
        }
        41 -> {
          // merchant_id
          merchant_id = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_0200.inv()
        }
        42 -> {
          // signature_id
          signature_id = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_0400.inv()
        }
        43 -> {
          // loyalty_points
          loyalty_points = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_0800.inv()
        }
        44 -> {
          // customer_code
          customer_code = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_1000.inv()
        }
        45 -> {
          // area
          area = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_2000.inv()
        }
        46 -> {
          // price_type
          price_type = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0000_4000.inv()
        }
        // A JSON null here throws the JsonDataException built by Util.unexpectedNull, naming the
        // property, the JSON key and the reader's path, instead of storing null in a non-null
        // property.
        47 -> {
          // is_target_achievement
          is_target_achievement = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "is_target_achievement", "is_target_achievement", reader)

          mask1 = mask1 and 0x0000_8000.inv()
        }
        48 -> {
          // extruck_info
          extruck_info = nullableMapOfStringAnyAdapter.fromJson(reader)

          mask1 = mask1 and 0x0001_0000.inv()
        }
        49 -> {
          // user_info
          user_info = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0002_0000.inv()
        }
        // Same null check as is_target_achievement; is_loyalty is the other primitive boolean.
        50 -> {
          // is_loyalty
          is_loyalty = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_loyalty",
              "is_loyalty", reader)

          mask1 = mask1 and 0x0004_0000.inv()
        }
        51 -> {
          // is_loan
          is_loan = nullableBooleanAdapter.fromJson(reader)

          mask1 = mask1 and 0x0008_0000.inv()
        }
        52 -> {
          // is_kyc_request
          is_kyc_request = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0010_0000.inv()
        }
        53 -> {
          // loan_amount
          loan_amount = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0020_0000.inv()
        }
        54 -> {
          // message
          message = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0040_0000.inv()
        }
        55 -> {
          // actionFlag
          actionFlag = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0080_0000.inv()
        }
        56 -> {
          // device_name
          device_name = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0100_0000.inv()
        }
        57 -> {
          // device_model
          device_model = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0200_0000.inv()
        }
        58 -> {
          // kyc_status
          kyc_status = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0400_0000.inv()
        }
        59 -> {
          // plain_password
          plain_password = nullableStringAdapter.fromJson(reader)

          mask1 = mask1 and 0x0800_0000.inv()
        }
        60 -> {
          // principals
          principals = nullableListOfStringAdapter.fromJson(reader)

          // principals is the last key, index 60, and clears bit 28 of mask1; bits 29 to 31 of
          // mask1 are never cleared.
          mask1 = mask1 and 0x1000_0000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched name and skipValue consumes its whole value, nested
          // objects and arrays included, so the next iteration starts at the following name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace once hasNext has returned false, leaving the reader positioned
    // after this object.
    reader.endObject()
    // mask0 uses all 32 bits and mask1 uses bits 0 to 28. With every one of the 61 keys present,
    // mask0 is 0 and mask1 keeps only its three unused top bits, 0xE000_0000. Missing just city
    // would leave mask1 at 0xE000_0002 and take the reflective path.
    if (mask0 == 0 && mask1 == 0xe000_0000.toInt()) {
      // Every key was seen, so no defaults are needed and the primary constructor is called
      // directly. The casts unwrap the Boolean? locals, which on this path hold values read by
      // booleanAdapter.
      return LoginResponse(
          employee_id = employee_id,
          company = company,
          status = status,
          username = username,
          user_id = user_id,
          firstname = firstname,
          middlename = middlename,
          lastname = lastname,
          gender = gender,
          mobile_token = mobile_token,
          email = email,
          contactnumber = contactnumber,
          roles = roles,
          policies = policies,
          salesman_code = salesman_code,
          customer_info = customer_info,
          alert = alert,
          person_id = person_id,
          person_roles = person_roles,
          distributor_name = distributor_name,
          distributor = distributor,
          store = store,
          warehouse_name = warehouse_name,
          warehouse_short_name = warehouse_short_name,
          change_password_count = change_password_count,
          store_id = store_id,
          warehouse_id = warehouse_id,
          warehouse_db_name = warehouse_db_name,
          customer_warehouse_db_name = customer_warehouse_db_name,
          customer_name = customer_name,
          address = address,
          contact_number = contact_number,
          owner_name = owner_name,
          city = city,
          customer_id = customer_id,
          position_name = position_name,
          kabisig_store_id = kabisig_store_id,
          store_name = store_name,
          document_db_name = document_db_name,
          customer_document_db_name = customer_document_db_name,
          bir_license_id = bir_license_id,
          merchant_id = merchant_id,
          signature_id = signature_id,
          loyalty_points = loyalty_points,
          customer_code = customer_code,
          area = area,
          price_type = price_type,
          is_target_achievement = is_target_achievement as Boolean,
          extruck_info = extruck_info,
          user_info = user_info,
          is_loyalty = is_loyalty as Boolean,
          is_loan = is_loan,
          is_kyc_request = is_kyc_request,
          loan_amount = loan_amount,
          message = message,
          actionFlag = actionFlag,
          device_name = device_name,
          device_model = device_model,
          kyc_status = kyc_status,
          plain_password = plain_password,
          principals = principals)
    } else {
      // Reuses the cached constructor or looks up the one that takes every property in declaration
      // order, followed by two Int masks and a marker parameter. A set bit in a mask makes that
      // constructor use the matching property's default value. Parameter types must match exactly:
      // primitive boolean for is_target_achievement and is_loyalty, and boxed Boolean for is_loan.
      @Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
      val localConstructor: Constructor<LoginResponse> = this.constructorRef ?:
          LoginResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, List::class.java, String::class.java,
          Map::class.java, String::class.java, String::class.java, List::class.java, String::class.java,
          Map::class.java, Map::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Map::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stores the constructor just found, so later reads with missing keys skip the
              // reflective lookup.
              this.constructorRef = it }
      // Arguments follow the same order as the parameter types above, ending with the two masks
      // and null for the marker. An empty object {} reaches here with both masks still -1, so
      // every property takes its default.
      return localConstructor.newInstance(employee_id, company, status, username, user_id,
          firstname, middlename, lastname, gender, mobile_token, email, contactnumber, roles,
          policies, salesman_code, customer_info, alert, person_id, person_roles, distributor_name,
          distributor, store, warehouse_name, warehouse_short_name, change_password_count, store_id,
          warehouse_id, warehouse_db_name, customer_warehouse_db_name, customer_name, address,
          contact_number, owner_name, city, customer_id, position_name, kabisig_store_id, store_name,
          document_db_name, customer_document_db_name, bir_license_id, merchant_id, signature_id,
          loyalty_points, customer_code, area, price_type, is_target_achievement, extruck_info,
          user_info, is_loyalty, is_loan, is_kyc_request, loan_amount, message, actionFlag,
          device_name, device_model, kyc_status, plain_password, principals, mask0, mask1, null)
    }
  }

  /**
   * Writes value_ as one JSON object with all 61 keys in a fixed order, using the same adapters as
   * fromJson. Null properties go through the nullable adapters; whether their names appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
    // This adapter handles only non-null values; the wrapper returned by nullSafe() writes JSON
    // null itself before ever calling here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("employee_id")
    nullableStringAdapter.toJson(writer, value_.employee_id)
    writer.name("company")
    nullableStringAdapter.toJson(writer, value_.company)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.user_id)
    writer.name("firstname")
    nullableStringAdapter.toJson(writer, value_.firstname)
    writer.name("middlename")
    nullableStringAdapter.toJson(writer, value_.middlename)
    writer.name("lastname")
    nullableStringAdapter.toJson(writer, value_.lastname)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("mobile_token")
    nullableStringAdapter.toJson(writer, value_.mobile_token)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("contactnumber")
    nullableStringAdapter.toJson(writer, value_.contactnumber)
    writer.name("roles")
    nullableListOfMapOfStringStringAdapter.toJson(writer, value_.roles)
    writer.name("policies")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.policies)
    // Written under salesman_code_id, the same key fromJson reads into salesman_code, so this
    // value round-trips through both methods.
    writer.name("salesman_code_id")
    nullableStringAdapter.toJson(writer, value_.salesman_code)
    writer.name("customer_info")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.customer_info)
    writer.name("alert")
    nullableStringAdapter.toJson(writer, value_.alert)
    writer.name("person_id")
    nullableStringAdapter.toJson(writer, value_.person_id)
    writer.name("person_roles")
    nullableListOfStringAdapter.toJson(writer, value_.person_roles)
    writer.name("distributor_name")
    nullableStringAdapter.toJson(writer, value_.distributor_name)
    writer.name("distributor")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.distributor)
    writer.name("store")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.store)
    writer.name("warehouse_name")
    nullableStringAdapter.toJson(writer, value_.warehouse_name)
    writer.name("warehouse_short_name")
    nullableStringAdapter.toJson(writer, value_.warehouse_short_name)
    writer.name("change_password_count")
    nullableStringAdapter.toJson(writer, value_.change_password_count)
    writer.name("store_id")
    nullableStringAdapter.toJson(writer, value_.store_id)
    writer.name("warehouse_id")
    nullableStringAdapter.toJson(writer, value_.warehouse_id)
    writer.name("warehouse_db_name")
    nullableStringAdapter.toJson(writer, value_.warehouse_db_name)
    writer.name("customer_warehouse_db_name")
    nullableStringAdapter.toJson(writer, value_.customer_warehouse_db_name)
    writer.name("customer_name")
    nullableStringAdapter.toJson(writer, value_.customer_name)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("contact_number")
    nullableStringAdapter.toJson(writer, value_.contact_number)
    writer.name("owner_name")
    nullableStringAdapter.toJson(writer, value_.owner_name)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("customer_id")
    nullableStringAdapter.toJson(writer, value_.customer_id)
    writer.name("position_name")
    nullableStringAdapter.toJson(writer, value_.position_name)
    writer.name("kabisig_store_id")
    nullableStringAdapter.toJson(writer, value_.kabisig_store_id)
    writer.name("store_name")
    nullableStringAdapter.toJson(writer, value_.store_name)
    writer.name("document_db_name")
    nullableStringAdapter.toJson(writer, value_.document_db_name)
    writer.name("customer_document_db_name")
    nullableStringAdapter.toJson(writer, value_.customer_document_db_name)
    writer.name("bir_license_id")
    nullableStringAdapter.toJson(writer, value_.bir_license_id)
    writer.name("merchant_id")
    nullableStringAdapter.toJson(writer, value_.merchant_id)
    writer.name("signature_id")
    nullableStringAdapter.toJson(writer, value_.signature_id)
    writer.name("loyalty_points")
    nullableStringAdapter.toJson(writer, value_.loyalty_points)
    writer.name("customer_code")
    nullableStringAdapter.toJson(writer, value_.customer_code)
    writer.name("area")
    nullableStringAdapter.toJson(writer, value_.area)
    writer.name("price_type")
    nullableStringAdapter.toJson(writer, value_.price_type)
    writer.name("is_target_achievement")
    // The primitive adapter suffices because is_target_achievement and is_loyalty are non-null
    // properties.
    booleanAdapter.toJson(writer, value_.is_target_achievement)
    writer.name("extruck_info")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.extruck_info)
    writer.name("user_info")
    nullableStringAdapter.toJson(writer, value_.user_info)
    writer.name("is_loyalty")
    booleanAdapter.toJson(writer, value_.is_loyalty)
    writer.name("is_loan")
    // is_loan goes through the boxed adapter, matching its nullable handling in fromJson.
    nullableBooleanAdapter.toJson(writer, value_.is_loan)
    writer.name("is_kyc_request")
    nullableStringAdapter.toJson(writer, value_.is_kyc_request)
    writer.name("loan_amount")
    nullableStringAdapter.toJson(writer, value_.loan_amount)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("actionFlag")
    nullableStringAdapter.toJson(writer, value_.actionFlag)
    writer.name("device_name")
    nullableStringAdapter.toJson(writer, value_.device_name)
    writer.name("device_model")
    nullableStringAdapter.toJson(writer, value_.device_model)
    writer.name("kyc_status")
    nullableStringAdapter.toJson(writer, value_.kyc_status)
    writer.name("plain_password")
    nullableStringAdapter.toJson(writer, value_.plain_password)
    writer.name("principals")
    nullableListOfStringAdapter.toJson(writer, value_.principals)
    // Closes the object opened by beginObject; every name above must be followed by exactly one
    // value for this to succeed.
    writer.endObject()
  }
}
