/*
 * Declares the single call a Dagger component uses to inject a CustomerSearch.
 */
package com.fentenor.superstore.mvvm.ui.ui_common;

public interface CustomerSearch_GeneratedInjector {
  void injectCustomerSearch(CustomerSearch customerSearch);
}
