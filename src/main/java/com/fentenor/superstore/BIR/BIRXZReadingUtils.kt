/*
 * Builds the plain-text body of an X- or Z-reading report for a receipt printer from an XZReading
 * record and a License from BIRPrinterUtils.createSampleLicense. createStringReadingForPrint loads
 * the license first, then appends in a fixed order a centered header (store name, wrapped address,
 * TIN, MIN, serial), the reading type and date, a label/value block, and a footer whose counters
 * depend on the reading type. Every line is sized against BIRPrinterUtils.characterLimit through
 * the shared FormatUtils instance: spaceMidFcn pads both sides to center text, and spaceFcn
 * right-aligns a value after its label.
 */
package com.fentenor.superstore.BIR

import android.content.Context

import com.fentenor.businesspack_db.model.BIR.License
import com.fentenor.businesspack_db.model.BIR.XZReading

class BIRXZReadingUtils {
    /**
     * Overwritten at the start of every createStringReadingForPrint call, so it only ever holds
     * the license from the most recent call.
     */
    private var license: License = License()

    private val formatUtils: FormatUtils = FormatUtils()

    fun createStringReadingForPrint(mContext: Context, xzReading: XZReading): String {
        this.license = BIRPrinterUtils.createSampleLicense(mContext)

        // If the loaded license has no license_id, the method returns an empty string before
        // anything is appended, so callers get "" rather than a partial report.
        var resultString = ""

        // if no license found
        if (license.license_id == null) return ""

        // start bir message header items
        // start store name and store address
        resultString += formatUtils.spaceMidFcn(xzReading.store_name.length) + xzReading.store_name + formatUtils.spaceMidFcn(xzReading.store_name.length) + "\n"
        // createAddress wraps the address to the printer width and centers each wrapped line on
        // its own.
        resultString += this.createAddress(xzReading.store_address)

        // start middle header
        // start tin number
        var tempString = "TIN: " + license.store_vat_reg_tin

        // Centering pattern used throughout: the same spaceMidFcn padding goes on both sides of
        // the text, and the right padding is printed as trailing spaces.
        resultString += (formatUtils.spaceMidFcn(tempString.length) + tempString
                + formatUtils.spaceMidFcn(tempString.length) + "\n")

        // start min number
        tempString = "MIN: " + license.store_min

        resultString += (formatUtils.spaceMidFcn(tempString.length) + tempString
                + formatUtils.spaceMidFcn(tempString.length) + "\n")

        // start serial number
        tempString = "Serial: " + license.store_serial

        resultString += (formatUtils.spaceMidFcn(tempString.length) + tempString
                + formatUtils.spaceMidFcn(tempString.length) + "\n")

        // start reading type message
        resultString += formatUtils.createDivider()
        // Only the exact string "z-reading" gives the Z header; any other value, including
        // "x-reading", prints X-READING.
        var readingType = if (xzReading.reading_type.equals("z-reading")) {
            "Z-READING"
        } else {
            "X-READING"
        }

        resultString += formatUtils.spaceMidFcn(readingType.length) + readingType + formatUtils.spaceMidFcn(readingType.length) + "\n"
        // readingType is reused here to hold the centered date line.
        readingType = "As of " + xzReading.reading_date
        resultString += formatUtils.spaceMidFcn(readingType.length) + readingType + formatUtils.spaceMidFcn(readingType.length) + "\n"


        // start listing for si number
        resultString += formatUtils.createDivider()
        //cashier
        if (xzReading.reading_type.equals("x-reading")) {
            // The cashier appears only for an exact "x-reading". In each label line the first
            // spaceFcn argument is the literal label's length ("Cashier" is 7), so renaming a
            // label means updating that number or the value column shifts.
            resultString += "Cashier" + formatUtils.spaceFcn(7, xzReading.cashier.length) + xzReading.cashier + "\n"
        }
        //si_start
        resultString += "Start SI No." + formatUtils.spaceFcn(12, xzReading.si_num_start.length) + xzReading.si_num_start + "\n"
        //si_end
        resultString += "End SI No." + formatUtils.spaceFcn(10, xzReading.si_num_end.length) + xzReading.si_num_end + "\n"
        //void_start
        resultString += "Start VOID No." + formatUtils.spaceFcn(14, xzReading.void_num_start.length) + xzReading.void_num_start + "\n"
        //void_end
        resultString += "End VOID No." + formatUtils.spaceFcn(12, xzReading.void_num_end.length) + xzReading.void_num_end + "\n"
        //return_start
        resultString += "Start RETURN No." + formatUtils.spaceFcn(16, xzReading.return_num_start.length) + xzReading.return_num_start + "\n"
        //return_end
        resultString += "End RETURN No." + formatUtils.spaceFcn(14, xzReading.return_num_end.length) + xzReading.return_num_end + "\n"

        //balance_begin
        resultString += "Beginning Balance" + formatUtils.spaceFcn(17, xzReading.balance_begin.length) + xzReading.balance_begin + "\n"
        //balance_end
        resultString += "Ending Balance" + formatUtils.spaceFcn(14, xzReading.balance_end.length) + xzReading.balance_end + "\n"

        //vat_sales
        resultString += "VATable Sales" + formatUtils.spaceFcn(13, xzReading.vat_sales.length) + xzReading.vat_sales + "\n"
        //vat_amount
        resultString += "VAT Amount" + formatUtils.spaceFcn(10, xzReading.vat_amount.length) + xzReading.vat_amount + "\n"
        //vat_exempt_sales
        resultString += "VAT Exempt Sales" + formatUtils.spaceFcn(16, xzReading.vat_exempt_sales.length) + xzReading.vat_exempt_sales + "\n"
        //vat_zero_rated_sales
        resultString += "Zero-Rated Sales" + formatUtils.spaceFcn(16, xzReading.vat_zero_rated_sales.length) + xzReading.vat_zero_rated_sales + "\n"
        //total_sales
        resultString += "Total Sales" + formatUtils.spaceFcn(11, xzReading.total_sales.length) + xzReading.total_sales + "\n"
        //dc_pwd
        resultString += "PWD DC" + formatUtils.spaceFcn(6, xzReading.dc_pwd.length) + xzReading.dc_pwd + "\n"
        //dc_senior
        resultString += "Senior DC" + formatUtils.spaceFcn(9, xzReading.dc_senior.length) + xzReading.dc_senior + "\n"
        //trans_void_qty
        resultString += "Trans. VOID Qty" + formatUtils.spaceFcn(15, xzReading.trans_void_qty.length) + xzReading.trans_void_qty + "\n"
        //trans_void_total
        resultString += "Trans. VOID" + formatUtils.spaceFcn(11, xzReading.trans_void_total.length) + xzReading.trans_void_total + "\n"
        //trans_return_qty
        resultString += "Trans. RETURN Qty" + formatUtils.spaceFcn(17, xzReading.trans_return_qty.length) + xzReading.trans_return_qty + "\n"
        //trans_return_total
        resultString += "Trans. RETURN" + formatUtils.spaceFcn(13, xzReading.trans_return_total.length) + xzReading.trans_return_total + "\n"
        //eod_no_valid_transaction
        resultString += "EOD No. of Valid Trans" + formatUtils.spaceFcn(22, xzReading.eod_no_valid_transaction.length) + xzReading.eod_no_valid_transaction + "\n"
        //eod_no_total_transaction
        resultString += "EOD No. of Total Trans" + formatUtils.spaceFcn(22, xzReading.eod_no_total_transaction.length) + xzReading.eod_no_total_transaction + "\n"
        //accumulated_no_transaction
        resultString += "Accumulated No. Trans" + formatUtils.spaceFcn(21, xzReading.accumulated_no_transaction.length) + xzReading.accumulated_no_transaction + "\n"
        //cash
        resultString += "Cash" + formatUtils.spaceFcn(4, xzReading.cash.length) + xzReading.cash + "\n"
        //credit
        resultString += "Credit" + formatUtils.spaceFcn(6, xzReading.credit.length) + xzReading.credit + "\n"

        // createDivider already ends in a newline, so the extra newline leaves a blank line after
        // the divider.
        resultString += "\n" + formatUtils.createDivider() + "\n"
        resultString += "POS Version : " + xzReading.license_version + "\n"
        //reading counters
        if (xzReading.reading_type.equals("x-reading")) {
            // This line has no newline of its own; the "\n\n\n" appended at the end finishes it.
            resultString += "X-Reading Counter : " + xzReading.x_reading_counter
        } else {
            // Any reading_type other than the exact "x-reading" takes this branch. A value
            // matching neither string therefore gets the X header but this Z-style footer.
            resultString += "Reset Counter : " + xzReading.reset_counter + "\n"
            resultString += "Z-Reading Counter : " + xzReading.z_reading_counter + "\n"
            //preceding_z_reading
            resultString += "Preceding Z-Reading :\n" + "    " + xzReading.preceding_z_reading + "\n"
            // add spaces to center the accumulated_grand_total
            resultString += "\n" + formatUtils.spaceMidFcn(23) + "Accumulated Grand Total" + formatUtils.spaceMidFcn(23) + "\n"
            // The grand total is centered by its own string length, in the same way as the header
            // lines.
            resultString += formatUtils.spaceMidFcn(xzReading.accumulated_grand_total.length) +
                    xzReading.accumulated_grand_total + formatUtils.spaceMidFcn(xzReading.accumulated_grand_total.length) + "\n"
        }

        // Three trailing newlines end the report with blank lines.
        resultString += "\n\n\n"

        return resultString
    }

