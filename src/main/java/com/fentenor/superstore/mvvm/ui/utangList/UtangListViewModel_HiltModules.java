/*
 * Registers UtangListViewModel under one class-name string in two ways. KeyModule adds the string
 * to a Set<String>, and BindsModule puts the view model into a Map<String, ViewModel> under that
 * same key.
 */
package com.fentenor.superstore.mvvm.ui.utangList;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UtangListViewModel_HiltModules {
  /**
   * Private, so this class only groups the two modules and is never instantiated.
   */
  private UtangListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fentenor.superstore.mvvm.ui.utangList.UtangListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.utangList.UtangListViewModel")
    public abstract ViewModel binds(UtangListViewModel vm);
  }
}
