/*
 * Sets the error manager that SurveyViewModel inherits from its base class on an already-built
 * instance, delegating to BaseViewModel_MembersInjector and drawing a fresh value from the
 * provider on every injectMembers call.
 */
package com.fentenor.superstore.mvvm.ui.survey;

import com.fentenor.superstore.mvvm.cases.errors.ErrorManager;
import com.fentenor.superstore.mvvm.ui.BaseViewModel_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SurveyViewModel_MembersInjector implements MembersInjector<SurveyViewModel> {
  private final Provider<ErrorManager> errorManagerProvider;

  public SurveyViewModel_MembersInjector(Provider<ErrorManager> errorManagerProvider) {
    this.errorManagerProvider = errorManagerProvider;
  }

  public static MembersInjector<SurveyViewModel> create(
      Provider<ErrorManager> errorManagerProvider) {
    return new SurveyViewModel_MembersInjector(errorManagerProvider);
  }

  @Override
  public void injectMembers(SurveyViewModel instance) {
    // No SurveyViewModel-specific fields are set here, because its repositories arrive through the
    // constructor.
    BaseViewModel_MembersInjector.injectErrorManager(instance, errorManagerProvider.get());
  }
}
