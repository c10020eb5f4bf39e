/*
 * Declares the method a Dagger component uses to inject a LoginActivity's fields.
 */
package com.fentenor.superstore.mvvm.ui.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
