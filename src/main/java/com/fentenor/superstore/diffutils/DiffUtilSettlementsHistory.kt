package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.storeSettlements.StoreSettlementsData

/** StoreSettlementsData rows are the same item when their settlement_history_id is equal. */
class DiffUtilSettlementsHistory(oldItems: List<StoreSettlementsData>, newItems: List<StoreSettlementsData>) :
    KeyedDiffCallback<StoreSettlementsData>(oldItems, newItems, { it.settlement_history_id })
