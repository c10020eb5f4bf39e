/*
 * Assembles GeneralDataRepository from a remote source, a local source and a Kotlin
 * CoroutineContext. get() resolves the three providers in the order remote, local, dispatcher and
 * passes them to newInstance. The constructor and create() only store providers, so building the
 * factory looks nothing up, and each get() resolves the dependencies again.
 */
package com.fentenor.superstore.mvvm.data.repositories;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class GeneralDataRepository_Factory implements Factory<GeneralDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  /**
   * Declared as the general CoroutineContext type and passed to the repository as its ioDispatcher
   * argument.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  public GeneralDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GeneralDataRepository get() {
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get(), ioDispatcherProvider.get());
  }

  public static GeneralDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new GeneralDataRepository_Factory(remoteRepoProvider, localRepoProvider, ioDispatcherProvider);
  }

  public static GeneralDataRepository newInstance(RemoteData remoteRepo, LocalData localRepo,
      CoroutineContext ioDispatcher) {
    return new GeneralDataRepository(remoteRepo, localRepo, ioDispatcher);
  }
}
