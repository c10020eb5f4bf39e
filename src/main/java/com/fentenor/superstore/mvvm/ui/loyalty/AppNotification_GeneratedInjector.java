/*
 * Declares the method a Dagger component uses to inject an AppNotification's fields.
 */
package com.fentenor.superstore.mvvm.ui.loyalty;

public interface AppNotification_GeneratedInjector {
  void injectAppNotification(AppNotification appNotification);
}
