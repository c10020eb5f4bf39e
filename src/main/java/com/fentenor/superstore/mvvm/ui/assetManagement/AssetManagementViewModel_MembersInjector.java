/*
 * Injects the ErrorManager into an AssetManagementViewModel that already exists. It does this
 * through the same BaseViewModel_MembersInjector call that the view model's factory makes after
 * construction.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssetManagementViewModel_MembersInjector implements MembersInjector<AssetManagementViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public AssetManagementViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<AssetManagementViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new AssetManagementViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(AssetManagementViewModel instance) {
    // Reads the provider on every call, so injecting the same instance twice repeats the injection
    // with a freshly provided value.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
