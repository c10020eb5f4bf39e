/*
 * Registers LoyaltyViewModel with Hilt. BindsModule adds the instance to a ViewModel map keyed by
 * its class name. KeyModule contributes that same name to a set of keys.
 */
package com.fentenor.superstore.mvvm.ui.loyalty;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoyaltyViewModel_HiltModules {
  private LoyaltyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.loyalty.LoyaltyViewModel")
    public abstract ViewModel binds(LoyaltyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the @StringKey text in BindsModule exactly, or the key and the map entry
      // will not line up.
      return "com.fentenor.superstore.mvvm.ui.loyalty.LoyaltyViewModel";
    }
  }
}
