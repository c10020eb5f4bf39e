/*
 * Builds KabisigVoucherDataRepository objects for Dagger from a RemoteData Provider. get()
 * resolves that provider and passes the result through newInstance, which holds the only
 * constructor call.
 */
package com.fentenor.superstore.mvvm.data.repositories.kabisigVoucher;

import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KabisigVoucherDataRepository_Factory implements Factory<KabisigVoucherDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  public KabisigVoucherDataRepository_Factory(Provider<RemoteData> remoteRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
  }

  @Override
  public KabisigVoucherDataRepository get() {
    // Each call asks the provider again and builds a new repository, because nothing is cached
    // here.
    return newInstance(remoteRepoProvider.get());
  }

  public static KabisigVoucherDataRepository_Factory create(
      Provider<RemoteData> remoteRepoProvider) {
    return new KabisigVoucherDataRepository_Factory(remoteRepoProvider);
  }

  public static KabisigVoucherDataRepository newInstance(RemoteData remoteRepo) {
    return new KabisigVoucherDataRepository(remoteRepo);
  }
}
