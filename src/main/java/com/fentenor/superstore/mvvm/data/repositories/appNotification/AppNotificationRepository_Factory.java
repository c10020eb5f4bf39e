/*
 * Creates AppNotificationRepository instances that depend only on RemoteData: get() resolves the
 * RemoteData provider and passes the result through newInstance to the repository constructor.
 */
package com.fentenor.superstore.mvvm.data.repositories.appNotification;

import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNotificationRepository_Factory implements Factory<AppNotificationRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  public AppNotificationRepository_Factory(Provider<RemoteData> remoteRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
  }

  @Override
  public AppNotificationRepository get() {
    return newInstance(remoteRepoProvider.get());
  }

  public static AppNotificationRepository_Factory create(Provider<RemoteData> remoteRepoProvider) {
    return new AppNotificationRepository_Factory(remoteRepoProvider);
  }

  /**
   * Needs no factory instance, so a repository can be built from an existing RemoteData without
   * any provider.
   */
  public static AppNotificationRepository newInstance(RemoteData remoteRepo) {
    return new AppNotificationRepository(remoteRepo);
  }
}
