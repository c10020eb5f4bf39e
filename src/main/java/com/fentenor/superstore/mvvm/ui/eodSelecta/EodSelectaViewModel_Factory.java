/*
 * Produces EodSelectaViewModel instances for Dagger. get() constructs one from the
 * GeneralDataRepository through newInstance, then sets its ErrorManager through
 * BaseViewModel_MembersInjector before returning it. Both providers are queried on every get()
 * call, so each result is a new view model.
 */
package com.fentenor.superstore.mvvm.ui.eodSelecta;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EodSelectaViewModel_Factory implements Factory<EodSelectaViewModel> {
  private final Provider<GeneralDataRepository> dataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public EodSelectaViewModel_Factory(Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public EodSelectaViewModel get() {
    EodSelectaViewModel instance = newInstance(dataRepositoryProvider.get());
    // Injection follows construction, so the ErrorManager is not yet available while the
    // EodSelectaViewModel constructor runs.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static EodSelectaViewModel_Factory create(
      Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new EodSelectaViewModel_Factory(dataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Only constructs the view model; the ErrorManager step is added by get(), not here.
   */
  public static EodSelectaViewModel newInstance(GeneralDataRepository dataRepository) {
    return new EodSelectaViewModel(dataRepository);
  }
}
