/*
 * Registers ProductRequestViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds the same
 * name to a set of strings. The two strings must match exactly for a lookup by name to reach this
 * binding.
 */
package com.fentenor.superstore.mvvm.ui.productRequest;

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
public final class ProductRequestViewModel_HiltModules {
  private ProductRequestViewModel_HiltModules() {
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

    // Moving or renaming the class means changing this key and the KeyModule string together.
    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.productRequest.ProductRequestViewModel")
    public abstract ViewModel binds(ProductRequestViewModel vm);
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
      return "com.fentenor.superstore.mvvm.ui.productRequest.ProductRequestViewModel";
    }
  }
}
