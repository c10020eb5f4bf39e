/*
 * Builds SariFundViewModel instances for Dagger in two steps. First, get takes an
 * FSPDataRepository and a GeneralDataRepository from the held providers and constructs the view
 * model. Then it sets the inherited ErrorManager field through BaseViewModel_MembersInjector. It
 * takes the same inputs in the same order as the FSPViewModel factory, so both view models receive
 * the same kinds of repository.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.inventoryFinancing.FSPDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SariFundViewModel_Factory implements Factory<SariFundViewModel> {
  private final Provider<FSPDataRepository> fsptDataRepositoryProvider;

  private final Provider<GeneralDataRepository> generalDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public SariFundViewModel_Factory(Provider<FSPDataRepository> fsptDataRepositoryProvider,
      Provider<GeneralDataRepository> generalDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.fsptDataRepositoryProvider = fsptDataRepositoryProvider;
    this.generalDataRepositoryProvider = generalDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public SariFundViewModel get() {
    // Construction must come before injection because the ErrorManager is written into an object
    // that already exists. The providers are asked anew on each call, so any sharing of
    // repositories follows their scoping.
    SariFundViewModel instance = newInstance(fsptDataRepositoryProvider.get(), generalDataRepositoryProvider.get());
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static SariFundViewModel_Factory create(
      Provider<FSPDataRepository> fsptDataRepositoryProvider,
      Provider<GeneralDataRepository> generalDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new SariFundViewModel_Factory(fsptDataRepositoryProvider, generalDataRepositoryProvider, errorManagerProvider);
  }

  /**
   * Calls only the constructor and leaves ErrorManager unset. Callers that bypass get must inject
   * it themselves before the view model reports errors.
   */
  public static SariFundViewModel newInstance(FSPDataRepository fsptDataRepository,
      GeneralDataRepository generalDataRepository) {
    return new SariFundViewModel(fsptDataRepository, generalDataRepository);
  }
}
