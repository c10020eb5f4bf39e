/*
 * Builds TrustDevicePageViewModel objects for Dagger. get takes a TrustDeviceDataRepository and a
 * GeneralDataRepository from their providers and passes them to the constructor through
 * newInstance. It then applies an ErrorManager from the third provider to the finished instance.
 * The ErrorManager travels outside the constructor, so dropping that step from get would return an
 * incomplete view model.
 */
package com.fentenor.superstore.mvvm.ui.promo;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.trustDevice.TrustDeviceDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TrustDevicePageViewModel_Factory implements Factory<TrustDevicePageViewModel> {
  // Supplies the first constructor argument; only the provider is kept, and it is queried on each
  // get.
  private final Provider<TrustDeviceDataRepository> trustDeviceDataRepositoryProvider;

  // Supplies the second constructor argument; swapping it with the trust device repository would
  // not match the constructor's parameter order.
  private final Provider<GeneralDataRepository> dataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public TrustDevicePageViewModel_Factory(
      Provider<TrustDeviceDataRepository> trustDeviceDataRepositoryProvider,
      Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.trustDeviceDataRepositoryProvider = trustDeviceDataRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public TrustDevicePageViewModel get() {
    // Providers are asked again on every call, so whether repository objects are shared depends on
    // how they are bound.
    TrustDevicePageViewModel instance = newInstance(trustDeviceDataRepositoryProvider.get(), dataRepositoryProvider.get());
    // Must run after construction, because it acts on the existing instance rather than a
    // constructor parameter.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static TrustDevicePageViewModel_Factory create(
      Provider<TrustDeviceDataRepository> trustDeviceDataRepositoryProvider,
      Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new TrustDevicePageViewModel_Factory(trustDeviceDataRepositoryProvider, dataRepositoryProvider, errorManagerProvider);
  }

  // Constructor call without the ErrorManager step; direct callers must add it themselves.
  public static TrustDevicePageViewModel newInstance(
      TrustDeviceDataRepository trustDeviceDataRepository,
      GeneralDataRepository dataRepository) {
    return new TrustDevicePageViewModel(trustDeviceDataRepository, dataRepository);
  }
}
