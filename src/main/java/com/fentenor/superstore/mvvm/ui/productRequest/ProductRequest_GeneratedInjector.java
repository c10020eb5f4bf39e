/*
 * Declares the one method through which a ProductRequest is handed its injected members.
 */
package com.fentenor.superstore.mvvm.ui.productRequest;

public interface ProductRequest_GeneratedInjector {
  void injectProductRequest(ProductRequest productRequest);
}
