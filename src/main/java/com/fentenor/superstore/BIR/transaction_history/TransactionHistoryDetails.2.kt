package com.fentenor.superstore.BIR.transaction_history

/**
 * File-private, so TransactionHistory can reuse these names without a clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Public keys; callers reading these entries must use the same strings.
 */
const val TRANSACT_REPRINT = "trans_reprint"
const val TRANSACT_RETURN_PAGE = "trans_return_page"
