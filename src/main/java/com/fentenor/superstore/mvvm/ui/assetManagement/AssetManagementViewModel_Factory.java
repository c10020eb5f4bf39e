/*
 * Produces AssetManagementViewModel instances for Dagger in two stages. get() first builds the
 * view model through newInstance from the asset-management and general data repositories. It then
 * hands the instance and an ErrorManager to BaseViewModel_MembersInjector, so the error manager
 * arrives only after construction. Every get() call pulls fresh values from all three providers
 * and returns a new view model.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.assetManagement.AssetManagementDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetManagementViewModel_Factory implements Factory<AssetManagementViewModel> {
  private final Provider<AssetManagementDataRepository> assetManagementDataRepositoryProvider;

  private final Provider<GeneralDataRepository> dataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public AssetManagementViewModel_Factory(
      Provider<AssetManagementDataRepository> assetManagementDataRepositoryProvider,
      Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.assetManagementDataRepositoryProvider = assetManagementDataRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public AssetManagementViewModel get() {
    AssetManagementViewModel instance = newInstance(assetManagementDataRepositoryProvider.get(), dataRepositoryProvider.get());
    // This step runs after the constructor has returned, so code in the constructor cannot rely on
    // the ErrorManager; only the returned instance has it.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static AssetManagementViewModel_Factory create(
      Provider<AssetManagementDataRepository> assetManagementDataRepositoryProvider,
      Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new AssetManagementViewModel_Factory(assetManagementDataRepositoryProvider, dataRepositoryProvider, errorManagerProvider);
  }

  /**
   * This path covers construction only. A caller using it directly gets a view model without the
   * ErrorManager step that get() performs.
   */
  public static AssetManagementViewModel newInstance(
      AssetManagementDataRepository assetManagementDataRepository,
      GeneralDataRepository dataRepository) {
    return new AssetManagementViewModel(assetManagementDataRepository, dataRepository);
  }
}
