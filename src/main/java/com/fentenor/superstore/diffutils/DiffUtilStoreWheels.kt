package com.fentenor.superstore.diffutils

import com.fentenor.businesspack_db.model.storeonwheels.StoreOnWheels

/** StoreOnWheels rows are the same item when their id is equal; tag names the calling list. */
class DiffUtilStoreWheels(oldItems: List<StoreOnWheels>, newItems: List<StoreOnWheels>, tag: String) :
    KeyedDiffCallback<StoreOnWheels>(oldItems, newItems, { it.id })
