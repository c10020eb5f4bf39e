/*
 * Holds the settings configuration that Moshi decodes from JSON and that Android can pass between
 * components as a Parcelable. The Moshi-generated adapter maps each JSON key named in @Json onto a
 * constructor property. The hand-written Creator and writeToParcel carry the object through a
 * Parcel. writeToParcel writes every field in a fixed order, and createFromParcel reads them back
 * in that same order. Nullable maps and the nullable Int are written with a leading presence flag
 * so that a null survives the round trip. Any field added to the class must be written and read at
 * the same position in both methods, or every later read is shifted.
 */
package com.fentenor.superstore.mvvm.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

/**
 * generateAdapter = true makes Moshi's annotation processor create the JSON adapter for this class
 * at compile time, so decoding does not use Kotlin reflection.
 */
@JsonClass(generateAdapter = true)
data class SettingsConfig(
    @Json(name = "_id") var _id: String? = null,
    @Json(name = "mpid") var mpid: String? = null,
    @Json(name = "partner_id") var partner_id: String? = null,
    @Json(name = "db_identifier") var db_identifier: String? = null,
    @Json(name = "url") var url: String? = null,
    @Json(name = "fast_api_url") var fast_api_url: String? = null,
    @Json(name = "b2c_url") var b2c_url: String? = null,
    @Json(name = "icon_url") var icon_url: String? = null,

    @Json(name = "buttons") var buttons: Map<String, Any?>? = null,
    @Json(name = "modules") var modules: Map<String, Any?>? = null,
    @Json(name = "labels") var labels: Map<String, Any?>? = null,
    @Json(name = "pricing") var pricing: Map<String, Any?>? = null,
    @Json(name = "processing") var processing: Map<String, Any?>? = null,
    @Json(name = "eddittext") var edittext: Map<String, Any?>? = null,
    @Json(name = "sales_agent") var sales_agent: Map<String, Any?>? = null,
    @Json(name = "instore") var instore: Map<String, Any?>? = null,
    @Json(name = "instore_admin") var instore_admin: Map<String, Any?>? = null,
    @Json(name = "instore_delivery") var instore_delivery: Map<String, Any?>? = null,
    @Json(name = "kabisig") var kabisig: Map<String, Any?>? = null,

    @Json(name = "company_code") var company_code: String? = "",
    @Json(name = "with_img") var with_img: Boolean = false,
    @Json(name = "app_version") var app_version: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "refresh_dashboard_interval") val refresh_dashboard_interval: Int? = null,
    @Json(name = "wallet_api") var wallet_api: String? = null,
    @Json(name = "wallet_sec") var wallet_sec: String? = null,
    @Json(name = "hash") var hash: String? = null,
    @Json(name = "app_key") var app_key: String? = null,
    @Json(name = "hash_iv") var hash_iv: String? = null,
    @Json(name = "hash_salt") var hash_salt: String? = null,

    @Json(name = "db_user") var db_user: String? = null,
    @Json(name = "db_pass") var db_pass: String? = null
) : Parcelable {

    // The reply's receiving account (the SariFund repayment's payee): Gson fills these from the reply
    // and writes them into the settings_config row that the legacy SettingsConfig is read from.
    var receiving_account_name: String? = null
    // These three are declared in the class body rather than in the constructor, so the data class
    // equals, hashCode, toString and copy ignore them, and a copy() starts them at null.
    var receiving_account_number: String? = null
    var receiving_merchant_id: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingsConfig> = Creator()
    }

    // Reverses writeToParcel field by field. It reads with no tags or lengths, so it relies on the
    // byte order alone.
    class Creator : Parcelable.Creator<SettingsConfig> {
        /**
         * Reads the fields in exactly the order writeToParcel wrote them. A read that is missing
         * or out of place shifts every later value and yields wrong data or an exception.
         */
        override fun createFromParcel(parcel: Parcel): SettingsConfig {

            // readString returns null where writeString was given null, so null strings survive
            // unchanged.
            val _id: String? = parcel.readString()
            val mpid: String? = parcel.readString()
            val partner_id: String? = parcel.readString()
            val db_identifier: String? = parcel.readString()
            val url: String? = parcel.readString()
            val fast_api_url: String? = parcel.readString()
            val b2c_url: String? = parcel.readString()
            val icon_url: String? = parcel.readString()

            // A map is a presence int followed by a count and then key/value pairs. For example,
            // null is the single int 0, while {"a": 1.0} is 1, 1, "a", 1.0. The LinkedHashMap
            // keeps entries in the order they were written.
            val buttons: LinkedHashMap<String, Any?>? =
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size ->
                    LinkedHashMap<String, Any?>(size).apply {
                        repeat(size) {
                            // Keys were written from a Map<String, ...> and so are never null,
                            // which means the !! holds for data written by writeToParcel. The
                            // class loader lets readValue rebuild value types that Parcel tags.
                            put(parcel.readString()!!, parcel.readValue(SettingsConfig::class.java.classLoader))
                        }
                    }
                }

            // The same flag, count and pairs layout is used for each of the other ten maps, in the
            // same order as the writeMap calls.
            val modules: LinkedHashMap<String, Any?>? =
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size ->
                    LinkedHashMap<String, Any?>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readValue(SettingsConfig::class.java.classLoader))
                        }
                    }
                }

            val labels: LinkedHashMap<String, Any?>? =
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size ->
                    LinkedHashMap<String, Any?>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readValue(SettingsConfig::class.java.classLoader))
                        }
                    }
                }

            val pricing: LinkedHashMap<String, Any?>? =
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size ->
                    LinkedHashMap<String, Any?>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readValue(SettingsConfig::class.java.classLoader))
                        }
                    }
                }

            val processing: LinkedHashMap<String, Any?>? =
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size ->
                    LinkedHashMap<String, Any?>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readValue(SettingsConfig::class.java.classLoader))
                        }
                    }
                }

            val edittext: LinkedHashMap<String, Any?>? =
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size ->
                    LinkedHashMap<String, Any?>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readValue(SettingsConfig::class.java.classLoader))
                        }
                    }
                }

            val sales_agent: LinkedHashMap<String, Any?>? =
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size ->
                    LinkedHashMap<String, Any?>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readValue(SettingsConfig::class.java.classLoader))
                        }
                    }
                }

            val instore: LinkedHashMap<String, Any?>? =
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size ->
                    LinkedHashMap<String, Any?>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readValue(SettingsConfig::class.java.classLoader))
                        }
                    }
                }

            val instore_admin: LinkedHashMap<String, Any?>? =
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size ->
                    LinkedHashMap<String, Any?>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readValue(SettingsConfig::class.java.classLoader))
                        }
                    }
                }

            val instore_delivery: LinkedHashMap<String, Any?>? =
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size ->
                    LinkedHashMap<String, Any?>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readValue(SettingsConfig::class.java.classLoader))
                        }
                    }
                }

            val kabisig: LinkedHashMap<String, Any?>? =
                if (parcel.readInt() == 0) null
                else parcel.readInt().let { size ->
                    LinkedHashMap<String, Any?>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readValue(SettingsConfig::class.java.classLoader))
                        }
                    }
                }

            val company_code: String? = parcel.readString()
            // with_img is stored as an int, where 1 means true and any nonzero value reads back as
            // true.
            val with_img: Boolean = parcel.readInt() != 0
            val app_version: String? = parcel.readString()
            val status: String? = parcel.readString()
            val message: String? = parcel.readString()
            // The first int is the presence flag, and the value is read only when that flag is
            // nonzero. This keeps null distinct from 0: null is written as 0, while 0 is written
            // as 1, 0.
            val refresh_dashboard_interval: Int? =
                if (parcel.readInt() == 0) null else parcel.readInt()

            val wallet_api: String? = parcel.readString()
            val wallet_sec: String? = parcel.readString()
            val hash: String? = parcel.readString()
            val app_key: String? = parcel.readString()
            val hash_iv: String? = parcel.readString()
            val hash_salt: String? = parcel.readString()
            val db_user: String? = parcel.readString()
            val db_pass: String? = parcel.readString()
            // The body properties come last, after db_pass, matching the tail of writeToParcel.
            val receiving_account_name: String? = parcel.readString()
            val receiving_account_number: String? = parcel.readString()
            val receiving_merchant_id: String? = parcel.readString()

            // The arguments are positional and must follow the constructor's parameter order. Two
            // adjacent String values in swapped positions would still compile but land in the
            // wrong fields.
            return SettingsConfig(
                _id, mpid, partner_id, db_identifier, url, fast_api_url, b2c_url, icon_url,
                buttons, modules, labels, pricing, processing, edittext, sales_agent, instore,
                instore_admin, instore_delivery, kabisig, company_code, with_img,
                app_version, status, message, refresh_dashboard_interval, wallet_api, wallet_sec,
                hash, app_key, hash_iv, hash_salt, db_user, db_pass
            ).apply {
                // These are set after construction because they are not constructor parameters.
                this.receiving_account_name = receiving_account_name
                this.receiving_account_number = receiving_account_number
                this.receiving_merchant_id = receiving_merchant_id
            }
        }

        /**
         * Returns an array of nulls for Android to fill when it unparcels an array of
         * SettingsConfig.
         */
        override fun newArray(size: Int): Array<SettingsConfig?> = arrayOfNulls(size)
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Writes fields in the fixed order that createFromParcel reads: the eight strings, the eleven
    // maps, the remaining scalars, and then the three body properties.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(mpid)
        parcel.writeString(partner_id)
        parcel.writeString(db_identifier)
        parcel.writeString(url)
        parcel.writeString(fast_api_url)
        parcel.writeString(b2c_url)
        parcel.writeString(icon_url)

        // Presence flag, then the entry count and each key/value pair
        fun writeMap(out: Parcel, map: Map<String, Any?>?) {
            // A null map costs one int and no count, which is why the reader checks the flag
            // before reading a size.
            if (map == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(map.size)
                // Iteration order sets the order of the entries in the parcel, and the
                // LinkedHashMap on the read side then reproduces it.
                map.forEach { (k, v) ->
                    out.writeString(k)
                    // writeValue tags each value with its type. String, Double, Boolean, Map and
                    // List values, as Moshi produces them, are types it handles, while a value
                    // type Parcel does not support makes it throw.
                    out.writeValue(v)
                }
            }
        }

        // The call order here has to match the order of the map reads in createFromParcel.
        writeMap(parcel, buttons)
        writeMap(parcel, modules)
        writeMap(parcel, labels)
        writeMap(parcel, pricing)
        writeMap(parcel, processing)
        writeMap(parcel, edittext)
        writeMap(parcel, sales_agent)
        writeMap(parcel, instore)
        writeMap(parcel, instore_admin)
        writeMap(parcel, instore_delivery)
        writeMap(parcel, kabisig)

        parcel.writeString(company_code)
        // The reader treats any nonzero int as true, so 1 round-trips to true.
        parcel.writeInt(if (with_img) 1 else 0)
        parcel.writeString(app_version)
        parcel.writeString(status)
        parcel.writeString(message)
        // The same flag-then-value layout as the maps, read back by the two-step readInt in
        // createFromParcel.
        if (refresh_dashboard_interval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(refresh_dashboard_interval)
        }
        parcel.writeString(wallet_api)
        parcel.writeString(wallet_sec)
        parcel.writeString(hash)
        parcel.writeString(app_key)
        parcel.writeString(hash_iv)
        parcel.writeString(hash_salt)
        parcel.writeString(db_user)
        parcel.writeString(db_pass)
        // These three are written last so that the reader can take them after constructing the
        // object and assign them in its apply block.
        parcel.writeString(receiving_account_name)
        parcel.writeString(receiving_account_number)
        parcel.writeString(receiving_merchant_id)
    }
}
