/*
 * Builds ProductManagementViewModel instances for Dagger: get() takes a
 * ProductManagementDataRepository and a GeneralDataRepository from their providers and passes them
 * to the constructor. It then sets the ErrorManager through BaseViewModel_MembersInjector.
 * create() wraps the three providers in a new factory, and newInstance() does the constructor step
 * only.
 */
package com.fentenor.superstore.mvvm.ui.productManagement;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.productManagement.ProductManagementDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductManagementViewModel_Factory implements Factory<ProductManagementViewModel> {
  private final Provider<ProductManagementDataRepository> productManagementDataRepositoryProvider;

  private final Provider<GeneralDataRepository> generalDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  /**
   * The three providers are stored without being called, so no dependency is resolved until get()
   * runs.
   */
  public ProductManagementViewModel_Factory(
      Provider<ProductManagementDataRepository> productManagementDataRepositoryProvider,
      Provider<GeneralDataRepository> generalDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.productManagementDataRepositoryProvider = productManagementDataRepositoryProvider;
    this.generalDataRepositoryProvider = generalDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public ProductManagementViewModel get() {
    // The argument order must match the ViewModel constructor: product management repository
    // first, general repository second. Both are fetched anew on each call, so sharing depends on
    // how their bindings are scoped.
    ProductManagementViewModel instance = newInstance(productManagementDataRepositoryProvider.get(), generalDataRepositoryProvider.get());
    // Field injection follows construction because it needs the built instance; leaving it out
    // would return a ViewModel without the ErrorManager this factory supplies.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static ProductManagementViewModel_Factory create(
      Provider<ProductManagementDataRepository> productManagementDataRepositoryProvider,
      Provider<GeneralDataRepository> generalDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new ProductManagementViewModel_Factory(productManagementDataRepositoryProvider, generalDataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Unlike get(), this method injects no ErrorManager, so callers that need one must inject it
   * themselves.
   */
  public static ProductManagementViewModel newInstance(
      ProductManagementDataRepository productManagementDataRepository,
      GeneralDataRepository generalDataRepository) {
    return new ProductManagementViewModel(productManagementDataRepository, generalDataRepository);
  }
}
