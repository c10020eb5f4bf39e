/*
 * Sets the error manager on an existing sales entry view model, reading a value from the provider
 * on every injectMembers call. It writes through the base view model helper that
 * SalesEntryViewModel_Factory also uses. The repository and cache are not handled here because
 * they reach the view model through its constructor.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesEntryViewModel_MembersInjector implements MembersInjector<SalesEntryViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SalesEntryViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<SalesEntryViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new SalesEntryViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(SalesEntryViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
