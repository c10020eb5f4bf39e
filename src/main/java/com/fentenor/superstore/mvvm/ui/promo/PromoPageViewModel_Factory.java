/*
 * Builds PromoPageViewModel objects for Dagger. get takes a PromoDataRepository from its provider
 * for the constructor, then applies an ErrorManager to the new instance through the base view
 * model injector. Each get call asks both providers again and returns a distinct view model.
 */
package com.fentenor.superstore.mvvm.ui.promo;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.promo.PromoDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromoPageViewModel_Factory implements Factory<PromoPageViewModel> {
  // Source of the single constructor argument, read on every get call.
  private final Provider<PromoDataRepository> promoDataRespositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public PromoPageViewModel_Factory(
      Provider<PromoDataRepository> promoDataRespositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.promoDataRespositoryProvider = promoDataRespositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public PromoPageViewModel get() {
    // Construction comes first because the ErrorManager step on the next line needs an existing
    // instance.
    PromoPageViewModel instance = newInstance(promoDataRespositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static PromoPageViewModel_Factory create(
      Provider<PromoDataRepository> promoDataRespositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new PromoPageViewModel_Factory(promoDataRespositoryProvider, errorManagerProvider);
  }

  // Constructs without the ErrorManager, so a caller that skips get must apply it separately.
  public static PromoPageViewModel newInstance(PromoDataRepository promoDataRespository) {
    return new PromoPageViewModel(promoDataRespository);
  }
}
