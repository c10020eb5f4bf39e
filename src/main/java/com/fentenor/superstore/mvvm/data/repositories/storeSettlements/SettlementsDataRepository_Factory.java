/*
 * Supplies SettlementsDataRepository instances. get asks the remote and local providers for one
 * object each and passes both to newInstance, which calls the two-argument constructor. The
 * factory holds only providers, so it builds nothing until get runs.
 */
package com.fentenor.superstore.mvvm.data.repositories.storeSettlements;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettlementsDataRepository_Factory implements Factory<SettlementsDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  public SettlementsDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
  }

  @Override
  public SettlementsDataRepository get() {
    // Remote is fetched before local, matching the constructor's parameter order. Each call
    // queries both providers again, so this class adds no caching of its own.
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get());
  }

  public static SettlementsDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    return new SettlementsDataRepository_Factory(remoteRepoProvider, localRepoProvider);
  }

  public static SettlementsDataRepository newInstance(RemoteData remoteRepo, LocalData localRepo) {
    return new SettlementsDataRepository(remoteRepo, localRepo);
  }
}
