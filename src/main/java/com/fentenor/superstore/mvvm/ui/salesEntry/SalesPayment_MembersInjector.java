/*
 * Assigns a cache from the provider directly to the cache field of a sales payment, so that field
 * has to be reachable from this package. Each injectMembers call asks the provider again, so
 * whether instances share one cache depends on how Cache is bound.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry;

import com.fentenor.superstore.Cache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesPayment_MembersInjector implements MembersInjector<SalesPayment> {
  private final Provider<Cache> cacheProvider;

  public SalesPayment_MembersInjector(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<SalesPayment> create(Provider<Cache> cacheProvider) {
    return new SalesPayment_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(SalesPayment instance) {
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(SalesPayment instance, Cache cache) {
    instance.cache = cache;
  }
}
