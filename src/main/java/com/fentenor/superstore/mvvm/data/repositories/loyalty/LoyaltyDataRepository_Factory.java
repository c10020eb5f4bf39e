/*
 * Builds LoyaltyDataRepository objects for Dagger from a RemoteData Provider; get() resolves it
 * and hands the value to newInstance, which calls the constructor.
 */
package com.fentenor.superstore.mvvm.data.repositories.loyalty;

import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyDataRepository_Factory implements Factory<LoyaltyDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  public LoyaltyDataRepository_Factory(Provider<RemoteData> remoteRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
  }

  @Override
  public LoyaltyDataRepository get() {
    // Each call builds a new instance.
    return newInstance(remoteRepoProvider.get());
  }

  public static LoyaltyDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider) {
    return new LoyaltyDataRepository_Factory(remoteRepoProvider);
  }

  /**
   * Callers that already hold a RemoteData can use this directly and skip the provider.
   */
  public static LoyaltyDataRepository newInstance(RemoteData remoteRepo) {
    return new LoyaltyDataRepository(remoteRepo);
  }
}
