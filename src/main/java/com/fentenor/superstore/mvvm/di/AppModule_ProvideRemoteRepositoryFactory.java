/*
 * Supplies the RemoteData binding that every repository factory here depends on. get resolves a
 * Context and hands it, with the stored AppModule, to the module's provideRemoteRepository.
 */
package com.fentenor.superstore.mvvm.di;

import android.content.Context;

import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRemoteRepositoryFactory implements Factory<RemoteData> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideRemoteRepositoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteData get() {
    return provideRemoteRepository(module, contextProvider.get());
  }

  public static AppModule_ProvideRemoteRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideRemoteRepositoryFactory(module, contextProvider);
  }

  public static RemoteData provideRemoteRepository(AppModule instance, Context context) {
    // Keeps no instance of its own and calls the module method on every invocation. A null result
    // is rejected with a NullPointerException rather than handed to the repositories.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteRepository(context));
  }
}
