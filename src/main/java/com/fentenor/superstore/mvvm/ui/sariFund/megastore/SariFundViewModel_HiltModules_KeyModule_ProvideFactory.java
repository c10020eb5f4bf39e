/*
 * Exposes KeyModule.provide as a Factory of String that returns the view model's class name. A
 * single instance, created lazily by the holder idiom, is returned from every create call.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SariFundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SariFundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key cannot
    // enter the string set.
    return Preconditions.checkNotNullFromProvides(SariFundViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SariFundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SariFundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
