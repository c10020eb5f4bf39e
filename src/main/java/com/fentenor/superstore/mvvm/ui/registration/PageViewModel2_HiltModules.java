/*
 * Adds PageViewModel2 to Dagger's ViewModel map, keyed by its fully qualified class name, and adds
 * the same name to a string set through KeyModule.
 */
package com.fentenor.superstore.mvvm.ui.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PageViewModel2_HiltModules {
  private PageViewModel2_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.registration.PageViewModel2")
    public abstract ViewModel binds(PageViewModel2 vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * Never instantiated, since the matching ProvideFactory calls provide statically.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fentenor.superstore.mvvm.ui.registration.PageViewModel2";
    }
  }
}
