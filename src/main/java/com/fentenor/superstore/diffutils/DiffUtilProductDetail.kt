package com.fentenor.superstore.diffutils

import com.fentenor.businesspack_db.model.ProductDetailForSO2

/** ProductDetailForSO2 rows are the same item when their sku is equal. */
class DiffUtilProductDetail(oldItems: List<ProductDetailForSO2>, newItems: List<ProductDetailForSO2>) :
    KeyedDiffCallback<ProductDetailForSO2>(oldItems, newItems, { it.sku })
