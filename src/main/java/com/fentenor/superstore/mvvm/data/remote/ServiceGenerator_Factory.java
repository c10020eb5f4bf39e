/*
 * Produces ServiceGenerator objects for Dagger from a Context provider: get() resolves the Context
 * and delegates to newInstance, while create() is a static wrapper around the constructor.
 */
package com.fentenor.superstore.mvvm.data.remote;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceGenerator_Factory implements Factory<ServiceGenerator> {
  private final Provider<Context> contextProvider;

  public ServiceGenerator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceGenerator get() {
    // This method keeps no cached instance, so each call constructs a new ServiceGenerator.
    return newInstance(contextProvider.get());
  }

  public static ServiceGenerator_Factory create(Provider<Context> contextProvider) {
    return new ServiceGenerator_Factory(contextProvider);
  }

  public static ServiceGenerator newInstance(Context context) {
    return new ServiceGenerator(context);
  }
}
