package com.fentenor.superstore.BIR.transaction_history

/**
 * File-private, so TransactionHistoryDetails can reuse these names without a clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
