package com.fentenor.superstore.diffutils

import com.fentenor.businesspack_db.model.extruck_remittance.ExtruckRemit

/** ExtruckRemit rows are the same item when their remittance_id is equal. tag names the caller. */
class DiffUtilExtruckRemit(oldItems: List<ExtruckRemit>, newItems: List<ExtruckRemit>, val tag: String = "") :
    KeyedDiffCallback<ExtruckRemit>(oldItems, newItems, { it.remittance_id })
