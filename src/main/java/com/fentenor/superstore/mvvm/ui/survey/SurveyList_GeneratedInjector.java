/*
 * Declares the single call a Dagger component uses to inject a SurveyList.
 */
package com.fentenor.superstore.mvvm.ui.survey;

public interface SurveyList_GeneratedInjector {
  void injectSurveyList(SurveyList surveyList);
}
