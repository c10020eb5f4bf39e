/*
 * Builds PacreditLoadViewModel instances for Dagger in two steps: get() takes a
 * PacreditDataRepository from its provider and passes it to the constructor, then sets the
 * ErrorManager through BaseViewModel_MembersInjector. create() wraps the two providers in a new
 * factory, and newInstance() does the constructor step only.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.pacredit.PacreditDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacreditLoadViewModel_Factory implements Factory<PacreditLoadViewModel> {
  private final Provider<PacreditDataRepository> pacreditDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public PacreditLoadViewModel_Factory(
      Provider<PacreditDataRepository> pacreditDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.pacreditDataRepositoryProvider = pacreditDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public PacreditLoadViewModel get() {
    // The providers are asked on every get() call, so whether the repository is shared or new
    // depends on how its binding is scoped, not on this factory.
    PacreditLoadViewModel instance = newInstance(pacreditDataRepositoryProvider.get());
    // This step must come after construction because it needs an existing instance; skipping it
    // returns a ViewModel without the ErrorManager this factory supplies.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static PacreditLoadViewModel_Factory create(
      Provider<PacreditDataRepository> pacreditDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new PacreditLoadViewModel_Factory(pacreditDataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Callers of this method alone get a ViewModel whose ErrorManager has not been injected.
   */
  public static PacreditLoadViewModel newInstance(
      PacreditDataRepository pacreditDataRepository) {
    return new PacreditLoadViewModel(pacreditDataRepository);
  }
}
