/*
 * Supplies the sales dashboard view model key as a string provider by calling KeyModule.provide,
 * and fails through checkNotNullFromProvides if that returns null.
 */
package com.fentenor.superstore.mvvm.ui.salesDashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SalesDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SalesDashboardViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory holds no state, so create always returns this one instance, built when the holder
   * class is first accessed.
   */
  private static final class InstanceHolder {
    private static final SalesDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SalesDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
