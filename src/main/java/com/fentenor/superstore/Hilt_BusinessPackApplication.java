package com.fentenor.superstore;

import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import com.fentenor.superstore.matomo.MatomoAnalytics;

/**
 * Hilt base of BusinessPackApplication (a MatomoAnalytics application, whose getTracker() the
 * screens call).
 * It holds the application's singleton component, built on first use from
 * DaggerBusinessPackApplication_HiltComponents_SingletonC with this application as its context,
 * and injects the application through it in onCreate, before the subclass's own onCreate work.
 */
public abstract class Hilt_BusinessPackApplication extends MatomoAnalytics implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerBusinessPackApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BusinessPackApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((BusinessPackApplication_GeneratedInjector) generatedComponent()).injectBusinessPackApplication(UnsafeCasts.<BusinessPackApplication>unsafeCast(this));
    }
  }
}
