/*
 * Declares the one method through which a PromoPageDetail is handed its injected members.
 */
package com.fentenor.superstore.mvvm.ui.promo;

public interface PromoPageDetail_GeneratedInjector {
  void injectPromoPageDetail(PromoPageDetail promoPageDetail);
}
