/*
 * Declares the one method that injects dependencies into a PacreditLoanFormPagerFragment.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

public interface PacreditLoanFormPagerFragment_GeneratedInjector {
  void injectPacreditLoanFormPagerFragment(
      PacreditLoanFormPagerFragment pacreditLoanFormPagerFragment);
}
