/*
 * Declares one hook for an injecting component to fill a SariFundTC.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore;

public interface SariFundTC_GeneratedInjector {
  void injectSariFundTC(SariFundTC sariFundTC);
}
