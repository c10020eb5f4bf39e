/*
 * Creates CustomerSearchViewModel instances for Dagger. get takes one customer search repository
 * from its provider and builds the view model with newInstance. It then sets the inherited error
 * manager through BaseViewModel_MembersInjector, and each call asks both providers again.
 */
package com.fentenor.superstore.mvvm.ui.ui_common;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.customerSearch.CustomerSearchDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerSearchViewModel_Factory implements Factory<CustomerSearchViewModel> {
  private final Provider<CustomerSearchDataRepository> customerDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public CustomerSearchViewModel_Factory(
      Provider<CustomerSearchDataRepository> customerDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.customerDataRepositoryProvider = customerDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public CustomerSearchViewModel get() {
    CustomerSearchViewModel instance = newInstance(customerDataRepositoryProvider.get());
    // The error manager is injected after construction because it is a base-class member, not a
    // constructor argument; skipping this step leaves it unset.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static CustomerSearchViewModel_Factory create(
      Provider<CustomerSearchDataRepository> customerDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new CustomerSearchViewModel_Factory(customerDataRepositoryProvider, errorManagerProvider);
  }

  // Only calls the constructor, so no error manager is set on this path.
  public static CustomerSearchViewModel newInstance(
      CustomerSearchDataRepository customerDataRepository) {
    return new CustomerSearchViewModel(customerDataRepository);
  }
}
