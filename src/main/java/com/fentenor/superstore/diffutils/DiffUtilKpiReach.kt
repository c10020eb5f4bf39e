package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.kpiDashboard.KpiCustomerData

/** KpiCustomerData rows are the same item when their customer_id is equal. */
class DiffUtilKpiReach(oldItems: List<KpiCustomerData>, newItems: List<KpiCustomerData>) :
    KeyedDiffCallback<KpiCustomerData>(oldItems, newItems, { it.customer_id })
