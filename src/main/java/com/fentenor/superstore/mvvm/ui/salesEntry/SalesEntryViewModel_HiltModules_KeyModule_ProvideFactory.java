/*
 * Exposes the sales entry view model key as a string provider by calling KeyModule.provide, and
 * checkNotNullFromProvides fails on a null return. create always returns one shared instance,
 * which InstanceHolder builds when it is first accessed.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SalesEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SalesEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SalesEntryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SalesEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SalesEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
