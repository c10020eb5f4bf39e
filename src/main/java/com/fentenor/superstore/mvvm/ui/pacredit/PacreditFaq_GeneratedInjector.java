/*
 * Declares the one method that injects dependencies into a PacreditFaq.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

public interface PacreditFaq_GeneratedInjector {
  void injectPacreditFaq(PacreditFaq pacreditFaq);
}
