/*
 * Builds KabisigVoucherViewModel objects for Dagger. The constructor stores two providers, and
 * each get() call takes a KabisigVoucherDataRepository from one to construct the view model. It
 * then takes an ErrorManager from the other and sets it through BaseViewModel_MembersInjector.
 * Because that assignment comes after construction, the error manager is not yet set while the
 * view model's constructor runs.
 */
package com.fentenor.superstore.mvvm.ui.kabisigVoucher;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.kabisigVoucher.KabisigVoucherDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KabisigVoucherViewModel_Factory implements Factory<KabisigVoucherViewModel> {
  private final Provider<KabisigVoucherDataRepository> kabisigVoucherDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public KabisigVoucherViewModel_Factory(
      Provider<KabisigVoucherDataRepository> kabisigVoucherDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.kabisigVoucherDataRepositoryProvider = kabisigVoucherDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public KabisigVoucherViewModel get() {
    // Both providers are asked again on every call, so how they are scoped decides whether
    // instances are shared or new each time.
    KabisigVoucherViewModel instance = newInstance(kabisigVoucherDataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static KabisigVoucherViewModel_Factory create(
      Provider<KabisigVoucherDataRepository> kabisigVoucherDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new KabisigVoucherViewModel_Factory(kabisigVoucherDataRepositoryProvider, errorManagerProvider);
  }

  public static KabisigVoucherViewModel newInstance(
      KabisigVoucherDataRepository kabisigVoucherDataRepository) {
    return new KabisigVoucherViewModel(kabisigVoucherDataRepository);
  }
}
