/*
 * Declares the single call a Dagger component uses to inject a PinDialog.
 */
package com.fentenor.superstore.mvvm.ui.ui_common;

public interface PinDialog_GeneratedInjector {
  void injectPinDialog(PinDialog pinDialog);
}
