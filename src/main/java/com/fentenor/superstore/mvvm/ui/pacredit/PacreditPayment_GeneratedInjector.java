/*
 * Declares the one method that injects dependencies into a PacreditPayment.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

public interface PacreditPayment_GeneratedInjector {
  void injectPacreditPayment(PacreditPayment pacreditPayment);
}
