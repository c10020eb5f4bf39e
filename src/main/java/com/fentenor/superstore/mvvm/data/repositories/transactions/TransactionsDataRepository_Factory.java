/*
 * Supplies TransactionsDataRepository instances. The constructor and create only store the remote
 * and local providers. Each get resolves both and forwards them to newInstance, which calls the
 * repository constructor.
 */
package com.fentenor.superstore.mvvm.data.repositories.transactions;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionsDataRepository_Factory implements Factory<TransactionsDataRepository> {
  /**
   * Read on every get. Whether successive repositories share one RemoteData is decided by how this
   * provider is bound, not by this class.
   */
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  public TransactionsDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
  }

  @Override
  public TransactionsDataRepository get() {
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get());
  }

  public static TransactionsDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    return new TransactionsDataRepository_Factory(remoteRepoProvider, localRepoProvider);
  }

  public static TransactionsDataRepository newInstance(RemoteData remoteRepo, LocalData localRepo) {
    return new TransactionsDataRepository(remoteRepo, localRepo);
  }
}
