/*
 * Declares the single method through which a RepaymentSettlementReviewSummary instance is handed
 * its injected dependencies.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore.repaymentSettlement;

public interface RepaymentSettlementReviewSummary_GeneratedInjector {
  void injectRepaymentSettlementReviewSummary(
      RepaymentSettlementReviewSummary repaymentSettlementReviewSummary);
}
