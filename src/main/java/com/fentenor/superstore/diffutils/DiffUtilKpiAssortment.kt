package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.AssortmentData

/** AssortmentData rows are the same item when their sequence is equal. */
class DiffUtilKpiAssortment(oldItems: List<AssortmentData>, newItems: List<AssortmentData>) :
    KeyedDiffCallback<AssortmentData>(oldItems, newItems, { it.sequence })
