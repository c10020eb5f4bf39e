/*
 * Supplies the PromoPageViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide. A single shared, stateless instance answers every create call.
 */
package com.fentenor.superstore.mvvm.ui.promo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromoPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PromoPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException on a null result; the module returns a fixed literal.
    return Preconditions.checkNotNullFromProvides(PromoPageViewModel_HiltModules.KeyModule.provide());
  }

  // Delays creating the shared factory until create first runs, and JVM class initialization makes
  // that happen once.
  private static final class InstanceHolder {
    private static final PromoPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PromoPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
