/*
 * Declares the Dagger entry point that injects dependencies into an existing KabisigVoucher.
 */
package com.fentenor.superstore.mvvm.ui.kabisigVoucher;

public interface KabisigVoucher_GeneratedInjector {
  void injectKabisigVoucher(KabisigVoucher kabisigVoucher);
}
