/*
 * Supplies SariWalletDataRepository instances to the dependency graph. get pulls a RemoteData from
 * the held provider and hands it to newInstance, which calls the constructor. create and
 * newInstance are static entry points that skip the instance path.
 */
package com.fentenor.superstore.mvvm.data.repositories.sariwallet;

import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SariWalletDataRepository_Factory implements Factory<SariWalletDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  public SariWalletDataRepository_Factory(Provider<RemoteData> remoteRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
  }

  @Override
  public SariWalletDataRepository get() {
    // The provider is queried on every call, and this class keeps no instance, so each call builds
    // a new repository.
    return newInstance(remoteRepoProvider.get());
  }

  public static SariWalletDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider) {
    return new SariWalletDataRepository_Factory(remoteRepoProvider);
  }

  public static SariWalletDataRepository newInstance(RemoteData remoteRepo) {
    return new SariWalletDataRepository(remoteRepo);
  }
}
