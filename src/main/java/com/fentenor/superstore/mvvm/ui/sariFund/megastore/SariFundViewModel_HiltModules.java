/*
 * Registers SariFundViewModel for Hilt. BindsModule adds it to a map of ViewModel keyed by its
 * fully qualified class name. KeyModule contributes that same name to a set of strings.
 */
package com.fentenor.superstore.mvvm.ui.sariFund.megastore;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SariFundViewModel_HiltModules {
  private SariFundViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must stay identical to the value KeyModule.provide returns, since both
     * identify this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.sariFund.megastore.SariFundViewModel")
    public abstract ViewModel binds(SariFundViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fentenor.superstore.mvvm.ui.sariFund.megastore.SariFundViewModel";
    }
  }
}
