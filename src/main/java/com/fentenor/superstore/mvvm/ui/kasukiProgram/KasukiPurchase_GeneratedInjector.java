/*
 * Declares the Dagger entry point that injects dependencies into an existing KasukiPurchase.
 */
package com.fentenor.superstore.mvvm.ui.kasukiProgram;

public interface KasukiPurchase_GeneratedInjector {
  void injectKasukiPurchase(KasukiPurchase kasukiPurchase);
}
