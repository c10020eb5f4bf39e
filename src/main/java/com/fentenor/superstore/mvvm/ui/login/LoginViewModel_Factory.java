/*
 * Builds LoginViewModel objects for Dagger. get() takes a LoginRegisterDataRepository from its
 * provider and constructs the view model through newInstance. It then sets the ErrorManager
 * inherited from the base view model and returns the object. create() bundles the two providers
 * into a factory, and newInstance constructs without member injection.
 */
package com.fentenor.superstore.mvvm.ui.login;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.loginregister.LoginRegisterDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRegisterDataRepository> loginRegisterDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public LoginViewModel_Factory(
      Provider<LoginRegisterDataRepository> loginRegisterDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.loginRegisterDataRepositoryProvider = loginRegisterDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // The repository provider is called on every get(); whether it returns a shared repository
    // depends on that provider's scope.
    LoginViewModel instance = newInstance(loginRegisterDataRepositoryProvider.get());
    // The error manager is injected after construction, so it is not yet set while the
    // LoginViewModel constructor runs.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(
      Provider<LoginRegisterDataRepository> loginRegisterDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new LoginViewModel_Factory(loginRegisterDataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Objects built here have no error manager until a members injector or injectErrorManager is
   * applied.
   */
  public static LoginViewModel newInstance(LoginRegisterDataRepository loginRegisterDataRepo) {
    return new LoginViewModel(loginRegisterDataRepo);
  }
}
