/*
 * Single-method contract through which a Dagger component injects an AgreementForm instance.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo;

public interface AgreementForm_GeneratedInjector {
  void injectAgreementForm(AgreementForm agreementForm);
}
