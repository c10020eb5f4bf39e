/*
 * Injects Registration2Activity's members once, through a listener added in the constructor, so
 * subclasses never call inject themselves. generatedComponent and inject share one component
 * manager, created on first use.
 */
package com.fentenor.superstore.mvvm.ui.registration;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import com.fentenor.superstore.mvvm.ui.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of Registration2Activity (an BaseActivity).
 * Once the activity has a context, before onCreate, it is injected through its activity
 * component, which ActivityComponentManager builds from the application's retained component;
 * its default view model factory is Hilt's.
 */
public abstract class Hilt_Registration2Activity extends BaseActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Turns any call to inject after the first into a no-op.
   */
  private boolean injected = false;

  Hilt_Registration2Activity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Added during construction so the listener is in place before the activity's context first
    // becomes available.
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field is read without locking once set; the lock ensures createComponentManager
    // runs at most once per activity.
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
      ((Registration2Activity_GeneratedInjector) this.generatedComponent()).injectRegistration2Activity(UnsafeCasts.<Registration2Activity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are served by Hilt's factory, and others by the activity's own default
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
