/*
 * Declares one hook for an injecting component to fill a FspTransactionHistory.
 */
package com.fentenor.superstore.mvvm.ui.sariFund;

public interface FspTransactionHistory_GeneratedInjector {
  void injectFspTransactionHistory(FspTransactionHistory fspTransactionHistory);
}
