/*
 * Hilt_SariWalletProfile casts its generated component to this to inject the fragment.
 */
package com.fentenor.superstore.mvvm.ui.walletProfile;

public interface SariWalletProfile_GeneratedInjector {
  void injectSariWalletProfile(SariWalletProfile sariWalletProfile);
}
