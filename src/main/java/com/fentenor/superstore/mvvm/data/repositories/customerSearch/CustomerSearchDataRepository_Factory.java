/*
 * Produces CustomerSearchDataRepository objects backed only by RemoteData: get() resolves the
 * single provider and forwards the value through newInstance to the constructor.
 */
package com.fentenor.superstore.mvvm.data.repositories.customerSearch;

import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerSearchDataRepository_Factory implements Factory<CustomerSearchDataRepository> {
  /**
   * Held rather than resolved at construction, so each get() asks it again and builds a new
   * repository around whatever it returns.
   */
  private final Provider<RemoteData> remoteRepoProvider;

  public CustomerSearchDataRepository_Factory(Provider<RemoteData> remoteRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
  }

  @Override
  public CustomerSearchDataRepository get() {
    return newInstance(remoteRepoProvider.get());
  }

  public static CustomerSearchDataRepository_Factory create(
      Provider<RemoteData> remoteRepoProvider) {
    return new CustomerSearchDataRepository_Factory(remoteRepoProvider);
  }

  public static CustomerSearchDataRepository newInstance(RemoteData remoteRepo) {
    return new CustomerSearchDataRepository(remoteRepo);
  }
}
