package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiList

/** KpiList rows are the same item when their id is equal. */
class DiffUtilKpi(oldItems: List<KpiList>, newItems: List<KpiList>) :
    KeyedDiffCallback<KpiList>(oldItems, newItems, { it.id })
