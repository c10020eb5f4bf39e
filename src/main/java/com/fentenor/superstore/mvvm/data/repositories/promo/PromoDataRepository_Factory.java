/*
 * Builds PromoDataRepository objects for Dagger from a RemoteData Provider; get() resolves it and
 * passes the value through newInstance, the only constructor call.
 */
package com.fentenor.superstore.mvvm.data.repositories.promo;

import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoDataRepository_Factory implements Factory<PromoDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  public PromoDataRepository_Factory(Provider<RemoteData> remoteRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
  }

  @Override
  public PromoDataRepository get() {
    // The provider is consulted on every call, and every call returns a new repository.
    return newInstance(remoteRepoProvider.get());
  }

  public static PromoDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider) {
    return new PromoDataRepository_Factory(remoteRepoProvider);
  }

  public static PromoDataRepository newInstance(RemoteData remoteRepo) {
    return new PromoDataRepository(remoteRepo);
  }
}
