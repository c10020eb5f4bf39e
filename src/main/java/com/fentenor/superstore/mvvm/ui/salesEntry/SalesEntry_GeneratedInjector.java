/*
 * Declares the one method that hands a sales entry instance its injected dependencies.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry;

public interface SalesEntry_GeneratedInjector {
  void injectSalesEntry(SalesEntry salesEntry);
}
