/*
 * Declares the method a Dagger component uses to inject a KpiReach's fields.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.reach;

public interface KpiReach_GeneratedInjector {
  void injectKpiReach(KpiReach kpiReach);
}
