package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct

/** Order rows are the same item when their document_id is equal; tag names the calling list. */
class DiffUtilOrders(oldItems: List<SOWithProduct>, newItems: List<SOWithProduct>, tag: String) :
    KeyedDiffCallback<SOWithProduct>(oldItems, newItems, { it.document_id })
