/*
 * Builds AssetSelection instances for Dagger. get() takes a Fragment from the stored provider on
 * every call and passes it through newInstance to the AssetSelection constructor.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetSelection_Factory implements Factory<AssetSelection> {
  private final Provider<Fragment> fragmentProvider;

  public AssetSelection_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AssetSelection get() {
    // Returns a new AssetSelection on each call; no instance is reused.
    return newInstance(fragmentProvider.get());
  }

  public static AssetSelection_Factory create(Provider<Fragment> fragmentProvider) {
    return new AssetSelection_Factory(fragmentProvider);
  }

  public static AssetSelection newInstance(Fragment fragment) {
    return new AssetSelection(fragment);
  }
}
