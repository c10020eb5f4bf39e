/*
 * Declares the one method through which a ProductBindList is handed its injected members.
 */
package com.fentenor.superstore.mvvm.ui.productRequest;

public interface ProductBindList_GeneratedInjector {
  void injectProductBindList(ProductBindList productBindList);
}
