/*
 * Supplies the PacreditLoadViewModel key string as a Dagger Factory: get() and the static
 * provide() both return KeyModule.provide() after a non-null check. create() hands back one shared
 * instance.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PacreditLoadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PacreditLoadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PacreditLoadViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create() call, so the JVM builds the single instance
   * lazily and thread-safely.
   */
  private static final class InstanceHolder {
    private static final PacreditLoadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PacreditLoadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
