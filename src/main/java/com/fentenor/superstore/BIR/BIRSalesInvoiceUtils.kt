/*
 * Builds the plain-text sections of a printed sales invoice and returns each as a string: a header
 * with store license details and the document kind, one block per product line, a VAT and payment
 * summary, and a footer with provider accreditation. Callers set trainingMode, the flag and the
 * copy label before building. The flag picks return, void, reprint or normal invoice wording and
 * also controls which payment lines the summary prints. createHeaderBIR stores the license it
 * receives and createFooterBIR reads that stored license, so the header must be built first or the
 * footer prints from the empty License made in init. Text is centered by padding both sides with
 * FormatUtils.spaceMidFcn of its length.
 */
package com.fentenor.superstore.BIR

import android.content.Context

import com.fentenor.businesspack_db.model.BIR.License
import com.fentenor.businesspack_db.model.SOWithProduct2
import com.fentenor.superstore.R
import com.fentenor.superstore.utils.GeneralUtils

class BIRSalesInvoiceUtils(private val mContext: Context) {

    /**
     * Created in init, so it is set before any builder method runs despite being lateinit.
     */
    private lateinit var formatUtils: FormatUtils
    /**
     * When true, the header opens with a TRAINING MODE banner between dividers and the footer
     * prints a not-an-official-receipt notice instead of the validity lines.
     */
    var trainingMode: Boolean = false

    /**
     * Starts as an empty License from init and is replaced by each createHeaderBIR call whose
     * license has a license_id; createFooterBIR prints provider details from it.
     */
    private lateinit var license:License
    /**
     * Compared against "return_sales_entry", "void_sales_entry" and "trans_reprint"; any other
     * value, including the empty default, produces a normal sales invoice.
     */
    private var flag: String = ""
    /**
     * Only the exact value "accounting" prints ACCOUNTING COPY; every other value prints
     * CUSTOMER'S COPY.
     */
    private var printCopyOf: String = "customer"

    init {
        formatUtils = FormatUtils()
        license = License()
    }

    /**
     * The value stays in effect for every later header and summary until it is set again.
     */
    fun setFlag(flag: String){
        this.flag = flag
    }

    fun setPrinterCopyOf(printCopyOf: String){
        this.printCopyOf = printCopyOf
    }

