/*
 * Registers EodSelectaViewModel with Hilt's view-model lookup. BindsModule places the view model
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule contributes that
 * same name to a string set.
 */
package com.fentenor.superstore.mvvm.ui.eodSelecta;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EodSelectaViewModel_HiltModules {
  private EodSelectaViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelectaViewModel")
    public abstract ViewModel binds(EodSelectaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fentenor.superstore.mvvm.ui.eodSelecta.EodSelectaViewModel";
    }
  }
}
