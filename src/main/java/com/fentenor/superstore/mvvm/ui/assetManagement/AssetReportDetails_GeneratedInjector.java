/*
 * Declares the method a Dagger component implements to inject AssetReportDetails.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement;

public interface AssetReportDetails_GeneratedInjector {
  void injectAssetReportDetails(AssetReportDetails assetReportDetails);
}
