/*
 * Builds AppNotificationViewModel objects for Dagger. The constructor stores two providers, and
 * each get() call takes a repository from one to construct the view model. It then takes an
 * ErrorManager from the other and sets it through BaseViewModel_MembersInjector. Because that
 * assignment happens after construction, the error manager is not yet set while the view model's
 * constructor runs.
 */
package com.fentenor.superstore.mvvm.ui.inbox;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.appNotification.AppNotificationRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNotificationViewModel_Factory implements Factory<AppNotificationViewModel> {
  private final Provider<AppNotificationRepository> appNotificationRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public AppNotificationViewModel_Factory(
      Provider<AppNotificationRepository> appNotificationRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.appNotificationRepositoryProvider = appNotificationRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public AppNotificationViewModel get() {
    // Both providers are asked again on every call, so how they are scoped decides whether
    // instances are shared or new each time.
    AppNotificationViewModel instance = newInstance(appNotificationRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static AppNotificationViewModel_Factory create(
      Provider<AppNotificationRepository> appNotificationRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new AppNotificationViewModel_Factory(appNotificationRepositoryProvider, errorManagerProvider);
  }

  public static AppNotificationViewModel newInstance(
      AppNotificationRepository appNotificationRepository) {
    return new AppNotificationViewModel(appNotificationRepository);
  }
}
