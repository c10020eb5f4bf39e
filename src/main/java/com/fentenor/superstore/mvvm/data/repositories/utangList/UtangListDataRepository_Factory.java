/*
 * Supplies UtangListDataRepository instances. Each get resolves a RemoteData from the stored
 * provider and passes it through newInstance to the constructor, while create only wraps the
 * provider.
 */
package com.fentenor.superstore.mvvm.data.repositories.utangList;

import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtangListDataRepository_Factory implements Factory<UtangListDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  public UtangListDataRepository_Factory(Provider<RemoteData> remoteRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
  }

  @Override
  public UtangListDataRepository get() {
    // No instance is kept, so repeated calls build a new repository each time.
    return newInstance(remoteRepoProvider.get());
  }

  public static UtangListDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider) {
    return new UtangListDataRepository_Factory(remoteRepoProvider);
  }

  public static UtangListDataRepository newInstance(RemoteData remoteRepo) {
    return new UtangListDataRepository(remoteRepo);
  }
}
