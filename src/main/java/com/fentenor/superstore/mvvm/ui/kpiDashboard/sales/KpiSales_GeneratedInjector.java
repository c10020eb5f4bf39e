/*
 * Declares the method a Dagger component uses to inject a KpiSales's fields.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.sales;

public interface KpiSales_GeneratedInjector {
  void injectKpiSales(KpiSales kpiSales);
}
