/*
 * Registers KabisigPromoPageViewModel with Dagger multibindings in two ways. BindsModule puts the
 * view model into a ViewModel map under its fully qualified class name. KeyModule adds that same
 * name to a set of strings.
 */
package com.fentenor.superstore.mvvm.ui.promo.kabisigPromo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class KabisigPromoPageViewModel_HiltModules {
  private KabisigPromoPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPageViewModel")
    public abstract ViewModel binds(KabisigPromoPageViewModel vm);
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
      return "com.fentenor.superstore.mvvm.ui.promo.kabisigPromo.KabisigPromoPageViewModel";
    }
  }
}
