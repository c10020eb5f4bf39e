/*
 * Declares the single method through which a SariYuda instance receives its injected members.
 */
package com.fentenor.superstore.mvvm.ui.sariYuda;

public interface SariYuda_GeneratedInjector {
  void injectSariYuda(SariYuda sariYuda);
}
