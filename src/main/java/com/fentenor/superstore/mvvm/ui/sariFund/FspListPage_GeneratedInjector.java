/*
 * Declares one hook for an injecting component to fill a FspListPage.
 */
package com.fentenor.superstore.mvvm.ui.sariFund;

public interface FspListPage_GeneratedInjector {
  void injectFspListPage(FspListPage fspListPage);
}
