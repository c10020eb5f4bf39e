/*
 * Declares the single method through which a SariFundRepaySuccess instance receives its injected
 * members.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore.microRepayment;

public interface SariFundRepaySuccess_GeneratedInjector {
  void injectSariFundRepaySuccess(SariFundRepaySuccess sariFundRepaySuccess);
}
