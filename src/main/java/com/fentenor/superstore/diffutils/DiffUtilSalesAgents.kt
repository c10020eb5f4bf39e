package com.fentenor.superstore.diffutils

import com.fentenor.businesspack_db.model.storeonwheels.SalesAgent

/** SalesAgent rows are the same item when their sales_agent_id is equal. */
class DiffUtilSalesAgents(oldItems: List<SalesAgent>, newItems: List<SalesAgent>) :
    KeyedDiffCallback<SalesAgent>(oldItems, newItems, { it.sales_agent_id })
