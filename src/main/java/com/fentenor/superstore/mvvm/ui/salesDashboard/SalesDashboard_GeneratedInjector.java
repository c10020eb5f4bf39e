/*
 * Declares the one method that hands a sales dashboard instance its injected dependencies.
 */
package com.fentenor.superstore.mvvm.ui.salesDashboard;

public interface SalesDashboard_GeneratedInjector {
  void injectSalesDashboard(SalesDashboard salesDashboard);
}
