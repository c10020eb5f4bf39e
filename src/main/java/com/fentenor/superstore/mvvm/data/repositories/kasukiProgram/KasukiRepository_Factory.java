/*
 * Builds KasukiRepository objects for Dagger from a RemoteData Provider; get() resolves the
 * provider and hands the value to newInstance, the only place the constructor is called.
 */
package com.fentenor.superstore.mvvm.data.repositories.kasukiProgram;

import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KasukiRepository_Factory implements Factory<KasukiRepository> {
  private final Provider<RemoteData> remoteDataProvider;

  public KasukiRepository_Factory(Provider<RemoteData> remoteDataProvider) {
    this.remoteDataProvider = remoteDataProvider;
  }

  @Override
  public KasukiRepository get() {
    // There is no caching, so every call yields a new repository.
    return newInstance(remoteDataProvider.get());
  }

  public static KasukiRepository_Factory create(Provider<RemoteData> remoteDataProvider) {
    return new KasukiRepository_Factory(remoteDataProvider);
  }

  public static KasukiRepository newInstance(RemoteData remoteData) {
    return new KasukiRepository(remoteData);
  }
}
