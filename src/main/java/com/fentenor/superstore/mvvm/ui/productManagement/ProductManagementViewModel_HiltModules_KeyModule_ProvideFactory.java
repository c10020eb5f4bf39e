/*
 * Supplies the product management view model's key string: get() and the static provide() both
 * return KeyModule.provide(), passed through Preconditions.checkNotNullFromProvides so a null
 * result throws a NullPointerException.
 */
package com.fentenor.superstore.mvvm.ui.productManagement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the one shared instance, created the first time InstanceHolder is loaded.
   */
  public static ProductManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProductManagementViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProductManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
