/*
 * Performs field injection on a PacreditLoadViewModel that already exists: injectMembers gets an
 * ErrorManager from the provider and passes it to BaseViewModel_MembersInjector, which sets it on
 * the instance. It repeats only the second step of the factory's get().
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PacreditLoadViewModel_MembersInjector implements MembersInjector<PacreditLoadViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public PacreditLoadViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<PacreditLoadViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new PacreditLoadViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(PacreditLoadViewModel instance) {
    // A new provider call on each injection means the scope of the ErrorManager binding decides
    // whether the instances share one ErrorManager.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
