/*
 * Declares the single method through which a SariWalletAuth instance receives its injected
 * members.
 */
package com.fentenor.superstore.mvvm.ui.sariWallet;

public interface SariWalletAuth_GeneratedInjector {
  void injectSariWalletAuth(SariWalletAuth sariWalletAuth);
}
