/*
 * Applies an ErrorManager to an already built TrustDevicePageViewModel, for when Dagger injects
 * members into an existing object instead of constructing one through the factory. It stores only
 * the provider and asks it for a value on each injectMembers call.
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
public final class TrustDevicePageViewModel_MembersInjector implements MembersInjector<TrustDevicePageViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public TrustDevicePageViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<TrustDevicePageViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new TrustDevicePageViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(TrustDevicePageViewModel instance) {
    // This is the same call the factory makes after construction, so both paths leave the object
    // in the same state.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
