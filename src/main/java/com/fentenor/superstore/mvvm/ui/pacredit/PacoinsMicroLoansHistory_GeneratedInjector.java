/*
 * Declares the one method that injects dependencies into a PacoinsMicroLoansHistory.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

public interface PacoinsMicroLoansHistory_GeneratedInjector {
  void injectPacoinsMicroLoansHistory(PacoinsMicroLoansHistory pacoinsMicroLoansHistory);
}
