/*
 * Single-method contract through which a Dagger component injects an AreaDisPrinSelection.
 */
package com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog;

public interface AreaDisPrinSelection_GeneratedInjector {
  void injectAreaDisPrinSelection(AreaDisPrinSelection areaDisPrinSelection);
}
