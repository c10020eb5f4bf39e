package com.fentenor.superstore.diffutils

import com.fentenor.superstore.mvvm.data.dto.storeSettlements.AuditLogsDetails

/** AuditLogsDetails rows are the same item when their settlement_audit_id is equal. */
class DiffUtilAuditLogs(oldItems: List<AuditLogsDetails>, newItems: List<AuditLogsDetails>) :
    KeyedDiffCallback<AuditLogsDetails>(oldItems, newItems, { it.settlement_audit_id })
