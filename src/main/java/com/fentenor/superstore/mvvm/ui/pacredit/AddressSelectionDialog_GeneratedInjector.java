/*
 * Declares the one method that injects dependencies into an AddressSelectionDialog.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

public interface AddressSelectionDialog_GeneratedInjector {
  void injectAddressSelectionDialog(AddressSelectionDialog addressSelectionDialog);
}
