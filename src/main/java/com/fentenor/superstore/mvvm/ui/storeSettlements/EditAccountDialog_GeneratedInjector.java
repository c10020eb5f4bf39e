/*
 * Declares the single method through which an EditAccountDialog instance receives its injected
 * members.
 */
package com.fentenor.superstore.mvvm.ui.storeSettlements;

public interface EditAccountDialog_GeneratedInjector {
  void injectEditAccountDialog(EditAccountDialog editAccountDialog);
}
