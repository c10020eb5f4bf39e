/*
 * Builds a PinDialog from the Fragment the provider returns at the time of each get call, with no
 * member-injection step, so every call yields a new dialog.
 */
package com.fentenor.superstore.mvvm.ui.ui_common;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinDialog_Factory implements Factory<PinDialog> {
  private final Provider<Fragment> fragmentProvider;

  public PinDialog_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PinDialog get() {
    return newInstance(fragmentProvider.get());
  }

  public static PinDialog_Factory create(Provider<Fragment> fragmentProvider) {
    return new PinDialog_Factory(fragmentProvider);
  }

  public static PinDialog newInstance(Fragment fragment) {
    return new PinDialog(fragment);
  }
}
