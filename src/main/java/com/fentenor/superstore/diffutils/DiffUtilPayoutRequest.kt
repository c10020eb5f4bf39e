package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.pacredit.PayoutRequestPOST

/** PayoutRequestPOST rows are the same item when their loan_payment_id is equal; tag names the calling list. */
class DiffUtilPayoutRequest(oldItems: List<PayoutRequestPOST>, newItems: List<PayoutRequestPOST>, tag: String) :
    KeyedDiffCallback<PayoutRequestPOST>(oldItems, newItems, { it.loan_payment_id })
