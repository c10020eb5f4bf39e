package com.fentenor.superstore.BIR.shift_report

/**
 * Keys for fragment argument bundles; the same strings as in TransactionHistory.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
