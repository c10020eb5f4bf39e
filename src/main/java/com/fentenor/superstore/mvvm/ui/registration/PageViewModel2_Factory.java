/*
 * Creates PageViewModel2 for Dagger from a LoginRegisterDataRepository provider and an
 * ErrorManager provider. get constructs the view model with the repository through newInstance. It
 * then sets the ErrorManager on the new object via BaseViewModel_MembersInjector, which must
 * happen after construction. create wraps the providers, and newInstance is the bare constructor
 * call.
 */
package com.fentenor.superstore.mvvm.ui.registration;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.loginregister.LoginRegisterDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PageViewModel2_Factory implements Factory<PageViewModel2> {
  private final Provider<LoginRegisterDataRepository> loginRegisterDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public PageViewModel2_Factory(
      Provider<LoginRegisterDataRepository> loginRegisterDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.loginRegisterDataRepositoryProvider = loginRegisterDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public PageViewModel2 get() {
    // Each get call draws fresh values from both providers, so any sharing between instances comes
    // from provider scoping.
    PageViewModel2 instance = newInstance(loginRegisterDataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static PageViewModel2_Factory create(
      Provider<LoginRegisterDataRepository> loginRegisterDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new PageViewModel2_Factory(loginRegisterDataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Performs no member injection, so the ErrorManager stays unset unless the caller injects it
   * afterwards.
   */
  public static PageViewModel2 newInstance(
      LoginRegisterDataRepository loginRegisterDataRepository) {
    return new PageViewModel2(loginRegisterDataRepository);
  }
}
