/*
 * Builds FSPViewModel instances for Dagger. Each get call takes an FSPDataRepository and a
 * GeneralDataRepository from the held providers and passes them to the constructor. It then sets
 * the inherited ErrorManager field through BaseViewModel_MembersInjector. That field is set only
 * after construction, so the view model's constructor cannot rely on it.
 */
package com.fentenor.superstore.mvvm.ui.sariFund;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.inventoryFinancing.FSPDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FSPViewModel_Factory implements Factory<FSPViewModel> {
  private final Provider<FSPDataRepository> fsptDataRepositoryProvider;

  private final Provider<GeneralDataRepository> generalDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public FSPViewModel_Factory(Provider<FSPDataRepository> fsptDataRepositoryProvider,
      Provider<GeneralDataRepository> generalDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.fsptDataRepositoryProvider = fsptDataRepositoryProvider;
    this.generalDataRepositoryProvider = generalDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public FSPViewModel get() {
    // The providers are asked on every get, so whether two view models share a repository depends
    // on how those providers are scoped.
    FSPViewModel instance = newInstance(fsptDataRepositoryProvider.get(), generalDataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static FSPViewModel_Factory create(Provider<FSPDataRepository> fsptDataRepositoryProvider,
      Provider<GeneralDataRepository> generalDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new FSPViewModel_Factory(fsptDataRepositoryProvider, generalDataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Calls only the constructor and skips ErrorManager injection, so callers using it directly must
   * set that field themselves.
   */
  public static FSPViewModel newInstance(FSPDataRepository fsptDataRepository,
      GeneralDataRepository generalDataRepository) {
    return new FSPViewModel(fsptDataRepository, generalDataRepository);
  }
}
