/*
 * Declares the method a Dagger component uses to inject a KabisigLoyalty's fields.
 */
package com.fentenor.superstore.mvvm.ui.loyalty;

public interface KabisigLoyalty_GeneratedInjector {
  void injectKabisigLoyalty(KabisigLoyalty kabisigLoyalty);
}
