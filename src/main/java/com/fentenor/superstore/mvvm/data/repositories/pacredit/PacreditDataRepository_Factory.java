/*
 * Builds PacreditDataRepository objects for Dagger from Providers of RemoteData, LocalData and a
 * CoroutineContext named ioDispatcher. get() resolves the three providers left to right and passes
 * the values to newInstance, which forwards them to the constructor in the same order.
 */
package com.fentenor.superstore.mvvm.data.repositories.pacredit;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class PacreditDataRepository_Factory implements Factory<PacreditDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  /**
   * Supplies the context the repository is given, and nothing here picks or checks a dispatcher.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  public PacreditDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider, Provider<CoroutineContext> ioDispatcherProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PacreditDataRepository get() {
    // Providers are read on every call rather than at construction, so each call gets a new
    // repository built from whatever the providers yield at that moment.
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get(), ioDispatcherProvider.get());
  }

  public static PacreditDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider, Provider<CoroutineContext> ioDispatcherProvider) {
    return new PacreditDataRepository_Factory(remoteRepoProvider, localRepoProvider, ioDispatcherProvider);
  }

  public static PacreditDataRepository newInstance(RemoteData remoteRepo, LocalData localRepo,
      CoroutineContext ioDispatcher) {
    return new PacreditDataRepository(remoteRepo, localRepo, ioDispatcher);
  }
}
