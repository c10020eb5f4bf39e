package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.order.SOWithProduct

/** Promo order rows are the same item when their document_id is equal. */
class DiffUtilPromo(oldItems: List<SOWithProduct>, newItems: List<SOWithProduct>) :
    KeyedDiffCallback<SOWithProduct>(oldItems, newItems, { it.document_id })
