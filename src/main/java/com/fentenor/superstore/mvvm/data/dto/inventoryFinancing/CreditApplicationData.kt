/*
 * Holds one credit application, with its store, loan and rebate details and a list of
 * transactions. Moshi fills it from JSON using the keys in the annotations, and Android can pass
 * it between components as a Parcel. The Parcel constructor reads fields in the same order
 * writeToParcel writes them, so any added, removed or reordered field must change in both places.
 * CREATOR is how Android rebuilds an instance from a Parcel.
 */
package com.fentenor.superstore.mvvm.data.dto.inventoryFinancing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreditApplicationData(
    @Json(name = "type")  var type:String? = "",
    @Json(name = "created_at")  var created_at:String? = "",
    @Json(name = "first_name")  var first_name:String? = "",
    @Json(name = "middle_name")  var middle_name:String? = "",
    @Json(name = "last_name")  var last_name:String? = "",
    @Json(name = "store_name")  var store_name:String? = "",
    @Json(name = "store_address")  var store_address:String? = "",
    @Json(name = "store_barangay")  var store_barangay:String? = "",
    @Json(name = "mobile_number")  var mobile_number:String? = "",
    @Json(name = "loan_credit_list")  var loan_credit_list:List<Any>? = null,
    @Json(name = "id_storage_url")  var fsp_id:String? = "",
    @Json(name = "customer_id")  var customer_id:String? = "",
    @Json(name = "store_id")  var store_id:String? = "",
    @Json(name = "status")  var status:String? = null,
    @Json(name = "credit_limit")  var credit_limit:Double? = 0.0,
    @Json(name = "available_credit")  var available_credit:Double? = 0.0,
    @Json(name = "updated_at")  var updated_at:String? = null,
    @Json(name = "credit_id")  var credit_id:String? = null,
    @Json(name = "how_long_store_opened")  var how_long_store_opened:String? = null,
    @Json(name = "date_store_opened")  var date_store_opened:String? = null,
    @Json(name = "enterprise_type")  var enterprise_type:String? = null,
    @Json(name = "social_media_account")  var social_media_account:String? = null,
    @Json(name = "daily_sales")  var daily_sales:String? = null,
    @Json(name = "weekly_capital")  var weekly_capital:String? = null,
    @Json(name = "is_renting")  var is_renting:Boolean? = false,
    @Json(name = "rental_amount")  var rental_amount:Double? = 0.0,
    @Json(name = "has_existing_loan_credit")  var has_existing_loan_credit:Boolean? = false,
    @Json(name = "have_bank_depository_account")  var have_bank_depository_account:Boolean? = false,
    @Json(name = "bank_account_type")  var bank_account_type:String? = null,
    @Json(name = "reference_list")  var refrence_list:List<Any>? = null,
    @Json(name = "outstanding_balance")  var outstanding_balance:Double? = 0.0,
    @Json(name = "total_amount_due")  var total_amount_due:Double? = 0.0,
    @Json(name = "tentative_rebate")  var tentative_rebate:Double? = 0.0,
    @Json(name = "total_earned_rebate")  var total_earned_rebate:Double? = 0.0,
    @Json(name = "earned_rebate_used")  var earned_rebate_used:Double? = 0.0,
    @Json(name = "unused_rebate")  var unused_rebate:Double? = 0.0,
    @Json(name = "due_date")  var due_date:String? = "",
    @Json(name = "transactions")  var transactions:MutableList<CATransaction>? = mutableListOf(),
) : Parcelable{

    // The lists are built as ArrayList<Any?> and then cast to List<Any>, which the compiler cannot
    // check. This suppression silences that warning.
    @Suppress("UNCHECKED_CAST")
    protected constructor(`in`: Parcel) : this() {
        type = `in`.readString()
        created_at = `in`.readString()
        first_name = `in`.readString()
        middle_name = `in`.readString()
        last_name = `in`.readString()
        store_name = `in`.readString()
        store_address = `in`.readString()
        store_barangay = `in`.readString()
        mobile_number = `in`.readString()
        // A list is stored as a presence flag, then its size, then each element through
        // writeValue. For example, ["a","b"] is written as 1, 2, "a", "b", while null is written
        // as a single 0.
        if (`in`.readInt() != 0) {
            val size = `in`.readInt()
            val list = ArrayList<Any?>(size)
            for (i in 0 until size) {
                // readValue is given this class's class loader so it can rebuild Parcelable or
                // Serializable elements that writeValue tagged by type.
                list.add(`in`.readValue(CreditApplicationData::class.java.classLoader))
            }
            loan_credit_list = list as List<Any>
        } else {
            loan_credit_list = null
        }
        fsp_id = `in`.readString()
        customer_id = `in`.readString()
        store_id = `in`.readString()
        status = `in`.readString()
        // A nullable Double takes two slots: the flag 1 followed by the value, or just 0 when it
        // is null. Reading it without the flag would shift every later field.
        if (`in`.readInt() != 0) {
            credit_limit = `in`.readDouble()
        } else {
            credit_limit = null
        }
        if (`in`.readInt() != 0) {
            available_credit = `in`.readDouble()
        } else {
            available_credit = null
        }
        updated_at = `in`.readString()
        credit_id = `in`.readString()
        how_long_store_opened = `in`.readString()
        date_store_opened = `in`.readString()
        enterprise_type = `in`.readString()
        social_media_account = `in`.readString()
        daily_sales = `in`.readString()
        weekly_capital = `in`.readString()
        // A nullable Boolean is stored as two ints, the flag and then 1 or 0. For example, false
        // is written as 1, 0, and null as just 0.
        if (`in`.readInt() != 0) {
            is_renting = `in`.readInt() != 0
        } else {
            is_renting = null
        }
        if (`in`.readInt() != 0) {
            rental_amount = `in`.readDouble()
        } else {
            rental_amount = null
        }
        if (`in`.readInt() != 0) {
            has_existing_loan_credit = `in`.readInt() != 0
        } else {
            has_existing_loan_credit = null
        }
        if (`in`.readInt() != 0) {
            have_bank_depository_account = `in`.readInt() != 0
        } else {
            have_bank_depository_account = null
        }
        bank_account_type = `in`.readString()
        if (`in`.readInt() != 0) {
            val size = `in`.readInt()
            val list = ArrayList<Any?>(size)
            for (i in 0 until size) {
                list.add(`in`.readValue(CreditApplicationData::class.java.classLoader))
            }
            refrence_list = list as List<Any>
        } else {
            refrence_list = null
        }
        if (`in`.readInt() != 0) {
            outstanding_balance = `in`.readDouble()
        } else {
            outstanding_balance = null
        }
        if (`in`.readInt() != 0) {
            total_amount_due = `in`.readDouble()
        } else {
            total_amount_due = null
        }
        if (`in`.readInt() != 0) {
            tentative_rebate = `in`.readDouble()
        } else {
            tentative_rebate = null
        }
        if (`in`.readInt() != 0) {
            total_earned_rebate = `in`.readDouble()
        } else {
            total_earned_rebate = null
        }
        if (`in`.readInt() != 0) {
            earned_rebate_used = `in`.readDouble()
        } else {
            earned_rebate_used = null
        }
        if (`in`.readInt() != 0) {
            unused_rebate = `in`.readDouble()
        } else {
            unused_rebate = null
        }
        due_date = `in`.readString()
        // writeToParcel writes transaction elements with no type tag, so each one must be rebuilt
        // by calling CATransaction.CREATOR directly rather than through readValue.
        if (`in`.readInt() != 0) {
            val size = `in`.readInt()
            val list = ArrayList<CATransaction>(size)
            for (i in 0 until size) {
                list.add(CATransaction.CREATOR.createFromParcel(`in`))
            }
            transactions = list
        } else {
            // A flag of 0 gives null here, not the empty list that the JSON default would give.
            transactions = null
        }
    }

    // 0 means the written contents contain no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings are written without a separate flag because writeString records null itself and
        // readString returns it as null.
        dest.writeString(type)
        dest.writeString(created_at)
        dest.writeString(first_name)
        dest.writeString(middle_name)
        dest.writeString(last_name)
        dest.writeString(store_name)
        dest.writeString(store_address)
        dest.writeString(store_barangay)
        dest.writeString(mobile_number)
        // The flag and size written here must match the reads in the Parcel constructor's first
        // list block.
        if (loan_credit_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(loan_credit_list!!.size)
            for (item in loan_credit_list!!) {
                dest.writeValue(item)
            }
        }
        dest.writeString(fsp_id)
        dest.writeString(customer_id)
        dest.writeString(store_id)
        dest.writeString(status)
        // The Double fields use the same 1 then value, or 0 for null, layout that the constructor
        // expects.
        if (credit_limit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(credit_limit!!)
        }
        if (available_credit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(available_credit!!)
        }
        dest.writeString(updated_at)
        dest.writeString(credit_id)
        dest.writeString(how_long_store_opened)
        dest.writeString(date_store_opened)
        dest.writeString(enterprise_type)
        dest.writeString(social_media_account)
        dest.writeString(daily_sales)
        dest.writeString(weekly_capital)
        // The inner int holds the Boolean's value as 1 or 0, and the constructor turns it back
        // with != 0.
        if (is_renting == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (is_renting!!) 1 else 0))
        }
        if (rental_amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(rental_amount!!)
        }
        if (has_existing_loan_credit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (has_existing_loan_credit!!) 1 else 0))
        }
        if (have_bank_depository_account == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (have_bank_depository_account!!) 1 else 0))
        }
        dest.writeString(bank_account_type)
        // refrence_list uses the same flag, size and element layout as loan_credit_list, written
        // right after bank_account_type to match the read order.
        if (refrence_list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(refrence_list!!.size)
            for (item in refrence_list!!) {
                dest.writeValue(item)
            }
        }
        if (outstanding_balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(outstanding_balance!!)
        }
        if (total_amount_due == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(total_amount_due!!)
        }
        if (tentative_rebate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(tentative_rebate!!)
        }
        if (total_earned_rebate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(total_earned_rebate!!)
        }
        if (earned_rebate_used == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(earned_rebate_used!!)
        }
        if (unused_rebate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(unused_rebate!!)
        }
        dest.writeString(due_date)
        // This is the last field written, so anything that follows in the same Parcel starts right
        // after the final transaction.
        if (transactions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(transactions!!.size)
            for (transaction in transactions!!) {
                // Each transaction writes its own fields inline with the same flags. The reader
                // depends on CATransaction's write and read order agreeing.
                transaction.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreditApplicationData> = object : Parcelable.Creator<CreditApplicationData> {
            override fun createFromParcel(`in`: Parcel): CreditApplicationData {
                // Passes the Parcel to the protected constructor, which reads every field in
                // order.
                return CreditApplicationData(`in`)
            }

            override fun newArray(size: Int): Array<CreditApplicationData?> {
                // Returns an array of nulls of the requested size, which the caller fills in.
                return arrayOfNulls(size)
            }
        }
    }


}
