/*
 * Declares the one method that injects dependencies into a PacoinsOrderList.
 */
package com.fentenor.superstore.mvvm.ui.pacredit.mega;

public interface PacoinsOrderList_GeneratedInjector {
  void injectPacoinsOrderList(PacoinsOrderList pacoinsOrderList);
}
