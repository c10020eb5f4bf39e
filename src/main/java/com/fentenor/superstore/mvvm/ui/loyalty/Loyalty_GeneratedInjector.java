/*
 * Declares the method a Dagger component uses to inject a Loyalty's fields.
 */
package com.fentenor.superstore.mvvm.ui.loyalty;

public interface Loyalty_GeneratedInjector {
  void injectLoyalty(Loyalty loyalty);
}
