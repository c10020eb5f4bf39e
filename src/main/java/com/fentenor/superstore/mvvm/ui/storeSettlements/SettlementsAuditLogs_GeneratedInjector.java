/*
 * Declares the single method through which a SettlementsAuditLogs instance receives its injected
 * members.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements;

public interface SettlementsAuditLogs_GeneratedInjector {
  void injectSettlementsAuditLogs(SettlementsAuditLogs settlementsAuditLogs);
}
