/*
 * Declares the one method that injects dependencies into a PacoinsReceivable.
 */
package com.fentenor.superstore.mvvm.ui.pacredit.mega;

public interface PacoinsReceivable_GeneratedInjector {
  void injectPacoinsReceivable(PacoinsReceivable pacoinsReceivable);
}
