/*
 * Declares the method a Dagger component implements to inject BankInstructions.
 */
package com.fentenor.superstore.mvvm.ui.cashIn;

public interface BankInstructions_GeneratedInjector {
  void injectBankInstructions(BankInstructions bankInstructions);
}
