/*
 * Supplies KabisigPromoDataRepository objects wired to a RemoteData source and a LocalData source.
 * get() resolves each provider in order and hands the pair to newInstance, which calls the
 * repository constructor. create() is the static counterpart of the factory constructor.
 */
package com.fentenor.superstore.mvvm.data.repositories.kabisigPromo;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KabisigPromoDataRepository_Factory implements Factory<KabisigPromoDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  public KabisigPromoDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
  }

  @Override
  public KabisigPromoDataRepository get() {
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get());
  }

  public static KabisigPromoDataRepository_Factory create(
      Provider<RemoteData> remoteRepoProvider, Provider<LocalData> localRepoProvider) {
    return new KabisigPromoDataRepository_Factory(remoteRepoProvider, localRepoProvider);
  }

  /**
   * Takes already-resolved objects, so it can build the repository without any provider.
   */
  public static KabisigPromoDataRepository newInstance(RemoteData remoteRepo, LocalData localRepo) {
    return new KabisigPromoDataRepository(remoteRepo, localRepo);
  }
}
