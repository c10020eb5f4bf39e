/*
 * Reads and writes CreditApplicationData as a JSON object with Moshi, covering 38 keys through
 * five shared adapters for nullable strings, doubles, booleans, lists of any value and lists of
 * CATransaction. fromJson matches each key by index, keeps its value in a local and clears one bit
 * per key across two Int masks, since 38 parameters exceed the 32 bits of one Int. If all 38 keys
 * were seen it calls the constructor directly; otherwise it calls the cached default-argument
 * constructor so missing properties take their defaults. toJson writes the same 38 keys in the
 * same order, two of them under names that differ from their properties.
 */
package com.fentenor.superstore.mvvm.data.dto.inventoryFinancing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for CreditApplicationData
 */
class CreditApplicationDataJsonAdapter(moshi: Moshi) : JsonAdapter<CreditApplicationData>() {
    @Volatile
    private var constructorRef: Constructor<CreditApplicationData>? = null

    /**
     * Each name's index is what selectName returns, the constructor parameter position and the
     * mask bit it clears, so reordering or inserting a name shifts the branches, both mask tests
     * and the constructor arguments together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "created_at",
        "first_name",
        "middle_name",
        "last_name",
        "store_name",
        "store_address",
        "store_barangay",
        "mobile_number",
        "loan_credit_list",
        "id_storage_url",
        "customer_id",
        "store_id",
        "status",
        "credit_limit",
        "available_credit",
        "updated_at",
        "credit_id",
        "how_long_store_opened",
        "date_store_opened",
        "enterprise_type",
        "social_media_account",
        "daily_sales",
        "weekly_capital",
        "is_renting",
        "rental_amount",
        "has_existing_loan_credit",
        "have_bank_depository_account",
        "bank_account_type",
        "reference_list",
        "outstanding_balance",
        "total_amount_due",
        "tentative_rebate",
        "total_earned_rebate",
        "earned_rebate_used",
        "unused_rebate",
        "due_date",
        "transactions"
    )
    /**
     * Shared by every nullable string property; the field name passed to Moshi only labels error
     * messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * Typed as List<Any>, so Moshi's general value adapter decodes each element as a map, list,
     * string, Double, boolean or null rather than as a specific class.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> = 
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "loan_credit_list")
    /**
     * Requests the boxed Double type, so a JSON null decodes to null instead of failing as the
     * primitive adapter would.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "credit_limit")
    /**
     * Boxed Boolean for the same reason, so a key given as null stays null rather than turning
     * into false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "is_renting")
    /**
     * Elements are decoded by whichever adapter the Moshi instance supplies for CATransaction.
     */
    private val nullableListOfCATransactionAdapter: JsonAdapter<List<CATransaction>?> = 
        moshi.adapter(Types.newParameterizedType(List::class.java, CATransaction::class.java), emptySet(), "transactions")
    
    override fun toString(): String = "GeneratedJsonAdapter(CreditApplicationData)"
    
