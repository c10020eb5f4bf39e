/*
 * Builds SariYudaViewModel instances for Dagger. get() takes a KabisigVoucherDataRepository from
 * its provider to construct the view model, then sets the ErrorManager field of the base view
 * model through BaseViewModel_MembersInjector. create() wraps the two providers, and newInstance()
 * only constructs, leaving the ErrorManager unset.
 */
package com.fentenor.superstore.mvvm.ui.sariYuda;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.kabisigVoucher.KabisigVoucherDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SariYudaViewModel_Factory implements Factory<SariYudaViewModel> {
  /**
   * Supplies the voucher repository passed to the constructor and is asked once per get() call.
   */
  private final Provider<KabisigVoucherDataRepository> kabisigVoucherDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public SariYudaViewModel_Factory(
      Provider<KabisigVoucherDataRepository> kabisigVoucherDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.kabisigVoucherDataRepositoryProvider = kabisigVoucherDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public SariYudaViewModel get() {
    // Construction must come first because the ErrorManager is set on the already built instance,
    // and each get() call builds a new view model.
    SariYudaViewModel instance = newInstance(kabisigVoucherDataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static SariYudaViewModel_Factory create(
      Provider<KabisigVoucherDataRepository> kabisigVoucherDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new SariYudaViewModel_Factory(kabisigVoucherDataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Constructs only, so a caller using this directly must set the ErrorManager itself, as get()
   * does on its next step.
   */
  public static SariYudaViewModel newInstance(
      KabisigVoucherDataRepository kabisigVoucherDataRepository) {
    return new SariYudaViewModel(kabisigVoucherDataRepository);
  }
}
