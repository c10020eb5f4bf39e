/*
 * Declares the injection method for a KabisigLoyaltyDetailed's fields.
 */
package com.fentenor.superstore.mvvm.ui.loyalty;

public interface KabisigLoyaltyDetailed_GeneratedInjector {
  void injectKabisigLoyaltyDetailed(KabisigLoyaltyDetailed kabisigLoyaltyDetailed);
}
