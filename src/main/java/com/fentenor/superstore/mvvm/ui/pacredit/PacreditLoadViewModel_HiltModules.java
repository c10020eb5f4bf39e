/*
 * Registers PacreditLoadViewModel with Hilt: BindsModule puts it into a map of ViewModels keyed by
 * its fully qualified class name, and KeyModule adds that same name to a set of keys. The two
 * strings must match exactly, or the key will not lead to the binding.
 */
package com.fentenor.superstore.mvvm.ui.pacredit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PacreditLoadViewModel_HiltModules {
  /**
   * The private constructor stops anyone from creating this class, which only groups the two
   * modules.
   */
  private PacreditLoadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoadViewModel")
    public abstract ViewModel binds(PacreditLoadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fentenor.superstore.mvvm.ui.pacredit.PacreditLoadViewModel";
    }
  }
}
