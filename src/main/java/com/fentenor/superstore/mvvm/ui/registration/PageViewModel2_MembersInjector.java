/*
 * Sets only the ErrorManager on an existing PageViewModel2 and delegates the write to
 * BaseViewModel_MembersInjector.
 */
package com.fentenor.superstore.mvvm.ui.registration;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageViewModel2_MembersInjector implements MembersInjector<PageViewModel2> {
  private final Provider<ErrorManager> errorManagerProvider;

  public PageViewModel2_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<PageViewModel2> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new PageViewModel2_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(PageViewModel2 instance) {
    // Queries the provider on every injection. The repository is not handled here because it
    // arrives through the constructor.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
