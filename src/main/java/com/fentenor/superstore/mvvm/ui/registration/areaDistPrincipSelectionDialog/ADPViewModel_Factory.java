/*
 * Produces ADPViewModel instances for Dagger. get passes an ADPDataRepository from its provider to
 * the constructor via newInstance. It then injects the ErrorManager through
 * BaseViewModel_MembersInjector, an order that is required because injection targets an existing
 * object. create just stores the providers.
 */
package com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.areadisprin.ADPDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ADPViewModel_Factory implements Factory<ADPViewModel> {
  private final Provider<ADPDataRepository> adpDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public ADPViewModel_Factory(Provider<ADPDataRepository> adpDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.adpDataRepositoryProvider = adpDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public ADPViewModel get() {
    // Both providers are consulted on each get call, so any reuse of repository or ErrorManager
    // depends on their scoping.
    ADPViewModel instance = newInstance(adpDataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static ADPViewModel_Factory create(
      Provider<ADPDataRepository> adpDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new ADPViewModel_Factory(adpDataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Constructor only. The returned view model still lacks its ErrorManager.
   */
  public static ADPViewModel newInstance(ADPDataRepository adpDataRepository) {
    return new ADPViewModel(adpDataRepository);
  }
}
