/*
 * Builds TransactionHistoryRequest by taking a Fragment from the held provider on each get and
 * handing it to the constructor as the parent fragment. No other members are injected.
 */
package com.fentenor.superstore.mvvm.ui.sariFund;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionHistoryRequest_Factory implements Factory<TransactionHistoryRequest> {
  private final Provider<Fragment> fragmentProvider;

  public TransactionHistoryRequest_Factory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TransactionHistoryRequest get() {
    return newInstance(fragmentProvider.get());
  }

  public static TransactionHistoryRequest_Factory create(Provider<Fragment> fragmentProvider) {
    return new TransactionHistoryRequest_Factory(fragmentProvider);
  }

  /**
   * Builds the object directly, for callers that already have the parent Fragment.
   */
  public static TransactionHistoryRequest newInstance(Fragment parentFragment) {
    return new TransactionHistoryRequest(parentFragment);
  }
}
