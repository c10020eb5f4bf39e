/*
 * Declares one hook for an injecting component to fill a FspCreditApplicationTermsAndCondition
 * instance.
 */
package com.fentenor.superstore.mvvm.ui.sariFund;

public interface FspCreditApplicationTermsAndCondition_GeneratedInjector {
  void injectFspCreditApplicationTermsAndCondition(
      FspCreditApplicationTermsAndCondition fspCreditApplicationTermsAndCondition);
}
