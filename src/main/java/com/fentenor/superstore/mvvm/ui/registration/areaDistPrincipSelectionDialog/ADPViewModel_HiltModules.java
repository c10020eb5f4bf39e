/*
 * Binds ADPViewModel into Dagger's ViewModel map under its fully qualified class name, and
 * KeyModule contributes that same name to a set of strings.
 */
package com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ADPViewModel_HiltModules {
  private ADPViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog.ADPViewModel")
    public abstract ViewModel binds(ADPViewModel vm);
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
      return "com.fentenor.superstore.mvvm.ui.registration.areaDistPrincipSelectionDialog.ADPViewModel";
    }
  }
}