    /**
     * Returns an empty string when license_id is null, leaving the stored license unchanged.
     * Otherwise it emits, in order: optional training banner, store name, wrapped address, TIN,
     * MIN, serial, copy label, document title and number, cashier and date, a discount holder
     * block, and the column heading between dividers.
     */
    internal fun createHeaderBIR(license: License, salesOrder: SOWithProduct2): String{
        if(license.license_id == null){
            return ""
        }
        // Saved so createFooterBIR can print the provider details from the same license.
        this.license = license

        var temp = ""
        if(trainingMode){
            temp += formatUtils.createDivider()
            temp += formatUtils.spaceMidFcn("TRAINING MODE".length)+
                    "TRAINING MODE" +
                    formatUtils.spaceMidFcn("TRAINING MODE".length)+"\n"
            temp += formatUtils.createDivider()+"\n"
        }
        temp += formatUtils.spaceMidFcn(license.store_name.length)+
                license.store_name+
                formatUtils.spaceMidFcn(license.store_name.length)+"\n"

        temp += createAddress(license.store_address)

        temp = temp+formatUtils.spaceMidFcn(("TIN: ${license.store_vat_reg_tin}").length)+
                "TIN: ${license.store_vat_reg_tin}"+
                formatUtils.spaceMidFcn(("TIN: ${license.store_vat_reg_tin}").length)+"\n"

        temp = temp+formatUtils.spaceMidFcn(("MIN: ${license.store_min}").length)+
                "MIN: ${license.store_min}"+
                formatUtils.spaceMidFcn(("MIN: ${license.store_min}").length)+"\n"

        temp = temp+formatUtils.spaceMidFcn(("Serial: ${license.store_serial}").length)+
                "Serial: ${license.store_serial}"+
                formatUtils.spaceMidFcn(("Serial: ${license.store_serial}").length)+"\n"

        // For senior and pwd sales the copy label is printed here, unless the return or void branch below prints it.
        if((salesOrder.discounted_person == "pwd" || salesOrder.discounted_person == "senior") &&
            flag != "return_sales_entry" && flag != "void_sales_entry"){
            var temp2: String = ""
            if(printCopyOf=="accounting"){
                temp2 = "ACCOUNTING COPY"
            }else{
                temp2 = "CUSTOMER'S COPY"
            }
            temp = temp+formatUtils.spaceMidFcn(temp2.length)+
                    temp2+
                    formatUtils.spaceMidFcn(temp2.length)+"\n"
        }
        // Return and void slips always print the copy label whatever the discount type, then their
        // own centered title, their own number, and the original SI number as the reference.
        if(flag == "return_sales_entry"){
            var temp2 = "CUSTOMER'S COPY"
            if(printCopyOf=="accounting"){
                temp2 = "ACCOUNTING COPY"
            }
            temp = temp+formatUtils.spaceMidFcn(temp2.length)+
                    temp2+
                    formatUtils.spaceMidFcn(temp2.length)+"\n"

            // The number passed to spaceMidFcn equals the title length, for example 6 for "RETURN"
            // and 13 for "SALES INVOICE", so the title is centered.
            temp += ("\n"+
                    formatUtils.spaceMidFcn(6)+
                    "RETURN"+
                    formatUtils.spaceMidFcn(6)+"\n")
            temp += "\n"

            temp += "RETURN #: ${salesOrder.sales_invoice_return_number}"+"\n"
            temp += "Ref. SI#: ${salesOrder.sales_invoice_number}"+"\n"

        }
        else if(flag == "void_sales_entry"){
            var temp2 = "CUSTOMER'S COPY"
            if(printCopyOf=="accounting"){
                temp2 = "ACCOUNTING COPY"
            }
            temp = temp+formatUtils.spaceMidFcn(temp2.length)+
                    temp2+
                    formatUtils.spaceMidFcn(temp2.length)+"\n"

            temp += ("\n"+
                    formatUtils.spaceMidFcn(4)+
                    "VOID"+
                    formatUtils.spaceMidFcn(4)+"\n")
            temp += "\n"

            temp += "VOID #: ${salesOrder.sales_invoice_void_number}"+"\n"
            temp += "Ref. SI#: ${salesOrder.sales_invoice_number}"+"\n"

        }
        else{

            // A reprint only adds a REPRINT line above the normal SALES INVOICE title; the copy
            // label still prints only for senior or pwd.
            if(flag == "trans_reprint"){
                temp+=("\n"+
                        formatUtils.spaceMidFcn(7)+
                        "REPRINT"+
                        formatUtils.spaceMidFcn(7)+"\n")
            }

            temp += ("\n"+
                    formatUtils.spaceMidFcn(13)+
                    "SALES INVOICE"+
                    formatUtils.spaceMidFcn(13)+"\n")
            temp += "\n"

            temp += "SI #: ${salesOrder.sales_invoice_number}"+"\n"
        }

        temp += "Cashier: ${salesOrder.cashier}"+"\n"
        temp += "Date :${salesOrder.dated_at}"+"\n"

        // Printed for any discounted_person other than "none" and "regular". A diplomat gets a
        // DIPLOMAT NAME line and no TIN line; other types get SC/PWD name and TIN. All of them get
        // the ID number and a blank signature line.
        if(salesOrder.discounted_person != "none" && salesOrder.discounted_person != "regular"){
            temp += formatUtils.createDivider()
            temp += if(salesOrder.discounted_person == "diplomat")
                "DIPLOMAT NAME: "+salesOrder.customer_name+"\n"
            else
                "SC/PWD NAME: "+salesOrder.customer_name+"\n"

            // SC/PWD TIN:
            temp += if(salesOrder.discounted_person != "diplomat"){
                "SC/PWD TIN: ${salesOrder.bir_tin}"+"\n"
            }else{""}

            temp += "ID NO: ${salesOrder.bir_osca_pwd_id}"+"\n"
            temp += "Signature: "+"\n"
        }

        temp += formatUtils.createDivider()
        temp += "Description"+formatUtils.spaceFcn(11, 5)+"Price\n"
        temp += formatUtils.createDivider()
        return temp
    }

