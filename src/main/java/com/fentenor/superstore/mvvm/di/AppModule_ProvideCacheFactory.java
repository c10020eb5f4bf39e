/*
 * Supplies the Cache binding. get resolves a Context from the held provider and passes it, with
 * the stored AppModule, to the static provideCache, which calls the module's own provideCache.
 */
package com.fentenor.superstore.mvvm.di;

import android.content.Context;

import com.fentenor.superstore.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCacheFactory implements Factory<Cache> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideCacheFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, contextProvider.get());
  }

  public static AppModule_ProvideCacheFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideCacheFactory(module, contextProvider);
  }

  public static Cache provideCache(AppModule instance, Context context) {
    // A null from the module method is not passed on. checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(context));
  }
}
