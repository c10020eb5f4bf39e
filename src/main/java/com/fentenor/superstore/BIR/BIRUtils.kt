/*
 * Computes per-item and per-order discount and VAT figures for sales, builds shift readings for
 * "x-reading" and "z-reading", creates negated copies of orders for voids and returns, and issues
 * the next sales-invoice, void and return numbers. An item's string amounts are filled by
 * computeAndAppendDiscountPerItem and then summed into order totals by computeOrderDiscounts;
 * those orders later feed appendSOtoXreading, whose stored x-readings are in turn summed by
 * appendXreadingtoZreading. Every read and write goes through one DBHelper, the current user comes
 * from the shared Cache, and money is stored as two-decimal strings made with
 * GeneralUtils.formatMoneyNoComma(GeneralUtils.round(value, 2)). Number generation falls back from
 * the latest sales order to the latest reading and then to the license record.
 */
package com.fentenor.superstore.BIR

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.fentenor.businesspack_db.main.sqliteDB.DBHelper
import com.fentenor.businesspack_db.model.BIR.CashierDaily
import com.fentenor.businesspack_db.model.BIR.License
import com.fentenor.businesspack_db.model.BIR.XZReading
import com.fentenor.businesspack_db.model.ProductDetailForSO2
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.businesspack_db.model.Sales
import com.fentenor.superstore.Cache
import com.fentenor.superstore.Constants
import com.fentenor.superstore.utils.GeneralUtils
import com.fentenor.superstore.utils.PolicyChecker
import java.text.ParseException
import java.text.DecimalFormat
import kotlin.math.abs
import timber.log.Timber

class BIRUtils(private val mContext: Context) {

    /**
     * Created once per instance from Constants.getMPID() and the context; every query and insert
     * in this class uses it.
     */
    val dbHelper: DBHelper = DBHelper(Constants.getMPID(), mContext)
    /**
     * Pads invoice, void and return counters to ten digits, so 42 formats as "0000000042".
     */
    val ORFORMAT = DecimalFormat("0000000000")
    /**
     * Pads the reset counter to three digits, so 1 formats as "001".
     */
    val RESET_CTR = DecimalFormat("000")
    /**
     * Written only by appendCustomerInfo, which replaces it with the caller's map.
     */
    private var hash: HashMap<String, Any?> = HashMap()
    val cache: Cache = Cache.getInstance(mContext)

    fun computeAndAppendDiscountPerItem(sales: Sales): Sales {
        // Clears every discount column first, so only the branch that is taken writes a non-zero
        // value.
        sales.discount_20 = "0.00";
        sales.discount_5 = "0.00";
        sales.nondiscounted_amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(sales.unit_amt.toDouble(),2))
        sales.discount_regular = "0.00"

        Timber.d("selected_bir_discount_type>>>>>>>>>>>>>>>>>>>>>"+sales.selected_bir_discount_type)
        Timber.d("discounted_person>>>>>>>>>>>>>>>>>>>>>"+sales.discounted_person)

        // Scales per-unit values by quantity. For example, qty 2 and vat "12.00" give vatable =
        // 24.0.
        val qty = sales.units[0].qty.toDouble()
        var vatable = qty * sales.units[0].vat.toDouble()
        val less_vat = qty * sales.units[0].less_vat.toDouble()
        var price_net_vat: Double = qty * sales.units[0].price_net_vat.toDouble()

        var discounted_amt: Double = 0.0
        var vatable_amt = 0.0
        var nondiscounted_amt = 0.0
        var discounted_unit_amt = 0.0

