/*
 * Registers SariWalletProfileViewModel under its class-name string in two ways. KeyModule adds the
 * string to a Set<String>, and BindsModule puts the view model into a Map<String, ViewModel> under
 * that same key.
 */
package com.fentenor.superstore.mvvm.ui.walletProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SariWalletProfileViewModel_HiltModules {
  /**
   * Private, so this class only groups the two modules and is never instantiated.
   */
  private SariWalletProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.fentenor.superstore.mvvm.ui.walletProfile.SariWalletProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.walletProfile.SariWalletProfileViewModel")
    public abstract ViewModel binds(SariWalletProfileViewModel vm);
  }
}
