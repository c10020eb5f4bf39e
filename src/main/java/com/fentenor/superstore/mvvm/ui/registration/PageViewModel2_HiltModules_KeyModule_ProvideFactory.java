/*
 * Exposes KeyModule's PageViewModel2 class name as a Factory<String> and rejects a null result
 * through checkNotNullFromProvides.
 */
package com.fentenor.superstore.mvvm.ui.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PageViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PageViewModel2_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final PageViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new PageViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
