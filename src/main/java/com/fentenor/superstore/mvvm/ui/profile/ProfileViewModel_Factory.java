/*
 * Builds ProfileViewModel objects for Dagger. get takes a GeneralDataRepository from its provider
 * for the constructor, then applies an ErrorManager to the new instance through the base view
 * model injector. Both providers are queried again on every get call.
 */
package com.fentenor.superstore.mvvm.ui.profile;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<GeneralDataRepository> dataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public ProfileViewModel_Factory(Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The repository is the only constructor argument; the ErrorManager cannot be given until this
    // returns.
    ProfileViewModel instance = newInstance(dataRepositoryProvider.get());
    // Must follow construction, since it acts on the instance just built.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static ProfileViewModel_Factory create(
      Provider<GeneralDataRepository> dataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new ProfileViewModel_Factory(dataRepositoryProvider, errorManagerProvider);
  }

  // Builds the view model without the ErrorManager; get adds that in a separate step.
  public static ProfileViewModel newInstance(GeneralDataRepository dataRepository) {
    return new ProfileViewModel(dataRepository);
  }
}
