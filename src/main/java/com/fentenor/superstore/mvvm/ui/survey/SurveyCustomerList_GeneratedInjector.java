/*
 * Declares the single call a Dagger component uses to inject a SurveyCustomerList.
 */
package com.fentenor.superstore.mvvm.ui.survey;

public interface SurveyCustomerList_GeneratedInjector {
  void injectSurveyCustomerList(SurveyCustomerList surveyCustomerList);
}
