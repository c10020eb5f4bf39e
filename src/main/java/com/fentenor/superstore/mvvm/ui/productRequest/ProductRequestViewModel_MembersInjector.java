/*
 * Applies an ErrorManager to an already built ProductRequestViewModel, for when Dagger injects
 * members into an existing object instead of building one through the factory. It stores only the
 * provider and asks it for a value on each injectMembers call.
 */
package com.fentenor.superstore.mvvm.ui.productRequest;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductRequestViewModel_MembersInjector implements MembersInjector<ProductRequestViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public ProductRequestViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<ProductRequestViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new ProductRequestViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(ProductRequestViewModel instance) {
    // This is the same call the factory makes after construction, so both paths leave the object
    // in the same state.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
