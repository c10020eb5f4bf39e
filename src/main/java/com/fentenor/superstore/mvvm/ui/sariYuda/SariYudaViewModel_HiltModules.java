/*
 * Registers SariYudaViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a map of ViewModel bindings keyed by its fully qualified class name, and KeyModule
 * adds that same name to a set of strings. Both use the identical key string, so a rename or move
 * must update both together.
 */
package com.fentenor.superstore.mvvm.ui.sariYuda;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SariYudaViewModel_HiltModules {
  private SariYudaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds declares no factory of its own, so the map entry resolves to however SariYudaViewModel
     * itself is provided.
     */
    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.sariYuda.SariYudaViewModel")
    public abstract ViewModel binds(SariYudaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fentenor.superstore.mvvm.ui.sariYuda.SariYudaViewModel";
    }
  }
}
