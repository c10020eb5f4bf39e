/*
 * Builds sales entry view models by taking a sales entry repository and a cache from their
 * providers for the constructor, then setting the error manager through the base view model's
 * injector. create wraps the three providers in a factory. newInstance builds a view model from
 * ready values and leaves the error manager unset until the caller injects it.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry;

import com.fentenor.superstore.Cache;
import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.salesEntry.SalesEntryRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesEntryViewModel_Factory implements Factory<SalesEntryViewModel> {
  private final Provider<SalesEntryRepository> salesEntryRepositoryProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public SalesEntryViewModel_Factory(
      Provider<SalesEntryRepository> salesEntryRepositoryProvider, Provider<Cache> cacheProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.salesEntryRepositoryProvider = salesEntryRepositoryProvider;
    this.cacheProvider = cacheProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public SalesEntryViewModel get() {
    SalesEntryViewModel instance = newInstance(salesEntryRepositoryProvider.get(), cacheProvider.get());
    // This runs after the constructor has finished, so the constructor cannot yet see the error
    // manager; only callers that use the finished instance can.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static SalesEntryViewModel_Factory create(
      Provider<SalesEntryRepository> salesEntryRepositoryProvider, Provider<Cache> cacheProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new SalesEntryViewModel_Factory(salesEntryRepositoryProvider, cacheProvider, errorManagerProvider);
  }

  public static SalesEntryViewModel newInstance(SalesEntryRepository salesEntryRepository,
      Cache cache) {
    return new SalesEntryViewModel(salesEntryRepository, cache);
  }
}
