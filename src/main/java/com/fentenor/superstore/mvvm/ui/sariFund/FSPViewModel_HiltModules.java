/*
 * Registers FSPViewModel for Hilt. BindsModule adds it to a map of ViewModel keyed by its fully
 * qualified class name. KeyModule adds the same name to a set of strings.
 */
package com.fentenor.superstore.mvvm.ui.sariFund;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FSPViewModel_HiltModules {
  private FSPViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key string identical to the one KeyModule.provide returns, since both name this
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel")
    public abstract ViewModel binds(FSPViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fentenor.superstore.mvvm.ui.sariFund.FSPViewModel";
    }
  }
}
