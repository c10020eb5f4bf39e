/*
 * Declares the method a Dagger component implements to inject AssetManagement.
 */
package com.fentenor.superstore.mvvm.ui.assetManagement;

public interface AssetManagement_GeneratedInjector {
  void injectAssetManagement(AssetManagement assetManagement);
}
