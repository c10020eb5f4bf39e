/*
 * Declares one hook for an injecting component to fill a FspCreditApplicationForm.
 */
package com.fentenor.superstore.mvvm.ui.sariFund;

public interface FspCreditApplicationForm_GeneratedInjector {
  void injectFspCreditApplicationForm(FspCreditApplicationForm fspCreditApplicationForm);
}
