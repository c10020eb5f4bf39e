/*
 * Declares one hook for an injecting component to fill a FspListPageMegastore.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore;

public interface FspListPageMegastore_GeneratedInjector {
  void injectFspListPageMegastore(FspListPageMegastore fspListPageMegastore);
}
