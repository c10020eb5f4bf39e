/*
 * Holds one decoded server response whose shape varies by call: Moshi's generated adapter fills
 * whichever optional fields the JSON carries, and the rest keep their constructor defaults. The
 * same object can be passed between Android components as a Parcelable. writeToParcel lays every
 * field out in one fixed sequence, and Creator.createFromParcel reads them back in exactly that
 * sequence, then calls the constructor with all values in declaration order. The two methods share
 * no state, only that order. Nested Profile, WalletUser and WalletContact objects write and read
 * their own data inside this stream, so their own write and read must stay matched as well.
 */
package com.fentenor.superstore.mvvm.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fentenor.superstore.mvvm.data.dto.profile.Profile

@JsonClass(generateAdapter = true)
data class DynamicResponseAny(
    @Json(name = "return_list_any") var return_list_any: List<Any>? = null,
    @Json(name = "return") var j_return: List<Map<String,Any>>? = null,
    @Json(name = "alert") val alert: String? = null,
    @Json(name = "last_seq") val last_seq: String? = null,

    @Json(name = "results") val results: List<Map<String, String>>? = null,

    @Json(name = "pending") val pending: Int = 0,
    @Json(name = "status") val status: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "completed") val completed: Boolean = false,

    @Json(name = "transaction_details") val transaction_details: List<Map<String, String>>? = null,
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "product_sample_number") val product_sample_number: String? = null,
    @Json(name = "ref_no") var ref_no: String? = null,
    @Json(name = "sales_entry_number") val sales_entry_number: String? = null,
    @Json(name = "employee_id") val employee_id: String? = null,

    @Json(name = "dashboard_jsonObject") var dashboard_jsonObject: Any? = null,
    @Json(name = "total_promo_discount") var total_promo_discount: Double? = 0.00,
    @Json(name = "total_claimable") var total_claimable: Double? = 0.00,
    @Json(name = "total_claimed") var total_claimed: Double? = 0.00,
    @Json(name = "total_amount") var total_amount: Double? = 0.00,
    @Json(name = "loyalty_points") var total_loyalty: Double? = 0.00,

    @Json(name = "totals") var totals: List<Map<String, String>>? = null,

    @Json(name = "profile") var profile: Profile? = null,
    @Json(name = "actionFlag") var actionFlag: String? = null,

    @Json(name = "question_id") var question_id: String? = null,
    @Json(name = "data_position") var data_position: String? = null,

    @Json(name = "files") var files: List<Map<String,Any>>? = java.util.ArrayList(),
    var reference: String = "",

    @Json(name = "device_id") var device_id: String? = null,
    @Json(name = "company_id") var company_id: String? = null,
    @Json(name = "app_id") var app_id: String? = null,

    @Json(name = "session_token") var session_token: String? = null,
    @Json(name = "token_timestamp") var token_timestamp: String? = null,
    @Json(name = "token_expiration") var token_expiration: String? = null,

    @Json(name = "is_kyc_pin") var is_kyc_pin: Boolean ?= false,
    @Json(name = "kyc_pin") var kyc_pin: String ?= null,
    @Json(name = "trusted_device") var trusted_device: MutableMap<String, String>? = null,
    @Json(name = "trusted_device_id") var trusted_device_id: String? = null,
    @Json(name = "trusted_device_history") var trusted_device_history: Map<String,Any>? = null,
    @Json(name = "last_untrust_date") var last_untrust_date: String? = null,
    @Json(name = "reference_code") var reference_code: String? = null,
    @Json(name = "reference_id") var reference_id: String? = null,

    @Json(name = "total_debit") var total_debit: String ?= "0.00",
    @Json(name = "total_credit") var total_credit: String ?= "0.00",

    @Json(name = "total_collected") val total_collected: Double? = 0.00,
    @Json(name = "total_outstanding_balance") val total_outstanding_balance: Double? = 0.00,
    @Json(name = "nonce") var nonce: String?= "",
    @Json(name = "referenceId") var referenceId: String?= "",
    @Json(name = "activationCode") var activationCode: String?= "",
    @Json(name = "authPass") var authPass: String?= "",
    @Json(name = "accessToken") var accessToken: String?= "",
    @Json(name = "refreshToken") var refreshToken: String?= "",
    @Json(name = "paymentTransactionReferenceNumber") var paymentTransactionReferenceNumber: String?= null,
    @Json(name = "user") var user: WalletUser? = null,
    @Json(name = "contact") var contact: WalletContact? = null,
    @Json(name = "error") var error: String?= "",
    @Json(name = "fsp_url") var fsp_url: String?= "",
    @Json(name = "otpRefNo") var otpRefNo: String?= ""


) : Parcelable {
    // Nullable collections, numbers and objects are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list is written as the flag, the element count, then each element through
        // writeValue. writeValue tags each value with its type, so elements must be types
        // Parcel.writeValue supports.
        if (return_list_any == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(return_list_any!!.size)
            for (value in return_list_any!!) {
                parcel.writeValue(value)
            }
        }
        // Each map in the list is written as its own entry count followed by key and value pairs,
        // so the reader knows how many pairs to consume before the next map starts. For example,
        // [{"id": 7.0}] writes 1, 1, 1, "id", then 7.0 tagged by writeValue.
        if(j_return==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(j_return!!.size)
            for (map in j_return!!) {
                parcel.writeInt(map.size)
                for ((key, value) in map) {
                    parcel.writeString(key)
                    parcel.writeValue(value)
                }
            }
        }
        // Nullable Strings need no presence flag, because writeString records null itself and
        // readString returns it. For that reason alert and last_seq are written directly.
        parcel.writeString(alert)
        parcel.writeString(last_seq)
        // String-to-String maps use writeString for both key and value, so the reader must use
        // readString for both. For example, results = [{"a":"1","b":"2"}] writes 1, 1, 2, "a",
        // "1", "b", "2", while results = null writes only 0.
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(results.size)
            for (map in results) {
                parcel.writeInt(map.size)
                for ((key, value) in map) {
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
        parcel.writeInt(pending)
        parcel.writeString(status)
        parcel.writeString(message)
        // completed is stored as the int 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (completed) 1 else 0)
        // transaction_details uses the same flag, list size, map size and string pair layout as
        // results.
        if (transaction_details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transaction_details.size)
            for (map in transaction_details) {
                parcel.writeInt(map.size)
                for ((key, value) in map) {
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
        parcel.writeString(amount)
        parcel.writeString(product_sample_number)
        parcel.writeString(ref_no)
        parcel.writeString(sales_entry_number)
        parcel.writeString(employee_id)
        // dashboard_jsonObject is written with writeValue alone and no flag, because writeValue
        // encodes null as its own tagged value. Its contents must still be a type writeValue
        // supports.
        parcel.writeValue(dashboard_jsonObject)
        // The Double totals are nullable even though they default to 0.00, so the flag keeps null
        // apart from zero. For example, total_promo_discount = 12.5 writes 1 then 12.5. null
        // writes only 0, and the reader then skips readDouble and yields null.
        if (total_promo_discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total_promo_discount!!)
        }
        if (total_claimable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total_claimable!!)
        }
        if (total_claimed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total_claimed!!)
        }
        if (total_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total_amount!!)
        }
        if (total_loyalty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total_loyalty!!)
        }
        // totals is a list of string maps and is written exactly like results, so its reader
        // reuses the same loop shape.
        if (totals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totals!!.size)
            for (map in totals!!) {
                parcel.writeInt(map.size)
                for ((key, value) in map) {
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
        // profile writes its own fields after the flag through its writeToParcel. The reader hands
        // the parcel to Profile.CREATOR, which must consume exactly what was written here, or
        // every later field is read from the wrong position.
        if (profile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profile!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(actionFlag)
        parcel.writeString(question_id)
        parcel.writeString(data_position)
        // files defaults to an empty list. A response without "files" therefore still writes flag
        // 1 and size 0, and it reads back as an empty list rather than null.
        if (files == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(files!!.size)
            for (map in files!!) {
                parcel.writeInt(map.size)
                for ((key, value) in map) {
                    parcel.writeString(key)
                    parcel.writeValue(value)
                }
            }
        }
        // reference is written without a flag because its type cannot be null. The reader relies
        // on this with readString()!!.
        parcel.writeString(reference)
        parcel.writeString(device_id)
        parcel.writeString(company_id)
        parcel.writeString(app_id)
        parcel.writeString(session_token)
        parcel.writeString(token_timestamp)
        parcel.writeString(token_expiration)
        // is_kyc_pin is a nullable Boolean with three states: null writes 0, false writes 1 then
        // 0, and true writes 1 then 1.
        if (is_kyc_pin == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_kyc_pin!!) 1 else 0)
        }
        parcel.writeString(kyc_pin)
        // trusted_device is a single map rather than a list of maps. It is written as the flag,
        // the entry count and the string pairs, with no outer list size.
        if (trusted_device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trusted_device!!.size)
            for ((key, value) in trusted_device!!) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        parcel.writeString(trusted_device_id)
        // trusted_device_history values go through writeValue, so they may be any type writeValue
        // supports, unlike trusted_device's string values.
        if (trusted_device_history == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trusted_device_history!!.size)
            for ((key, value) in trusted_device_history!!) {
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
        parcel.writeString(last_untrust_date)
        parcel.writeString(reference_code)
        parcel.writeString(reference_id)
        // total_debit and total_credit are Strings that default to "0.00", unlike the Double
        // totals, so they need no flag.
        parcel.writeString(total_debit)
        parcel.writeString(total_credit)
        if (total_collected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total_collected!!)
        }
        if (total_outstanding_balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(total_outstanding_balance!!)
        }
        parcel.writeString(nonce)
        parcel.writeString(referenceId)
        parcel.writeString(activationCode)
        parcel.writeString(authPass)
        parcel.writeString(accessToken)
        parcel.writeString(refreshToken)
        parcel.writeString(paymentTransactionReferenceNumber)
        // user and contact follow the same pattern as profile: a flag, then the nested object's
        // own writeToParcel. On the read side, WalletUser.CREATOR and WalletContact.CREATOR must
        // consume exactly these bytes.
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user!!.writeToParcel(parcel, flags)
        }
        if (contact == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contact!!.writeToParcel(parcel, flags)
        }
        // These last three Strings close the stream, and createFromParcel reads them last. Any
        // added field must be written and read at the same relative point in both methods.
        parcel.writeString(error)
        parcel.writeString(fsp_url)
        parcel.writeString(otpRefNo)
    }

    // Returns 0, so no content bit such as CONTENTS_FILE_DESCRIPTOR is declared for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds the object by reading in the order writeToParcel wrote it. Each 0 flag yields null
    // and skips that field's payload, and each 1 flag is followed by a size, a value or a nested
    // object.
    class Creator : Parcelable.Creator<DynamicResponseAny> {
        /**
         * Collections are rebuilt as mutable types with nullable keys and elements, then cast to
         * the constructor's types at the end. Because generics are erased, those casts cannot be
         * checked, which is why the warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DynamicResponseAny {
            // Every readValue call passes this class's class loader, which Parcel uses to load any
            // Parcelable or Serializable class named in a tagged value.
            val hasReturnListAny = parcel.readInt()
            var return_list_any: MutableList<Any?>?
            if (hasReturnListAny == 0) {
                return_list_any = null
            } else {
                val size = parcel.readInt()
                return_list_any = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    return_list_any.add(parcel.readValue(DynamicResponseAny::class.java.classLoader))
                }
            }
            // j_return maps are built with mutableMapOf, which returns a LinkedHashMap. Pairs
            // therefore keep the order in which they were written.
            var j_return: ArrayList<MutableMap<String?, Any?>>?
            val hasJReturn = parcel.readInt()
            if(hasJReturn==0){
                j_return = null
            }else{
                val size = parcel.readInt()
                j_return = ArrayList<MutableMap<String?, Any?>>(size)
                for (i in 0 until size) {
                    val map_size = parcel.readInt()
                    val map_temp: MutableMap<String?, Any?> = mutableMapOf()
                    for(k in 0 until map_size){
                        // Kotlin evaluates the index expression before the right-hand side, so
                        // readString runs before readValue. This matches the written order of key
                        // first, then value.
                        map_temp[parcel.readString()] = parcel.readValue(DynamicResponseAny::class.java.classLoader)
                    }
                    j_return.add(map_temp)
                }
            }
            val alert = parcel.readString()
            val last_seq = parcel.readString()
            val hasResults = parcel.readInt()
            val results: ArrayList<MutableMap<String?, String?>>?
            if (hasResults == 0) {
                results = null
            } else {
                val size = parcel.readInt()
                results = ArrayList<MutableMap<String?, String?>>(size)
                for (i in 0 until size) {
                    // results maps are rebuilt as LinkedHashMap, keeping the written key order.
                    // Example: reading 1, 2, "a", "1", "b", "2" after the flag yields
                    // [{"a":"1","b":"2"}].
                    val map = LinkedHashMap<String?, String?>()
                    val m = parcel.readInt()
                    for (j in 0 until m) {
                        val key = parcel.readString()
                        val value = parcel.readString()
                        map[key] = value
                    }
                    results.add(map)
                }
            }

            val pending = parcel.readInt()
            val status = parcel.readString()
            val message = parcel.readString()
            // Any nonzero int becomes true, which mirrors the 1 or 0 written for completed.
            val completed = parcel.readInt() != 0
            val hasTransactionDetails = parcel.readInt()
            val transaction_details: ArrayList<MutableMap<String?, String?>>?
            if (hasTransactionDetails == 0) {
                transaction_details = null
            } else {
                val size = parcel.readInt()
                transaction_details = ArrayList<MutableMap<String?, String?>>(size)
                for (i in 0 until size) {
                    val map = LinkedHashMap<String?, String?>()
                    val m = parcel.readInt()
                    for (j in 0 until m) {
                        val key = parcel.readString()
                        val value = parcel.readString()
                        map[key] = value
                    }
                    transaction_details.add(map)
                }
            }

            val amount = parcel.readString()
            val product_sample_number = parcel.readString()
            val ref_no = parcel.readString()
            val sales_entry_number = parcel.readString()
            val employee_id = parcel.readString()
            // No flag is read here, matching the plain writeValue on the write side. readValue
            // itself returns null when a null was written.
            val dashboard_jsonObject = parcel.readValue(DynamicResponseAny::class.java.classLoader)
            val hasTotalPromoDiscount = parcel.readInt()
            val total_promo_discount: Double?
            if (hasTotalPromoDiscount == 0) {
                total_promo_discount = null
            } else {
                // readDouble runs only when the flag was 1, which keeps the stream position in
                // step with the writer, which skipped the double for null.
                total_promo_discount = parcel.readDouble()
            }

            val hasTotalClaimable = parcel.readInt()
            val total_claimable: Double?
            if (hasTotalClaimable == 0) {
                total_claimable = null
            } else {
                total_claimable = parcel.readDouble()
            }

            val hasTotalClaimed = parcel.readInt()
            val total_claimed: Double?
            if (hasTotalClaimed == 0) {
                total_claimed = null
            } else {
                total_claimed = parcel.readDouble()
            }
            val hasTotalAmount = parcel.readInt()
            val total_amount: Double?
            if (hasTotalAmount == 0) {
                total_amount = null
            } else {
                total_amount = parcel.readDouble()
            }
            val hasTotalLoyalty = parcel.readInt()
            val total_loyalty: Double?
            if (hasTotalLoyalty == 0) {
                total_loyalty = null
            } else {
                total_loyalty = parcel.readDouble()
            }
            val hasTotals = parcel.readInt()
            val totals: ArrayList<MutableMap<String?, String?>>?
            if (hasTotals == 0) {
                totals = null
            } else {
                val size = parcel.readInt()
                totals = ArrayList<MutableMap<String?, String?>>(size)
                for (i in 0 until size) {
                    val map = LinkedHashMap<String?, String?>()
                    val m = parcel.readInt()
                    for (j in 0 until m) {
                        val key = parcel.readString()
                        val value = parcel.readString()
                        map[key] = value
                    }
                    totals.add(map)
                }
            }

            val hasProfile = parcel.readInt()
            val profile: Profile?
            if (hasProfile == 0) {
                profile = null
            } else {
                // Profile.CREATOR reads the nested profile directly from this parcel and advances
                // its position. The next readString for actionFlag then starts right after the
                // profile's data.
                profile = Profile.CREATOR.createFromParcel(parcel)
            }
            val actionFlag = parcel.readString()
            val question_id = parcel.readString()
            val data_position = parcel.readString()
            val hasFiles = parcel.readInt()
            val files: ArrayList<MutableMap<String?, Any?>>?
            if(hasFiles==0){
                files = null
            }else{
                val size = parcel.readInt()
                files = ArrayList<MutableMap<String?, Any?>>(size)
                for (i in 0 until size) {
                    val map_size = parcel.readInt()
                    // files maps use LinkedHashMap explicitly, so entry order matches the written
                    // order, just as in j_return.
                    val map_temp: MutableMap<String?, Any?> = LinkedHashMap()
                    for(k in 0 until map_size){
                        map_temp[parcel.readString()] = parcel.readValue(DynamicResponseAny::class.java.classLoader)
                    }
                    files.add(map_temp)
                }
            }
            // The !! holds because writeToParcel writes the non-null reference at this exact
            // position.
            val reference = parcel.readString()!!
            val device_id = parcel.readString()
            val company_id = parcel.readString()
            val app_id = parcel.readString()
            val session_token = parcel.readString()
            val token_timestamp = parcel.readString()
            val token_expiration = parcel.readString()
            val hasIsKycPin = parcel.readInt()
            val is_kyc_pin: Boolean?
            if (hasIsKycPin == 0) {
                is_kyc_pin = null
            } else {
                // Reached only when the flag was 1. The second int then gives false for 0 and true
                // for any other value.
                is_kyc_pin = parcel.readInt() != 0
            }
            val kyc_pin = parcel.readString()
            val hasTrustedDevice = parcel.readInt()
            val trusted_device: LinkedHashMap<String?, String?>?
            if (hasTrustedDevice == 0) {
                trusted_device = null
            } else {
                val size = parcel.readInt()
                // The entry count doubles as the initial capacity, so the map is sized before the
                // string pairs are read into it.
                trusted_device = LinkedHashMap<String?, String?>(size)
                for (i in 0 until size) {
                    val key = parcel.readString()
                    val value = parcel.readString()
                    trusted_device[key] = value
                }
            }
            val trusted_device_id = parcel.readString()
            val hasTrustedDeviceHistory = parcel.readInt()
            val trusted_device_history: LinkedHashMap<String?, Any?>?
            if (hasTrustedDeviceHistory == 0) {
                trusted_device_history = null
            } else {
                val size = parcel.readInt()
                trusted_device_history = LinkedHashMap<String?, Any?>(size)
                for (i in 0 until size) {
                    val key = parcel.readString()
                    // Values are read with readValue, mirroring the writeValue used for
                    // trusted_device_history. Keys are read with readString, so each pair is read
                    // key first, then value.
                    val value = parcel.readValue(DynamicResponseAny::class.java.classLoader)
                    trusted_device_history[key] = value
                }
            }
            val last_untrust_date = parcel.readString()
            val reference_code = parcel.readString()
            val reference_id = parcel.readString()
            val total_debit = parcel.readString()
            val total_credit = parcel.readString()
            val hasTotalCollected = parcel.readInt()
            val total_collected: Double?
            if (hasTotalCollected == 0) {
                total_collected = null
            } else {
                total_collected = parcel.readDouble()
            }
            val hasTotalOutstandingBalance = parcel.readInt()
            val total_outstanding_balance: Double?
            if (hasTotalOutstandingBalance == 0) {
                total_outstanding_balance = null
            } else {
                total_outstanding_balance = parcel.readDouble()
            }
            val nonce = parcel.readString()
            val referenceId = parcel.readString()
            val activationCode = parcel.readString()
            val authPass = parcel.readString()
            val accessToken = parcel.readString()
            val refreshToken = parcel.readString()
            val paymentTransactionReferenceNumber = parcel.readString()
            val hasUser = parcel.readInt()
            val user: WalletUser?
            if (hasUser == 0) {
                user = null
            } else {
                // WalletUser and WalletContact are read only when their flags are 1, in the same
                // order the writer emitted them: user before contact.
                user = WalletUser.CREATOR.createFromParcel(parcel)
            }
            val hasContact = parcel.readInt()
            val contact: WalletContact?
            if (hasContact == 0) {
                contact = null
            } else {
                contact = WalletContact.CREATOR.createFromParcel(parcel)
            }
            val error = parcel.readString()
            val fsp_url = parcel.readString()
            val otpRefNo = parcel.readString()
            // Arguments are passed by position, so their order must match the constructor's
            // parameter order exactly. A swapped pair of same-typed fields, such as two Strings,
            // would compile but store values in the wrong properties.
            return DynamicResponseAny(
                return_list_any as List<Any>?,
                j_return as List<Map<String, Any>>?,
                alert,
                last_seq,
                results as List<Map<String, String>>?,
                pending,
                status,
                message,
                completed,
                transaction_details as List<Map<String, String>>?,
                amount,
                product_sample_number,
                ref_no,
                sales_entry_number,
                employee_id,
                dashboard_jsonObject,
                total_promo_discount,
                total_claimable,
                total_claimed,
                total_amount,
                total_loyalty,
                totals as List<Map<String, String>>?,
                profile,
                actionFlag,
                question_id,
                data_position,
                files as List<Map<String, Any>>?,
                reference,
                device_id,
                company_id,
                app_id,
                session_token,
                token_timestamp,
                token_expiration,
                is_kyc_pin,
                kyc_pin,
                trusted_device as MutableMap<String, String>?,
                trusted_device_id,
                trusted_device_history as Map<String, Any>?,
                last_untrust_date,
                reference_code,
                reference_id,
                total_debit,
                total_credit,
                total_collected,
                total_outstanding_balance,
                nonce,
                referenceId,
                activationCode,
                authPass,
                accessToken,
                refreshToken,
                paymentTransactionReferenceNumber,
                user,
                contact,
                error,
                fsp_url,
                otpRefNo
            )
        }

        /**
         * Returns an array of the requested length with every entry null, as the
         * Parcelable.Creator contract expects for later filling.
         */
        override fun newArray(size: Int): Array<DynamicResponseAny?> = Array(size){null}
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicResponseAny> = Creator()
    }
}
