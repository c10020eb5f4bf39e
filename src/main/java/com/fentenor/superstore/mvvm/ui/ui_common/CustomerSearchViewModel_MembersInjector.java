/*
 * Sets the error manager that CustomerSearchViewModel inherits from its base class on an
 * already-built instance, delegating to BaseViewModel_MembersInjector and drawing a fresh value
 * from the provider on every injectMembers call.
 */
package com.fentenor.superstore.mvvm.ui.ui_common;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerSearchViewModel_MembersInjector implements MembersInjector<CustomerSearchViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public CustomerSearchViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<CustomerSearchViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new CustomerSearchViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(CustomerSearchViewModel instance) {
    // No CustomerSearchViewModel-specific fields are set here, because its repository arrives
    // through the constructor instead.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
