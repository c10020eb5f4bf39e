/*
 * Builds SalesEntryRepository objects for Dagger from a RemoteData Provider and a LocalData
 * Provider. get() resolves both and hands them to newInstance, which calls the constructor with
 * remote first and local second.
 */
package com.fentenor.superstore.mvvm.data.repositories.salesEntry;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesEntryRepository_Factory implements Factory<SalesEntryRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  public SalesEntryRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
  }

  @Override
  public SalesEntryRepository get() {
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get());
  }

  public static SalesEntryRepository_Factory create(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    return new SalesEntryRepository_Factory(remoteRepoProvider, localRepoProvider);
  }

  /**
   * This is the direct route for callers that already hold both dependencies, and get() goes
   * through here so construction lives in one place.
   */
  public static SalesEntryRepository newInstance(RemoteData remoteRepo, LocalData localRepo) {
    return new SalesEntryRepository(remoteRepo, localRepo);
  }
}
