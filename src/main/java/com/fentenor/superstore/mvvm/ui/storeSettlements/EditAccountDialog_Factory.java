/*
 * Creates EditAccountDialog instances from a Fragment supplied by a provider. get() passes a fresh
 * provider value to newInstance each time, and create() wraps the provider. No members are set
 * after construction, so the Fragment is the dialog's only injected input.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAccountDialog_Factory implements Factory<EditAccountDialog> {
  private final Provider<Fragment> fragmentProvider;

  public EditAccountDialog_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public EditAccountDialog get() {
    // A new dialog is built on each call, tied to whatever Fragment the provider returns at that
    // moment.
    return newInstance(fragmentProvider.get());
  }

  public static EditAccountDialog_Factory create(Provider<Fragment> fragmentProvider) {
    return new EditAccountDialog_Factory(fragmentProvider);
  }

  public static EditAccountDialog newInstance(Fragment fragment) {
    return new EditAccountDialog(fragment);
  }
}
