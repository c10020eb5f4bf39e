/*
 * Supplies the utang list view model's key string: get() and the static provide() both return
 * KeyModule.provide(), checked so that null becomes a NullPointerException.
 */
package com.fentenor.superstore.mvvm.ui.utangList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtangListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UtangListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UtangListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM loads this holder only on the first create() call, so the single instance is built
   * then.
   */
  private static final class InstanceHolder {
    private static final UtangListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UtangListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
