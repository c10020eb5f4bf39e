/*
 * Models the login reply from the server. Moshi's generated adapter maps each JSON key onto a
 * property, and most of those properties are nullable Strings. The class implements Parcelable by
 * hand, so an instance can be written to a Parcel and rebuilt from it. writeToParcel emits the
 * fields in declaration order. Creator.createFromParcel reads them back in that same order and
 * passes them positionally to the constructor, so all three sequences must stay aligned. The
 * top-level loginResponse function forwards request parameters to the service's login call.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fentenor.superstore.mvvm.data.remote.LoginRegisterService

@JsonClass(generateAdapter = true)
data class LoginResponse(
    @Json(name = "employee_id") var employee_id: String? = null,
    @Json(name = "company") var company: String? = null,
    @Json(name = "status") var status: String? = null,
    @Json(name = "username") var username: String? = null,
    @Json(name = "user_id") var user_id: String? = null,
    @Json(name = "firstname") var firstname: String? = null,
    @Json(name = "middlename") var middlename: String? = null,
    @Json(name = "lastname") var lastname: String? = null,
    @Json(name = "gender") var gender: String? = "",
    @Json(name = "mobile_token") var mobile_token: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "contactnumber") var contactnumber: String? = null,
    @Json(name = "roles") var roles: List<Map<String, String?>>? = null,
    @Json(name = "policies") var policies: List<Map<String, Any?>>? = null,
    @Json(name = "salesman_code_id") var salesman_code: String? = null,
    @Json(name = "customer_info") var customer_info: Map<String, Any?>? = null,
    @Json(name = "alert") var alert: String? = null,
    var person_id: String? = null,
    var person_roles: List<String>? = null,
    @Json(name = "distributor_name") var distributor_name: String? = null,
    @Json(name = "distributor") var distributor: Map<String, Any?>? = null,
    @Json(name = "store") var store: Map<String, Any?>? = null,
    @Json(name = "warehouse_name") var warehouse_name: String? = null,
    @Json(name = "warehouse_short_name") var warehouse_short_name: String? = null,
    @Json(name = "change_password_count") var change_password_count: String? = null,
    @Json(name = "store_id") var store_id: String? = null,
    @Json(name = "warehouse_id") var warehouse_id: String? = null,
    @Json(name = "warehouse_db_name") var warehouse_db_name: String? = null,
    @Json(name = "customer_warehouse_db_name") var customer_warehouse_db_name: String? = null,
    @Json(name = "customer_name") var customer_name: String? = null,
    @Json(name = "address") var address: String? = null,
    @Json(name = "contact_number") var contact_number: String? = null,
    @Json(name = "owner_name") var owner_name: String? = null,
    @Json(name = "city") var city: String? = null,
    @Json(name = "customer_id") var customer_id: String? = null,
    @Json(name = "position_name") var position_name: String? = null,
    @Json(name = "kabisig_store_id") var kabisig_store_id: String? = null,
    @Json(name = "store_name") var store_name: String? = "",
    @Json(name = "document_db_name") var document_db_name: String? = null,
    @Json(name = "customer_document_db_name") var customer_document_db_name: String? = null,
    @Json(name = "bir_license_id") var bir_license_id: String? = null,
    @Json(name = "merchant_id") var merchant_id: String? = null,
    @Json(name = "signature_id") var signature_id: String? = null,
    @Json(name = "loyalty_points") var loyalty_points: String? = null,
    @Json(name = "customer_code") var customer_code: String? = null,
    @Json(name = "area") var area: String? = null,
    @Json(name = "price_type") var price_type: String? = null,
    @Json(name = "is_target_achievement") var is_target_achievement: Boolean = false,
    @Json(name = "extruck_info") var extruck_info: Map<String, Any?>? = null,
    @Json(name = "user_info") var user_info: String? = null,
    @Json(name = "is_loyalty") var is_loyalty: Boolean = false,
    @Json(name = "is_loan") var is_loan: Boolean? = false,
    @Json(name = "is_kyc_request") var is_kyc_request: String? = "",
    @Json(name = "loan_amount") var loan_amount: String? = "0.00",
    @Json(name = "message") var message: String? = null,
    @Json(name = "actionFlag") var actionFlag: String? = "",
    @Json(name = "device_name") var device_name: String? = "",
    @Json(name = "device_model") var device_model: String? = "",
    @Json(name = "kyc_status") var kyc_status: String? = "",
    @Json(name = "plain_password") var plain_password: String? = "",
    @Json(name = "principals") var principals: List<String>? = null
) : Parcelable {

    // No file descriptors are written into the parcel, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here is the wire format. createFromParcel reads the same fields in the
    // same order, so inserting, removing or reordering a write without the matching read shifts
    // every later value onto the wrong field. Plain String fields use writeString, which accepts
    // null, so they need no presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employee_id)
        parcel.writeString(company)
        parcel.writeString(status)
        parcel.writeString(username)
        parcel.writeString(user_id)
        parcel.writeString(firstname)
        parcel.writeString(middlename)
        parcel.writeString(lastname)
        parcel.writeString(gender)
        parcel.writeString(mobile_token)
        parcel.writeString(email)
        parcel.writeString(contactnumber)
        // A nullable list of maps is written as a presence int, then the list size, then for each
        // map its entry count followed by key/value pairs. For example, roles = [{a=b, c=null}]
        // writes 1, 1, 2, a, b, c, null, while a null roles writes only 0.
        if (roles == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(roles!!.size)
            for (e in roles!!) {
                // The per-map entry count is what tells the reader how many key/value pairs to
                // consume before the next map starts.
                parcel.writeInt(e.size)
                for ((k, v) in e) {
                    parcel.writeString(k)
                    parcel.writeString(v)
                }
            }
        }
        // This uses the same layout as roles, but the values are Any?, so writeValue tags each one
        // with its type. Values Moshi parses into Any? are strings, doubles, booleans, lists, maps
        // or null, all of which writeValue accepts.
        if (policies == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(policies!!.size)
            for (e in policies!!) {
                parcel.writeInt(e.size)
                for ((k, v) in e) {
                    parcel.writeString(k)
                    parcel.writeValue(v)
                }
            }
        }
        // salesman_code sits between policies and customer_info in the stream, and the reader
        // keeps that exact position.
        parcel.writeString(salesman_code)
        // Single maps skip the list level: a presence int, the entry count, then key/value pairs.
        // An empty but non-null map writes 1, 0.
        if (customer_info == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(customer_info!!.size)
            for ((k, v) in customer_info!!) {
                parcel.writeString(k)
                parcel.writeValue(v)
            }
        }
        parcel.writeString(alert)
        parcel.writeString(person_id)
        // writeStringList encodes a null list itself as a negative length, so no separate presence
        // int precedes it, unlike the maps.
        parcel.writeStringList(person_roles)
        parcel.writeString(distributor_name)
        if (distributor == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(distributor!!.size)
            for ((k, v) in distributor!!) {
                parcel.writeString(k)
                parcel.writeValue(v)
            }
        }
        if (store == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(store!!.size)
            for ((k, v) in store!!) {
                parcel.writeString(k)
                parcel.writeValue(v)
            }
        }
        parcel.writeString(warehouse_name)
        parcel.writeString(warehouse_short_name)
        parcel.writeString(change_password_count)
        parcel.writeString(store_id)
        parcel.writeString(warehouse_id)
        parcel.writeString(warehouse_db_name)
        parcel.writeString(customer_warehouse_db_name)
        parcel.writeString(customer_name)
        parcel.writeString(address)
        parcel.writeString(contact_number)
        parcel.writeString(owner_name)
        parcel.writeString(city)
        parcel.writeString(customer_id)
        parcel.writeString(position_name)
        parcel.writeString(kabisig_store_id)
        parcel.writeString(store_name)
        parcel.writeString(document_db_name)
        parcel.writeString(customer_document_db_name)
        parcel.writeString(bir_license_id)
        parcel.writeString(merchant_id)
        parcel.writeString(signature_id)
        parcel.writeString(loyalty_points)
        parcel.writeString(customer_code)
        parcel.writeString(area)
        parcel.writeString(price_type)
        // A non-null Boolean is one int, 1 or 0, with no presence flag.
        parcel.writeInt(if (is_target_achievement) 1 else 0)
        if (extruck_info == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(extruck_info!!.size)
            for ((k, v) in extruck_info!!) {
                parcel.writeString(k)
                parcel.writeValue(v)
            }
        }
        parcel.writeString(user_info)
        parcel.writeInt(if (is_loyalty) 1 else 0)
        // A nullable Boolean needs two ints to keep three states: null writes 0, true writes 1
        // then 1, and false writes 1 then 0.
        if (is_loan == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_loan!!) 1 else 0)
        }
        parcel.writeString(is_kyc_request)
        parcel.writeString(loan_amount)
        parcel.writeString(message)
        parcel.writeString(actionFlag)
        parcel.writeString(device_name)
        parcel.writeString(device_model)
        parcel.writeString(kyc_status)
        parcel.writeString(plain_password)
        // principals is the last value in the stream; any field appended after it must also be
        // read after the matching createStringArrayList.
        parcel.writeStringList(principals)
    }

    // Rebuilds a LoginResponse from data produced by writeToParcel. Android reaches it through the
    // CREATOR field below.
    class Creator : Parcelable.Creator<LoginResponse> {
        /**
         * Each read consumes the next value in the stream, so the local variables follow
         * writeToParcel one for one. Reading in a different order does not fail loudly; it simply
         * yields values belonging to neighbouring fields.
         */
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            val employee_id = parcel.readString()
            val company = parcel.readString()
            val status = parcel.readString()
            val username = parcel.readString()
            val user_id = parcel.readString()
            val firstname = parcel.readString()
            val middlename = parcel.readString()
            val lastname = parcel.readString()
            val gender = parcel.readString()
            val mobile_token = parcel.readString()
            val email = parcel.readString()
            val contactnumber = parcel.readString()
            // Any nonzero presence int means the list was written; 0 means roles was null and
            // nothing else follows for it.
            val rolesIsNotNull = parcel.readInt() != 0
            val roles = if (!rolesIsNotNull) null else {
                val rolesSize = parcel.readInt()
                // The written size serves as the initial capacity, and maps are appended in the
                // order they were written.
                val rolesDest = ArrayList<Map<String, String?>>(rolesSize)
                repeat(rolesSize) {
                    val rolesSubMapSize = parcel.readInt()
                    // LinkedHashMap keeps keys in written order, which is the iteration order of
                    // the source map at write time.
                    val rolesSubMap = LinkedHashMap<String, String?>(rolesSubMapSize)
                    repeat(rolesSubMapSize) {
                        // Keys come from maps typed with non-null String keys, so writeToParcel
                        // never writes a null key and the !! holds for its output.
                        val k = parcel.readString()!!
                        val v = parcel.readString()
                        rolesSubMap[k] = v
                    }
                    rolesDest.add(rolesSubMap)
                }
                rolesDest
            }
            // The policies block mirrors roles, except that values are read with readValue instead
            // of readString, matching the writeValue calls.
            val policiesIsNotNull = parcel.readInt() != 0
            val policies = if (!policiesIsNotNull) null else {
                val policiesSize = parcel.readInt()
                val policiesDest = ArrayList<Map<String,Any?>>(policiesSize)
                repeat(policiesSize) {
                    val policiesSubMapSize = parcel.readInt()
                    val policiesSubMap = LinkedHashMap<String, Any?>(policiesSubMapSize)
                    repeat(policiesSubMapSize) {
                        val k = parcel.readString()!!
                        // The LoginResponse class loader is handed to readValue for any value
                        // whose class has to be loaded during unmarshalling.
                        val v = parcel.readValue(LoginResponse::class.java.classLoader)
                        policiesSubMap[k] = v
                    }
                    policiesDest.add(policiesSubMap)
                }
                policiesDest
            }
            val salesman_code = parcel.readString()
            // The single-map blocks for customer_info, distributor, store and extruck_info all
            // read a presence int, an entry count, then that many key/value pairs.
            val customer_infoIsNotNull = parcel.readInt() != 0
            val customer_info = if (!customer_infoIsNotNull) null else {
                val customer_infoSize = parcel.readInt()
                val customerInfoDest = LinkedHashMap<String, Any?>(customer_infoSize)
                repeat(customer_infoSize) {
                    val k = parcel.readString()!!
                    val v = parcel.readValue(LoginResponse::class.java.classLoader)
                    customerInfoDest[k] = v
                }
                customerInfoDest
            }
            val alert = parcel.readString()
            val person_id = parcel.readString()
            // createStringArrayList returns null when writeStringList was given null, so
            // person_roles round-trips its null state without a flag.
            val person_roles = parcel.createStringArrayList()
            val distributor_name = parcel.readString()
            val distributorIsNotNull = parcel.readInt() != 0
            val distributor = if (!distributorIsNotNull) null else {
                val distributorSize = parcel.readInt()
                val distributorDest = LinkedHashMap<String, Any?>(distributorSize)
                repeat(distributorSize) {
                    val k = parcel.readString()!!
                    val v = parcel.readValue(LoginResponse::class.java.classLoader)
                    distributorDest[k] = v
                }
                distributorDest
            }
            val storeIsNotNull = parcel.readInt() != 0
            val store = if (!storeIsNotNull) null else {
                val storeSize = parcel.readInt()
                val storeDest = LinkedHashMap<String, Any?>(storeSize)
                repeat(storeSize) {
                    val k = parcel.readString()!!
                    val v = parcel.readValue(LoginResponse::class.java.classLoader)
                    storeDest[k] = v
                }
                storeDest
            }
            val warehouse_name = parcel.readString()
            val warehouse_short_name = parcel.readString()
            val change_password_count = parcel.readString()
            val store_id = parcel.readString()
            val warehouse_id = parcel.readString()
            val warehouse_db_name = parcel.readString()
            val customer_warehouse_db_name = parcel.readString()
            val customer_name = parcel.readString()
            val address = parcel.readString()
            val contact_number = parcel.readString()
            val owner_name = parcel.readString()
            val city = parcel.readString()
            val customer_id = parcel.readString()
            val position_name = parcel.readString()
            val kabisig_store_id = parcel.readString()
            val store_name = parcel.readString()
            val document_db_name = parcel.readString()
            val customer_document_db_name = parcel.readString()
            val bir_license_id = parcel.readString()
            val merchant_id = parcel.readString()
            val signature_id = parcel.readString()
            val loyalty_points = parcel.readString()
            val customer_code = parcel.readString()
            val area = parcel.readString()
            val price_type = parcel.readString()
            // Any nonzero int reads back as true, matching the 1 or 0 written for non-null
            // Booleans.
            val is_target_achievement = parcel.readInt() != 0
            val extruck_infoIsNotNull = parcel.readInt() != 0
            val extruck_info = if (!extruck_infoIsNotNull) null else {
                val extruck_infoSize = parcel.readInt()
                val extruck_infoDest = LinkedHashMap<String, Any?>(extruck_infoSize)
                repeat(extruck_infoSize) {
                    val k = parcel.readString()!!
                    val v = parcel.readValue(LoginResponse::class.java.classLoader)
                    extruck_infoDest[k] = v
                }
                extruck_infoDest
            }
            val user_info = parcel.readString()
            val is_loyalty = parcel.readInt() != 0
            val is_loanIsNotNull = parcel.readInt() != 0
            // The second int is read only when the presence flag was set, mirroring the write
            // side; otherwise is_loan is restored as null.
            val is_loan = if (!is_loanIsNotNull) null else parcel.readInt() != 0
            val is_kyc_request = parcel.readString()
            val loan_amount = parcel.readString()
            val message = parcel.readString()
            val actionFlag = parcel.readString()
            val device_name = parcel.readString()
            val device_model = parcel.readString()
            val kyc_status = parcel.readString()
            val plain_password = parcel.readString()
            // This is the final read and must remain the counterpart of the last write in
            // writeToParcel.
            val principals = parcel.createStringArrayList()
            // Arguments are positional and must follow the constructor's declaration order.
            // Swapping two neighbouring String arguments still compiles but silently swaps their
            // values. Defaults never apply here, so a field that was null when written comes back
            // null, even where the JSON default is "".
            return LoginResponse(
                employee_id, company, status, username, user_id, firstname, middlename,
                lastname, gender, mobile_token, email, contactnumber, roles, policies,
                salesman_code, customer_info, alert, person_id, person_roles, distributor_name,
                distributor, store, warehouse_name, warehouse_short_name, change_password_count,
                store_id, warehouse_id, warehouse_db_name, customer_warehouse_db_name, customer_name,
                address, contact_number, owner_name, city, customer_id, position_name, kabisig_store_id,
                store_name, document_db_name, customer_document_db_name, bir_license_id,
                merchant_id, signature_id, loyalty_points, customer_code, area, price_type,
                is_target_achievement, extruck_info,user_info, is_loyalty, is_loan, is_kyc_request, loan_amount, message,
                actionFlag, device_name, device_model, kyc_status, plain_password, principals
            )
        }

        /**
         * Parcel uses this to allocate typed arrays of the requested size; every slot starts as
         * null.
         */
        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResponse> = Creator()
    }
}

/**
 * The params map goes to service.login exactly as given, with no checks.
 */
suspend fun loginResponse(service: LoginRegisterService, params: HashMap<String, String>) = service.login(params)
