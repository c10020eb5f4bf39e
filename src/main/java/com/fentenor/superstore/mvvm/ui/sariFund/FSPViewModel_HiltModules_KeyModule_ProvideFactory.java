/*
 * Exposes KeyModule.provide as a Factory of String that returns the view model's class name. One
 * shared instance, created lazily by the holder idiom, serves every create call.
 */
package com.fentenor.superstore.mvvm.ui.sariFund;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FSPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FSPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // the string set.
    return Preconditions.checkNotNullFromProvides(FSPViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FSPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FSPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
