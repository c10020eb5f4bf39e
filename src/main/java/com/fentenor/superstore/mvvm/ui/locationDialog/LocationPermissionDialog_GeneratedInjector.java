/*
 * Declares the injection method for a LocationPermissionDialog's fields.
 */
package com.fentenor.superstore.mvvm.ui.locationDialog;

public interface LocationPermissionDialog_GeneratedInjector {
  void injectLocationPermissionDialog(LocationPermissionDialog locationPermissionDialog);
}
