/*
 * Builds AssetImageUploadDialog instances for Dagger. The constructor stores a Fragment provider,
 * and get() pulls a Fragment from it on every call and passes it to newInstance, which calls the
 * dialog's constructor directly.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetImageUploadDialog_Factory implements Factory<AssetImageUploadDialog> {
  private final Provider<Fragment> fragmentProvider;

  public AssetImageUploadDialog_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AssetImageUploadDialog get() {
    // Each call builds a new dialog; nothing is cached here.
    return newInstance(fragmentProvider.get());
  }

  public static AssetImageUploadDialog_Factory create(Provider<Fragment> fragmentProvider) {
    return new AssetImageUploadDialog_Factory(fragmentProvider);
  }

  public static AssetImageUploadDialog newInstance(Fragment fragment) {
    return new AssetImageUploadDialog(fragment);
  }
}
