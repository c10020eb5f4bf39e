/*
 * Applies an ErrorManager to an existing PromoPageViewModel when Dagger injects members rather
 * than constructing through the factory. It holds only the provider and queries it on each
 * injectMembers call.
 */
package com.fentenor.superstore.mvvm.ui.promo;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromoPageViewModel_MembersInjector implements MembersInjector<PromoPageViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public PromoPageViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<PromoPageViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new PromoPageViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(PromoPageViewModel instance) {
    // This matches the step the factory runs after construction, keeping both paths consistent.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
