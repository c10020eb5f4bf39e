/*
 * Declares the single call a Dagger component uses to inject a SurveyForm.
 */
package com.fentenor.superstore.mvvm.ui.survey;

public interface SurveyForm_GeneratedInjector {
  void injectSurveyForm(SurveyForm surveyForm);
}
