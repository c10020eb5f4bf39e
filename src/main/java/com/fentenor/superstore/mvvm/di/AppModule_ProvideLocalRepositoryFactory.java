/*
 * Supplies the LocalData binding that the settlements, survey and transactions repository
 * factories consume. get resolves a Context and passes it, with the stored AppModule, to the
 * module's provideLocalRepository.
 */
package com.fentenor.superstore.mvvm.di;

import android.content.Context;

import com.fentenor.superstore.mvvm.data.local.LocalData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocalRepositoryFactory implements Factory<LocalData> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideLocalRepositoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalData get() {
    return provideLocalRepository(module, contextProvider.get());
  }

  public static AppModule_ProvideLocalRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideLocalRepositoryFactory(module, contextProvider);
  }

  public static LocalData provideLocalRepository(AppModule instance, Context context) {
    // This method itself keeps no instance and calls the module method on every invocation. A null
    // return from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository(context));
  }
}
