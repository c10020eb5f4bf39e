/*
 * Supplies the TrustDevicePageViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide. One shared, stateless instance serves every create call.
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
public final class TrustDevicePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TrustDevicePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null; here it returns a fixed
    // literal.
    return Preconditions.checkNotNullFromProvides(TrustDevicePageViewModel_HiltModules.KeyModule.provide());
  }

  // Defers building the shared instance until create is first called, and JVM class initialization
  // runs that only once.
  private static final class InstanceHolder {
    private static final TrustDevicePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TrustDevicePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