    /**
     * Greedily wraps the address by words so each line's running length, counting one trailing
     * space per word, stays within characterLimit. Each line is then centered. For example, with a
     * limit of 32 and three 10-letter words, the third word's running total reaches 33, so it
     * starts a second line.
     */
    internal fun createAddress(storeAddress: String): String {
        // start store address
        var startAddressString = "\n"
        var startAddressLimitNum = 0
        // Splitting on a single space turns consecutive spaces into empty words, and each one
        // still adds one character to the line.
        for (word in storeAddress.split(" ")) {
            val wordToAppend = word + " "
            startAddressLimitNum += wordToAppend.length
            if (startAddressLimitNum <= BIRPrinterUtils.characterLimit) {
                startAddressString += wordToAppend
            } else {
                // On overflow the count restarts with the current word, which begins the new line.
                // A word longer than the limit is placed on its own line without being broken.
                startAddressLimitNum = 0
                startAddressLimitNum += wordToAppend.length
                startAddressString += "\n" + wordToAppend
            }
        }
        var resultString = ""
        // Because startAddressString begins with "\n", the first element is empty, so the output
        // opens with a line containing only padding.
        for (line in startAddressString.split("\n")) {
            resultString += formatUtils.spaceMidFcn(line.length) + line + formatUtils.spaceMidFcn(line.length) + "\n"
        }

        return resultString
    }

    companion object
}