    /**
     * For each product detail it writes the description line, then a quantity-at-price line with
     * nondiscounted_amount right-aligned by createItemLine.
     */
    internal fun createItemBodyBIR(soWithProduct2: SOWithProduct2): String{
        var temp = ""
        for(i in soWithProduct2.product_details){
            val description = i.description
            val amt = GeneralUtils.formatMoneyNoPHP(i.unit_amt.toDouble())
            val qty = "${i.unit_qty}"
            var price = GeneralUtils.formatMoneyNoPHP(i.unit_price.toDouble())
            var priceType = i.price_type
            // The comparison ignores case. Any price type other than the retail resource string
            // shows unit_ws of the first entry in units instead of unit_price, so an empty units
            // list throws IndexOutOfBoundsException here.
            if(priceType.toLowerCase() != mContext.getString(R.string.price_type_retail_save).toString().toLowerCase()){
                 price = GeneralUtils.formatMoneyNoPHP(i.units[0].unit_ws.toDouble())
            }

            temp += formatUtils.createItemLineNoWrap(description, "")

            // For example, a quantity of 2 and a price formatted as 15.00 give "   2 @ 15.00".
            var middle = "   $qty @ $price"

            // The condition is true for every value except "regular" and "diplomat", so the
            // discount suffix can appear for senior, pwd, empty or "none". For example, a senior
            // line with discount_20 becomes "   2 @ 15.00 -20%DC".
            if(soWithProduct2.discounted_person == "" ||
                soWithProduct2.discounted_person == "none" ||
                (soWithProduct2.discounted_person != "regular" && soWithProduct2.discounted_person != "diplomat")){
                if(i.selected_bir_discount_type == "discount_5"){
                    middle+=" -5%DC"
                }
                else if(i.selected_bir_discount_type == "discount_20"){
                    middle+=" -20%DC"
                }
            }
            temp += formatUtils.createItemLine(middle, i.nondiscounted_amount)
        }
        return temp
    }

