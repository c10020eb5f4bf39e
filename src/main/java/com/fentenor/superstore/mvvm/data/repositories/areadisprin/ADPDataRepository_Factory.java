/*
 * Builds ADPDataRepository objects with the same three dependencies as the general repository:
 * remote data, local data and a CoroutineContext. get() reads each provider once per call, in
 * argument order, and forwards the values to newInstance. create() wraps the constructor for
 * static use.
 */
package com.fentenor.superstore.mvvm.data.repositories.areadisprin;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ADPDataRepository_Factory implements Factory<ADPDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  public ADPDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ADPDataRepository get() {
    // Provider calls run left to right, so if one throws, the providers after it are not consulted
    // and no repository is built.
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get(), ioDispatcherProvider.get());
  }

  public static ADPDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new ADPDataRepository_Factory(remoteRepoProvider, localRepoProvider, ioDispatcherProvider);
  }

  public static ADPDataRepository newInstance(RemoteData remoteRepo, LocalData localRepo,
      CoroutineContext ioDispatcher) {
    return new ADPDataRepository(remoteRepo, localRepo, ioDispatcher);
  }
}
