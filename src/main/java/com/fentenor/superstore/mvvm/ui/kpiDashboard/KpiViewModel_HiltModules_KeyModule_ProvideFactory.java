/*
 * Supplies the KpiViewModel key string through Dagger's Factory interface; create() returns one
 * shared, stateless instance.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KpiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KpiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, because a @Provides
    // result may not be null.
    return Preconditions.checkNotNullFromProvides(KpiViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom creates INSTANCE only when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final KpiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KpiViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
