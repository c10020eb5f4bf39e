/*
 * Assigns a cache from the provider directly to the cache field of a sales entry, so that field
 * has to be reachable from this package. injectCache can also be called on its own with a cache
 * that has already been obtained.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry;

import com.fentenor.superstore.Cache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesEntry_MembersInjector implements MembersInjector<SalesEntry> {
  private final Provider<Cache> cacheProvider;

  public SalesEntry_MembersInjector(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<SalesEntry> create(Provider<Cache> cacheProvider) {
    return new SalesEntry_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(SalesEntry instance) {
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(SalesEntry instance, Cache cache) {
    instance.cache = cache;
  }
}
