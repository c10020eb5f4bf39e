/*
 * Hands KeyModule's class-name string to Dagger as a Factory<String>, with
 * checkNotNullFromProvides failing fast if provide ever returned null.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KabisigPromoPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KabisigPromoPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KabisigPromoPageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one shared factory. The JVM loads this nested class only when create first reads
   * INSTANCE, so the object is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final KabisigPromoPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KabisigPromoPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
