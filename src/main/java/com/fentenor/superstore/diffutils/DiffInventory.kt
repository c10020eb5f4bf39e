package com.fentenor.superstore.diffutils

import com.fentenor.businesspack_db.model.Inventory

/** Inventory rows are the same item when their sku is equal. */
class DiffInventory(oldItems: List<Inventory>, newItems: List<Inventory>) :
    KeyedDiffCallback<Inventory>(oldItems, newItems, { it.sku })
