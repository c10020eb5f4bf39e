/*
 * Builds LoyaltyViewModel objects for Dagger. get() takes a LoyaltyDataRepository from its
 * provider and constructs the view model with it through newInstance. It then sets the inherited
 * ErrorManager through BaseViewModel_MembersInjector. create() wraps the providers, and
 * newInstance skips the member step.
 */
package com.fentenor.superstore.mvvm.ui.loyalty;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.loyalty.LoyaltyDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyViewModel_Factory implements Factory<LoyaltyViewModel> {
  private final Provider<LoyaltyDataRepository> loyaltyDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public LoyaltyViewModel_Factory(Provider<LoyaltyDataRepository> loyaltyDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.loyaltyDataRepositoryProvider = loyaltyDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public LoyaltyViewModel get() {
    // Each get() call queries both providers again, so sharing depends on how those providers are
    // scoped.
    LoyaltyViewModel instance = newInstance(loyaltyDataRepositoryProvider.get());
    // The error manager is assigned after construction, so it is unavailable inside the
    // LoyaltyViewModel constructor.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static LoyaltyViewModel_Factory create(
      Provider<LoyaltyDataRepository> loyaltyDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new LoyaltyViewModel_Factory(loyaltyDataRepositoryProvider, errorManagerProvider);
  }

  public static LoyaltyViewModel newInstance(LoyaltyDataRepository loyaltyDataRepo) {
    return new LoyaltyViewModel(loyaltyDataRepo);
  }
}
