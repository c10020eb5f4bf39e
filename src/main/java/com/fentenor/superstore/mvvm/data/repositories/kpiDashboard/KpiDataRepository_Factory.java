/*
 * Builds KpiDataRepository objects for Dagger from two Providers, one for RemoteData and one for
 * LocalData. get() resolves both and passes them to newInstance, which calls the constructor with
 * remote first and local second.
 */
package com.fentenor.superstore.mvvm.data.repositories.kpiDashboard;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KpiDataRepository_Factory implements Factory<KpiDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  public KpiDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
  }

  @Override
  public KpiDataRepository get() {
    // Java evaluates arguments left to right, so the RemoteData provider is asked before the
    // LocalData one, and each call makes a new repository.
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get());
  }

  public static KpiDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    return new KpiDataRepository_Factory(remoteRepoProvider, localRepoProvider);
  }

  public static KpiDataRepository newInstance(RemoteData remoteRepo, LocalData localRepo) {
    return new KpiDataRepository(remoteRepo, localRepo);
  }
}
