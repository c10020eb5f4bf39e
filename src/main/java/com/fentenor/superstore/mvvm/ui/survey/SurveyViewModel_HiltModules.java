/*
 * Registers SurveyViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * adds it to a map of ViewModel bindings keyed by its fully qualified class name. KeyModule
 * contributes that same name to a set of strings.
 */
package com.fentenor.superstore.mvvm.ui.survey;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SurveyViewModel_HiltModules {
  private SurveyViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.fentenor.superstore.mvvm.ui.survey.SurveyViewModel")
    public abstract ViewModel binds(SurveyViewModel vm);
  }

  @Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the @StringKey in BindsModule, so the set entry matches the map
      // key.
      return "com.fentenor.superstore.mvvm.ui.survey.SurveyViewModel";
    }
  }
}
