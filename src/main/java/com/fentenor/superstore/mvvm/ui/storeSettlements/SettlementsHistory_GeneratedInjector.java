/*
 * Declares the single method through which a SettlementsHistory instance receives its injected
 * members.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements;

public interface SettlementsHistory_GeneratedInjector {
  void injectSettlementsHistory(SettlementsHistory settlementsHistory);
}
