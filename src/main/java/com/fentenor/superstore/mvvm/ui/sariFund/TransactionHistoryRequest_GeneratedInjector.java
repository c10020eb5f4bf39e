/*
 * Declares one hook for an injecting component to fill a TransactionHistoryRequest.
 */
package com.fentenor.superstore.mvvm.ui.sariFund;

public interface TransactionHistoryRequest_GeneratedInjector {
  void injectTransactionHistoryRequest(TransactionHistoryRequest transactionHistoryRequest);
}
