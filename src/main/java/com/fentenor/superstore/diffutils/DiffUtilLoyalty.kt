package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.loyalty.Loyalty

/** Loyalty rows are the same item when their loyalty_points_id is equal. */
class DiffUtilLoyalty(oldItems: List<Loyalty>, newItems: List<Loyalty>) :
    KeyedDiffCallback<Loyalty>(oldItems, newItems, { it.loyalty_points_id })
