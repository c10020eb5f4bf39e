/*
 * Registers the sales entry view model under its fully qualified class name twice. BindsModule
 * puts it in a string-keyed map of view models, and KeyModule adds the same name to a set of keys.
 */
package com.fentenor.superstore.mvvm.ui.salesEntry;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SalesEntryViewModel_HiltModules {
  private SalesEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string that KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntryViewModel")
    public abstract ViewModel binds(SalesEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fentenor.superstore.mvvm.ui.salesEntry.SalesEntryViewModel";
    }
  }
}
