/*
 * Builds SariWalletViewModel instances for Dagger. get() takes a SariWalletDataRepository from its
 * provider to construct the view model, then sets the ErrorManager field of the base view model
 * through BaseViewModel_MembersInjector. create() wraps the two providers, and newInstance() only
 * constructs, without setting the ErrorManager.
 */
package com.fentenor.superstore.mvvm.ui.sariWallet;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.sariwallet.SariWalletDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SariWalletViewModel_Factory implements Factory<SariWalletViewModel> {
  /**
   * Supplies the repository passed to the constructor and is asked once per get() call.
   */
  private final Provider<SariWalletDataRepository> sariWalletDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public SariWalletViewModel_Factory(
      Provider<SariWalletDataRepository> sariWalletDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.sariWalletDataRepositoryProvider = sariWalletDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public SariWalletViewModel get() {
    // Construction must come first because the ErrorManager is set on the already built instance,
    // and each get() call builds a new view model.
    SariWalletViewModel instance = newInstance(sariWalletDataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static SariWalletViewModel_Factory create(
      Provider<SariWalletDataRepository> sariWalletDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new SariWalletViewModel_Factory(sariWalletDataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Constructs only, so a caller using this directly must set the ErrorManager itself, as get()
   * does on the next step.
   */
  public static SariWalletViewModel newInstance(SariWalletDataRepository sariWalletDataRepository) {
    return new SariWalletViewModel(sariWalletDataRepository);
  }
}
