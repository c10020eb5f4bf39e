/*
 * Registers KpiViewModel with Hilt in two parts. BindsModule adds the instance to a ViewModel map
 * keyed by its class name. KeyModule adds that same name to a set of keys.
 */
package com.fentenor.superstore.mvvm.ui.kpiDashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class KpiViewModel_HiltModules {
  private KpiViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel")
    public abstract ViewModel binds(KpiViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the @StringKey text in BindsModule character for character, or the key and
      // the map entry will not line up.
      return "com.fentenor.superstore.mvvm.ui.kpiDashboard.KpiViewModel";
    }
  }
}
