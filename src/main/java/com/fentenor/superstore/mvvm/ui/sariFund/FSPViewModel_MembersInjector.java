/*
 * Sets the ErrorManager field on an FSPViewModel that already exists by delegating to
 * BaseViewModel_MembersInjector. The view model's constructor dependencies are not handled here.
 */
package com.fentenor.superstore.mvvm.ui.sariFund;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FSPViewModel_MembersInjector implements MembersInjector<FSPViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public FSPViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<FSPViewModel> create(Provider<ErrorManager> errorManagerProvider) {
    return new FSPViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(FSPViewModel instance) {
    // The provider is asked on every call, so repeated injection can assign a different
    // ErrorManager if the provider is unscoped.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