    /**
     * The reader must be at the start of a JSON object; any other value makes beginObject throw.
     */
    override fun fromJson(reader: JsonReader): CreditApplicationData {
        reader.beginObject()
        
        // A set bit marks a parameter missing from the JSON, so the constructor default is used;
        // mask0 covers parameters 0-31, mask1 parameters 32-37
        var mask0 = -1
        // Only bits 0 to 5 of mask1 are ever cleared; its upper 26 bits stay set, and the test
        // after the loop expects them set.
        var mask1 = -1
        // Every local starts null, so an absent key and an explicit JSON null look alike here;
        // only the masks record which keys were seen.
        var type: String? = null
        var createdAt: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var storeName: String? = null
        var storeAddress: String? = null
        var storeBarangay: String? = null
        var mobileNumber: String? = null
        // The two List<Any> properties keep whatever structure the JSON held, with no check on the
        // element types.
        var loanCreditList: List<Any>? = null
        var idStorageUrl: String? = null
        var customerId: String? = null
        var storeId: String? = null
        var status: String? = null
        var creditLimit: Double? = null
        var availableCredit: Double? = null
        var updatedAt: String? = null
        var creditId: String? = null
        var howLongStoreOpened: String? = null
        var dateStoreOpened: String? = null
        var enterpriseType: String? = null
        var socialMediaAccount: String? = null
        var dailySales: String? = null
        var weeklyCapital: String? = null
        var isRenting: Boolean? = null
        var rentalAmount: Double? = null
        var hasExistingLoanCredit: Boolean? = null
        var haveBankDepositoryAccount: Boolean? = null
        var bankAccountType: String? = null
        var referenceList: List<Any>? = null
        var outstandingBalance: Double? = null
        var totalAmountDue: Double? = null
        var tentativeRebate: Double? = null
        var totalEarnedRebate: Double? = null
        var earnedRebateUsed: Double? = null
        var unusedRebate: Double? = null
        var dueDate: String? = null
        var transactions: List<CATransaction>? = null
        
        while (reader.hasNext()) {
            // Gives the key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // reaches the constructor instead of the default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    middleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    storeName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    storeAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    storeBarangay = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    mobileNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    loanCreditList = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    // The key "id_storage_url" is read into idStorageUrl and later passed as the
                    // fsp_id property; toJson writes fsp_id back under the same key.
                    idStorageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    storeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    // A value that the double adapter cannot read as a number or null throws,
                    // ending the whole read.
                    creditLimit = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    availableCredit = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    creditId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    howLongStoreOpened = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    dateStoreOpened = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    enterpriseType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    socialMediaAccount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    dailySales = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    weeklyCapital = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    // The boolean adapter accepts true, false or null here.
                    isRenting = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    rentalAmount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    hasExistingLoanCredit = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    haveBankDepositoryAccount = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    bankAccountType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    // "reference_list" is read into referenceList and ends up in the refrence_list
                    // property, spelled as the class declares it.
                    referenceList = nullableListOfAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    outstandingBalance = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    totalAmountDue = nullableDoubleAdapter.fromJson(reader)
                    // (1 shl 31).inv() is 0x7fffffff, clearing the sign bit, so once all 32 keys
                    // of this range are seen mask0 is exactly 0.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    tentativeRebate = nullableDoubleAdapter.fromJson(reader)
                    // From here on, key index n clears mask1 bit n - 32, so index 32 clears bit 0
                    // and index 37 bit 5.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    totalEarnedRebate = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    earnedRebateUsed = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    unusedRebate = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    dueDate = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    transactions = nullableListOfCATransactionAdapter.fromJson(reader)
                    // Bit 5 is the last one used; 38 parameters need both Int masks.
                    mask1 = mask1 and (1 shl 5).inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName consumes it and
                    // skipValue then discards its value with any nesting; unknown keys are
                    // ignored, not rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object for any enclosing
        // adapter.
        reader.endObject()
        
        // mask0 is 0 only when keys 0 to 31 all appeared; 0xffffffc0 has bits 0 to 5 clear and all
        // higher bits set, so mask1 equals it only when keys 32 to 37 all appeared. Example: an
        // object missing only "due_date" (index 36) keeps mask1 bit 4 set, giving 0xffffffd0, so
        // the reflective path runs instead.
        if (mask0 == 0 && mask1 == 0xffffffc0.toInt()) {
            // The cast of transactions to MutableList changes only the static type: List and
            // MutableList are the same java.util.List at run time, so the list is passed as it is,
            // without a copy.
            return CreditApplicationData(
                type = type,
                created_at = createdAt,
                first_name = firstName,
                middle_name = middleName,
                last_name = lastName,
                store_name = storeName,
                store_address = storeAddress,
                store_barangay = storeBarangay,
                mobile_number = mobileNumber,
                loan_credit_list = loanCreditList,
                fsp_id = idStorageUrl,
                customer_id = customerId,
                store_id = storeId,
                status = status,
                credit_limit = creditLimit,
                available_credit = availableCredit,
                updated_at = updatedAt,
                credit_id = creditId,
                how_long_store_opened = howLongStoreOpened,
                date_store_opened = dateStoreOpened,
                enterprise_type = enterpriseType,
                social_media_account = socialMediaAccount,
                daily_sales = dailySales,
                weekly_capital = weeklyCapital,
                is_renting = isRenting,
                rental_amount = rentalAmount,
                has_existing_loan_credit = hasExistingLoanCredit,
                have_bank_depository_account = haveBankDepositoryAccount,
                bank_account_type = bankAccountType,
                refrence_list = referenceList,
                outstanding_balance = outstandingBalance,
                total_amount_due = totalAmountDue,
                tentative_rebate = tentativeRebate,
                total_earned_rebate = totalEarnedRebate,
                earned_rebate_used = earnedRebateUsed,
                unused_rebate = unusedRebate,
                due_date = dueDate,
                transactions = transactions as MutableList<CATransaction>?
            )
        }
        // The default-argument constructor takes the 38 values in options order with their boxed
        // types, then two Int masks and a trailing marker parameter; it is looked up once and kept
        // in constructorRef.
        val localConstructor: Constructor<CreditApplicationData> = this.constructorRef
            ?: CreditApplicationData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, List::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, Double::class.javaObjectType,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java, List::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                String::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Both masks go in as they are: each bit still set in mask0 bits 0 to 31 or mask1 bits 0
        // to 5 makes the constructor use that parameter's default, while the upper bits of mask1
        // match no parameter. The final null fills the marker slot.
        return localConstructor.newInstance(
            type,
            createdAt,
            firstName,
            middleName,
            lastName,
            storeName,
            storeAddress,
            storeBarangay,
            mobileNumber,
            loanCreditList,
            idStorageUrl,
            customerId,
            storeId,
            status,
            creditLimit,
            availableCredit,
            updatedAt,
            creditId,
            howLongStoreOpened,
            dateStoreOpened,
            enterpriseType,
            socialMediaAccount,
            dailySales,
            weeklyCapital,
            isRenting,
            rentalAmount,
            hasExistingLoanCredit,
            haveBankDepositoryAccount,
            bankAccountType,
            referenceList,
            outstandingBalance,
            totalAmountDue,
            tentativeRebate,
            totalEarnedRebate,
            earnedRebateUsed,
            unusedRebate,
            dueDate,
            transactions,
            mask0,
            mask1,
            null
        )
    }
    
    /**
     * Writes one object holding all 38 keys in options order; a null property is handed to the
     * writer through its adapter rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: CreditApplicationData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.created_at)
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.first_name)
        writer.name("middle_name")
        nullableStringAdapter.toJson(writer, value_.middle_name)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.last_name)
        writer.name("store_name")
        nullableStringAdapter.toJson(writer, value_.store_name)
        writer.name("store_address")
        nullableStringAdapter.toJson(writer, value_.store_address)
        writer.name("store_barangay")
        nullableStringAdapter.toJson(writer, value_.store_barangay)
        writer.name("mobile_number")
        nullableStringAdapter.toJson(writer, value_.mobile_number)
        writer.name("loan_credit_list")
        nullableListOfAnyAdapter.toJson(writer, value_.loan_credit_list)
        // The fsp_id property goes out under "id_storage_url", the key that fromJson reads into
        // it.
        writer.name("id_storage_url")
        nullableStringAdapter.toJson(writer, value_.fsp_id)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value_.customer_id)
        writer.name("store_id")
        nullableStringAdapter.toJson(writer, value_.store_id)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("credit_limit")
        nullableDoubleAdapter.toJson(writer, value_.credit_limit)
        writer.name("available_credit")
        nullableDoubleAdapter.toJson(writer, value_.available_credit)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updated_at)
        writer.name("credit_id")
        nullableStringAdapter.toJson(writer, value_.credit_id)
        writer.name("how_long_store_opened")
        nullableStringAdapter.toJson(writer, value_.how_long_store_opened)
        writer.name("date_store_opened")
        nullableStringAdapter.toJson(writer, value_.date_store_opened)
        writer.name("enterprise_type")
        nullableStringAdapter.toJson(writer, value_.enterprise_type)
        writer.name("social_media_account")
        nullableStringAdapter.toJson(writer, value_.social_media_account)
        writer.name("daily_sales")
        nullableStringAdapter.toJson(writer, value_.daily_sales)
        writer.name("weekly_capital")
        nullableStringAdapter.toJson(writer, value_.weekly_capital)
        writer.name("is_renting")
        nullableBooleanAdapter.toJson(writer, value_.is_renting)
        writer.name("rental_amount")
        nullableDoubleAdapter.toJson(writer, value_.rental_amount)
        writer.name("has_existing_loan_credit")
        nullableBooleanAdapter.toJson(writer, value_.has_existing_loan_credit)
        writer.name("have_bank_depository_account")
        nullableBooleanAdapter.toJson(writer, value_.have_bank_depository_account)
        writer.name("bank_account_type")
        nullableStringAdapter.toJson(writer, value_.bank_account_type)
        // refrence_list is written under "reference_list", the key that fromJson reads into it.
        writer.name("reference_list")
        nullableListOfAnyAdapter.toJson(writer, value_.refrence_list)
        writer.name("outstanding_balance")
        nullableDoubleAdapter.toJson(writer, value_.outstanding_balance)
        writer.name("total_amount_due")
        nullableDoubleAdapter.toJson(writer, value_.total_amount_due)
        writer.name("tentative_rebate")
        nullableDoubleAdapter.toJson(writer, value_.tentative_rebate)
        writer.name("total_earned_rebate")
        nullableDoubleAdapter.toJson(writer, value_.total_earned_rebate)
        writer.name("earned_rebate_used")
        nullableDoubleAdapter.toJson(writer, value_.earned_rebate_used)
        writer.name("unused_rebate")
        nullableDoubleAdapter.toJson(writer, value_.unused_rebate)
        writer.name("due_date")
        nullableStringAdapter.toJson(writer, value_.due_date)
        writer.name("transactions")
        // Each CATransaction in the list is written by the adapter the Moshi instance holds for
        // that type, the same one used when reading.
        nullableListOfCATransactionAdapter.toJson(writer, value_.transactions)
        writer.endObject()
    }
}
