package com.fentenor.superstore.mvvm.ui.transactions;

/**
 * Declares the single call a Dagger component uses to inject a Transactions.
 */
public interface Transactions_GeneratedInjector {
  void injectTransactions(Transactions transactions);
}
