/*
 * Injects just the ErrorManager into an existing ADPViewModel through
 * BaseViewModel_MembersInjector.
 */
package com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ADPViewModel_MembersInjector implements MembersInjector<ADPViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public ADPViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<ADPViewModel> create(Provider<ErrorManager> errorManagerProvider) {
    return new ADPViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(ADPViewModel instance) {
    // A value is taken from the provider per call. The repository is supplied through the
    // constructor instead.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
