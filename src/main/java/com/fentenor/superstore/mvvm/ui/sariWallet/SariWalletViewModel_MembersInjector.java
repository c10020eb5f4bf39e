/*
 * Sets the ErrorManager on a SariWalletViewModel that already exists. This repeats the step that
 * SariWalletViewModel_Factory.get() performs after construction. Each injectMembers call takes a
 * value from the provider and passes it to BaseViewModel_MembersInjector, which sets the field
 * declared by the base view model.
 */
package com.fentenor.superstore.mvvm.ui.sariWallet;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SariWalletViewModel_MembersInjector implements MembersInjector<SariWalletViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SariWalletViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<SariWalletViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new SariWalletViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(SariWalletViewModel instance) {
    // Only the base-class ErrorManager is set here, because the repository comes through the
    // constructor and cannot be supplied afterwards.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
