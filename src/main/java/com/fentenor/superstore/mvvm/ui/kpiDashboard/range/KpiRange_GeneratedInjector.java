/*
 * Declares the method a Dagger component uses to inject a KpiRange's fields.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard.range;

public interface KpiRange_GeneratedInjector {
  void injectKpiRange(KpiRange kpiRange);
}
