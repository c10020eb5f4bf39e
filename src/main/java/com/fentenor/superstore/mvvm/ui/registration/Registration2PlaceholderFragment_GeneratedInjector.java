/*
 * Single-method contract through which a Dagger component injects a
 * Registration2PlaceholderFragment instance.
 */
package com.fentenor.superstore.mvvm.ui.registration;

public interface Registration2PlaceholderFragment_GeneratedInjector {
  void injectRegistration2PlaceholderFragment(Registration2PlaceholderFragment registration2PlaceholderFragment);
}
