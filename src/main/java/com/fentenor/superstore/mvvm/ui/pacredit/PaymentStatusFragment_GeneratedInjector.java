/*
 * Declares the one method that injects dependencies into a PaymentStatusFragment.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

public interface PaymentStatusFragment_GeneratedInjector {
  void injectPaymentStatusFragment(PaymentStatusFragment paymentStatusFragment);
}
