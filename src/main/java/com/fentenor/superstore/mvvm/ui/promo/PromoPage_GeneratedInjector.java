/*
 * Declares the one method through which a PromoPage is handed its injected members.
 */
package com.fentenor.superstore.mvvm.ui.promo;

public interface PromoPage_GeneratedInjector {
  void injectPromoPage(PromoPage promoPage);
}
