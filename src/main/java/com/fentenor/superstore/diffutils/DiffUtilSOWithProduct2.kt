package com.fentenor.superstore.diffutils

import com.fentenor.businesspack_db.model.SOWithProduct2

/** SOWithProduct2 rows are the same item when their id is equal. */
class DiffUtilSOWithProduct2(oldItems: List<SOWithProduct2>, newItems: List<SOWithProduct2>) :
    KeyedDiffCallback<SOWithProduct2>(oldItems, newItems, { it.id })
