/*
 * Declares one hook for an injecting component to fill a CustomerSelectionDialog.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry.dialogs;

public interface CustomerSelectionDialog_GeneratedInjector {
  void injectCustomerSelectionDialog(CustomerSelectionDialog customerSelectionDialog);
}
