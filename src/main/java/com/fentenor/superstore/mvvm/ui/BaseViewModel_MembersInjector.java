/*
 * Fills the errorManager field of a BaseViewModel after construction. injectMembers resolves an
 * ErrorManager from the held provider and assigns it through the static injectErrorManager.
 */
package com.fentenor.superstore.mvvm.ui;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public BaseViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new BaseViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    injectErrorManager(instance, errorManagerProvider.get());
  }

  public static void injectErrorManager(BaseViewModel instance, ErrorManager errorManager) {
    // This is a direct field write, so errorManager must be visible from this package. The field
    // stays unset until injectMembers or this method runs.
    instance.errorManager = errorManager;
  }
}
