/*
 * Declares the method a Dagger component implements to inject EodSelecta.
 */
package com.fentenor.superstore.mvvm.ui.eodSelecta;

public interface EodSelecta_GeneratedInjector {
  void injectEodSelecta(EodSelecta eodSelecta);
}