    /**
     * Emits the total, the VAT breakdown, the discounts, the amount due and, unless this is a
     * return, the payment lines, each section closed by a divider.
     */
    internal fun createVatInfo(salesOrder: SOWithProduct2): String{
        var temp = ""
        temp += formatUtils.createDivider()

        temp += formatUtils.createItemLine("TOTAL", salesOrder.total_nondiscounted_amount)

        temp += formatUtils.createDivider()

        // VATable, VAT exempt and zero-rated sales are rounded to two decimals and formatted
        // without commas, while VAT Amount is printed as stored.
        temp += formatUtils.createItemLine("VATable Sales",
            GeneralUtils.formatMoneyNoComma(GeneralUtils.round(salesOrder.vatable_sales,2)))
        temp += formatUtils.createItemLine("VAT Amount", salesOrder.total_vat_amount)
        temp += formatUtils.createItemLine("VAT Exempt Sales",
            GeneralUtils.formatMoneyNoComma(GeneralUtils.round(salesOrder.vat_exempt_sales,2)))
        temp += formatUtils.createItemLine("Zero-Rated Sales",
            GeneralUtils.formatMoneyNoComma(GeneralUtils.round(salesOrder.vat_zero_rated_sales,2)))

        temp += formatUtils.createDivider()

        temp += formatUtils.createItemLine("REGULAR DISCOUNT", salesOrder.total_discounted_reg_amt)
        // Senior and pwd receipts list both the senior and pwd discount totals and the breakdown
        // from AMOUNT through ADD VAT. Other types get only a divider after the regular discount.
        if(salesOrder.discounted_person.equals("senior") || salesOrder.discounted_person.equals("pwd")){
            temp += formatUtils.createItemLine("SENIOR DISCOUNT", salesOrder.total_discounted_senior_amt)
            temp += formatUtils.createItemLine("PWD DISCOUNT", salesOrder.total_discounted_pwd_amt)

            temp += formatUtils.createDivider()

            temp += formatUtils.createItemLine("AMOUNT", salesOrder.total_nondiscounted_amount)
            temp += formatUtils.createItemLine("Less VAT", salesOrder.total_less_vat.toString())
            temp += formatUtils.createItemLine("Price Net of VAT",
                GeneralUtils.formatMoneyNoComma(GeneralUtils.round(salesOrder.total_price_net_vat,2)))
            temp += formatUtils.createItemLine("Less: SC/PWD Disc(5%)", salesOrder.total_discount_5)
            temp += formatUtils.createItemLine("Less: SC/PWD Disc(20%)", salesOrder.total_discount_20)
            temp += formatUtils.createItemLine("ADD VAT", salesOrder.total_vat_amount)
        }else{
            temp += formatUtils.createDivider()
        }

        temp += formatUtils.createItemLine("TOTAL AMOUNT DUE", GeneralUtils.formatMoneyNoPHP(salesOrder.total_amount))
        // Return slips skip every payment line. Void slips print cash, utang and change but never
        // the return amount. Other slips also print the return amount with a leading minus when it
        // is neither empty nor "0.00".
        if(!flag.equals("return_sales_entry")){
            if(salesOrder.return_amount != "" && salesOrder.return_amount != "0.00"){
                if(!flag.equals("void_sales_entry")){
                    temp += formatUtils.createItemLine("RETURN AMOUNT:", "-"+GeneralUtils.formatMoneyNoPHP(salesOrder.return_amount.toDouble()))
                }
            }
            temp += formatUtils.createItemLine("CASH:", GeneralUtils.formatMoneyNoPHP(salesOrder.cashText))
            temp += formatUtils.createItemLine("UTANG:", GeneralUtils.formatMoneyNoPHP(salesOrder.balance))
            temp += formatUtils.createItemLine("CHANGE:", GeneralUtils.formatMoneyNoPHP(salesOrder.change))
        }

        temp += formatUtils.createDivider()
        return temp
    }