        //DISCOUNT 5 , 20
        if(sales.selected_bir_discount_type == "discount_5" && (sales.discount_5_applyto.toLowerCase() == "all" || sales.discount_5_applyto.toLowerCase().contains(sales.discounted_person))
                && (sales.discounted_person != "regular" && sales.discounted_person != "diplomat")) {

            // This branch runs only when applyto is "all" or contains the person, and the person
            // is neither "regular" nor "diplomat". The line amount is net-of-VAT price minus
            // discount plus VAT: price_net_vat 100, discount_5 5 and vat 12 give vatable_amt 107.
            discounted_amt = qty * sales.units[0].discount_5.toDouble()
            nondiscounted_amt = qty * sales.units[0].discount_5_price.toDouble()
            vatable_amt = price_net_vat - discounted_amt + vatable
            discounted_unit_amt = nondiscounted_amt

            sales.discount_5 = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(discounted_amt,2))

        } else if(sales.selected_bir_discount_type == "discount_20" && (sales.discount_20_applyto.toLowerCase() == "all" || sales.discount_20_applyto.toLowerCase().contains(sales.discounted_person))
            && (sales.discounted_person != "regular" && sales.discounted_person != "diplomat")) {

            // VAT is dropped from the line amount. With price_net_vat 100 and discount_20 20,
            // vatable_amt is 80. The discounted unit price is written to vat_exempt.
            discounted_amt = qty * sales.units[0].discount_20.toDouble()
            vatable_amt = price_net_vat - discounted_amt + 0.0 //ZERO RATED
            discounted_unit_amt = qty * sales.units[0].discount_20_price.toDouble()
            nondiscounted_amt = 0.0

            sales.discount_20 = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(discounted_amt,2))
            sales.vat_exempt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(discounted_unit_amt,2))
            // Zeroing this makes the pwd and senior branches below write total_vat as "0.00" for
            // this discount.
            vatable = 0.0


        } else if(sales.selected_bir_discount_type.equals("discount_regular")) {
            //charge additional amount
            discounted_amt = qty * sales.units[0].discount_regular.toDouble()
            // Unlike the 5 and 20 branches, this one checks neither discounted_person nor applyto.
            // The line amount and the non-discounted amount both take qty times
            // discount_regular_price.
            discounted_unit_amt = qty * sales.units[0].discount_regular_price.toDouble()
            vatable_amt = discounted_unit_amt
            nondiscounted_amt = discounted_unit_amt

            sales.discount_regular = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(discounted_amt,2))

        } else {
            // With no discount, unit_amt is treated as VAT-inclusive at 12% and is not multiplied
            // by qty. For example, 112.00 gives nondiscounted_amt 100.00 and vatable (the VAT
            // share) 12.00.
            vatable_amt = sales.unit_amt.toDouble()
            discounted_unit_amt = vatable_amt
            nondiscounted_amt = vatable_amt / 1.12
            vatable = discounted_unit_amt / 1.12
            vatable = vatable * 0.12

            // Undiscounted lines report a net-of-VAT price of 0.00.
            price_net_vat = 0.0
            discounted_amt = 0.0
        }

        // The person decides which discount column receives discounted_amt and which VAT fields
        // are filled. The "pwd" and "senior" cases differ only in their target discount field.
        when (sales.discounted_person) {
            "pwd" -> {
                sales.discounted_pwd_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(discounted_amt,2))
                sales.price_net_vat = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(price_net_vat,2))
                sales.total_vat = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(vatable,2))
                sales.vatable = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(nondiscounted_amt,2))
                sales.less_vat = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(less_vat,2))
            }
            "senior" -> {
                sales.discounted_senior_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(discounted_amt,2))
                sales.price_net_vat = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(price_net_vat,2))
                sales.total_vat = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(vatable,2))
                sales.vatable = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(nondiscounted_amt,2))
                sales.less_vat =  GeneralUtils.formatMoneyNoComma(GeneralUtils.round(less_vat,2))
            }
            "diplomat" -> {
                // A diplomat's discount is written into discounted_pwd_amt. Because the 5 and 20
                // branches exclude diplomats, that discount comes from the regular branch or is 0.
                // The net amount is recorded as zero-rated and all VAT fields are forced to
                // "0.00".
                sales.discounted_pwd_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(discounted_amt,2))
                sales.zero_rated = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(nondiscounted_amt,2))
                if(sales.is_vat_exempt.equals("true"))
                    vatable_amt = discounted_unit_amt
                else
                    vatable_amt = nondiscounted_amt

                sales.less_vat =  "0.00"
                sales.vatable =  "0.00"
                sales.total_vat = "0.00"
            }
            else -> {
                // This path covers any person other than pwd, senior or diplomat, such as
                // "regular". Such a person never enters the 5 or 20 branches, so the item came
                // through the undiscounted branch. If a 5/20-style type was still selected, the
                // net-of-VAT price becomes the original unit amount.
                if(!sales.selected_bir_discount_type.equals("discount_regular") && !sales.selected_bir_discount_type.equals("none")) {

                    Timber.d(">>>>>>>>COMPUTE REGULAR but item discounted either 5 or 20 >>>>>")
                    price_net_vat = sales.nondiscounted_amount.toDouble()
                    sales.discounted_reg_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(0.0,2))
                } else {

                    if(!sales.selected_bir_discount_type.equals("discount_regular")) {
                        Timber.d(">>>>>>>>COMPUTE REGULAR ALL >>>>>" )
                        // Recomputes VAT from the original unit amount. For example, 224.00 gives
                        // vatable sales 200.00 and total_vat 24.00.
                        vatable = sales.unit_amt.toDouble()
                        vatable = vatable / 1.12
                        val vatable_sales = vatable
                        vatable = vatable * 0.12
                        price_net_vat = 0.0

                        sales.total_vat =  GeneralUtils.formatMoneyNoComma(GeneralUtils.round(vatable,2))
                        sales.vatable =  GeneralUtils.formatMoneyNoComma(GeneralUtils.round(vatable_sales,2))
                    }
                }
                sales.less_vat =  "0.00"
            }
        }

        // This runs after the person-specific values and overrides them. A VAT-exempt item gets
        // zero VAT, vatable, less-VAT and zero-rated amounts, and vat_exempt becomes the
        // pre-discount unit amount. With discount_20, vat_exempt and zero_rated keep their earlier
        // values.
        if (sales.is_vat_exempt.equals("true") && !sales.selected_bir_discount_type.equals("discount_20")) {
            sales.total_vat = "0.00"
            sales.vatable =  "0.00"
            sales.less_vat = "0.00"
            sales.zero_rated =  "0.00"
            sales.vat_exempt = sales.nondiscounted_amount
        } else if(sales.is_vat_exempt.equals("true") && sales.selected_bir_discount_type.equals("discount_20")) {
            sales.total_vat = "0.00"
            sales.vatable =  "0.00"
            sales.less_vat = "0.00"
        }

        // These final writes override the price_net_vat set in the person branches. unit_amt
        // becomes the discounted unit amount, and amount and discounted_amount both get the line
        // amount.
        sales.price_net_vat = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(price_net_vat,2))
        sales.unit_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(discounted_unit_amt,2))
        sales.amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(vatable_amt,2))
        sales.discounted_amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(vatable_amt,2))

        return sales
    }

    //sums the product details into the order totals
    fun computeOrderDiscounts(salesOrder: SOWithProduct2): SOWithProduct2 {

        var total_item = 0.0
        var total_discount_5 = 0.0
        var total_discount_20 = 0.0
        var total_nondiscounted_amount = 0.0
        var total_discounted_amount = 0.0
        var total_discount_vat_amount = 0.0
        var total_discounted_pwd_amt = 0.0
        var total_vatable_sales = 0.0
        var total_total_vat_amount = 0.0
        var total_discounted_senior_amt = 0.0
        var total_discounted_reg_amt = 0.0
        var total_less_vat = 0.0
        var total_vat_exempt_sales = 0.0
        var total_vat_zero_rated_sales = 0.0
        var total_total_price_net_vat = 0.0

        salesOrder.product_details.forEach { so ->

                total_item += so.unit_qty.toDouble()
                total_discount_5 += so.discount_5.toDouble()
                total_discount_20 += so.discount_20.toDouble()
                total_discounted_amount += so.discounted_amount.toDouble()
                total_nondiscounted_amount += so.nondiscounted_amount.toDouble()
                // This and total_total_vat_amount both sum total_vat, so total_discount_vat_amount
                // and total_vat_amount end up equal.
                total_discount_vat_amount += so.total_vat.toDouble()
                total_discounted_pwd_amt += so.discounted_pwd_amt.toDouble()
                total_discounted_senior_amt += so.discounted_senior_amt.toDouble()
                total_discounted_reg_amt += so.discounted_reg_amt.toDouble()
                total_total_vat_amount += so.total_vat.toDouble()

                total_vatable_sales += so.vatable.toDouble()
                total_vat_exempt_sales += so.vat_exempt.toDouble()
                total_vat_zero_rated_sales += so.zero_rated.toDouble()

                total_less_vat += so.less_vat.toDouble()
                total_total_price_net_vat += so.price_net_vat.toDouble()
            }

        salesOrder.total_item = total_item.toInt()
        salesOrder.total_discount_5 = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_discount_5,2))
        salesOrder.total_discount_20 = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_discount_20,2))
        salesOrder.total_nondiscounted_amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_nondiscounted_amount,2))
        salesOrder.total_discounted_amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_discounted_amount,2))
        salesOrder.total_discount_vat_amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_discount_vat_amount,2))
        // Some totals (vatable_sales, total_less_vat, vat_exempt_sales, vat_zero_rated_sales and
        // total_price_net_vat) are assigned as rounded numbers rather than formatted strings.
        salesOrder.vatable_sales = GeneralUtils.round(total_vatable_sales,2)
        salesOrder.total_vat_amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_total_vat_amount,2))
        salesOrder.total_discounted_pwd_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_discounted_pwd_amt,2))
        salesOrder.total_discounted_senior_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_discounted_senior_amt,2))
        salesOrder.total_discounted_reg_amt = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_discounted_reg_amt,2))
        salesOrder.total_less_vat = GeneralUtils.round(total_less_vat,2)
        salesOrder.vat_exempt_sales = GeneralUtils.round(total_vat_exempt_sales,2)
        salesOrder.vat_zero_rated_sales =  GeneralUtils.round(total_vat_zero_rated_sales,2)
        salesOrder.total_price_net_vat = GeneralUtils.round(total_total_price_net_vat,2)

        Timber.d(">>> JSON AFTER BIRUPDATE >>> "+Gson().toJson(salesOrder))
        return salesOrder
    }

    /**
     * Copies customer fields from the map onto the order and keeps the map in the hash field. A
     * missing key yields the string "null", because toString on a null Any? returns "null".
     */
    fun appendCustomerInfo(hash: HashMap<String, Any?>, salesOrder: SOWithProduct2): SOWithProduct2 {
        this.hash = hash
        salesOrder.address = hash.get("address").toString()
        salesOrder.contact_number = hash.get("number").toString()
        salesOrder.bir_tin = hash.get("bir_tin").toString()
        salesOrder.bir_osca_pwd_id = hash.get("bir_osca_pwd_id").toString()

        return salesOrder
    }

    /**
     * Fills the header of a reading from today's license and the cached user, then computes totals
     * for the given flag. The flags use a hyphen ("x-reading" or "z-reading"); any other flag
     * returns only the header. The database lookups use "xreading" and "zreading" without the
     * hyphen.
     */
    fun getShiftReport(readingFlag: String): XZReading {
        val cache = Cache.getInstance(mContext)
        var arr = dbHelper.getLicense(GeneralUtils.getDatestamp())
        var so = XZReading()
        val BIRUtils = BIRPrinterUtils(mContext)
        // When no license row exists for today, license_id is null and the header comes from
        // BIRPrinterUtils.createSampleLicense().
        if(arr.license_id == null) {
            arr = BIRUtils.createSampleLicense();
        }
        so.reading_date = GeneralUtils.getTimestamp()
        so.reading_type = readingFlag

        //license details
        so.store_address = arr.store_address
        so.store_min = arr.store_min
        so.store_name = arr.store_name
        so.store_serial = arr.store_serial
        so.store_vat_reg_tin = arr.store_vat_reg_tin
        so.accred_date_issued = arr.accred_date_issued
        so.accred_number = arr.accred_number
        so.accred_valid_until = arr.accred_valid_until
        so.ptu_date_issued = arr.ptu_date_issued
        so.ptu_number = arr.ptu_number
        so.ptu_valid_until = arr.ptu_valid_until
        so.provider_address = arr.provider_address
        so.provider_name = arr.provider_name
        so.provider_vat_reg_tin = arr.provider_vat_reg_tin

        //cashier info
        so.cashier = cache.getString("user")
        so.user_id = cache.getString("user_id")

        //compute here all the sales;
        if(readingFlag == "x-reading") {
            so = appendSOtoXreading(so)
        } else if(readingFlag == "z-reading") {
            so = appendXreadingtoZreading(so)
        }

        return so
    }

    fun zreadingExistToday(): Boolean {
        //check if the latest z-reading is from today
        val arr_zreading = dbHelper.XZReadingLatest("zreading")
        // This is a plain string comparison, so the stored date must use the same format that
        // GeneralUtils.getDatestamp returns.
        return (arr_zreading.date == GeneralUtils.getDatestamp())
    }

    /**
     * Sums every x-reading stored for today into so and links it to the previous z-reading. The !!
     * operators need so's VAT fields to start as non-null numeric strings.
     */
    private fun appendXreadingtoZreading(so: XZReading): XZReading {

        val arrl_license = dbHelper.getLicense(GeneralUtils.getDatestamp())
        val arr_xreading = dbHelper.getALLXreading(GeneralUtils.getDatestamp())
        val oldxzreading = dbHelper.XZReadingLatest("zreading")

        Timber.d(">>>>arr_xradsing >>>> "+Gson().toJson(arr_xreading))
        var balance_end = 0.0
        var total_trans_return = 0.0
        var total_sales = 0.0
        var total_trans_void = 0.0
        var eod_no_valid_transaction = 0
        var eod_no_total_transaction = 0
        var reset_counter = 0
        // The opening balance carries over from the latest z-reading's closing balance.
        so.balance_begin = oldxzreading.balance_end

        arr_xreading.forEach(){
                it->
            balance_end = it.balance_end.toDouble()
            reset_counter = it.reset_counter.toInt()

            so.vat_sales = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.vat_sales!!.toDouble() + it.vat_sales.toDouble(),2))
            so.vat_amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.vat_amount!!.toDouble() + it.vat_amount.toDouble(),2))
            so.vat_exempt_sales = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.vat_exempt_sales!!.toDouble() + it.vat_exempt_sales.toDouble(),2))
            so.vat_zero_rated_sales = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.vat_zero_rated_sales!!.toDouble() + it.vat_zero_rated_sales.toDouble(),2))
            so.dc_pwd = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.dc_pwd.toDouble() + it.dc_pwd.toDouble(),2))
            so.dc_senior = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.dc_senior.toDouble() + it.dc_senior.toDouble(),2))
            so.dc_regular = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.dc_regular.toDouble() + it.dc_regular.toDouble(),2))

            so.credit = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.credit.toDouble() + it.credit.toDouble(),2))
            so.cash = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.cash.toDouble() + it.cash.toDouble(),2))

            // A start number is kept from the first x-reading whose value is not "N/A"; later
            // readings do not replace it.
            if(so.si_num_start.isEmpty() && it.si_num_start != "N/A")
                so.si_num_start = it.si_num_start
            if(so.return_num_start.isEmpty() && it.return_num_start != "N/A")
                so.return_num_start = it.return_num_start
            if(so.void_num_start.isEmpty() && it.void_num_start != "N/A")
                so.void_num_start = it.void_num_start

            // An end number is replaced by every x-reading whose value is not "N/A", so the last
            // such reading wins.
            if(it.si_num_end != "N/A")
                so.si_num_end = it.si_num_end
            if(it.void_num_end != "N/A")
                so.void_num_end = it.void_num_end
            if(it.return_num_end != "N/A")
                so.return_num_end = it.return_num_end

            total_sales += it.total_sales.toDouble()
            total_trans_void += it.trans_void_total.toDouble()
            total_trans_return += it.trans_return_total.toDouble()
            eod_no_valid_transaction += it.eod_no_valid_transaction.toInt()
            eod_no_total_transaction += it.eod_no_total_transaction.toInt()
        }

        so.balance_end = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(balance_end,2))
        //apply N/A on empty number ranges
        if(so.si_num_start.isEmpty())
            so.si_num_start = "N/A"
        if(so.si_num_end.isEmpty())
            so.si_num_end = "N/A"
        if(so.return_num_start.isEmpty())
            so.return_num_start = "N/A"
        if(so.return_num_end.isEmpty())
            so.return_num_end = "N/A"
        if(so.void_num_start.isEmpty())
            so.void_num_start = "N/A"
        if(so.void_num_end.isEmpty())
            so.void_num_end = "N/A"

        so.total_sales = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_sales,2))
        so.trans_void_total = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_trans_void,2))
        so.trans_return_total = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_trans_return,2))
        so.eod_no_valid_transaction = eod_no_valid_transaction.toString()
        so.eod_no_total_transaction = eod_no_total_transaction.toString()

        // Void and return quantities are set to 0 here rather than summed from the x-readings.
        so.trans_void_qty = 0.toString()
        so.trans_return_qty = 0.toString()

        // For example, a previous accumulated count of 120 plus 15 transactions today gives 135.
        so.accumulated_no_transaction = (oldxzreading.accumulated_no_transaction.toInt() + eod_no_total_transaction).toString()

        // An empty s_id means no earlier z-reading exists. The counter, preceding reading and
        // grand total then start from the license; otherwise they continue from the previous
        // z-reading.
        if(oldxzreading.s_id.isEmpty()) {
            //no previous z-reading, use license values
            so.z_reading_counter =  (arrl_license.z_reading_counter.toInt() + 1).toString()
            so.preceding_z_reading = arrl_license.preceding_z_reading
            so.accumulated_grand_total = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(arrl_license.accumulated_grand_total.toDouble() + total_sales,2))

        } else {

            so.z_reading_counter = (oldxzreading.z_reading_counter.toInt()+1).toString()
            so.preceding_z_reading = oldxzreading.reading_date
            so.accumulated_grand_total = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(oldxzreading.accumulated_grand_total.toDouble() + total_sales,2))

        }

        if(so.preceding_z_reading.isEmpty())
            so.preceding_z_reading = "N/A"

        //check if need to reset
        var nTotalSales = oldxzreading.accumulated_grand_total.toDouble() + total_sales
        var nReset_counter = oldxzreading.reset_counter

        // A reset counter in the x-readings that differs from the previous z-reading's counter
        // forces an increment. Otherwise the counter increments only when the grand total passes
        // 999999999999.99; for example, "002" becomes "003".
        if(reset_counter != nReset_counter.toInt()) {
            so.reset_counter = RESET_CTR.format(so.reset_counter.toInt()+1).toString()
        } else { //enforce only if equal
            if(nTotalSales > 999999999999.99) {
                so.reset_counter = RESET_CTR.format(so.reset_counter.toInt()+1).toString()
            }
        }

        return so
    }

    @Throws(ParseException::class)
    private fun convertToEpoch(reading_date: String): Long {
        return GeneralUtils.getDateStampEpoch(reading_date)
    }

    /**
     * Sums today's "open" orders for the cached user, from 00:00:00 to 23:59:59 of today's
     * datestamp, into an x-reading. Each order adds to the VAT and discount totals, to cash or
     * credit, and to the entry, void or return figures by its sales_type2.
     */
    private fun appendSOtoXreading(so: XZReading): XZReading {
        val cache = Cache.getInstance(mContext)
        val arr = dbHelper.getSalesOrderHistory2(GeneralUtils.getDatestamp()+" 00:00:00", GeneralUtils.getDatestamp()+" 23:59:59", cache.getString("user_id"), "open")
        val arr_xzreading = dbHelper.XZReadingLatest("xreading")

        val arr_license = dbHelper.getLicense(GeneralUtils.getDatestamp())

        var balance_end = arr_xzreading.balance_end.toDouble()

        var accumulated_no_transaction = 0
        // An empty s_id means no earlier x-reading exists, so the counter, opening balance and
        // accumulated count come from the license instead.
        if(arr_xzreading.s_id.isEmpty()) { //use license values instead
            so.x_reading_counter = (arr_license.x_reading_counter.toInt()+1).toString()
            so.balance_begin = arr_license.balance_end
            accumulated_no_transaction = arr_license.accumulated_no_transaction.toInt()
        } else {
            so.x_reading_counter = (arr_xzreading.x_reading_counter.toInt()+1).toString()
            so.balance_begin = arr_xzreading.balance_end
            accumulated_no_transaction = arr_xzreading.accumulated_no_transaction.toInt()
        }

        var sales_type2: String? = "entry"
        var total_void = 0.0
        var total_return = 0.0
        var total_overall = 0.0
        var eod_no_valid_transaction = 0
        var eod_no_total_transaction = 0
        var void_qty = 0
        var return_qty = 0
        var reset_counter_tmp = 0

        arr.forEach(){
                it->
            Timber.d("json to loop ORDERS "+Gson().toJson(it))
            // Takes the reset counter from the invoice prefix before the hyphen, so
            // "001-0000000042" gives 1. The last order wins, and a prefix that is not numeric
            // throws NumberFormatException.
            reset_counter_tmp = it.sales_invoice_number.split("-")[0].toInt()
            so.vat_sales = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.vat_sales!!.toDouble() + it.vatable_sales.toDouble(),2))
            so.vat_amount = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.vat_amount!!.toDouble() + it.total_discount_vat_amount.toDouble(),2))
            so.vat_exempt_sales = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.vat_exempt_sales!!.toDouble() + it.vat_exempt_sales.toDouble(),2))
            so.vat_zero_rated_sales = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.vat_zero_rated_sales!!.toDouble() + it.vat_zero_rated_sales.toDouble(),2))
            so.dc_pwd = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.dc_pwd.toDouble() + it.total_discounted_pwd_amt.toDouble(),2))
            so.dc_senior = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.dc_senior.toDouble() + it.total_discounted_senior_amt.toDouble(),2))
            so.dc_regular = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.dc_regular.toDouble() + it.total_discounted_reg_amt.toDouble(),2))

            // An order whose cash is zero or below counts its whole total_amount as credit.
            if(it.cash <= 0) {
                so.credit = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.credit.toDouble() + it.total_amount.toDouble(),2))
            } else
                so.cash = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(so.cash.toDouble() + it.total_amount.toDouble(),2))

            sales_type2 = it.sales_type2
            var so_tmp = 0.0
            when(sales_type2) {
                "entry" -> {
                    //only entries without a void or return reference count as sales
                    if(it.bir_reference_s_id == "") {
                        // Only unreferenced entries raise the valid count and the sales total, but
                        // every entry widens the invoice range below.
                        eod_no_valid_transaction++
                        so_tmp = it.total_discounted_amount!!.toDouble()
                        total_overall += so_tmp
                        balance_end += so_tmp
                    }
                    // The first entry seen sets the start of the range, and each later entry moves
                    // the end.
                    if(so.si_num_start.isEmpty())
                        so.si_num_start = it.sales_invoice_number
                    so.si_num_end = it.sales_invoice_number

                }
                "void" -> {
                    void_qty++
                    total_void += abs(it.total_discounted_amount!!.toDouble())

                    if(so.void_num_start.isEmpty())
                        so.void_num_start = it.sales_invoice_void_number
                    so.void_num_end = it.sales_invoice_void_number
                }
                "return" -> {
                    return_qty++
                    total_return += abs(it.total_discounted_amount!!.toDouble())

                    if(so.return_num_start.isEmpty())
                        so.return_num_start = it.sales_invoice_return_number
                    so.return_num_end = it.sales_invoice_return_number
                }
            }
            // Every order counts here, including voids, returns and referenced entries.
            eod_no_total_transaction++
            accumulated_no_transaction++
        } //END LOOP

        so.balance_end = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(balance_end,2))
        //apply N/A on empty number ranges
        if(so.si_num_start.isEmpty())
            so.si_num_start = "N/A"
        if(so.si_num_end.isEmpty())
            so.si_num_end = "N/A"

        if(so.return_num_start.isEmpty())
            so.return_num_start = "N/A"
        if(so.return_num_end.isEmpty())
            so.return_num_end = "N/A"

        if(so.void_num_start.isEmpty())
            so.void_num_start = "N/A"
        if(so.void_num_end.isEmpty())
            so.void_num_end = "N/A"

        // The reset counter is written only when it differs from the latest x-reading's, so 2
        // becomes "002".
        if(reset_counter_tmp != arr_xzreading.reset_counter.toInt()) {
            so.reset_counter = RESET_CTR.format(reset_counter_tmp).toString()
        }

        so.total_sales = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_overall,2))
        so.trans_void_total = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_void,2))
        so.trans_return_total = GeneralUtils.formatMoneyNoComma(GeneralUtils.round(total_return,2))
        so.eod_no_valid_transaction = eod_no_valid_transaction.toString()

        so.eod_no_total_transaction = eod_no_total_transaction.toString()

        so.trans_void_qty = void_qty.toString()
        so.trans_return_qty = return_qty.toString()

        // The loop counter started from the earlier accumulated total, so this adds that total
        // plus today's orders to so's own accumulated count.
        so.accumulated_no_transaction = (so.accumulated_no_transaction.toInt() + accumulated_no_transaction).toString()
        return so
    }

    //copies the order with its amounts negated, marked with the given sales type
    fun createVoidSalesInvoice(salesOrder: SOWithProduct2, flag: String): SOWithProduct2 {
        Timber.d("enter at createVoidSalesInvoice1")
        var so_tmp = SOWithProduct2()
        // Obtain Json Object and convert the amounts to negative values
        val jsonObj = JsonParser().parse(Gson().toJson(salesOrder)).asJsonObject

        // Lists the top-level order amounts to negate; the contains check ignores the duplicate
        // "vatable_sales".
        val root_obj = arrayOf("total_amount", "total_cancelled", "total_discount_20","total_discount_5","total_discount_vat_amount",
            "total_discounted_amount","total_nondiscounted_amount","total_order_memo","total_vat",
            "vatable_sales","total_discount_percentage","total_discounted_pwd_amt","total_discounted_reg_amt","total_discounted_senior_amt",
            "total_less_vat","total_price_net_vat","total_vat_amount", "vat_exempt_sales","vat_zero_rated_sales","vatable_sales",
            "cashText","balance","change")

        // Lists the amounts to negate inside each product_details element.
        val prod_obj = arrayListOf("amount", "discount_20","discount_5","discount_amount","discounted_amount", "unit_amt", "discount_regular","total_vat",
            "nondiscounted_amount", "discounted_pwd_amt","discounted_senior_amt","discounted_reg_amt","vatable","vat_exempt","zero_rated","less_vat",
            "price_net_vat")

        Timber.d("enter at createVoidSalesInvoice")
        val str_single = ArrayList<String>()
        jsonObj.entrySet().iterator().forEach { (key, value) ->
            if(root_obj.contains(key)) {
                // A JSON number is negated arithmetically, so 150.0 becomes -150.0. A string gets
                // a "-" prefix unless it is "", "0.00" or "0", so "150.00" becomes "-150.00".
                if (value.asJsonPrimitive.isNumber) {
                    Timber.d(" isNumber key ->"+key+", value ->"+value)
                    jsonObj.addProperty(key, 0 - jsonObj[key].asDouble)
                } else if (value.asJsonPrimitive.isString) {
                    Timber.d(" isStirng key ->"+key+", value ->"+value)
                    var str = jsonObj[key].asString
                    if(str != "" && str != "0.00" && str != "0")
                        str = "-"+str

                    jsonObj.addProperty(key, str)
                }
            } else if(key == "product_details") { //is an array, negate the amounts of each product
                // Each product in the array is edited in place inside jsonObj, so the rebuilt
                // order carries the negated details.
                jsonObj[key].asJsonArray.forEach { it ->
                    it.asJsonObject.entrySet().iterator().forEach outerloop@{ (key2, value2) ->
                        if (prod_obj.contains(key2)) {
                            if (value2.asJsonPrimitive.isNumber) {
                                var num = value2.asDouble
                                it.asJsonObject.addProperty(key2, 0-num)

                            } else if (value2.asJsonPrimitive.isString) {
                                var num = value2.asString
                                if (num != "" && num != "0.00" && num != "0")
                                    num = "-" + num
                                it.asJsonObject.addProperty(key2, num)

                            }
                        }
                    }
                }
            }
        }

        var gson = Gson();
        // Convert back to object using Gson type adapter
        val typeToken = object : TypeToken<SOWithProduct2>() {}.type
        // Deserializes the edited JSON back into a new SOWithProduct2. The flag becomes
        // sales_type2, which appendSOtoXreading reads as "void" or "return", and dated_at is set
        // to today.
        so_tmp = gson.fromJson(gson.toJson(jsonObj), typeToken)
        so_tmp.sales_type2 = flag
        so_tmp.dated_at = GeneralUtils.getDatestamp()

        Timber.d("new Gson >>"+Gson().toJson(so_tmp))

        return so_tmp
    }

    fun insertReturnVoidSalesInvoice(retSO: SOWithProduct2) {
        // Wraps the order in a one-element list because dbHelper.insertSalesOrder takes a list of
        // JsonObject.
        var arr = ArrayList<JsonObject>()
        val jsonObj = JsonParser().parse(Gson().toJson(retSO)).asJsonObject
        arr.add(jsonObj)
        dbHelper.insertSalesOrder(arr)
    }

    fun updateSalesInvoiceReference(soWithProduct2: SOWithProduct2) {
        // Wraps the order in a one-element list for dbHelper.interSalesOrderNoStatus.
        var arr = ArrayList<JsonObject>()
        val jsonObj = JsonParser().parse(Gson().toJson(soWithProduct2)).asJsonObject
        arr.add(jsonObj)
        dbHelper.interSalesOrderNoStatus(arr)
    }

    /**
     * Converts the reading into a License by matching JSON field names, so the reading's counters,
     * number ranges and balances carry over. Identity, store, provider, accreditation and ptu
     * fields are then restored from the stored license. A null reading makes Gson produce null
     * here, so the following assignments would fail.
     */
    fun updateLicense(xzReading: XZReading?) {
        val cache = Cache.getInstance(mContext)
        val typeToken = object : TypeToken<License>() {}.type
        val arr_license = dbHelper.getLicense(null)

        // Convert to object using Gson type adapter
        var lcl_so = Gson().fromJson<License>(Gson().toJson(xzReading), typeToken)

        lcl_so.license_id = arr_license.license_id
        lcl_so.s_id = arr_license.s_id
        lcl_so.license_device_serial = arr_license.license_device_serial
        lcl_so.license_device_imei = arr_license.license_device_imei
        lcl_so.license_version = arr_license.license_version

        lcl_so.store_min = arr_license.store_min
        lcl_so.store_vat_reg_tin = arr_license.store_vat_reg_tin
        lcl_so.store_serial = arr_license.store_serial
        lcl_so.store_address = arr_license.store_address
        lcl_so.store_name = arr_license.store_name
        lcl_so.store_id = arr_license.store_id
        lcl_so.store_number = arr_license.store_number

        lcl_so.provider_vat_reg_tin = arr_license.provider_vat_reg_tin
        lcl_so.provider_address = arr_license.provider_address
        lcl_so.provider_name = arr_license.provider_name

        lcl_so.accred_valid_until = arr_license.accred_valid_until
        lcl_so.accred_date_issued = arr_license.accred_date_issued
        lcl_so.accred_number = arr_license.accred_number

        lcl_so.ptu_valid_until = arr_license.ptu_valid_until
        lcl_so.ptu_date_issued = arr_license.ptu_date_issued
        lcl_so.ptu_number = arr_license.ptu_number

        lcl_so.last_date_modified = GeneralUtils.getDatestamp()
        lcl_so.store_id = arr_license.store_id

        // Adds db_identifier, mobile and user_id before submitting to the "license" table through
        // insertDynamic_submit.
        val jsonObj = JsonParser().parse(Gson().toJson(lcl_so)).asJsonObject
        jsonObj.addProperty("db_identifier", Constants.getDbIdentifier())
        jsonObj.addProperty("mobile", "true")
        jsonObj.addProperty("user_id", cache.getString("user_id"))

        var arr = ArrayList<JsonObject>()
        arr.add(jsonObj)
        dbHelper.insertDynamic_submit("license", arr, "false", null)
    }

    /**
     * Replaces the order's product_details with the returned items, recomputes the totals over
     * those items only, and then negates them as a "return" copy. The order passed in is itself
     * modified.
     */
    fun createReturnJson(so: SOWithProduct2, items: ArrayList<ProductDetailForSO2>): SOWithProduct2 {
        so.product_details = items
        val so_tmp = computeOrderDiscounts(so)
        val rtrnso = createVoidSalesInvoice(so_tmp, "return")

        Timber.d("createReturnJson : >> "+Gson().toJson(rtrnso))
        return rtrnso
    }

    /**
     * Takes the latest number from the newest "entry" order, then from the latest x-reading's
     * si_num_end, then from the license. It splits that number into reset and counter and
     * increments the counter: "001-0000000042" becomes "001-0000000043".
     */
    fun generateSalesInvoiceOR(user_id: String): String {
        var or_aplhanumeric = ""
        val currentTimeStamp = GeneralUtils.getDatestamp()
        val arr_or = dbHelper.getSalesOrderLatest("entry")

        Timber.d(">>>>>>>ASDASD>>>>>"+Gson().toJson(arr_or))

        if(arr_or.size>0) {
            var or = arr_or.get(0)
            or_aplhanumeric = or.sales_invoice_number
            Timber.d("OLD OR : "+ or_aplhanumeric)
        }

        if(or_aplhanumeric.isEmpty()) {
            val arr_zreading = dbHelper.XZReadingLatest("xreading")
            or_aplhanumeric = arr_zreading.si_num_end

            Timber.d(">>>>XZReading invoice_number>>>>>$or_aplhanumeric")
        }

        if(or_aplhanumeric.isEmpty()) {
            val arr_license = dbHelper.getLicense(null)
            or_aplhanumeric = arr_license.si_num_end
            Timber.d(">>>>invoice_number>>>>>$or_aplhanumeric")
        }

        // A number without a hyphen, such as "N/A" or an empty string, keeps both defaults and
        // yields "000-0000000001".
        var reset = "0"
        var counterstr = "0"

        if(or_aplhanumeric.contains("-")) {
            val or_waste = or_aplhanumeric.split("-")
            reset = or_waste[0]!!
            counterstr = or_waste[1]!!
            // An empty prefix, as in "-0000000042", is treated as reset 0.
            if (reset == "") {
                reset = "0"
            }
        }

        var counter = ORFORMAT.format(counterstr.toInt() + 1)
        var resets = RESET_CTR.format(reset.toInt())

        if (counter.toInt() >= 10000000000) { //roll over to the next reset counter past the maximum OR
            resets = RESET_CTR.format(reset.toInt()+1)
            counter = ORFORMAT.format(1L)
        }

        var my_return_generated = resets+"-"+counter
        Timber.d("new OR:"+my_return_generated)
        return my_return_generated
    }

    /**
     * Returns the next void number padded to ten digits, without a reset prefix. newtovoid stays
     * "" past the first block, so the first value it takes is the latest x-reading's void_num_end,
     * then the z-reading's, then the license's.
     */
    fun generateSalesInvoiceVOIDOR(user_id: String): String {
        var newtovoid = ""
        val arr_or = dbHelper.getSalesOrderLatest("void")

        if(arr_or.size>0) {
            val or = arr_or.get(0)
            or.sales_invoice_void_number
        }

        if(newtovoid == "") {
            val arr_xreading = dbHelper.XZReadingLatest("xreading")
            newtovoid = arr_xreading.void_num_end
        }

        if(newtovoid == "" || newtovoid == "N/A") {
            val arr_zreading = dbHelper.XZReadingLatest("zreading")
            newtovoid = arr_zreading.void_num_end
        }

        if(newtovoid.isEmpty() || newtovoid == "N/A") {
            val arr_license = dbHelper.getLicense(null)
            newtovoid = arr_license.void_num_end
            Timber.d(">>>>void_number>>>>>$newtovoid")
        }

        // When no source has a number, the result is "0000000001". A value like "0000000007" gives
        // "0000000008", and a value containing "-" would throw NumberFormatException.
        if(newtovoid == "N/A" || newtovoid == "")
            newtovoid = "0"

        var counter = ORFORMAT.format(newtovoid.toInt() + 1)
        return counter
    }

    /**
     * Mirrors generateSalesInvoiceVOIDOR using the return fields. The search likewise begins at
     * the latest x-reading, and an absent number yields "0000000001".
     */
    fun generateSalesInvoiceRETURNOR(): String {
        var newtoreturn = ""
        val arr_or = dbHelper.getSalesOrderLatest("return")

        if(arr_or.size>0) {
            val or = arr_or.get(0)
            or.sales_invoice_return_number
        }

        if(newtoreturn == "") {
            val arr_xreading = dbHelper.XZReadingLatest("xreading")
            newtoreturn = arr_xreading.return_num_end
        }

        if(newtoreturn == "" || newtoreturn == "N/A") {
            val arr_zreading = dbHelper.XZReadingLatest("zreading")
            newtoreturn = arr_zreading.return_num_end
        }

        if(newtoreturn.isEmpty() || newtoreturn == "N/A") {
            val arr_license = dbHelper.getLicense(null)
            newtoreturn = arr_license.return_num_end
            Timber.d(">>>>void_number>>>>>$newtoreturn")
        }

        if(newtoreturn == "N/A" || newtoreturn == "")
            newtoreturn = "0"

        var counter = ORFORMAT.format(newtoreturn.toInt() + 1)
        return counter
    }


    //region DAILY START DAY,

    fun getCashierDailyInfo(): CashierDaily {
        // Loads the daily cashier record for the user_id held in the cache.
        return dbHelper.getCashierDaily(cache.getString("user_id"))
    }

    /**
     * Builds an unsaved record with a fresh UUID and zero cash; startEndDay persists it. Its empty
     * datestamps make allowToTransact treat the shift as not started.
     */
    fun createNewCashierDaily(): CashierDaily {
        val arrSalesHash = CashierDaily()
        arrSalesHash.user_id = cache.getString("user_id")
        arrSalesHash.created_at = GeneralUtils.getTimestamp()
        arrSalesHash.s_id = GeneralUtils.createUUID()

        arrSalesHash.cash_starting = 0.0
        arrSalesHash.cash_ending = 0.0

        arrSalesHash.datestamp_starting = ""
        arrSalesHash.datestamp_ending = ""

        return arrSalesHash

    }

    /**
     * Adds today's cash sales to the starting cash, so 1500.00 in sales and 500.00 starting gives
     * 2000.00.
     */
    fun computeCashOnHand(cashierDaily: CashierDaily): Double {
        val tv_total_cash = getTotalCashSales()
        val tv_cash = cashierDaily.cash_starting
        return tv_total_cash + tv_cash
    }

    /**
     * Returns only today's cash sales; the cashierDaily argument is not read.
     */
    fun computeCashOnHandLessStarting(cashierDaily: CashierDaily): Double {
        return getTotalCashSales()
    }

    /**
     * Returns true when the unsynced row counts of sales_order and generatebilling_submit add up
     * to zero or less.
     */
    fun checkSalesBillIfAllSync(): Boolean {
        //check if all sales bill is sync..
        return (dbHelper.getCounDataNotYetSyncedUsingTablename("sales_order") + 0 + dbHelper.getCounDataNotYetSyncedUsingTablename("generatebilling_submit")) <= 0
    }

    /**
     * Serializes the record into a JsonObject and returns whatever insertCashierDaily returns; the
     * flag argument is not read.
     */
    fun startEndDay(cashierDaily: CashierDaily, flag: String): Int {
        val jsonString = Gson().toJson(cashierDaily)
        val jsonObject = Gson().fromJson(jsonString, JsonObject::class.java)

        var arr = ArrayList<JsonObject>()
        arr.add(jsonObject)
        return dbHelper.insertCashierDaily(arr)
    }

    fun getTotalSalesHash(): HashMap<String, Any?> {
        return dbHelper.getTotalSalesOfCurrentDayFromDB(cache.getString("user_id"), GeneralUtils.getDateDisplay())
    }

    fun getTotalCashSales(): Double {
        // Throws if "total_cash_payment" is missing or is not a Double.
        return dbHelper.getTotalSalesOfCurrentDayFromDB(cache.getString("user_id"), GeneralUtils.getDateDisplay())["total_cash_payment"] as Double
    }

    /**
     * Restrictions apply only when the salesman policy is "true" and the cache holds extruck info
     * with a non-empty id; otherwise this returns true.
     */
    fun allowToTransact(): Boolean {

        if(PolicyChecker.policy.sales_man == "true" && cache.getExtruckInfo() != null && cache.getExtruckInfo().extruck_id != "") {
            val cashierDaily = getCashierDailyInfo()
            val paramNow = GeneralUtils.formatDateOnlyV2(GeneralUtils.getDatestamp())
            var param_starting =  if(!cashierDaily.datestamp_starting.isNullOrEmpty()) GeneralUtils.formatDateOnly(cashierDaily.datestamp_starting) else ""
            var param_ending =  if(!cashierDaily.datestamp_ending.isNullOrEmpty()) GeneralUtils.formatDateOnly(cashierDaily.datestamp_ending) else ""

            // The shift counts as ended when it started today and has an ending date, or started
            // earlier and ended today, or a remittance is flagged. For example, starting today and
            // ending today blocks with a toast.
            if((paramNow == param_starting && param_ending != "") || (paramNow != param_starting && paramNow == param_ending && param_ending != "") || cache.getString("has_remittance") == "true") {
                Toast.makeText(mContext, "Shift has ENDED. Please continue your Transaction Tomorrow.", Toast.LENGTH_SHORT).show()
                return false
            } else if(param_starting == "" && cache.getString("has_transactions") != "true") {
                Toast.makeText(mContext, "Shift not yet STARTED. Please start your shift in CASHIER DAILY", Toast.LENGTH_SHORT).show()
                return false
            }
        }
        return true
    }
    //endregion

    fun getTotalExtruckCollection(totalSalesHash: HashMap<String, Any?>): Double {
        // se_ids holds a JSON array string of ids that is parsed into a list before querying
        // collections. Without it the result is 0.0.
        if(totalSalesHash["se_ids"] != null) {
            val typeToken = object : TypeToken<ArrayList<String>>() {}.type
            val arrseids_tmp = totalSalesHash["se_ids"].toString()
            val arrseids = Gson().fromJson<ArrayList<String>>(arrseids_tmp, typeToken)

            val resultHash = dbHelper.getExtruckCollections(arrseids)
            return resultHash["total_collection"] as Double
        } else {
            return 0.0
        }
    }

    /**
     * Returns true without reading any license data.
     */
    fun checkLicense() : Boolean {
        return true
    }

    fun updateXreading(soWithProduct2: SOWithProduct2, cache: Cache?) {
    }


}
