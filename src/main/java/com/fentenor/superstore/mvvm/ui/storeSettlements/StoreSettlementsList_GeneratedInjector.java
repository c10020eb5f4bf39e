/*
 * Declares the single method through which a StoreSettlementsList instance receives its injected
 * members.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements;

public interface StoreSettlementsList_GeneratedInjector {
  void injectStoreSettlementsList(StoreSettlementsList storeSettlementsList);
}
