/*
 * Builds an ImageUploadDialog from the Fragment the provider returns at the time of each get call,
 * with no member-injection step, so every call yields a new dialog.
 */
package com.fentenor.superstore.mvvm.ui.ui_common;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageUploadDialog_Factory implements Factory<ImageUploadDialog> {
  private final Provider<Fragment> fragmentProvider;

  public ImageUploadDialog_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ImageUploadDialog get() {
    return newInstance(fragmentProvider.get());
  }

  public static ImageUploadDialog_Factory create(Provider<Fragment> fragmentProvider) {
    return new ImageUploadDialog_Factory(fragmentProvider);
  }

  public static ImageUploadDialog newInstance(Fragment fragment) {
    return new ImageUploadDialog(fragment);
  }
}
