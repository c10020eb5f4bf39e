/*
 * Sets the ErrorManager on a KabisigVoucherViewModel that already exists, for when Dagger injects
 * members into an object instead of constructing it. It calls the same
 * BaseViewModel_MembersInjector method that the factory uses after construction, so both paths
 * fill the field the same way.
 */
package com.fentenor.superstore.mvvm.ui.kabisigVoucher;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KabisigVoucherViewModel_MembersInjector implements MembersInjector<KabisigVoucherViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public KabisigVoucherViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<KabisigVoucherViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new KabisigVoucherViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(KabisigVoucherViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
