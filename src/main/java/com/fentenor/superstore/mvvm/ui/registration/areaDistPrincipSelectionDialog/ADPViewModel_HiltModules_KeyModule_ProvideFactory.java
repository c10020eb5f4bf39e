/*
 * Wraps KeyModule's ADPViewModel class name as a Factory<String>, failing with
 * checkNotNullFromProvides should provide return null.
 */
package com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ADPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ADPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ADPViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder, and so builds the single INSTANCE, only when create first
   * touches it.
   */
  private static final class InstanceHolder {
    private static final ADPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ADPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
