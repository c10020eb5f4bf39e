/*
 * Sets the ErrorManager field on an existing SariFundViewModel by delegating to
 * BaseViewModel_MembersInjector. The repositories the view model needs come through its
 * constructor instead and are not handled here.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SariFundViewModel_MembersInjector implements MembersInjector<SariFundViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SariFundViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<SariFundViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new SariFundViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(SariFundViewModel instance) {
    // The provider is asked on each injectMembers call, so injecting the same instance twice may
    // replace its ErrorManager if the provider is unscoped.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
