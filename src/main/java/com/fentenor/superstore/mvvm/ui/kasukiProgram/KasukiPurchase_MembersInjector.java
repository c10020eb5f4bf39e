/*
 * Fills the cache field of a KasukiPurchase that already exists. injectMembers takes one Cache
 * from the provider and hands it to the static injectCache, which writes the field directly.
 */
package com.fentenor.superstore.mvvm.ui.kasukiProgram;

import com.fentenor.superstore.Cache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KasukiPurchase_MembersInjector implements MembersInjector<KasukiPurchase> {
  private final Provider<Cache> cacheProvider;

  public KasukiPurchase_MembersInjector(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static MembersInjector<KasukiPurchase> create(Provider<Cache> cacheProvider) {
    return new KasukiPurchase_MembersInjector(cacheProvider);
  }

  @Override
  public void injectMembers(KasukiPurchase instance) {
    injectCache(instance, cacheProvider.get());
  }

  public static void injectCache(KasukiPurchase instance, Cache cache) {
    // A direct assignment means the field must be visible from this package, so it cannot be
    // private.
    instance.cache = cache;
  }
}
