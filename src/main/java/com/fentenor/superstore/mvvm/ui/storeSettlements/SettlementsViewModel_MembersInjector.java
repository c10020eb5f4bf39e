/*
 * Sets the ErrorManager on a SettlementsViewModel that already exists, repeating the step
 * SettlementsViewModel_Factory.get() performs after construction. Each injectMembers call takes a
 * value from the provider and passes it to BaseViewModel_MembersInjector, which sets the field
 * declared by the base view model.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettlementsViewModel_MembersInjector implements MembersInjector<SettlementsViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SettlementsViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<SettlementsViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new SettlementsViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(SettlementsViewModel instance) {
    // Only the base-class ErrorManager is set here, because the settlements repository comes
    // through the constructor and cannot be supplied afterwards.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
