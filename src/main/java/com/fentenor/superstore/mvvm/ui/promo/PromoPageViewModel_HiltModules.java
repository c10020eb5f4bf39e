/*
 * Registers PromoPageViewModel with Hilt's view model lookup. BindsModule places the instance into
 * a ViewModel map keyed by its fully qualified class name, and KeyModule contributes that same
 * name to a string set. The two literals must match for a lookup by name to succeed.
 */
package com.fentenor.superstore.mvvm.ui.promo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PromoPageViewModel_HiltModules {
  private PromoPageViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    // If the class is moved or renamed, this key and the KeyModule string must change together.
    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.promo.PromoPageViewModel")
    public abstract ViewModel binds(PromoPageViewModel vm);
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fentenor.superstore.mvvm.ui.promo.PromoPageViewModel";
    }
  }
}
