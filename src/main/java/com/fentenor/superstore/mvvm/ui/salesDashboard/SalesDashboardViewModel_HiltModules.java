/*
 * Registers the sales dashboard view model with the view model lookup. BindsModule binds it into a
 * string-keyed map under its fully qualified class name, and KeyModule adds that same name to a
 * set of keys.
 */
package com.fentenor.superstore.mvvm.ui.salesDashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SalesDashboardViewModel_HiltModules {
  private SalesDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key is the same string that KeyModule adds to the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboardViewModel")
    public abstract ViewModel binds(SalesDashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fentenor.superstore.mvvm.ui.salesDashboard.SalesDashboardViewModel";
    }
  }
}
