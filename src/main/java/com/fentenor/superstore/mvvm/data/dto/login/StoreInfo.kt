/*
 * Holds one store record that Moshi builds from JSON and that Android passes between components as
 * a Parcelable. Each JSON key maps to a property through its @Json name, and a missing key leaves
 * the property at its default. The writeToParcel method writes every property in one fixed order,
 * and CREATOR.createFromParcel reads them back in that same order as positional constructor
 * arguments. The write sequence, the read sequence and the constructor's parameter order must
 * change together. If they drift apart, later values land in the wrong properties or a !! read
 * throws.
 */
package com.fentenor.superstore.mvvm.data.dto.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fentenor.superstore.mvvm.data.dto.registration.UserInfo

@JsonClass(generateAdapter = true)
data class StoreInfo(
    @Json(name = "phone_number")
    var phone_number: String? = null,

    @Json(name = "warehouse_db_name")
    var warehouse_db_name: String? = null,

    @Json(name = "store_id")
    var store_id: String = "",

    @Json(name = "created_at")
    var created_at: String? = null,

    @Json(name = "sales_agent_id")
    var sales_agent_id: String? = null,

    @Json(name = "store_name")
    var store_name: String? = null,

    @Json(name = "warehouse")
    var warehouse: String? = null,

    @Json(name = "address")
    var address: String = "",

    @Json(name = "owner")
    var owner: String = "",

    @Json(name = "document_db_name")
    var document_db_name: String? = null,

    @Json(name = "subsidiary")
    var subsidiary: String? = null,

    @Json(name = "area")
    var area: String? = null,

    @Json(name = "principal")
    var principal: String? = null,

    @Json(name = "region")
    var region: String? = null,

    @Json(name = "province")
    var province: String? = null,

    @Json(name = "barangay")
    var barangay: String? = null,

    @Json(name = "municipality")
    var municipality: String? = null,

    @Json(name = "street")
    var street: String? = null,

    @Json(name = "building_number")
    var building_number: String? = null,

    @Json(name = "store_type")
    var store_type: String? = null,

    @Json(name = "distributor")
    var distributor: String? = null,

    @Json(name = "app_version")
    var app_version: String = "",

    @Json(name = "le_code")
    var le_code: String? = null,

    @Json(name = "distributor_code")
    var distributor_code: String? = null,

    @Json(name = "site")
    var site: String? = null,

    @Json(name = "site_code")
    var site_code: String? = null,

    @Json(name = "merchant_id")
    var merchant_id: String = "",

    @Json(name = "signature_id")
    var signature_id: String = "",

    @Json(name = "loyalty_points")
    var loyalty_points: String? = null,

    @Json(name = "is_loyalty")
    var is_loyalty: Boolean = false,

    @Json(name = "target_customer")
    var target_customer: Double = 0.0,

    @Json(name = "target_ecov")
    var target_ecov: Double = 0.0,

    @Json(name = "is_target_achievement")
    var is_target_achievement: Boolean = false,

    @Json(name = "voucher_amount")
    var voucher_amount: Double = 0.0,

    @Json(name = "city")
    var city: String? = null,

    @Json(name = "email")
    var email: String? = null,

    @Json(name = "longitude")
    var longitude: String? = null,

    @Json(name = "latitude")
    var latitude: String? = null,

    @Json(name = "access_rights")
    var access_rights: Any? = null,

    @Json(name = "approved")
    var approved: Boolean = false,

    @Json(name = "firstname")
    var firstname: String? = null,

    @Json(name = "middlename")
    var middlename: String? = null,

    @Json(name = "lastname")
    var lastname: String? = null,

    @Json(name = "owner_name")
    var owner_name: String? = null,

    @Json(name = "customer_name")
    var customer_name: String? = null,

    @Json(name = "contact_number")
    var contact_number: String? = null,

    @Json(name = "kabisig_store_address")
    var kabisig_store_address: String? = null,

    @Json(name = "kabisig_store_id")
    var kabisig_store_id: String? = null,

    @Json(name = "customer_id")
    var customer_id: String? = null,

    @Json(name = "price_type")
    var price_type: String? = null,

    @Json(name = "users")
    var users: List<UserInfo>? = arrayListOf(),

    @Json(name = "status")
    var status: String = "",

    @Json(name = "code")
    var code: String? = null,

    @Json(name = "registration_code")
    var registration_code: String? = "",

    @Json(name = "superstore_code")
    var superstore_code: String = "",

    @Json(name = "s_id")
    var s_id: String = "",

    @Json(name = "db_identifier")
    var db_identifier: String = "",

    @Json(name = "user_id")
    var user_id: String = "",

    @Json(name = "mobile")
    var mobile: String = "1",

    @Json(name = "isr_code")
    var isr_code: String? = null,

    @Json(name = "market")
    var market: String? = null,

    @Json(name = "channel")
    var channel: String? = null,

    @Json(name = "landmark")
    var landmark: String? = null,

    @Json(name = "nao_code")
    var nao_code: String? = null,

    @Json(name = "actionFlag")
    var actionFlag: String = "",

    var search: String? = null,
    var search_attrs: String? = null
) : Parcelable {
    // Returns 0 because nothing here is a file descriptor.
    override fun describeContents(): Int = 0

    // Writes the properties in constructor order. The reader has no field names and matches values
    // only by position, so any new property needs a write here and a read at the same spot in
    // createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(phone_number)
            writeString(warehouse_db_name)
            writeString(store_id)
            writeString(created_at)
            writeString(sales_agent_id)
            writeString(store_name)
            writeString(warehouse)
            writeString(address)
            writeString(owner)
            writeString(document_db_name)
            writeString(subsidiary)
            writeString(area)
            writeString(principal)
            writeString(region)
            writeString(province)
            writeString(barangay)
            writeString(municipality)
            writeString(street)
            writeString(building_number)
            writeString(store_type)
            writeString(distributor)
            writeString(app_version)
            writeString(le_code)
            writeString(distributor_code)
            writeString(site)
            writeString(site_code)
            writeString(merchant_id)
            writeString(signature_id)
            writeString(loyalty_points)
            // Parcel writes booleans here as ints, 1 for true and 0 for false. The reader turns
            // them back with readInt() != 0.
            writeInt(if (is_loyalty) 1 else 0)
            writeDouble(target_customer)
            writeDouble(target_ecov)
            writeInt(if (is_target_achievement) 1 else 0)
            writeDouble(voucher_amount)
            writeString(city)
            writeString(email)
            writeString(longitude)
            writeString(latitude)
            // writeValue adds a type tag before the value, so readValue can rebuild it later.
            // Moshi decodes an Any? property into maps, lists, strings, doubles, booleans or null,
            // and Parcel can write each of these.
            writeValue(access_rights)
            writeInt(if (approved) 1 else 0)
            writeString(firstname)
            writeString(middlename)
            writeString(lastname)
            writeString(owner_name)
            writeString(customer_name)
            writeString(contact_number)
            writeString(kabisig_store_address)
            writeString(kabisig_store_id)
            writeString(customer_id)
            writeString(price_type)
            // Writes a presence marker first, so null and empty stay distinct after the round
            // trip. Null writes just 0. An empty list writes 1 and then 0. Two users write 1, then
            // 2, then each user's fields in turn.
            if (users == null){
                writeInt(0)
            } else if (users != null) {
                writeInt(1)
                writeInt(users!!.size)
                for (i in 0 until users!!.size) {
                    // Each UserInfo writes its own fields in place. The reader rebuilds them with
                    // UserInfo.CREATOR, so that class's write and read must mirror each other.
                    users!![i].writeToParcel(parcel, flags)
                }
            }
            writeString(status)
            writeString(code)
            writeString(registration_code)
            writeString(superstore_code)
            writeString(s_id)
            writeString(db_identifier)
            writeString(user_id)
            writeString(mobile)
            writeString(isr_code)
            writeString(market)
            writeString(channel)
            writeString(landmark)
            writeString(nao_code)
            writeString(actionFlag)
            writeString(search)
            writeString(search_attrs)
        }
    }


    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // to rebuild a StoreInfo.
    companion object CREATOR: Parcelable.Creator<StoreInfo> {
        /**
         * Reads every value in exactly the order writeToParcel wrote it, with no names or markers
         * between properties.
         */
        override fun createFromParcel(parcel: Parcel): StoreInfo {
            with(parcel){
                // The arguments are positional and follow the constructor. The !! marks reads of
                // properties that are non-nullable, for example the third read is store_id and the
                // eighth is address. Those were written from non-null values, so they only come
                // back null if the sequences drift apart.
                return StoreInfo(
                    readString(), readString(), readString()!!, readString(),
                    readString(), readString(), readString(), readString()!!,
                    readString()!!, readString(), readString(), readString(),
                    readString(), readString(), readString(), readString(),
                    readString(), readString(), readString(), readString(),
                    readString(), readString()!!, readString(), readString(),
                    readString(), readString(), readString()!!, readString()!!,
                    readString(), readInt() != 0, readDouble(), readDouble(),
                    readInt() != 0, readDouble(), readString(), readString(),
                    readString(), readString(), readValue(StoreInfo::class.java.classLoader), readInt() != 0,
                    readString(), readString(), readString(), readString(),
                    readString(), readString(), readString(), readString(),
                    readString(), readString(),
                    if (readInt() == 0) null else readInt().let { size ->
                        ArrayList<UserInfo>(size).apply {
                            // The first readInt in the argument above uses up the presence marker,
                            // and the second gives the size. This loop then reads exactly that
                            // many users in their written order. A size of 0 makes an empty list,
                            // not null.
                            var i = size
                            while (i > 0) {
                                // Each call takes one whole UserInfo from the parcel's current
                                // position. The next user, or status after the last one, starts
                                // right where it stops.
                                add(UserInfo.CREATOR.createFromParcel(parcel))
                                i--
                            }
                        }
                    },
                    readString()!!, readString(), readString(), readString()!!,
                    readString()!!, readString()!!, readString()!!, readString()!!,
                    readString(), readString(), readString(), readString(),
                    readString(), readString()!!, readString(), readString()
                )
            }
        }

        /**
         * Needed by the Parcelable.Creator contract so Android can allocate typed arrays; every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<StoreInfo?> {
            return arrayOfNulls(size)
        }

    }
}
