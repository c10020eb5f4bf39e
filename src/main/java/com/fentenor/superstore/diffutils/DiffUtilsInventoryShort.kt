package com.fentenor.superstore.diffutils

import com.fentenor.businesspack_db.model.instore_stocktransfer.InventoryShort

/** InventoryShort rows are the same item when their sku is equal. */
class DiffUtilsInventoryShort(oldItems: List<InventoryShort>, newItems: List<InventoryShort>) :
    KeyedDiffCallback<InventoryShort>(oldItems, newItems, { it.sku })
