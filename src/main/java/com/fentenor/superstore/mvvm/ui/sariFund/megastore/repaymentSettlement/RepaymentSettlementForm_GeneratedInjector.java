/*
 * Declares the single method through which a RepaymentSettlementForm instance receives its
 * injected members.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement;

public interface RepaymentSettlementForm_GeneratedInjector {
  void injectRepaymentSettlementForm(RepaymentSettlementForm repaymentSettlementForm);
}
