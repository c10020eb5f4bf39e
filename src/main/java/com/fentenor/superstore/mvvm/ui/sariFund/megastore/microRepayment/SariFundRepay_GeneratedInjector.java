/*
 * Declares the single method through which a SariFundRepay instance receives its injected members.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore.microRepayment;

public interface SariFundRepay_GeneratedInjector {
  void injectSariFundRepay(SariFundRepay sariFundRepay);
}
