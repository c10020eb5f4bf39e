/*
 * Supplies TrustDeviceDataRepository instances. Each get resolves a RemoteData from the held
 * provider and passes it to newInstance, which calls the one-argument constructor. create builds
 * the factory from a provider without resolving it.
 */
package com.fentenor.superstore.mvvm.data.repositories.trustDevice;

import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrustDeviceDataRepository_Factory implements Factory<TrustDeviceDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  public TrustDeviceDataRepository_Factory(Provider<RemoteData> remoteRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
  }

  @Override
  public TrustDeviceDataRepository get() {
    return newInstance(remoteRepoProvider.get());
  }

  public static TrustDeviceDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider) {
    return new TrustDeviceDataRepository_Factory(remoteRepoProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a RemoteData.
   */
  public static TrustDeviceDataRepository newInstance(RemoteData remoteRepo) {
    return new TrustDeviceDataRepository(remoteRepo);
  }
}
