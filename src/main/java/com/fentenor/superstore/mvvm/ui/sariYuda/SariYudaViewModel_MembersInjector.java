/*
 * Sets the ErrorManager on a SariYudaViewModel that already exists, repeating the step
 * SariYudaViewModel_Factory.get() performs after construction. Each injectMembers call takes a
 * value from the provider and passes it to BaseViewModel_MembersInjector, which sets the field
 * declared by the base view model.
 */
package com.fentenor.superstore.mvvm.ui.sariYuda;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SariYudaViewModel_MembersInjector implements MembersInjector<SariYudaViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SariYudaViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<SariYudaViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new SariYudaViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(SariYudaViewModel instance) {
    // Only the base-class ErrorManager is set here, because the voucher repository comes through
    // the constructor and cannot be supplied afterwards.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
