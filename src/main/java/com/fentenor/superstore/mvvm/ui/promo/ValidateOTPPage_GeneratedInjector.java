/*
 * Declares the one method through which a ValidateOTPPage is handed its injected members.
 */
package com.fentenor.superstore.mvvm.ui.promo;

public interface ValidateOTPPage_GeneratedInjector {
  void injectValidateOTPPage(ValidateOTPPage validateOTPPage);
}
