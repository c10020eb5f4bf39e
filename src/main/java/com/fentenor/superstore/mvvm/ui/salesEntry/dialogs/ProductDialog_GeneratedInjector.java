/*
 * Declares one hook for an injecting component to fill a ProductDialog.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry.dialogs;

public interface ProductDialog_GeneratedInjector {
  void injectProductDialog(ProductDialog productDialog);
}
