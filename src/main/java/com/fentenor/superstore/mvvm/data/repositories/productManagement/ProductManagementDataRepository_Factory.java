/*
 * Builds ProductManagementDataRepository objects for Dagger from a RemoteData Provider and a
 * LocalData Provider. get() resolves both and passes them to newInstance, which calls the
 * constructor with remote first and local second; create is a static shorthand for the
 * constructor.
 */
package com.fentenor.superstore.mvvm.data.repositories.productManagement;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductManagementDataRepository_Factory implements Factory<ProductManagementDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  public ProductManagementDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
  }

  @Override
  public ProductManagementDataRepository get() {
    // Remote is resolved before local, since Java evaluates arguments left to right, and each call
    // builds a new repository.
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get());
  }

  public static ProductManagementDataRepository_Factory create(
      Provider<RemoteData> remoteRepoProvider, Provider<LocalData> localRepoProvider) {
    return new ProductManagementDataRepository_Factory(remoteRepoProvider, localRepoProvider);
  }

  public static ProductManagementDataRepository newInstance(RemoteData remoteRepo,
      LocalData localRepo) {
    return new ProductManagementDataRepository(remoteRepo, localRepo);
  }
}
