/*
 * Dagger factory for the EodSelectaViewModel key string. get() and provide() both delegate to
 * KeyModule.provide(), and checkNotNullFromProvides throws if that method ever returns null.
 */
package com.fentenor.superstore.mvvm.ui.eodSelecta;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EodSelectaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EodSelectaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EodSelectaViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder creates the single shared factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final EodSelectaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EodSelectaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
