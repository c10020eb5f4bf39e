/*
 * Declares the one method that injects dependencies into a ProductManagementForm.
 */
package com.fentenor.superstore.mvvm.ui.productManagement;

public interface ProductManagementForm_GeneratedInjector {
  void injectProductManagementForm(ProductManagementForm productManagementForm);
}
