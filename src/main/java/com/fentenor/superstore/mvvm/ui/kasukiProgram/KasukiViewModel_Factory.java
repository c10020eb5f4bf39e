/*
 * Builds KasukiViewModel objects for Dagger. The constructor stores three providers, and each
 * get() call takes a KasukiRepository and a Cache to construct the view model. It then takes an
 * ErrorManager and sets it through BaseViewModel_MembersInjector. The repository and cache reach
 * the constructor, but the error manager arrives only afterwards, so the constructor cannot use
 * it.
 */
package com.fentenor.superstore.mvvm.ui.kasukiProgram;

import com.fentenor.superstore.Cache;
import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.kasukiProgram.KasukiRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KasukiViewModel_Factory implements Factory<KasukiViewModel> {
  private final Provider<KasukiRepository> kasukiRepositoryProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public KasukiViewModel_Factory(Provider<KasukiRepository> kasukiRepositoryProvider,
      Provider<Cache> cacheProvider, Provider<ErrorManager> errorManagerProvider) {
    this.kasukiRepositoryProvider = kasukiRepositoryProvider;
    this.cacheProvider = cacheProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public KasukiViewModel get() {
    // Every provider is asked again on each call, so how they are scoped decides whether the
    // repository, cache and error manager are shared or new each time.
    KasukiViewModel instance = newInstance(kasukiRepositoryProvider.get(), cacheProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static KasukiViewModel_Factory create(Provider<KasukiRepository> kasukiRepositoryProvider,
      Provider<Cache> cacheProvider, Provider<ErrorManager> errorManagerProvider) {
    return new KasukiViewModel_Factory(kasukiRepositoryProvider, cacheProvider, errorManagerProvider);
  }

  public static KasukiViewModel newInstance(KasukiRepository kasukiRepository, Cache cache) {
    return new KasukiViewModel(kasukiRepository, cache);
  }
}
