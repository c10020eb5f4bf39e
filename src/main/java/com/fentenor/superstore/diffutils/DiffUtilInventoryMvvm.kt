package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.eodselecta.Inventory

/** Inventory rows are the same item when their sku is equal. */
class DiffUtilInventoryMvvm(oldItems: List<Inventory>, newItems: List<Inventory>) :
    KeyedDiffCallback<Inventory>(oldItems, newItems, { it.sku })
