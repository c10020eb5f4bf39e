/*
 * Declares one hook for an injecting component to fill a FspTransactionMegaHistory.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore;

public interface FspTransactionMegaHistory_GeneratedInjector {
  void injectFspTransactionMegaHistory(FspTransactionMegaHistory fspTransactionMegaHistory);
}
