/*
 * Builds FSPDataRepository instances from RemoteData and LocalData providers: get() resolves both,
 * remote first, and passes them through newInstance to the constructor. The constructor and
 * create() only keep the providers, so nothing is looked up until get() runs.
 */
package com.fentenor.superstore.mvvm.data.repositories.inventoryFinancing;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FSPDataRepository_Factory implements Factory<FSPDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  public FSPDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
  }

  @Override
  public FSPDataRepository get() {
    // No instance is cached here, so two calls yield two distinct repositories.
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get());
  }

  public static FSPDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    return new FSPDataRepository_Factory(remoteRepoProvider, localRepoProvider);
  }

  public static FSPDataRepository newInstance(RemoteData remoteRepo, LocalData localRepo) {
    return new FSPDataRepository(remoteRepo, localRepo);
  }
}
