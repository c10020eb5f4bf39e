/*
 * Declares the method a Dagger component implements to inject CashIn.
 */
package com.fentenor.superstore.mvvm.ui.cashIn;

public interface CashIn_GeneratedInjector {
  void injectCashIn(CashIn cashIn);
}
