/*
 * Single-method contract through which a Dagger component injects a Registration2Activity.
 */
package com.fentenor.superstore.mvvm.ui.registration;

public interface Registration2Activity_GeneratedInjector {
  void injectRegistration2Activity(Registration2Activity registration2Activity);
}
