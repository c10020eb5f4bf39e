/*
 * Creates AssetReportDetails for Dagger from a provided Assets value. get() fetches an Assets
 * object from the provider each time and passes it through newInstance to the AssetReportDetails
 * constructor.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement;

import com.fentenor.superstore.mvvm.data.dto.assetManagement.Assets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetReportDetails_Factory implements Factory<AssetReportDetails> {
  private final Provider<Assets> assetProvider;

  public AssetReportDetails_Factory(Provider<Assets> assetProvider) {
    this.assetProvider = assetProvider;
  }

  @Override
  public AssetReportDetails get() {
    // No caching is done here: each call yields a new instance.
    return newInstance(assetProvider.get());
  }

  public static AssetReportDetails_Factory create(Provider<Assets> assetProvider) {
    return new AssetReportDetails_Factory(assetProvider);
  }

  public static AssetReportDetails newInstance(Assets asset) {
    return new AssetReportDetails(asset);
  }
}
