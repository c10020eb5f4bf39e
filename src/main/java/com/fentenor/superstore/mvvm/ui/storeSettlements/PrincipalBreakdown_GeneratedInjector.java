/*
 * Declares the single method through which a PrincipalBreakdown instance receives its injected
 * members.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements;

public interface PrincipalBreakdown_GeneratedInjector {
  void injectPrincipalBreakdown(PrincipalBreakdown principalBreakdown);
}
