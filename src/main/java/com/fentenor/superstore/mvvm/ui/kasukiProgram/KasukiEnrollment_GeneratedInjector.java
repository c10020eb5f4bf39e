/*
 * Declares the Dagger entry point that injects dependencies into an existing KasukiEnrollment.
 */
package com.fentenor.superstore.mvvm.ui.kasukiProgram;

public interface KasukiEnrollment_GeneratedInjector {
  void injectKasukiEnrollment(KasukiEnrollment kasukiEnrollment);
}
