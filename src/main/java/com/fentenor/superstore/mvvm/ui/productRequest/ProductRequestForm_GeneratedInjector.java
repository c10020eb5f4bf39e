/*
 * Declares the one method through which a ProductRequestForm is handed its injected members.
 */
package com.fentenor.superstore.mvvm.ui.productRequest;

public interface ProductRequestForm_GeneratedInjector {
  void injectProductRequestForm(ProductRequestForm productRequestForm);
}
