/*
 * Declares the single call a Dagger component uses to inject a SurveyFormReview.
 */
package com.fentenor.superstore.mvvm.ui.survey;

public interface SurveyFormReview_GeneratedInjector {
  void injectSurveyFormReview(SurveyFormReview surveyFormReview);
}
