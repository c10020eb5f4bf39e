/*
 * Declares one hook for an injecting component to fill a TransactionHistoryDetails.
 */
package com.fentenor.superstore.mvvm.ui.sariFund;

public interface TransactionHistoryDetails_GeneratedInjector {
  void injectTransactionHistoryDetails(TransactionHistoryDetails transactionHistoryDetails);
}
