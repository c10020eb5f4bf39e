/*
 * Makes AssetManagementDataRepository instances from a RemoteData provider and a LocalData
 * provider, and passes no CoroutineContext, unlike the general and ADP repositories. get()
 * resolves both providers and hands them to newInstance, which calls the constructor with remote
 * first and local second.
 */
package com.fentenor.superstore.mvvm.data.repositories.assetManagement;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetManagementDataRepository_Factory implements Factory<AssetManagementDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  public AssetManagementDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
  }

  @Override
  public AssetManagementDataRepository get() {
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get());
  }

  public static AssetManagementDataRepository_Factory create(
      Provider<RemoteData> remoteRepoProvider, Provider<LocalData> localRepoProvider) {
    return new AssetManagementDataRepository_Factory(remoteRepoProvider, localRepoProvider);
  }

  /**
   * Parameter order mirrors the constructor; because the two parameter types differ, swapping them
   * would not compile.
   */
  public static AssetManagementDataRepository newInstance(RemoteData remoteRepo,
      LocalData localRepo) {
    return new AssetManagementDataRepository(remoteRepo, localRepo);
  }
}
