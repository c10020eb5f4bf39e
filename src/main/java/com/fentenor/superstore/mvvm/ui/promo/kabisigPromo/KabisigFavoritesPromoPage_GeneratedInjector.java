/*
 * Single-method contract through which a Dagger component injects a KabisigFavoritesPromoPage.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo;

public interface KabisigFavoritesPromoPage_GeneratedInjector {
  void injectKabisigFavoritesPromoPage(KabisigFavoritesPromoPage kabisigFavoritesPromoPage);
}
