/*
 * Supplies SurveyDataRepository instances. Each get resolves a RemoteData and a LocalData from the
 * two providers and passes them, in that order, to the constructor through newInstance. create
 * wraps the providers without resolving them.
 */
package com.fentenor.superstore.mvvm.data.repositories.survey;

import com.fentenor.superstore.mvvm.data.local.LocalData;
import com.fentenor.superstore.mvvm.data.remote.RemoteData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyDataRepository_Factory implements Factory<SurveyDataRepository> {
  private final Provider<RemoteData> remoteRepoProvider;

  private final Provider<LocalData> localRepoProvider;

  public SurveyDataRepository_Factory(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    this.remoteRepoProvider = remoteRepoProvider;
    this.localRepoProvider = localRepoProvider;
  }

  @Override
  public SurveyDataRepository get() {
    return newInstance(remoteRepoProvider.get(), localRepoProvider.get());
  }

  public static SurveyDataRepository_Factory create(Provider<RemoteData> remoteRepoProvider,
      Provider<LocalData> localRepoProvider) {
    return new SurveyDataRepository_Factory(remoteRepoProvider, localRepoProvider);
  }

  /**
   * Builds the repository from data sources the caller already holds, bypassing both providers
   * entirely.
   */
  public static SurveyDataRepository newInstance(RemoteData remoteRepo, LocalData localRepo) {
    return new SurveyDataRepository(remoteRepo, localRepo);
  }
}
