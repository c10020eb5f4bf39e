package com.fentenor.superstore.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The money and date texts the screens show, send and parse back. */
public class GeneralUtilsTest {

    @Test
    public void moneyFormats() {
        assertEquals("1,234.50", GeneralUtils.formatMoney(1234.5));
        assertEquals("0.00", GeneralUtils.formatMoney(0));
        assertEquals("1,250.50", GeneralUtils.formatMoneyNoCurrency("1,250.5"));
        assertEquals("1234.50", GeneralUtils.formatMoneyNoComma(1234.5));
        assertEquals("PHP 12.00", GeneralUtils.formatMoneywithPHP(12));
        assertEquals(2.35, GeneralUtils.round(2.345, 2), 0);
        assertEquals(1250.5, GeneralUtils.getDoubleVal("1,250.50"), 0);
        assertEquals(0, GeneralUtils.getIntVal("x"));
    }

    @Test
    public void dateFormats() {
        // picker values to the label, and the label to the bounds of a local query
        assertEquals("03/05/2024", GeneralUtils.getDate(3, 5, 2024));
        assertEquals("2024-03-05 00:00:00", GeneralUtils.getDate("03/05/2024", true));
        assertEquals("2024-03-05 23:59:59", GeneralUtils.getDate("03/05/2024", false));
        // "MMM dd, yyyy" labels to request dates and back
        assertEquals("2024-03-05", GeneralUtils.formatDateStamp("MMM dd, yyyy", "Mar 05, 2024"));
        assertEquals("Mar 05, 2024", GeneralUtils.formatDateOnly("2024-03-05 10:00:00"));
        assertEquals("02:30 PM", GeneralUtils.formatTimeOnly("2024-03-05 14:30:00"));
        // unreadable text is shown as it came
        assertEquals("soon", GeneralUtils.formatDateOnlyV2("soon"));
    }
}
