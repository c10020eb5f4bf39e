/*
 * Declares the method a Dagger component implements to inject AssetReportAssignPage.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement;

public interface AssetReportAssignPage_GeneratedInjector {
  void injectAssetReportAssignPage(AssetReportAssignPage assetReportAssignPage);
}
