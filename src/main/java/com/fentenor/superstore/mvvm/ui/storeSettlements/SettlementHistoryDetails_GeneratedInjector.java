/*
 * Declares the single method through which a SettlementHistoryDetails instance receives its
 * injected members.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements;

public interface SettlementHistoryDetails_GeneratedInjector {
  void injectSettlementHistoryDetails(SettlementHistoryDetails settlementHistoryDetails);
}
