/*
 * Creates RemoteData instances by resolving three dependencies at call time. get() asks the
 * Context, ServiceGenerator and NetworkConnectivity providers in that order and hands the results
 * to newInstance, which is the one place that calls the RemoteData constructor.
 */
package com.fentenor.superstore.mvvm.data.remote;

import android.content.Context;

import com.fentenor.superstore.mvvm.utils.NetworkConnectivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteData_Factory implements Factory<RemoteData> {
  private final Provider<Context> contextProvider;

  private final Provider<ServiceGenerator> serviceGeneratorProvider;

  private final Provider<NetworkConnectivity> networkConnectivityProvider;

  /**
   * Only stores the providers and resolves nothing, so a failing provider shows up as an exception
   * from get() rather than here.
   */
  public RemoteData_Factory(Provider<Context> contextProvider,
      Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    this.contextProvider = contextProvider;
    this.serviceGeneratorProvider = serviceGeneratorProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public RemoteData get() {
    return newInstance(contextProvider.get(), serviceGeneratorProvider.get(), networkConnectivityProvider.get());
  }

  public static RemoteData_Factory create(Provider<Context> contextProvider,
      Provider<ServiceGenerator> serviceGeneratorProvider,
      Provider<NetworkConnectivity> networkConnectivityProvider) {
    return new RemoteData_Factory(contextProvider, serviceGeneratorProvider, networkConnectivityProvider);
  }

  /**
   * Argument order matches the RemoteData constructor; a caller that already holds all three
   * objects can build RemoteData without providers.
   */
  public static RemoteData newInstance(Context context, ServiceGenerator serviceGenerator,
      NetworkConnectivity networkConnectivity) {
    return new RemoteData(context, serviceGenerator, networkConnectivity);
  }
}
