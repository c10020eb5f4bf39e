/*
 * Declares the one method that injects dependencies into a TermsAndConditionDialog.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

public interface TermsAndConditionDialog_GeneratedInjector {
  void injectTermsAndConditionDialog(TermsAndConditionDialog termsAndConditionDialog);
}
