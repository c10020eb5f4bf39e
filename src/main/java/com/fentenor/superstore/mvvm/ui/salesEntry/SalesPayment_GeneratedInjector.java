/*
 * Declares the one method that hands a sales payment instance its injected dependencies.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry;

public interface SalesPayment_GeneratedInjector {
  void injectSalesPayment(SalesPayment salesPayment);
}
