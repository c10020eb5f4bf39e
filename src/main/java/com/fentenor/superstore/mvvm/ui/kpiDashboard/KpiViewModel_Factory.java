/*
 * Builds KpiViewModel objects for Dagger. get() takes a KpiDataRepository from its provider and
 * passes it to the constructor through newInstance. It then sets the inherited ErrorManager
 * through BaseViewModel_MembersInjector and returns the finished object. create() wraps the two
 * providers, and newInstance gives construction without the member step.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.kpiDashboard.KpiDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KpiViewModel_Factory implements Factory<KpiViewModel> {
  private final Provider<KpiDataRepository> kpiDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public KpiViewModel_Factory(Provider<KpiDataRepository> kpiDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.kpiDataRepositoryProvider = kpiDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public KpiViewModel get() {
    // Both providers are asked again on every get(), so whether instances are shared depends on
    // how those providers are scoped.
    KpiViewModel instance = newInstance(kpiDataRepositoryProvider.get());
    // The error manager is set only after the constructor returns, so the constructor cannot use
    // it.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static KpiViewModel_Factory create(
      Provider<KpiDataRepository> kpiDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new KpiViewModel_Factory(kpiDataRepositoryProvider, errorManagerProvider);
  }

  public static KpiViewModel newInstance(KpiDataRepository kpiDataRepo) {
    return new KpiViewModel(kpiDataRepo);
  }
}
