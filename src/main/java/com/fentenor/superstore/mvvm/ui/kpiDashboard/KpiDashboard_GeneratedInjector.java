/*
 * Declares the method a Dagger component uses to inject a KpiDashboard's fields.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard;

public interface KpiDashboard_GeneratedInjector {
  void injectKpiDashboard(KpiDashboard kpiDashboard);
}
