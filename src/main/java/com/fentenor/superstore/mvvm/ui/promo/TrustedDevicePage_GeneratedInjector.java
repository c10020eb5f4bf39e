/*
 * Declares the one method through which a TrustedDevicePage is handed its injected members.
 */
package com.fentenor.superstore.mvvm.ui.promo;

public interface TrustedDevicePage_GeneratedInjector {
  void injectTrustedDevicePage(TrustedDevicePage trustedDevicePage);
}
