/*
 * Sets the ErrorManager on a KasukiViewModel that already exists, for when Dagger injects members
 * instead of constructing the object. It calls the same BaseViewModel_MembersInjector method that
 * the factory uses after construction, so both paths fill the field the same way.
 */
package com.fentenor.superstore.mvvm.ui.kasukiProgram;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KasukiViewModel_MembersInjector implements MembersInjector<KasukiViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public KasukiViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<KasukiViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new KasukiViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(KasukiViewModel instance) {
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
