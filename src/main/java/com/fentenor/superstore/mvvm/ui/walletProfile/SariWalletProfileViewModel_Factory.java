/*
 * Builds SariWalletProfileViewModel for Dagger from three providers. newInstance passes the wallet
 * and general repositories to the constructor, then BaseViewModel_MembersInjector writes the
 * ErrorManager into the base class field. create() only stores the providers, so no dependency is
 * resolved before get() runs.
 */
package com.fentenor.superstore.mvvm.ui.walletProfile;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.sariwallet.SariWalletDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SariWalletProfileViewModel per get(), asking every provider again; nothing is shared between calls.
 */
public final class SariWalletProfileViewModel_Factory implements Factory<SariWalletProfileViewModel> {
  /**
   * Source of the wallet repository, the constructor's first argument; the general repository
   * provider below supplies the second.
   */
  private final Provider<SariWalletDataRepository> sariWalletDataRepositoryProvider;

  private final Provider<GeneralDataRepository> dataRepositoryProvider;

  /**
   * Only get() reads it, never newInstance, because the error manager is a base class field rather
   * than a constructor parameter.
   */
  private final Provider<ErrorManager> errorManagerProvider;

  public SariWalletProfileViewModel_Factory(Provider<SariWalletDataRepository> sariWalletDataRepositoryProvider, Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.sariWalletDataRepositoryProvider = sariWalletDataRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public SariWalletProfileViewModel get() {
    // The repositories go through the constructor. The error manager is set afterwards, so the
    // constructor cannot use it.
    SariWalletProfileViewModel instance = newInstance(sariWalletDataRepositoryProvider.get(), dataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  /**
   * Like the constructor, it keeps the providers without asking any of them for a value.
   */
  public static SariWalletProfileViewModel_Factory create(Provider<SariWalletDataRepository> sariWalletDataRepositoryProvider, Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new SariWalletProfileViewModel_Factory(sariWalletDataRepositoryProvider, dataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Returns a view model with no errorManager set; a caller that uses it directly must inject one
   * before any code reads that field.
   */
  public static SariWalletProfileViewModel newInstance(SariWalletDataRepository sariWalletDataRepository, GeneralDataRepository dataRepository) {
    return new SariWalletProfileViewModel(sariWalletDataRepository, dataRepository);
  }
}
