/*
 * Builds ProductRequestViewModel objects for Dagger. get takes a ProductRequestDataRepository and
 * a GeneralDataRepository from their providers and passes them to the constructor through
 * newInstance. It then takes an ErrorManager from the third provider and applies it to the
 * finished instance. Constructor arguments and the ErrorManager arrive by different routes, so
 * both steps must stay in get or the returned object lacks its ErrorManager.
 */
package com.fentenor.superstore.mvvm.ui.productRequest;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.productRequest.ProductRequestDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductRequestViewModel_Factory implements Factory<ProductRequestViewModel> {
  // Source of the first constructor argument; the factory only keeps the provider and asks it for
  // a value on each get.
  private final Provider<ProductRequestDataRepository> productRequestDataRepositoryProvider;

  private final Provider<GeneralDataRepository> generalDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public ProductRequestViewModel_Factory(
      Provider<ProductRequestDataRepository> productRequestDataRepositoryProvider,
      Provider<GeneralDataRepository> generalDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.productRequestDataRepositoryProvider = productRequestDataRepositoryProvider;
    this.generalDataRepositoryProvider = generalDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public ProductRequestViewModel get() {
    // Each get call asks the providers again, so whether the same repository objects come back
    // depends on how those providers are bound. Argument order must match the constructor: product
    // request repository first, general repository second.
    ProductRequestViewModel instance = newInstance(productRequestDataRepositoryProvider.get(), generalDataRepositoryProvider.get());
    // Runs only after construction, because the ErrorManager is applied to an existing instance
    // rather than passed to the constructor.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static ProductRequestViewModel_Factory create(
      Provider<ProductRequestDataRepository> productRequestDataRepositoryProvider,
      Provider<GeneralDataRepository> generalDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new ProductRequestViewModel_Factory(productRequestDataRepositoryProvider, generalDataRepositoryProvider, errorManagerProvider);
  }

  // Plain constructor call that leaves out the ErrorManager step, so direct callers must add it
  // themselves.
  public static ProductRequestViewModel newInstance(
      ProductRequestDataRepository productRequestDataRepository,
      GeneralDataRepository generalDataRepository) {
    return new ProductRequestViewModel(productRequestDataRepository, generalDataRepository);
  }
}
