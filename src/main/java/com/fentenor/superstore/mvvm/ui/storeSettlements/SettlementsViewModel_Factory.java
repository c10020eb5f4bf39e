/*
 * Builds SettlementsViewModel instances for Dagger. get() takes a SettlementsDataRepository from
 * its provider to construct the view model, then sets the ErrorManager field of the base view
 * model through BaseViewModel_MembersInjector. create() wraps the two providers, and newInstance()
 * only constructs, leaving the ErrorManager unset.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.storeSettlements.SettlementsDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettlementsViewModel_Factory implements Factory<SettlementsViewModel> {
  /**
   * Supplies the settlements repository passed to the constructor and is asked once per get()
   * call.
   */
  private final Provider<SettlementsDataRepository> settlementsDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public SettlementsViewModel_Factory(
      Provider<SettlementsDataRepository> settlementsDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.settlementsDataRepositoryProvider = settlementsDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public SettlementsViewModel get() {
    // Construction must come first because the ErrorManager is set on the already built instance,
    // and each get() call builds a new view model.
    SettlementsViewModel instance = newInstance(settlementsDataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static SettlementsViewModel_Factory create(
      Provider<SettlementsDataRepository> settlementsDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new SettlementsViewModel_Factory(settlementsDataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Constructs only, so a caller using this directly must set the ErrorManager itself, as get()
   * does on its next step.
   */
  public static SettlementsViewModel newInstance(
      SettlementsDataRepository settlementsDataRepository) {
    return new SettlementsViewModel(settlementsDataRepository);
  }
}
