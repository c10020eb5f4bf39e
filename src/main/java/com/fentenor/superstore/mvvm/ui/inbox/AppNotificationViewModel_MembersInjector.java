/*
 * Sets the ErrorManager on an AppNotificationViewModel that already exists, for when Dagger
 * injects members into an object instead of constructing it. It calls the same
 * BaseViewModel_MembersInjector method that the factory uses after construction, so both paths
 * fill the field the same way.
 */
package com.fentenor.superstore.mvvm.ui.inbox;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppNotificationViewModel_MembersInjector implements MembersInjector<AppNotificationViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public AppNotificationViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<AppNotificationViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new AppNotificationViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(AppNotificationViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
