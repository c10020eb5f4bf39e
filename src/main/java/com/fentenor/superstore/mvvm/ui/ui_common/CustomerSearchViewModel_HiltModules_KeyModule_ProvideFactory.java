/*
 * Supplies the CustomerSearchViewModel key string to Dagger: get and the static provide both call
 * KeyModule.provide and pass its result through Preconditions.checkNotNullFromProvides, which
 * throws on null.
 */
package com.fentenor.superstore.mvvm.ui.ui_common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CustomerSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CustomerSearchViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the stateless shared factory is created when create first reads INSTANCE, and
  // every later create returns it.
  private static final class InstanceHolder {
    private static final CustomerSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomerSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
