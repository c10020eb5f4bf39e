/*
 * Declares the one method that injects dependencies into a PacreditLandingPage.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

public interface PacreditLandingPage_GeneratedInjector {
  void injectPacreditLandingPage(PacreditLandingPage pacreditLandingPage);
}
