/*
 * Creates SurveyViewModel instances for Dagger. get pulls a survey repository and a general
 * repository from their providers and passes them to newInstance. It then sets the inherited error
 * manager through BaseViewModel_MembersInjector before returning, and because every call asks each
 * provider again, whether repositories are shared depends on how those providers are scoped.
 */
package com.fentenor.superstore.mvvm.ui.survey;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.data.repositories.GeneralDataRepository;
import com.fentenor.superstore.mvvm.data.repositories.survey.SurveyDataRepository;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<SurveyDataRepository> surveyDataRepositoryProvider;

  private final Provider<GeneralDataRepository> generalDataRepositoryProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public SurveyViewModel_Factory(
      Provider<SurveyDataRepository> surveyDataRepositoryProvider,
      Provider<GeneralDataRepository> generalDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.surveyDataRepositoryProvider = surveyDataRepositoryProvider;
    this.generalDataRepositoryProvider = generalDataRepositoryProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public SurveyViewModel get() {
    SurveyViewModel instance = newInstance(surveyDataRepositoryProvider.get(), generalDataRepositoryProvider.get());
    // This runs after construction because the error manager is a base-class member rather than a
    // constructor argument, and newInstance alone leaves it unset.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
    return instance;
  }

  public static SurveyViewModel_Factory create(
      Provider<SurveyDataRepository> surveyDataRepositoryProvider,
      Provider<GeneralDataRepository> generalDataRepositoryProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new SurveyViewModel_Factory(surveyDataRepositoryProvider, generalDataRepositoryProvider, errorManagerProvider);
  }

  // Only calls the constructor, so an instance built here has no error manager until something
  // injects it.
  public static SurveyViewModel newInstance(SurveyDataRepository surveyDataRepository,
      GeneralDataRepository generalDataRepository) {
    return new SurveyViewModel(surveyDataRepository, generalDataRepository);
  }
}
