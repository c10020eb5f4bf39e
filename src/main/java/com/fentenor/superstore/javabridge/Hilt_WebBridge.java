/*
 * Sets up dependency injection for the web activity. Each constructor registers a context listener
 * that calls inject. inject gets the generated component through a component manager that is built
 * on first use and then shared, and it injects the activity only once.
 */
package com.fentenor.superstore.javabridge;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of WebBridge (an AppCompatActivity).
 * Once the activity has a context, before onCreate, it is injected through its activity
 * component, which ActivityComponentManager builds from the application's retained component;
 * its default view model factory is Hilt's.
 */
public abstract class Hilt_WebBridge extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked lock in componentManager hands a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so any later context callback skips a second injection.
   */
  private boolean injected = false;

  Hilt_WebBridge() {
    super();
    _initHiltInternal();
  }

  Hilt_WebBridge(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * componentManager calls this only while the field is still null and only inside the lock, so a
   * subclass can override it to supply another manager.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first null check avoids the lock once the manager exists. The second check stops two
    // threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((WebBridge_GeneratedInjector) this.generatedComponent()).injectWebBridge(UnsafeCasts.<WebBridge>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the activity's own default factory and is returned in its
    // place.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
