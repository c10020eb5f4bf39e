/*
 * Builds ProductRequestDataRepository objects for Dagger from RemoteData and LocalData Providers.
 * The providers are held, not resolved, at construction; get() resolves them and passes the values
 * through newInstance, which calls the constructor.
 */
package com.fentenor.superstore.mvvm.data.repositories.productRequest;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRequestDataRepository_Factory implements Factory<ProductRequestDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  public ProductRequestDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
  }

  @Override
  public ProductRequestDataRepository get() {
    // Each call makes a new repository, and the argument order, remote then local, must match the
    // newInstance parameters, whose differing types stop a swap from compiling.
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get());
  }

  public static ProductRequestDataRepository_Factory create(
      Provider<RemoteData> remoteRepoProvider, Provider<LocalData> localRepoProvider) {
    return new ProductRequestDataRepository_Factory(remoteRepoProvider, localRepoProvider);
  }

  public static ProductRequestDataRepository newInstance(RemoteData remoteRepo,
      LocalData localRepo) {
    return new ProductRequestDataRepository(remoteRepo, localRepo);
  }
}
