/*
 * Performs field injection on a ProductManagementViewModel that already exists: injectMembers gets
 * an ErrorManager from the provider and passes it to BaseViewModel_MembersInjector, which sets it
 * on the instance. Only the ErrorManager is handled here; the two repositories arrive through the
 * constructor in the factory.
 */
package com.fentenor.superstore.mvvm.ui.productManagement;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductManagementViewModel_MembersInjector implements MembersInjector<ProductManagementViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public ProductManagementViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<ProductManagementViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new ProductManagementViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(ProductManagementViewModel instance) {
    // The provider is called on each injection, so the scope of the ErrorManager binding decides
    // whether separate ViewModels share one instance.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
