/*
 * Injects the ErrorManager into an existing EodSelectaViewModel. The work is forwarded to
 * BaseViewModel_MembersInjector, the same call EodSelectaViewModel_Factory makes right after
 * constructing a view model.
 */
package com.fentenor.superstore.mvvm.ui.eodSelecta;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EodSelectaViewModel_MembersInjector implements MembersInjector<EodSelectaViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public EodSelectaViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<EodSelectaViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new EodSelectaViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(EodSelectaViewModel instance) {
    // The provider is read on each injection, so every call injects a freshly provided
    // ErrorManager.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
