/*
 * Sets the error manager on an existing sales dashboard view model. Each injectMembers call reads
 * a value from the provider and writes it through the same base view model helper that
 * SalesDashboardViewModel_Factory calls after construction.
 */
package com.fentenor.superstore.mvvm.ui.salesDashboard;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesDashboardViewModel_MembersInjector implements MembersInjector<SalesDashboardViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SalesDashboardViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<SalesDashboardViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new SalesDashboardViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(SalesDashboardViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
