/*
 * Builds sales dashboard view models in two steps. It first takes a data repository from one
 * provider and passes it to the constructor, then sets the error manager from a second provider
 * through the base view model's injector. The static create and newInstance methods let callers
 * build the factory itself, or a view model from a ready repository, without going through get.
 */
package com.fentenor.superstore.mvvm.ui.salesDashboard;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesDashboardViewModel_Factory implements Factory<SalesDashboardViewModel> {
  private final Provider<GeneralDataRepository> dataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public SalesDashboardViewModel_Factory(Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public SalesDashboardViewModel get() {
    SalesDashboardViewModel instance = newInstance(dataRepositoryProvider.get());
    // The error manager is set only after the constructor returns, so nothing in the constructor
    // can rely on it being present yet.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static SalesDashboardViewModel_Factory create(
      Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new SalesDashboardViewModel_Factory(dataRepositoryProvider, errorManagerProvider);
  }

  public static SalesDashboardViewModel newInstance(GeneralDataRepository dataRepository) {
    return new SalesDashboardViewModel(dataRepository);
  }
}
