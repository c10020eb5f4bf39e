/*
 * Declares the entry point through which a MainActivity receives its injected members.
 */
package com.fentenor.superstore.mvvm.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