    /**
     * Emits blank customer fields for handwriting, then provider name, address, TIN, accreditation
     * and PTU details from the stored license, then the validity text or training notice, and ends
     * with a centered thank-you line followed by four newlines.
     */
    internal fun createFooterBIR() : String{
        var temp = ""
        temp += "\n"
        temp += formatUtils.createLine("Name: ")+"\n"
        temp += formatUtils.createLine("Address: ")+"\n"
        temp += formatUtils.createLine("TIN: ")+"\n"
        temp += formatUtils.createLine("BUSINESS STYLE: ")+"\n"
        temp += formatUtils.createLine("SIGNATURE: ")+"\n"
        temp += "\n"
        temp+=formatUtils.spaceMidFcn(license.provider_name.length)+
                license.provider_name+
                formatUtils.spaceMidFcn(license.provider_name.length)+"\n"

        temp += createAddress(license.provider_address)

        temp+=formatUtils.spaceMidFcn(("VAT REG TIN: ${license.provider_vat_reg_tin}").length) +
                "VAT REG TIN: ${license.provider_vat_reg_tin}" +
                formatUtils.spaceMidFcn(("VAT REG TIN: ${license.provider_vat_reg_tin}").length) +
                "\n"

        temp+=formatUtils.spaceMidFcn(("Accred #: ${license.accred_number}").length) +
                "Accred #: ${license.accred_number}" +
                formatUtils.spaceMidFcn(("Accred #: ${license.accred_number}").length) +
                "\n"

        temp+=formatUtils.spaceMidFcn(("Date Issued: ${license.accred_date_issued}").length) +
                "Date Issued: ${license.accred_date_issued}" +
                formatUtils.spaceMidFcn(("Date Issued: ${license.accred_date_issued}").length) +
                "\n"

        temp+=formatUtils.spaceMidFcn(("Valid Until: ${license.accred_valid_until}").length) +
                "Valid Until: ${license.accred_valid_until}" +
                formatUtils.spaceMidFcn(("Valid Until: ${license.accred_valid_until}").length) +
                "\n"

        temp+=formatUtils.spaceMidFcn(("PTU #: ${license.ptu_number}").length) +
                "PTU #: ${license.ptu_number}" +
                formatUtils.spaceMidFcn(("PTU #: ${license.ptu_number}").length) +
                "\n"

        temp+=formatUtils.spaceMidFcn(("Valid Until: ${license.ptu_valid_until}").length) +
                "Valid Until: ${license.ptu_valid_until}" +
                formatUtils.spaceMidFcn(("Valid Until: ${license.ptu_valid_until}").length) +
                "\n"

        if(trainingMode) {
            temp +=formatUtils.spaceMidFcn(("THIS IS NOT AN OFFICIAL RECEIPT").length) +
                    "THIS IS NOT AN OFFICIAL RECEIPT" +
                    formatUtils.spaceMidFcn(("THIS IS NOT AN OFFICIAL RECEIPT").length) +
                    "\n"
        }else{
            temp +=formatUtils.spaceMidFcn(("THIS INVOICE SHALL BE").length) +
                    "THIS INVOICE SHALL BE" +
                    formatUtils.spaceMidFcn(("THIS INVOICE SHALL BE").length) +
                    "\n"

            temp +=formatUtils.spaceMidFcn(("VALID FOR FIVE (5) YEARS FROM").length) +
                    "VALID FOR FIVE (5) YEARS FROM" +
                    formatUtils.spaceMidFcn(("VALID FOR FIVE (5) YEARS FROM").length) +
                    "\n"

            temp +=formatUtils.spaceMidFcn(("THE DATE OF PERMIT TO USE").length) +
                    "THE DATE OF PERMIT TO USE" +
                    formatUtils.spaceMidFcn(("THE DATE OF PERMIT TO USE").length) +
                    "\n"
        }

        temp +="\n"
        temp +=formatUtils.spaceMidFcn(("--- THANK YOU ---").length) +
                "--- THANK YOU ---" +
                formatUtils.spaceMidFcn(("--- THANK YOU ---").length)
        temp +="\n\n\n\n"
        return temp
    }

    // Wraps the address into lines of at most characterLimit and centers each line
    internal fun createAddress(storeAddress: String): String {
        // Starting with a newline makes the first split piece empty, so the returned address
        // always begins with a centered blank line.
        var tempStoreAddress = "\n"
        var currentLineLength = 0
        // Words are joined with a trailing space and the running length counts that space. When
        // adding a word pushes the count past characterLimit, the word starts a new line and the
        // count resets to its own length. With a limit of 10, "12 Main Street" gives "12 Main " at
        // 8, then "Street " would reach 15, so it moves to the next line.
        for(word in storeAddress.split(" ")){
            currentLineLength += "$word ".length
            // A word longer than the limit still gets a line of its own. If it is the first word,
            // an extra blank line appears before it.
            if(currentLineLength > BIRPrinterUtils.characterLimit){
                currentLineLength = 0 + "$word ".length
                tempStoreAddress += "\n$word "
            }else{
                tempStoreAddress += "$word "
            }
        }

        var temp=""
        // Each wrapped piece is centered by its length, trailing space included, and ends with a
        // newline.
        for(i in tempStoreAddress.split("\n")){
            temp += formatUtils.spaceMidFcn(i.length) +
                    i +
                    formatUtils.spaceMidFcn(i.length) +
                    "\n"
        }
        return temp
    }

}
