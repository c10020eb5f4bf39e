/*
 * Fills the injected members of a KpiViewModel that has already been built. The only member it
 * sets is the ErrorManager inherited from the base view model, and it hands that work to
 * BaseViewModel_MembersInjector.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KpiViewModel_MembersInjector implements MembersInjector<KpiViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public KpiViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<KpiViewModel> create(Provider<ErrorManager> errorManagerProvider) {
    return new KpiViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(KpiViewModel instance) {
    // The provider is queried on every call, so each instance gets whatever the provider yields at
    // that moment.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
