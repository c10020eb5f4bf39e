/*
 * Declares the single method through which a RepaymentSettlementReviewSuccess instance is handed
 * its injected dependencies.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement;

public interface RepaymentSettlementReviewSuccess_GeneratedInjector {
  void injectRepaymentSettlementReviewSuccess(
      RepaymentSettlementReviewSuccess repaymentSettlementReviewSuccess);
}
