/*
 * Sets the error manager that TransactionsViewModel inherits from its base class on an
 * already-built instance, delegating to BaseViewModel_MembersInjector and drawing a fresh value
 * from the provider on every injectMembers call.
 */
package com.fentenor.superstore.mvvm.ui.transactions;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionsViewModel_MembersInjector implements MembersInjector<TransactionsViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public TransactionsViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<TransactionsViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new TransactionsViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(TransactionsViewModel instance) {
    // No TransactionsViewModel-specific fields are set here, because its two repositories arrive
    // through the constructor instead.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
