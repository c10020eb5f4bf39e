/*
 * Declares the method a Dagger component implements to inject CodeSelection.
 */
package com.fentenor.superstore.mvvm.ui.codeSelection;

public interface CodeSelection_GeneratedInjector {
  void injectCodeSelection(CodeSelection codeSelection);
}
