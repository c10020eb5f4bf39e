/*
 * Declares the one method that injects dependencies into a PacreditLoanForm.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

public interface PacreditLoanForm_GeneratedInjector {
  void injectPacreditLoanForm(PacreditLoanForm pacreditLoanForm);
}
