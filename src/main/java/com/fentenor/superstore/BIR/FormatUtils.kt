/*
 * Text-layout helpers that fit receipt lines to the printer width BIRPrinterUtils.characterLimit:
 * centering and right-align padding, dividers, truncation, wrapping of long item descriptions, and
 * underscore fill lines. The class holds no state, so each result depends only on the arguments,
 * the current characterLimit and, for createItemLine, one entry of
 * BIRPrinterUtils.dashboardSettingsHash.
 */
package com.fentenor.superstore.BIR

import timber.log.Timber

class FormatUtils {
    /**
     * Recursively cuts tosplit into characterLimit-sized chunks, ending each with a newline, and
     * accumulates them in toreturn. With a limit of 32, a 70-character string yields lines of 32,
     * 32 and 6 characters.
     */
    internal fun createItemLineNoWrap(tosplit: String, toreturn: String): String {
        if (tosplit.length > BIRPrinterUtils.characterLimit) {
            val seperatedDesc = tosplit.substring(0, BIRPrinterUtils.characterLimit)
            val nextString = tosplit.substring(BIRPrinterUtils.characterLimit, tosplit.length)
            return createItemLineNoWrap(nextString, toreturn + seperatedDesc + "\n")
        } else {
            return toreturn + tosplit + "\n"
        }
    }

    /**
     * Returns as many spaces as are needed for left + right to reach characterLimit, or an empty
     * string if they already reach it. With a limit of 32, "Cash" (4) and "100.00" (6) get 22
     * spaces.
     */
    internal fun spaceFcn(left: Int, right: Int): String {
        var ret = ""
        var naubos: Int = left + right
        while (naubos < BIRPrinterUtils.characterLimit) {
            ret += " "
            naubos++
        }
        Timber.d("ret\t" + ret)
        Timber.d("naubos\t" + naubos)
        return ret
    }

    /**
     * Returns round((limit - center) / 2) - 1 spaces. With a limit of 32 and text of 10 characters
     * this is 10, so padding on both sides gives a 30-character line. Text at or beyond the limit
     * gets no padding.
     */
    internal fun spaceMidFcn(center: Int): String {
        val len = (BIRPrinterUtils.characterLimit - center).toFloat()
        var space = ((Math.round(len / 2f) - 1).toInt())

        var ret = ""
        for (x in 0 until space) {
            if (center + x < BIRPrinterUtils.characterLimit)
                ret += " "
        }

        return ret
    }

    /**
     * @return returns a string that is equatls to the width of the receipt
     */
    internal fun createDivider(): String {
        var divider = ""
        for (x in 0 until BIRPrinterUtils.characterLimit) {
            divider += "-"
        }
        divider += "\n"
        return divider
    }

    /**
     * @param desc
     * @return shorten and return the product name
     */
    internal fun shortenDescription(desc: String): String {
        var temp = desc
        if (temp.length > BIRPrinterUtils.characterLimit) {
            temp = temp.substring(0, BIRPrinterUtils.characterLimit)
        }
        return temp
    }

    /**
     * returns a line in item section
     * @param desc product name
     * @param amount amount in 00.00 format
     * @return line
     */
    internal fun createItemLine(desc: String, amount: String): String {
        var mes = ""

        // The 3 reserves a minimum gap between the description and the amount.
        if (desc.length + amount.length + 3 > BIRPrinterUtils.characterLimit) {

            // With a limit of 32 and a 6-character amount, 23 description characters fit on the
            // first line, and spaceFcn pads them with 3 spaces.
            val numCharToBreak = BIRPrinterUtils.characterLimit - (amount.length + 3)
            val seperatedDesc = desc.substring(0, numCharToBreak)

            mes += seperatedDesc
            mes += spaceFcn(seperatedDesc.length, amount.length) + amount + "\n"

            var desc1 = true
            // The rest of a long description is printed only when this setting parses to true.
            // Otherwise the characters after numCharToBreak are dropped.
            if (BIRPrinterUtils.dashboardSettingsHash.get("order_slip_show_full_description") != null &&
                    java.lang.Boolean.parseBoolean(BIRPrinterUtils.dashboardSettingsHash.get("order_slip_show_full_description") as String)) {
                desc1 = true
            } else {
                desc1 = false
            }

            if (desc1) {
                // Continuation lines reuse the first line's width. A 50-character description with
                // a break of 23 continues with lines of 23 and 4 characters.
                var current = numCharToBreak
                while (desc.length - current > 0) {
                    mes += if (desc.length - current > numCharToBreak) desc.substring(current, current + numCharToBreak) + "\n" else desc.substring(current) + "\n"
                    current += numCharToBreak

                }
            }

        } else {
            mes = desc + spaceFcn(desc.length, amount.length) + amount + "\n"
        }
        return mes
    }

    internal fun createLine(s: String): String {
        var mes = s
        // Fills with underscores up to characterLimit. Nothing is added if s is already that long.
        val limit = BIRPrinterUtils.characterLimit - s.length
        var z = 1
        while (z <= limit) {
            mes += "_"
            z++
        }
        Timber.d(">>>>mes$mes")
        return mes
    }

    fun createLinePublic(cust: String, limit: Int): String {
        var mes = cust
        // This local shadows the parameter and holds only the count of underscores still needed.
        val limit = limit - cust.length
        var z = 1
        while (z <= limit) {
            mes += "_"
            z++
        }
        Timber.d(">>>>mes$mes")
        return mes
    }
}
