/*
 * Builds KabisigPromoPageViewModel instances for Dagger in two steps. get pulls a
 * KabisigPromoDataRepository from its provider and hands it to the constructor through
 * newInstance. It then writes an ErrorManager into the finished object through
 * BaseViewModel_MembersInjector. The order is fixed because the ErrorManager goes into an existing
 * instance, so construction must come first. create only wraps the two providers.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.kabisigPromo.KabisigPromoDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KabisigPromoPageViewModel_Factory implements Factory<KabisigPromoPageViewModel> {
  private final Provider<KabisigPromoDataRepository> kabigsigPromoDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public KabisigPromoPageViewModel_Factory(
      Provider<KabisigPromoDataRepository> kabigsigPromoDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.kabigsigPromoDataRepositoryProvider = kabigsigPromoDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public KabisigPromoPageViewModel get() {
    // Both providers are asked again on every get call. Whether two view models share one
    // repository or ErrorManager therefore depends on how those providers are scoped, not on this
    // class.
    KabisigPromoPageViewModel instance = newInstance(kabigsigPromoDataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static KabisigPromoPageViewModel_Factory create(
      Provider<KabisigPromoDataRepository> kabigsigPromoDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new KabisigPromoPageViewModel_Factory(kabigsigPromoDataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Plain constructor call with no member injection. A caller using it directly gets an instance
   * whose ErrorManager is not yet set.
   */
  public static KabisigPromoPageViewModel newInstance(
      KabisigPromoDataRepository kabigsigPromoDataRepository) {
    return new KabisigPromoPageViewModel(kabigsigPromoDataRepository);
  }
}
