/*
 * Dagger factory for the key string supplied by AssetManagementViewModel_HiltModules.KeyModule.
 * Both get() and provide() delegate to KeyModule.provide(), and the checkNotNullFromProvides call
 * throws if that method returns null.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AssetManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssetManagementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AssetManagementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the one shared, stateless factory until create() first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final AssetManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssetManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
