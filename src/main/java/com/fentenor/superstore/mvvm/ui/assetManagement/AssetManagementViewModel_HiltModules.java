/*
 * Registers AssetManagementViewModel with Hilt's view-model lookup. BindsModule puts the view
 * model into a ViewModel map under its fully qualified class name, and KeyModule adds that same
 * name to a set of strings.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AssetManagementViewModel_HiltModules {
  private AssetManagementViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagementViewModel")
    public abstract ViewModel binds(AssetManagementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * This string must match the map key in BindsModule character for character, or the two
     * entries no longer refer to the same view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.fentenor.superstore.mvvm.ui.assetManagement.AssetManagementViewModel";
    }
  }
}
