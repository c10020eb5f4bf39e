package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.storeSettlements.TransactionEntries

/** TransactionEntries rows are the same item when their transaction_id is equal. */
class DiffUtilSettlements(oldItems: List<TransactionEntries>, newItems: List<TransactionEntries>) :
    KeyedDiffCallback<TransactionEntries>(oldItems, newItems, { it.transaction_id })
