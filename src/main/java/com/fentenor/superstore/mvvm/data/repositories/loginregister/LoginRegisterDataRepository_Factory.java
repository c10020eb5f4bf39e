/*
 * Builds LoginRegisterDataRepository objects for Dagger from three Providers: RemoteData,
 * LocalData and a CoroutineContext held under the name ioDispatcher. get() resolves all three in
 * that order and passes them to newInstance, the one place the constructor is called. create and
 * the public constructor produce the same factory.
 */
package com.fentenor.superstore.mvvm.data.repositories.loginregister;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class LoginRegisterDataRepository_Factory implements Factory<LoginRegisterDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  /**
   * The repository receives whatever CoroutineContext this provider yields, and the factory itself
   * does not choose or check a dispatcher.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  public LoginRegisterDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider, Provider<CoroutineContext> ioDispatcherProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoginRegisterDataRepository get() {
    // Each call returns a fresh repository, and the providers are consulted only here, not when
    // the factory is built.
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get(), ioDispatcherProvider.get());
  }

  public static LoginRegisterDataRepository_Factory create(
      Provider<RemoteData> remoteRepoProvider, Provider<LocalData> localRepoProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new LoginRegisterDataRepository_Factory(remoteRepoProvider, localRepoProvider, ioDispatcherProvider);
  }

  public static LoginRegisterDataRepository newInstance(RemoteData remoteRepo, LocalData localRepo,
      CoroutineContext ioDispatcher) {
    return new LoginRegisterDataRepository(remoteRepo, localRepo, ioDispatcher);
  }
}
