/*
 * Builds ErrorMapper objects for Dagger: each get() asks the held Context provider for a Context
 * and passes it to newInstance, which calls the ErrorMapper constructor directly.
 */
package com.fentenor.superstore.mvvm.data.error.mapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMapper_Factory implements Factory<ErrorMapper> {
  /**
   * Only stored here; the Context is looked up on each get(), not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public ErrorMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ErrorMapper get() {
    return newInstance(contextProvider.get());
  }

  public static ErrorMapper_Factory create(Provider<Context> contextProvider) {
    return new ErrorMapper_Factory(contextProvider);
  }

  public static ErrorMapper newInstance(Context context) {
    return new ErrorMapper(context);
  }
}
