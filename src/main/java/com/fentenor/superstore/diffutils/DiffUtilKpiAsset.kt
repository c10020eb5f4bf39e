package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiAssets

/** KpiAssets rows are the same item when their asset_id is equal. */
class DiffUtilKpiAsset(oldItems: List<KpiAssets>, newItems: List<KpiAssets>) :
    KeyedDiffCallback<KpiAssets>(oldItems, newItems, { it.asset_id })
