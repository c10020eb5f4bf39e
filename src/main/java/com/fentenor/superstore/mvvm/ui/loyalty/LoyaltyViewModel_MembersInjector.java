/*
 * Fills the injected members of a LoyaltyViewModel that has already been built. The only member it
 * sets is the ErrorManager inherited from the base view model, through
 * BaseViewModel_MembersInjector.
 */
package com.fentenor.superstore.mvvm.ui.loyalty;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoyaltyViewModel_MembersInjector implements MembersInjector<LoyaltyViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public LoyaltyViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<LoyaltyViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new LoyaltyViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(LoyaltyViewModel instance) {
    // The provider is queried on every call, so each injected instance gets whatever the provider
    // yields at that moment.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
