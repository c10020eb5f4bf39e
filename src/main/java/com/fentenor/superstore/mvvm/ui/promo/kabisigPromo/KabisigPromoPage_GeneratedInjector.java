/*
 * Single-method contract through which a Dagger component injects a KabisigPromoPage.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo;

public interface KabisigPromoPage_GeneratedInjector {
  void injectKabisigPromoPage(KabisigPromoPage kabisigPromoPage);
}
