/*
 * Single-method contract through which a Dagger component injects a PromoDetails instance.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo;

public interface PromoDetails_GeneratedInjector {
  void injectPromoDetails(PromoDetails promoDetails);
}
