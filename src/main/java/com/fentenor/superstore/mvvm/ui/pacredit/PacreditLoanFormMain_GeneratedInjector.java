/*
 * Declares the one method that injects dependencies into a PacreditLoanFormMain.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

public interface PacreditLoanFormMain_GeneratedInjector {
  void injectPacreditLoanFormMain(PacreditLoanFormMain pacreditLoanFormMain);
}
