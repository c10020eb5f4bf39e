/*
 * Exposes the KeyModule class-name string as a Dagger Factory. get() and the static provide() both
 * delegate to KeyModule.provide(), and create() returns one shared instance because the factory
 * holds no state.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettlementsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SettlementsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SettlementsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the shared instance until create() first touches it, and JVM
   * class initialisation makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final SettlementsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettlementsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
