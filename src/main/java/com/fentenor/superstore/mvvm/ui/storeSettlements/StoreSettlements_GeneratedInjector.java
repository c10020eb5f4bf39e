/*
 * Declares the single method through which a StoreSettlements instance receives its injected
 * members.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements;

public interface StoreSettlements_GeneratedInjector {
  void injectStoreSettlements(StoreSettlements storeSettlements);
}
